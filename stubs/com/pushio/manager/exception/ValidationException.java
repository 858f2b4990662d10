// Stand-in for the Oracle Responsys Push IO SDK's ValidationException (the SDK is not served).
package com.pushio.manager.exception;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
