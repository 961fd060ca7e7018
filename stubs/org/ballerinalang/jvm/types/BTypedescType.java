// Stand-in for the runtime's BTypedescType: typedesc<constraint>.
package org.ballerinalang.jvm.types;

public class BTypedescType extends BType {

    public BTypedescType(BType constraint) {
        super("typedesc<" + constraint.getName() + ">");
    }
}
