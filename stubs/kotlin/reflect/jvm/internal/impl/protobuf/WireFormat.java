// Stand-in for kotlin-reflect's shaded protobuf WireFormat: the field types an extension is declared with.
package kotlin.reflect.jvm.internal.impl.protobuf;

public final class WireFormat {

    public enum FieldType {
        INT32, MESSAGE
    }
}
