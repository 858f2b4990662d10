/*
 * Single callback that reports a click as an integer action code.
 */
package com.galnoto.shukran.modules.commons.widgets.contract;

public interface ComponentCallbackContract {

    void onClick(int action);
}
