package com.galnoto.shukran.modules.commons.base;

/**
 * The Base MVP View
 */
public interface BaseView {

    boolean isActive();
}
