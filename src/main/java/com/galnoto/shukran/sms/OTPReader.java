package com.galnoto.shukran.sms;

/**
 * Reads a one-time password from an incoming SMS while registered.
 */
public interface OTPReader {

    void register();

    void unregister();
}
