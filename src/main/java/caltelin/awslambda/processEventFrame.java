/*
 * Holds the largest set of public fields in the package. These include Ballerina objects, arrays,
 * maps, errors, a function-pointer value and type descriptors, beside many strings, longs,
 * booleans and untyped values. It has no constructor or methods, so no invariant ties one field to
 * another. Every consistency rule lives in the code that fills and reads it. Until that code
 * writes a field, it holds Java's default.
 */
package caltelin.awslambda;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class processEventFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public boolean _syn2;
    public Object _4;
    /**
     * Like every boolean here, this starts false, so a read before any write yields false rather
     * than failing.
     */
    public boolean _7;
    public ObjectValue _9;
    public Object _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public Object _18;
    /**
     * Holds a function-pointer value; it is null until assigned, and calling through it before
     * then would hit a null reference.
     */
    public FPValue _20;
    public long _22;
    public Object _24;
    public Object _25;
    public long _28;
    public TypedescValue _29;
    public Object _31;
    public boolean _32;
    /**
     * The error-typed fields start null, so a null check tells whether an error value has been
     * stored yet.
     */
    public ErrorValue _35;
    public String _36;
    public MapValue _37;
    public MapValue _38;
    public Object _40;
    public ErrorValue _41;
    public String _44;
    public Object _46;
    public Object _48;
    public boolean _52;
    public Object _55;
    public Object _57;
    public Object _58;
    public String _60;
    public String _61;
    public String _63;
    public String _64;
    public String _65;
    public String _66;
    public boolean _69;
    /**
     * The array and long fields hold independent values; the class does nothing to keep a long in
     * step with an array's length.
     */
    public ArrayValue _71;
    public long _72;
    public Object _73;
    public Object _74;
    public String _75;
    public long _76;
    public Object _77;
    public Object _78;
    public long _80;
    public Object _81;
    public Object _82;
    public MapValue _84;
    public String _86;
    public Object _87;
    public String _88;
    public ErrorValue _89;
    public String _91;
    public String _93;
    public Object _95;
    public TypedescValue _97;
    public Object _98;
    public MapValue _99;
    public ErrorValue _100;
    public MapValue _102;
    public Object _103;
    public boolean _104;
    public MapValue _107;
    public String _109;
    public Object _110;
    public String _111;
    public ErrorValue _112;
    public String _114;
    public String _116;
    public Object _117;
    public String _120;
    public Object _124;
    public Object _125;
    public String _127;
    public String _128;
    public String _130;
    public String _131;
    public String _132;
    public String _133;
    public boolean _136;
    public ArrayValue _138;
    public long _139;
    public Object _140;
    public Object _141;
    public String _142;
    public long _143;
    public Object _144;
    public Object _145;
    public long _147;
    public Object _148;
    public ArrayValue _149;
    public long _150;
    public Object _151;
    public Object _152;
    public String _153;
    public long _154;
    public Object _155;
    public long _157;
    public Object _158;
    /**
     * Starts at 0 and may take any int. Its meaning depends entirely on the code that sets and
     * reads it.
     */
    public int state;
}
