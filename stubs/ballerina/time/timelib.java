// Stand-in for the time module: the current time.
package ballerina.time;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class timelib {

    /**
     * A time record whose "time" is the milliseconds since the epoch.
     */
    public static MapValue<String, Object> currentTime(Strand strand) {
        MapValue<String, Object> time = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        // No "zone" is set, unlike the time module's Time record, which has one.
        time.put("time", System.currentTimeMillis());
        return time;
    }
}
