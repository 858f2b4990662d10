/*
 * Setters a single event row exposes so the presenter can fill it.
 */
package com.galnoto.shukran.modules.home.contracts;

public interface EventsRowContract {
    void setItemTitle(String title);
    void setItemConcept(String concept);

    void setImage(String imageUrl);

    void setItemMonth(String month);

    void setItemDay(String day);

}
