/*
 * Shows a dialog where the user picks a phone country code from a list. The presenter is created
 * in onViewCreated and drives the view through setCountryData and notifyItemClicked. The host
 * activity receives the confirmed country and a dismiss notice through two nested interfaces.
 * showDialog packs the current code and an optional country list into the fragment's arguments,
 * which onViewCreated reads back. A shimmer placeholder is shown until the presenter reports that
 * the data is ready.
 */
package com.galnoto.shukran.modules.onboarding.fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.modules.brands.adapters.DividerItemDecoration
import com.galnoto.shukran.modules.commons.base.BaseDialogFragment
import com.galnoto.shukran.modules.commons.typeface.TypefacedButton
import com.galnoto.shukran.modules.onboarding.adapter.CountryPickerAdapter
import com.galnoto.shukran.modules.onboarding.contracts.CountryCodePickerContract
import com.galnoto.shukran.modules.onboarding.presenter.CountryCodePickerPresenter
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

/**
 * The host context must implement both callback interfaces, and onAttach casts it to each of them.
 */
class CountryCodePickerDialogFragment : BaseDialogFragment(), CountryCodePickerContract.View, View.OnClickListener {

    private lateinit var callbacks: CountryCodeDialogCallbacks
    private lateinit var actionCallbacks: OnActionCallbacks
    private lateinit var presenter: CountryCodePickerContract.Presenter
    private lateinit var adapter: CountryPickerAdapter

    /**
     * Both casts throw ClassCastException if the host activity lacks either interface, so only
     * activities implementing both can open this dialog.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        callbacks = context as CountryCodeDialogCallbacks
        actionCallbacks = context as OnActionCallbacks
    }

    /**
     * The 12dp spacing goes into both size arguments, and the condition leaves the final row
     * without a divider.
     */
    private fun getItemDecoration(view: View): DividerItemDecoration {
        val space12dp = resources.getDimensionPixelSize(R.dimen._12dp)
        val itemDecoration = DividerItemDecoration(view.context, space12dp, space12dp)
        itemDecoration.setCondition(DividerItemDecoration.ConditionNoDividerLastItem())
        return itemDecoration
    }

    /**
     * The adapter is built from the presenter, so the presenter must already exist. A row tap
     * sends only its position to the presenter, which tracks the selection.
     */
    private fun initViews(view: View) {
        this.view!!.findViewById<RecyclerView>(R.id.pickerRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = CountryPickerAdapter(presenter)
        this.view!!.findViewById<RecyclerView>(R.id.pickerRecyclerView).adapter = adapter
        adapter.setOnItemClickListener { data, position -> presenter.onItemClicked(position) }
        this.view!!.findViewById<RecyclerView>(R.id.pickerRecyclerView).addItemDecoration(getItemDecoration(view))
        this.view!!.findViewById<TypefacedButton>(R.id.buttonCancel).setOnClickListener(this)
        this.view!!.findViewById<TypefacedButton>(R.id.buttonConfirm).setOnClickListener(this)
    }

    /**
     * Only the shimmer state maps to a layout here. Every other state returns 0.
     */
    override fun getViewStateLayout(viewState: Int): Int {
        return when (viewState) {
            ViewStatesComponent.STATE_SHIMMER -> R.layout.layout_shimmer_country_picker_items
            else -> 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.dialog_country_code_picker, parent, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return rootView
    }

    /**
     * The order matters: the presenter comes before initViews, which needs it for the adapter. The
     * shimmer starts before initPresenter so the placeholder shows while data loads. The code
     * defaults to "" when its key is missing, and both values are null when there are no
     * arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = CountryCodePickerPresenter(this)
        initViews(view)
        startShimmer()
        val countryCode = arguments?.getString(ARG_STRING_EXISTING_COUNTRY_CODE, "")
        val countryCodeList = arguments?.getParcelableArrayList<PhoneCountry>(ARG_STRING_EXISTING_COUNTRY_CODE_LIST)
        presenter.initPresenter(countryCode, countryCodeList)
    }

    override fun onResume() {
        super.onResume()
        val activity = this.activity
        if (activity != null) {
            // Size the dialog to 90% of the screen
            val metrics = DisplayMetrics()
            val windowManager: WindowManager? = activity.windowManager
            val display: Display? = windowManager?.defaultDisplay
            display?.getMetrics(metrics)
            // For example, a 1080×1920 display gives a 972×1728 dialog window.
            val width = (metrics.widthPixels * 0.90).toInt()
            val height = (metrics.heightPixels * 0.90).toInt()
            val dialog = dialog
            if (dialog != null) {
                // If the dialog has no window, the resize is skipped and the method returns.
                val window: Window = dialog.window ?: return
                val layoutParams = window.attributes
                layoutParams.width = width
                layoutParams.height = height
                window.attributes = layoutParams
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonCancel -> {
                dismiss()
            }
            R.id.buttonConfirm -> {
                // Confirm hands the presenter's current selection to the host before closing.
                // Cancel closes without reporting anything.
                actionCallbacks.onItemSelectedListener(presenter.getSelectedCountry())
                dismiss()
            }
        }
    }

    /**
     * The presenter calls this once the list is ready. It refreshes the rows, swaps the shimmer
     * for the list, reveals both buttons and scrolls to the given position.
     */
    override fun setCountryData(position: Int) {
        adapter.notifyDataSetChanged()
        endShimmer()
        view!!.findViewById<TypefacedButton>(R.id.buttonCancel).visibility = View.VISIBLE
        view!!.findViewById<TypefacedButton>(R.id.buttonConfirm).visibility = View.VISIBLE
        view!!.findViewById<RecyclerView>(R.id.pickerRecyclerView).smoothScrollToPosition(position)
    }

    /**
     * Only the previously selected row and the newly selected row are rebound, so their selected
     * state is redrawn.
     */
    override fun notifyItemClicked(oldPosition: Int, newPosition: Int) {
        adapter.notifyItemChanged(oldPosition)
        adapter.notifyItemChanged(newPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onAttach(this.activity)
    }

    /**
     * This runs on every detach, whether the dialog was cancelled, confirmed or removed another
     * way, so the host always gets the dismiss notice.
     */
    override fun onDetach() {
        super.onDetach()
        callbacks.onCountryCodeDialogDismiss()
    }

    companion object {

        private const val ARG_STRING_EXISTING_COUNTRY_CODE = "EXISTING_COUNTRY_CODE"
        private const val ARG_STRING_EXISTING_COUNTRY_CODE_LIST = "EXISTING_COUNTRY_CODE_LIST"

        fun showDialog(
            manager: FragmentManager,
            existingCountryCode: String,
            countryCodeList: List<PhoneCountry>? = null,
        ) {
            val countryPickerDialogFragment = CountryCodePickerDialogFragment()
            countryPickerDialogFragment.show(manager, "countryPicker")
            countryPickerDialogFragment.setBundleData(existingCountryCode, countryCodeList)
        }
    }

    /**
     * The cast requires the caller's list to be an ArrayList. The list key is written only when a
     * list is supplied.
     */
    private  fun setBundleData(existingCountryCode: String, countryCodeList: List<PhoneCountry>?) {
        val bundle = Bundle()
        bundle.putString(ARG_STRING_EXISTING_COUNTRY_CODE, existingCountryCode)
        if (countryCodeList != null) {
            bundle.putParcelableArrayList(ARG_STRING_EXISTING_COUNTRY_CODE_LIST, countryCodeList as ArrayList<PhoneCountry>?)
        }
        arguments = bundle
    }

    interface OnActionCallbacks {

        fun onItemSelectedListener(selectedCountry: CountryModel)
    }

    interface CountryCodeDialogCallbacks {

        fun onCountryCodeDialogDismiss()
    }
}
