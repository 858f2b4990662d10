/*
 * A single setter for the text of a terms header row.
 */
package com.galnoto.shukran.modules.offers.contracts;

public interface TermsAndCondHeaderTitleContract {

    void setTitle(String title);

}
