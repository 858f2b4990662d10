/*
 * Abstract search result row: it gives a layout id, a string id and a click path.
 */
package com.galnoto.shukran.modules.brands.model;

public abstract class BrandSearchBaseItemViewData {
    public abstract int getViewType();

    public abstract String getId();

    public abstract String getClickPath();
}
