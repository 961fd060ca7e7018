// Stand-in for the runtime's BTypes: the built-in types.
package org.ballerinalang.jvm.types;

public class BTypes {

    public static final BType typeString = new BType("string");
    public static final BType typeInt = new BType("int");
    public static final BType typeJSON = new BType("json");
    public static final BType typeAnydata = new BType("anydata");
    public static final BType typeError = new BType("error");
}
