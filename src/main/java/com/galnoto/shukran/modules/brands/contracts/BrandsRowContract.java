/*
 * Empty marker type that the brand header and content row contracts extend.
 */
package com.galnoto.shukran.modules.brands.contracts;

public interface BrandsRowContract {
}
