/*
 * Row view that the chooser presenter fills through onBindChooserRowView with a name and a
 * selected flag.
 */
package com.galnoto.shukran.modules.accounts.contract;

public interface ChooserRowContract {

    void setName(String name);
    void setSelected(boolean selected);

}
