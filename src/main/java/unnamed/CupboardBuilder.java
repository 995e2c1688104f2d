/*
 * Fluent builder around one CupboardInstance: each configuration method forwards to that instance
 * and returns this for chaining, and getCupboard returns the same instance the calls have been
 * configuring.
 */
package unnamed;

/**
 * Builder for constructing a {@link CupboardInstance}.
 */
public class CupboardBuilder {
    private CupboardInstance cupboard;

    public CupboardBuilder() {
        cupboard = new CupboardInstance();
    }

    public CupboardInstance getCupboard() {
        return cupboard;
    }

    public CupboardBuilder addFieldConverter(nl.qbusict.cupboard.convert.EntityConverterFactory converter) {
        cupboard.addFieldConverter(converter);
        return this;
    }

    public <T> CupboardBuilder registerConverter(Class<T> clazz, nl.qbusict.cupboard.convert.FieldConverter<T> converter) {
        cupboard.registerConverter(clazz, converter);
        return this;
    }

    public CupboardBuilder addColumnConverter(nl.qbusict.cupboard.convert.FieldConverterFactory converter) {
        cupboard.addColumnConverter(converter);
        return this;
    }

    public CupboardBuilder enableAnnotations() {
        cupboard.setUseAnnotations(true);
        return this;
    }

    /**
     * Starts from new CupboardInstance(source), then registers on the new instance each class
     * reported by the source's getRegisteredClasses.
     */
    public CupboardBuilder(CupboardInstance cupboardInstance) {
        cupboard = new CupboardInstance(cupboardInstance);
        for (Class<?> clazz : cupboardInstance.getRegisteredClasses()) {
            cupboard.register(clazz);
        }
    }
}
