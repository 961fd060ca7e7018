// Stand-in for the runtime module: the invocation context of a strand.
package ballerina.runtime;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class runtime {

    private static final Map<Strand, MapValue<String, Object>> invocationContexts = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The strand's InvocationContext record: its "id" and its "attributes" map, made on first use.
     */
    public static MapValue<String, Object> getInvocationContext(Strand strand) {
        return invocationContexts.computeIfAbsent(strand, owner -> {
            MapValue<String, Object> invocationContext = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
            invocationContext.put("id", UUID.randomUUID().toString());
            invocationContext.put("attributes", new MapValueImpl<>(new BMapType(BTypes.typeAnydata)));
            return invocationContext;
        });
    }
}
