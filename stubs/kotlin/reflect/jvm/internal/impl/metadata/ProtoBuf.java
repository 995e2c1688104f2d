// Stand-in for kotlin-reflect's metadata ProtoBuf messages: one default instance per message type (only getDefaultInstance is called).
package kotlin.reflect.jvm.internal.impl.metadata;

public final class ProtoBuf {

    /**
     * These messages carry no fields or parsing, unlike kotlin-reflect's generated ones. Each
     * default instance is one fixed object, which the extension registry uses only as a map key.
     */
    public static final class Class {
        private static final Class DEFAULT_INSTANCE = new Class();

        public static Class getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Constructor {
        private static final Constructor DEFAULT_INSTANCE = new Constructor();

        public static Constructor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class EnumEntry {
        private static final EnumEntry DEFAULT_INSTANCE = new EnumEntry();

        public static EnumEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Function {
        private static final Function DEFAULT_INSTANCE = new Function();

        public static Function getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Package {
        private static final Package DEFAULT_INSTANCE = new Package();

        public static Package getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Property {
        private static final Property DEFAULT_INSTANCE = new Property();

        public static Property getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Type {
        private static final Type DEFAULT_INSTANCE = new Type();

        public static Type getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class TypeParameter {
        private static final TypeParameter DEFAULT_INSTANCE = new TypeParameter();

        public static TypeParameter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class ValueParameter {
        private static final ValueParameter DEFAULT_INSTANCE = new ValueParameter();

        public static ValueParameter getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
    }

    public static final class Annotation {
        private static final Annotation DEFAULT_INSTANCE = new Annotation();

        public static Annotation getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final class Argument {
            public static final class Value {
                private static final Value DEFAULT_INSTANCE = new Value();

                public static Value getDefaultInstance() {
                    return DEFAULT_INSTANCE;
                }
            }
        }
    }
}
