/*
 * Title and subtitle setters for one row of application steps.
 */
package com.galnoto.shukran.modules.offers.contracts;

public interface StepsToApplyRowContract {

    void setItemTitle(String title);

    void setItemSubtitle(String subtitle);

}
