/*
 * Generic row contract whose bound data type each implementing row picks.
 */
package com.galnoto.shukran.modules.brands.contracts;

public interface BrandSearchRowContract<Data> {

    void bindView(Data data);
}
