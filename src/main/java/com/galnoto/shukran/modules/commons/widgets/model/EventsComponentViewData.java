/*
 * Holds a date, a concept and a title for each of three events, kept in fixed named slots rather
 * than in a list.
 */
package com.galnoto.shukran.modules.commons.widgets.model;

public class EventsComponentViewData {

    private String firstDate;
    private String firstConcept;
    private String firstTitle;

    private String secondDate;
    private String secondConcept;
    private String secondTitle;

    private String thirdDate;
    private String thirdConcept;
    private String thirdTitle;
}
