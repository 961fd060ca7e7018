// Stand-in for the lang.typedesc module: a value converted to the type a typedesc describes.
package ballerina.lang.typedesc;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class typedesc {

    private static final String CONVERSION_ERROR = "{ballerina/lang.typedesc}ConversionError";

    /**
     * The value as one of the type: a value already of it as it is, a number or numeric string as
     * an int, and a map as a new record of the record type, each field checked against its type and
     * other keys kept. Else a conversion error that says why.
     */
    public static Object constructFrom(Strand strand, TypedescValue t, Object value) {
        BType targetType = t.getDescribingType();
        if (TypeChecker.checkIsType(value, targetType)) {
            // A value already of the type comes back as the same object here, unlike Ballerina's
            // constructFrom, which always builds a new clone.
            return value;
        }
        if (targetType == BTypes.typeInt) {
            try {
                return TypeChecker.anyToInt(value);
            } catch (BLangRuntimeException e) {
                return BallerinaErrors.createError(CONVERSION_ERROR, e.getMessage());
            }
        }
        if (!(targetType instanceof BRecordType) || !(value instanceof MapValue)) {
            return BallerinaErrors.createError(CONVERSION_ERROR, "'" + value + "' cannot be converted to '" + targetType.getName() + "'");
        }
        BRecordType recordType = (BRecordType) targetType;
        MapValue<String, Object> record = recordType.createValue(strand);
        for (Map.Entry<?, ?> field : ((MapValue<?, ?>) value).entrySet()) {
            BType fieldType = recordType.getFields().get(field.getKey());
            if (fieldType != null && !TypeChecker.checkIsType(field.getValue(), fieldType)) {
                return BallerinaErrors.createError(CONVERSION_ERROR, "field '" + field.getKey() + "' of '" + recordType.getName()
                        + "' takes a value of type '" + fieldType.getName() + "', not '" + field.getValue() + "'");
            }
            record.put((String) field.getKey(), field.getValue());
        }
        return record;
    }
}
