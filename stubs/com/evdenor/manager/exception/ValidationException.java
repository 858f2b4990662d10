// Stand-in for the Oracle Responsys Push IO SDK's ValidationException (the SDK, renamed com.evdenor.manager in
// this tree, is not served).
package com.evdenor.manager.exception;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
