// Stand-in for the runtime's BObjectType: an object type with its fields' types.
package org.ballerinalang.jvm.types;

import java.util.Map;

public class BObjectType extends BType {

    private final Map<String, BType> fields;

    public BObjectType(String typeName, Map<String, BType> fields) {
        super(typeName);
        this.fields = fields;
    }

    public Map<String, BType> getFields() {
        return fields;
    }
}
