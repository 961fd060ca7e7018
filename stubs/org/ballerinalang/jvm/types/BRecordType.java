// Stand-in for the runtime's BRecordType: a record type with its fields' types and the creator of
// its values, as the module registers it.
package org.ballerinalang.jvm.types;

import java.util.Map;
import java.util.function.Function;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.values.MapValue;

public class BRecordType extends BType {

    private final Map<String, BType> fields;

    private final Function<Strand, MapValue<String, Object>> valueCreator;

    public BRecordType(String typeName, Map<String, BType> fields, Function<Strand, MapValue<String, Object>> valueCreator) {
        super(typeName);
        this.fields = fields;
        this.valueCreator = valueCreator;
    }

    public Map<String, BType> getFields() {
        return fields;
    }

    public MapValue<String, Object> createValue(Strand strand) {
        return valueCreator.apply(strand);
    }
}
