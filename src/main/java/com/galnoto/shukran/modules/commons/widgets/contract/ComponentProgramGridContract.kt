/*
 * The single callback a program grid cell exposes, which receives a badge string.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

interface ComponentProgramGridContract {
    fun setBadge(badge: String)
}
