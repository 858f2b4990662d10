/*
 * Extends the empty row marker with one call to set header text.
 */
package com.galnoto.shukran.modules.brands.contracts;

public interface BrandHeaderRowContract extends BrandsRowContract{
    void setHeaderText(String text);
}
