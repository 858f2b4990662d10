/*
 * Lists the onboarding screens, each tied to the layout resource held in id, and lets a screen
 * name its alternative through onOtherOptions. The mobile and email screens for initial entry,
 * lookup and forgotten password swap with each other. The card lookup and verified screens return
 * themselves.
 */
package com.galnoto.shukran.modules.onboarding

import com.galnoto.shukran.R

enum class State(val id: Int) {

    INIT_MOBILE(R.layout.onboarding_layout_mobile) {
        override fun onOtherOptions(): State { return INIT_EMAIL }
    },

    INIT_EMAIL(R.layout.onboarding_layout_email) {
        override fun onOtherOptions(): State { return INIT_MOBILE }
    },

    LOOKUP_MOBILE(R.layout.onboarding_layout_mobile_lookup) {
        override fun onOtherOptions(): State { return LOOKUP_EMAIL }
    },

    LOOKUP_EMAIL(R.layout.onboarding_layout_email_lookup) {
        override fun onOtherOptions(): State { return LOOKUP_MOBILE }
    },

    LOOKUP_CARD(R.layout.onboarding_layout_card_lookup) {
        override fun onOtherOptions(): State { return this }
    },

    VERIFIED_MOBILE(R.layout.onboarding_layout_mobile_verified) {
        override fun onOtherOptions(): State { return this }
    },

    VERIFIED_EMAIL(R.layout.onboarding_layout_email_verified) {
        override fun onOtherOptions(): State { return this }
    },

    VERIFIED_CARD(R.layout.onboarding_layout_mobile) {
        override fun onOtherOptions(): State { return this }
    },

    FORGOT_PASSWORD_MOBILE(R.layout.onboarding_layout_mobile_forgot_password) {
        override fun onOtherOptions(): State { return FORGOT_PASSWORD_EMAIL }
    },

    FORGOT_PASSWORD_EMAIL(R.layout.onboarding_layout_email_forgot_password) {
        override fun onOtherOptions(): State { return FORGOT_PASSWORD_MOBILE }
    };

    /**
     * Each constant overrides this; returning this means there is no other option to switch to, so
     * callers get the same state back.
     */
    abstract fun onOtherOptions(): State

}
