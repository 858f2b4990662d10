/*
 * Callback that passes a header title and description as plain strings.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface HeaderDataCallBackContract {

    void setHeaderData(String title, String description);
}
