// Stand-in for the runtime's BTupleType: [member, ...].
package org.ballerinalang.jvm.types;

import java.util.List;
import java.util.stream.Collectors;

public class BTupleType extends BType {

    /**
     * The rest type and the flags are dropped in this stub, while the runtime's BTupleType keeps
     * them.
     */
    public BTupleType(List<BType> typeList, BType restType, int typeFlags) {
        super(typeList.stream().map(BType::getName).collect(Collectors.joining(", ", "[", "]")));
    }
}
