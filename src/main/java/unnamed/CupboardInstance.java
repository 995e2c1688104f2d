/*
 * Wraps a Cupboard together with the builder that built it. Converters and annotation use are
 * registered through the builder, while entity lookups and registration go to the built Cupboard.
 * The copy constructor starts a new builder from the other instance's Cupboard instead of sharing
 * its builder.
 */
package unnamed;

import java.util.Collection;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;
import nl.qbusict.cupboard.convert.EntityConverter;
import nl.qbusict.cupboard.convert.EntityConverterFactory;
import nl.qbusict.cupboard.convert.FieldConverter;
import nl.qbusict.cupboard.convert.FieldConverterFactory;

// A Cupboard and the builder that configures it (Cupboard's setters are package-private)
public class CupboardInstance {
    private final CupboardBuilder builder;
    private final Cupboard cupboard;

    public CupboardInstance() {
        this(new CupboardBuilder());
    }

    public CupboardInstance(CupboardInstance other) {
        this(new CupboardBuilder(other.cupboard));
    }

    private CupboardInstance(CupboardBuilder builder) {
        this.builder = builder;
        this.cupboard = builder.build();
    }

    public <T> EntityConverter<T> getEntityConverter(Class<T> clazz) {
        return cupboard.getEntityConverter(clazz);
    }

    public Collection<Class<?>> getRegisteredClasses() {
        return cupboard.getRegisteredEntities();
    }

    public <T> void register(Class<T> clazz) {
        cupboard.register(clazz);
    }

    public <T> void registerConverter(Class<T> clazz, FieldConverter<T> converter) {
        builder.registerFieldConverter(clazz, converter);
    }

    /**
     * Goes to registerEntityConverterFactory; addColumnConverter is the method that registers
     * field converter factories.
     */
    public void addFieldConverter(EntityConverterFactory factory) {
        builder.registerEntityConverterFactory(factory);
    }

    public void addColumnConverter(FieldConverterFactory factory) {
        builder.registerFieldConverterFactory(factory);
    }

    /**
     * Can only turn annotations on: false leaves the builder as it was, so an earlier true cannot
     * be undone here.
     */
    public void setUseAnnotations(boolean useAnnotations) {
        if (useAnnotations) {
            builder.useAnnotations();
        }
    }
}
