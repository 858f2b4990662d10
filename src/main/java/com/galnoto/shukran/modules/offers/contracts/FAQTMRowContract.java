/*
 * Two text setters that a list row exposes, one for a title and one for a subtitle.
 */
package com.galnoto.shukran.modules.offers.contracts;

public interface FAQTMRowContract {

    void setItemTitle(String title);

    void setItemSubtitle(String subtitle);

}
