/*
 * Empty marker shared by item binding interfaces, so presenters can bind any card type.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface CarouselItemContract {
}
