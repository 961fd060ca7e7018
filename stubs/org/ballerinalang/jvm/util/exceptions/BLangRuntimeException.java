// Stand-in for the runtime's BLangRuntimeException: a failure raised by the runtime.
package org.ballerinalang.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
