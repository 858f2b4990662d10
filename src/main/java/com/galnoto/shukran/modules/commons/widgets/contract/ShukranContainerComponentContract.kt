/*
 * Exposes the hosting activity and an optional navigation bundle.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

interface ShukranContainerComponentContract {
    /**
     * Defaults to null; implementers override it to provide a bundle.
     */
    val navigationBundle: Bundle?
        get() = null

    fun getActivity(): AppCompatActivity
}
