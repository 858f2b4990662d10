/*
 * Abstract grid row that gives its layout id, column span and header kind.
 */
package com.galnoto.shukran.modules.brands.model;

public abstract class AllBrandsBaseItemViewData {

    public abstract int getViewType();

    public abstract int getSpanCount();

    public abstract int getHeaderType();
}
