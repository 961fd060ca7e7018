// Stand-in for the runtime's TypeChecker: int conversion and the type test of a value.
package org.ballerinalang.jvm;

import java.util.Arrays;

import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class TypeChecker {

    /**
     * A float is rounded, a string is read as a number; anything else can't be an int.
     */
    public static long anyToInt(Object sourceVal) {
        if (sourceVal instanceof Double || sourceVal instanceof Float) {
            return Math.round(((Number) sourceVal).doubleValue());
        }
        if (sourceVal instanceof Number) {
            return ((Number) sourceVal).longValue();
        }
        if (sourceVal instanceof String) {
            try {
                return Long.parseLong(((String) sourceVal).trim());
            } catch (NumberFormatException e) {
                try {
                    return Math.round(Double.parseDouble((String) sourceVal));
                } catch (NumberFormatException notANumber) {
                    // falls through to the error below
                }
            }
        }
        throw new BLangRuntimeException("'" + sourceVal + "' cannot be converted to 'int'");
    }

    /**
     * Whether the value belongs to the type: string, int, error, a map with its constraint, a
     * union, and json and anydata (nil, strings, ints, floats, booleans, and maps and arrays of
     * them).
     */
    public static boolean checkIsType(Object value, BType type) {
        if (type instanceof BUnionType) {
            return Arrays.stream(((BUnionType) type).getMemberTypes()).anyMatch(member -> checkIsType(value, member));
        }
        if (type instanceof BMapType) {
            return value instanceof MapValue && ((MapValue<?, ?>) value).values().stream()
                    .allMatch(item -> checkIsType(item, ((BMapType) type).getConstrainedType()));
        }
        if (type == BTypes.typeString) {
            return value instanceof String;
        }
        if (type == BTypes.typeInt) {
            return value instanceof Long;
        }
        if (type == BTypes.typeError) {
            return value instanceof ErrorValue;
        }
        if (type == BTypes.typeJSON || type == BTypes.typeAnydata) {
            if (value instanceof MapValue) {
                return ((MapValue<?, ?>) value).values().stream().allMatch(item -> checkIsType(item, type));
            }
            if (value instanceof ArrayValue) {
                return ((ArrayValue) value).stream().allMatch(item -> checkIsType(item, type));
            }
            return value == null || value instanceof String || value instanceof Long || value instanceof Double
                    || value instanceof Boolean;
        }
        // Every other type, such as float, boolean or a record type, gives false here, while the
        // runtime's type checker tests values of those types too.
        return false;
    }
}
