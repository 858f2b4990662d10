/*
 * Declares one method, getRequestId, which returns an int request id.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

public interface BaseInteractorImpl {

    int getRequestId();

}
