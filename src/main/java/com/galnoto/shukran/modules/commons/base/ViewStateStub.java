package com.galnoto.shukran.modules.commons.base;

/**
 * Declares an empty final class with no fields, methods or behaviour.
 */
public final class ViewStateStub {

}
