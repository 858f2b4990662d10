/*
 * Empty final class with no fields or methods, so it carries no behavior.
 */
package com.galnoto.shukran.modules.receiver;

public final class ReceiverMarker {

}
