package unnamed;

import android.content.ContentValues;

import nl.qbusict.cupboard.convert.EntityConverter;

public class EntityContentWriter<T> extends BaseDao {
    private final EntityConverter<T> converter;

    protected EntityContentWriter(DaoConfig daoConfig, Class<T> entityClass) {
        super(daoConfig);
        this.converter = getConverter(entityClass);
    }

    public String getTableName() {
        return this.converter.a();
    }

    public ContentValues toContentValues(T object) {
        return fillContentValues(object, (ContentValues) null);
    }

    public ContentValues fillContentValues(T object, ContentValues contentValues) {
        if (contentValues == null) {
            contentValues = new ContentValues(this.converter.d().size());
        }
        this.converter.b(object, contentValues);
        return contentValues;
    }
}
