// Stand-in for the runtime's BMapType: map<constraint>.
package org.ballerinalang.jvm.types;

public class BMapType extends BType {

    private final BType constraint;

    public BMapType(BType constraint) {
        super("map<" + constraint.getName() + ">");
        this.constraint = constraint;
    }

    public BType getConstrainedType() {
        return constraint;
    }
}
