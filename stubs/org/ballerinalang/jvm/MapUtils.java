// Stand-in for the runtime's MapUtils: stores a value into a map.
package org.ballerinalang.jvm;

import org.ballerinalang.jvm.values.MapValue;

public class MapUtils {

    public static void handleMapStore(MapValue<String, Object> mapValue, String fieldName, Object value) {
        // There is no type or frozen-map check, unlike the runtime's handleMapStore.
        mapValue.put(fieldName, value);
    }
}
