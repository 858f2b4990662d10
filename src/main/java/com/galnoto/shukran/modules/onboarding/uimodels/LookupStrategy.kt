/*
 * Contract for lookup inputs that validate themselves and report an integer result.
 */
package com.galnoto.shukran.modules.onboarding.uimodels

interface LookupStrategy {
    fun validate(): Int
}
