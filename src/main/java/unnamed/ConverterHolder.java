/*
 * Keeps a CupboardInstance for subclasses and looks up the entity converter for a class from it on
 * each call.
 */
package unnamed;

import nl.qbusict.cupboard.convert.EntityConverter;

class ConverterHolder {
    protected final CupboardInstance database;

    protected ConverterHolder(CupboardInstance cupboard) {
        database = cupboard;
    }

    protected <T> EntityConverter<T> getConverter(Class<T> clazz) {
        return database.getEntityConverter(clazz);
    }
}
