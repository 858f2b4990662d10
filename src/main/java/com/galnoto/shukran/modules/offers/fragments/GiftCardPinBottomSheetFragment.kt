/*
 * Bottom sheet dialog that shows the gift card PIN layout; it calls LocaleHelper with the host
 * activity when created and adds no behaviour of its own.
 */
package com.galnoto.shukran.modules.offers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galnoto.shukran.R
import com.galnoto.shukran.utils.LocaleHelper

class GiftCardPinBottomSheetFragment: BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onAttach(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment attaches the returned view itself; passing
        // true would add it to the container a second time.
        return inflater.inflate(R.layout.bottom_sheet_layout_gift_card_pin, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
