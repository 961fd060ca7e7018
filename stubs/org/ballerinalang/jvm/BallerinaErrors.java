// Stand-in for the runtime's BallerinaErrors: makes the error values the code returns or throws.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.ErrorValue;

public class BallerinaErrors {

    public static ErrorValue createError(String reason, String message) {
        return new ErrorValue(reason, message);
    }

    public static ErrorValue createCancelledFutureError() {
        return createError("{ballerina}FutureAlreadyCancelled", "future is already cancelled");
    }
}
