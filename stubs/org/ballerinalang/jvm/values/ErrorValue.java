// Stand-in for the runtime's ErrorValue: an error with its reason and message, thrown when it panics.
package org.ballerinalang.jvm.values;

public class ErrorValue extends RuntimeException {

    private final String reason;

    public ErrorValue(String reason, String message) {
        super(message);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
