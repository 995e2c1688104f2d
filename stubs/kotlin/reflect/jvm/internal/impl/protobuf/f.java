// Stand-in for kotlin-reflect's shaded protobuf ExtensionRegistryLite (R8 name f): keeps extensions by containing type and field number.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.HashMap;
import java.util.Map;

public class f {
    private final Map<Object, Map<Integer, GeneratedMessageLite.f<?, ?>>> extensions = new HashMap<>();

    public final void a(GeneratedMessageLite.f<?, ?> extension) {
        Map<Integer, GeneratedMessageLite.f<?, ?>> byNumber = extensions.get(extension.containingTypeDefaultInstance);
        if (byNumber == null) {
            byNumber = new HashMap<>();
            extensions.put(extension.containingTypeDefaultInstance, byNumber);
        }
        byNumber.put(extension.number, extension);
    }
}
