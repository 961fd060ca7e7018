/*
 * Represents an SQS message record as a map whose nine known keys (messageId, receiptHandle, body,
 * attributes, messageAttributes, md5OfBody, eventSource, eventSourceARN, awsRegion) live in Java
 * fields, while any other key uses the inherited MapValueImpl storage. Each map operation first
 * matches those nine names and otherwise delegates to the superclass. As a result the fixed keys
 * always count as present, come first in entrySet, values and getKeys, and cannot be removed.
 * Writes arrive through putValue, which returns the previous value. $init runs SQSRecord__init_,
 * which only produces a null result through the frame-resume switch.
 */
package caltelin.awslambda;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * {@code SQSRecord} represents data type describing incoming data from Lambda for SQS use cases.
 */
public class $value$SQSRecord<K, V> extends MapValueImpl<K, V> implements MapValue<K, V> {
    /**
     * The fixed fields start null and in this class are written only by putValue; attributes and
     * messageAttributes hold nested maps.
     */
    String messageId;

    String receiptHandle;

    String body;

    MapValue attributes;

    MapValue messageAttributes;

    String md5OfBody;

    String eventSource;

    String eventSourceARN;

    String awsRegion;

    /**
     * Takes the record as $ballerinaSelf but touches no fields: state 0 sets a null result and
     * falls into case 1's break. A resumed call restores both the result and self from the popped
     * frame, and only a restored state outside 0 to 3 pushes a new frame.
     */
    public static java.lang.Object SQSRecord__init_(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand, org.ballerinalang.jvm.values.MapValue $ballerinaSelf) {
        if ($ballerinaStrand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object $localVarResult = null;
        int $ld$state = 0;
        if ($ballerinaStrand.resumeIndex > 0) {
            SQSRecord__init_Frame $frm = (SQSRecord__init_Frame) $ballerinaStrand.frames[--$ballerinaStrand.resumeIndex];
            $localVarResult = $frm._1;
            $ballerinaSelf = $frm.$__self;
            $ld$state = $frm.state;
        }
        switch ($ld$state) {
            case 0:
                $localVarResult = null;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                SQSRecord__init_Frame $frm = new SQSRecord__init_Frame();
                $frm._1 = $localVarResult;
                $frm.$__self = $ballerinaSelf;
                $frm.state = $ld$state;
                $ballerinaStrand.frames[$ballerinaStrand.resumeIndex++] = $frm;
                return $localVarResult;
        }
        return $localVarResult;
    }

    /**
     * The key is cast to String, so a non-String key throws ClassCastException and a null key
     * throws NullPointerException from the string switch; unmatched names fall through to the
     * inherited map.
     */
    @Override
    public V get(Object key) {
        switch ((java.lang.String) key) {
            case "messageId":
                return (V) this.messageId;

            case "awsRegion":
                return (V) this.awsRegion;

            case "eventSourceARN":
                return (V) this.eventSourceARN;

            case "receiptHandle":
                return (V) this.receiptHandle;

            case "messageAttributes":
                return (V) this.messageAttributes;

            case "body":
                return (V) this.body;

            case "eventSource":
                return (V) this.eventSource;

            case "attributes":
                return (V) this.attributes;

            case "md5OfBody":
                return (V) this.md5OfBody;

        }
        return super.get(key);
    }

    /**
     * Stores one of the nine fields and returns its old value; for example, putting body "b" over
     * null returns null. A value of the wrong Java type throws ClassCastException, and other keys
     * go to super.putValue.
     */
    @Override
    protected V putValue(K key, V value) {
        switch ((java.lang.String) key) {
            case "messageId":
                java.lang.String messageIdOldVal = this.messageId;
                this.messageId = (java.lang.String) value;
                return (V) messageIdOldVal;

            case "awsRegion":
                java.lang.String awsRegionOldVal = this.awsRegion;
                this.awsRegion = (java.lang.String) value;
                return (V) awsRegionOldVal;

            case "eventSourceARN":
                java.lang.String eventSourceARNOldVal = this.eventSourceARN;
                this.eventSourceARN = (java.lang.String) value;
                return (V) eventSourceARNOldVal;

            case "receiptHandle":
                java.lang.String receiptHandleOldVal = this.receiptHandle;
                this.receiptHandle = (java.lang.String) value;
                return (V) receiptHandleOldVal;

            case "messageAttributes":
                org.ballerinalang.jvm.values.MapValue messageAttributesOldVal = this.messageAttributes;
                this.messageAttributes = (org.ballerinalang.jvm.values.MapValue) value;
                return (V) messageAttributesOldVal;

            case "body":
                java.lang.String bodyOldVal = this.body;
                this.body = (java.lang.String) value;
                return (V) bodyOldVal;

            case "eventSource":
                java.lang.String eventSourceOldVal = this.eventSource;
                this.eventSource = (java.lang.String) value;
                return (V) eventSourceOldVal;

            case "attributes":
                org.ballerinalang.jvm.values.MapValue attributesOldVal = this.attributes;
                this.attributes = (org.ballerinalang.jvm.values.MapValue) value;
                return (V) attributesOldVal;

            case "md5OfBody":
                java.lang.String md5OfBodyOldVal = this.md5OfBody;
                this.md5OfBody = (java.lang.String) value;
                return (V) md5OfBodyOldVal;

        }
        return super.putValue(key, value);
    }

    /**
     * Builds a new LinkedHashSet on each call: nine fixed entries in declaration order, then the
     * inherited entries. The entries are SimpleEntry copies, so setting a value on one does not
     * write back to the record.
     */
    @Override
    public java.util.Set<java.util.Map.Entry<K, V>> entrySet() {
        Set entrySet = new LinkedHashSet<>();
        entrySet.add(new AbstractMap.SimpleEntry<>("messageId", (V) this.messageId));
        entrySet.add(new AbstractMap.SimpleEntry<>("receiptHandle", (V) this.receiptHandle));
        entrySet.add(new AbstractMap.SimpleEntry<>("body", (V) this.body));
        entrySet.add(new AbstractMap.SimpleEntry<>("attributes", (V) this.attributes));
        entrySet.add(new AbstractMap.SimpleEntry<>("messageAttributes", (V) this.messageAttributes));
        entrySet.add(new AbstractMap.SimpleEntry<>("md5OfBody", (V) this.md5OfBody));
        entrySet.add(new AbstractMap.SimpleEntry<>("eventSource", (V) this.eventSource));
        entrySet.add(new AbstractMap.SimpleEntry<>("eventSourceARN", (V) this.eventSourceARN));
        entrySet.add(new AbstractMap.SimpleEntry<>("awsRegion", (V) this.awsRegion));
        entrySet.addAll(super.entrySet());
        return entrySet;
    }

    /**
     * Reports the nine fixed keys as present even when their value is null.
     */
    @Override
    public boolean containsKey(Object key) {
        switch ((java.lang.String) key) {
            case "messageId":
                return true;

            case "awsRegion":
                return true;

            case "eventSourceARN":
                return true;

            case "receiptHandle":
                return true;

            case "messageAttributes":
                return true;

            case "body":
                return true;

            case "eventSource":
                return true;

            case "attributes":
                return true;

            case "md5OfBody":
                return true;

        }
        return super.containsKey(key);
    }

    /**
     * New list in the same order as entrySet, null values included.
     */
    @Override
    public java.util.Collection<V> values() {
        java.util.List<V> values = new ArrayList<V>();
        values.add((V) this.messageId);
        values.add((V) this.receiptHandle);
        values.add((V) this.body);
        values.add((V) this.attributes);
        values.add((V) this.messageAttributes);
        values.add((V) this.md5OfBody);
        values.add((V) this.eventSource);
        values.add((V) this.eventSourceARN);
        values.add((V) this.awsRegion);
        values.addAll(super.values());
        return values;
    }

    /**
     * Adds the nine fixed fields to the inherited count: an empty inherited map gives 9, three
     * extra keys give 12.
     */
    @Override
    public int size() {
        int size = super.size();
        size = size + 9;
        return size;
    }

    /**
     * Refuses unconditionally; the nine fixed keys have no removal path.
     */
    @Override
    public void clear() {
        throw new java.lang.UnsupportedOperationException();
    }

    /**
     * validateFreezeStatus runs before the key is examined. The nine fixed keys then throw
     * UnsupportedOperationException, and any other key goes to the superclass.
     */
    @Override
    public V remove(Object key) {
        super.validateFreezeStatus();
        switch ((java.lang.String) key) {
            case "messageId":
                throw new java.lang.UnsupportedOperationException();

            case "awsRegion":
                throw new java.lang.UnsupportedOperationException();

            case "eventSourceARN":
                throw new java.lang.UnsupportedOperationException();

            case "receiptHandle":
                throw new java.lang.UnsupportedOperationException();

            case "messageAttributes":
                throw new java.lang.UnsupportedOperationException();

            case "body":
                throw new java.lang.UnsupportedOperationException();

            case "eventSource":
                throw new java.lang.UnsupportedOperationException();

            case "attributes":
                throw new java.lang.UnsupportedOperationException();

            case "md5OfBody":
                throw new java.lang.UnsupportedOperationException();

        }
        return super.remove(key);
    }

    /**
     * Lists the nine fixed names first, then the inherited keys; the LinkedHashSet drops an
     * inherited key equal to a fixed name, and the array is built as String[] and cast to K[].
     */
    public K[] getKeys() {
        Set keySet = new LinkedHashSet<>();
        keySet.add("messageId");
        keySet.add("receiptHandle");
        keySet.add("body");
        keySet.add("attributes");
        keySet.add("messageAttributes");
        keySet.add("md5OfBody");
        keySet.add("eventSource");
        keySet.add("eventSourceARN");
        keySet.add("awsRegion");
        keySet.addAll(super.keySet());
        return (K[]) keySet.toArray(new String[keySet.size()]);
    }

    /**
     * Passes the record type to MapValueImpl; the fixed fields stay null until putValue writes
     * them.
     */
    public $value$SQSRecord(org.ballerinalang.jvm.types.BType type) {
        super(type);
    }

    /**
     * Runs SQSRecord__init_ with this strand and record and discards its null result.
     */
    public static void $init(org.ballerinalang.jvm.scheduling.Strand $ballerinaStrand, org.ballerinalang.jvm.values.MapValue $ballerinaSelf) {
        SQSRecord__init_($ballerinaStrand, $ballerinaSelf);
    }
}
