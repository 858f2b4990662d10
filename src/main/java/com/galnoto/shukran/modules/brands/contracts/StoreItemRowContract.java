/*
 * Row for a store list item, filled with a title and an address.
 */
package com.galnoto.shukran.modules.brands.contracts;

public interface StoreItemRowContract {
    void setTitle(String title);

    void setAddress(String address);
}
