/*
 * Row view for a section header, which takes only its header text.
 */
package com.galnoto.shukran.modules.accounts.contract;

public interface HeaderItemContract {
    void setHeaderText(String headerName);
}
