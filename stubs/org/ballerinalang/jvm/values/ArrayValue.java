// Stand-in for the runtime's ArrayValue: an array or tuple value.
package org.ballerinalang.jvm.values;

import java.util.ArrayList;

public class ArrayValue extends ArrayList<Object> {

    /**
     * Stores at the index, filling the gap before it with nil.
     */
    public void add(long index, Object value) {
        while (size() <= index) {
            add(null);
        }
        set((int) index, value);
    }

    /**
     * An index past the end throws Java's IndexOutOfBoundsException in this stub, not the
     * runtime's range error.
     */
    public Object getRefValue(long index) {
        return get((int) index);
    }
}
