// Stand-in for the runtime's AbstractObjectValue: the base of generated object classes.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;

public abstract class AbstractObjectValue implements ObjectValue {

    private final BObjectType type;

    public AbstractObjectValue(BObjectType type) {
        this.type = type;
    }

    /**
     * A declared field takes only a value of its type.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
        BType fieldType = type.getFields().get(fieldName);
        if (fieldType != null && !TypeChecker.checkIsType(value, fieldType)) {
            throw new BLangRuntimeException("invalid value for field '" + fieldName + "' of type '" + fieldType.getName()
                    + "' in object '" + type.getName() + "'");
        }
    }
}
