/*
 * Turns entity objects into ContentValues rows using the converter chosen for the entity class at
 * construction. The table name comes from that same converter.
 */
package unnamed;

import android.content.ContentValues;

import nl.qbusict.cupboard.convert.EntityConverter;

public class EntityContentWriter<T> extends ConverterHolder {
    private final EntityConverter<T> converter;

    protected EntityContentWriter(CupboardInstance daoConfig, Class<T> entityClass) {
        super(daoConfig);
        this.converter = getConverter(entityClass);
    }

    public String getTableName() {
        return this.converter.getTable();
    }

    public ContentValues toContentValues(T object) {
        return fillContentValues(object, (ContentValues) null);
    }

    /**
     * Reuses the given ContentValues when it is non-null, so caller entries that the converter
     * does not overwrite remain. Otherwise it allocates a new one sized to the converter's column
     * count.
     */
    public ContentValues fillContentValues(T object, ContentValues contentValues) {
        if (contentValues == null) {
            contentValues = new ContentValues(this.converter.getColumns().size());
        }
        this.converter.toValues(object, contentValues);
        return contentValues;
    }
}
