/*
 * Abstract row model whose subclasses return a layout resource id as their view type.
 */
package com.galnoto.shukran.modules.accounts.viewmodel;

public abstract class BaseViewModel {

    public abstract int getViewType();

}
