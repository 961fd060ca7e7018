// Stand-in for the runtime's BFunctionType: function (params) returns retType.
package org.ballerinalang.jvm.types;

import java.util.Arrays;
import java.util.stream.Collectors;

public class BFunctionType extends BType {

    /**
     * restType is ignored in this stub, while the runtime's BFunctionType keeps it.
     */
    public BFunctionType(BType[] paramTypes, BType restType, BType retType) {
        super(Arrays.stream(paramTypes).map(BType::getName).collect(Collectors.joining(", ", "function (", ")"))
                + " returns " + retType.getName());
    }
}
