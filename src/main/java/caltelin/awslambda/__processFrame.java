/*
 * Holds Ballerina runtime values (objects and arrays) alongside strings, longs, booleans and
 * untyped values in public mutable fields. The class has no constructor or methods, so any code
 * that uses it reads and writes the fields directly. Nothing here enforces an order of writes:
 * each field keeps Java's default of null, 0 or false until assigned.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class __processFrame {
    /**
     * Typed as Object, so it can hold any Ballerina value, including a boxed number or null. A
     * reader has to test or cast its type before use.
     */
    public Object _0;
    public ObjectValue _1;
    public ObjectValue _2;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public Object _9;
    public String _11;
    public String _12;
    public ArrayValue _14;
    public String _15;
    public String _16;
    public String _17;
    public long _19;
    public long _21;
    public long _22;
    public boolean _23;
    public ArrayValue _24;
    public long _25;
    public Object _26;
    public Object _27;
    public String _28;
    public long _29;
    public Object _30;
    public Object _31;
    public long _33;
    public Object _34;
    public Object _35;
    public String _36;
    public long _37;
    public Object _38;
    public String _40;
    public long _42;
    public Object _44;
    public boolean _48;
    public boolean _50;
    public Object _51;
    public String _53;
    public String _54;
    public String _55;
    public boolean _57;
    public ObjectValue _60;
    public ArrayValue _62;
    public Object _64;
    public ArrayValue _65;
    public long _66;
    public Object _67;
    public Object _68;
    public String _69;
    public long _70;
    public Object _71;
    public Object _72;
    public long _74;
    public Object _75;
    public ArrayValue _76;
    public long _77;
    public Object _78;
    public Object _79;
    public String _80;
    public long _81;
    public Object _82;
    public Object _83;
    public long _85;
    public Object _86;
    /**
     * Starts at 0 like any int field, and the class puts no range on it. Whatever each value means
     * rests with the code that sets and reads it.
     */
    public int state;
}
