package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;

import java.util.ArrayList;

import nl.qbusict.cupboard.convert.EntityConverter;

/**
 * Builds up a batch of database operations that can be committed efficiently in one operation.
 */
public class CupboardBatchBuilder extends ConverterHolder {
    private final ArrayList<ContentProviderOperation> operations;
    private boolean yieldAllowed = false;
    private int batchSize = -1;

    /**
     * @param cupboardInstance the instance of cupboard for this batch
     * @param batchOperations  the list that will be used to store the list of database commands that
     *                         are represented by this batch
     */
    protected CupboardBatchBuilder(CupboardInstance cupboardInstance,
            ArrayList<ContentProviderOperation> batchOperations) {
        super(cupboardInstance);
        operations = batchOperations;
    }

    private boolean shouldYield() {
        return yieldAllowed || batchSize > 0
                && operations.size() + 1 >= batchSize
                && ((operations.size() + 1) % batchSize) == 0;
    }

    /**
     * Creates and add a new {@link android.content.ContentProviderOperation.Builder} for an delete operation
     * that represents the passed entity.
     * <p>
     * Adds nothing if the entity has no id yet.
     * @param uri    {@link Uri} for table to which the delete is applied
     * @param entity instance of entity to delete.
     * @param <T>    type of the Entity to be deleted
     * @return the current batch builder so that it can be chained
     */
    public <T> CupboardBatchBuilder deleteEntity(Uri uri, T entity) {
        Long id = getConverter((Class<T>) entity.getClass()).getId(entity);
        if (id == null) {
            // not persisted yet.  No point doing delete operations
            return this;
        }

        operations.add(ContentProviderOperation.newDelete(
                ContentUris.withAppendedId(uri, id))
                .withYieldAllowed(yieldAllowed)
                .build());

        return this;
    }

    /**
     * Returns the batch operation represented by this builder so that it can be executed.
     *
     */
    public ArrayList<ContentProviderOperation> getOperations() {
        return operations;
    }

    /**
     * Creates and add an new {@link android.content.ContentProviderOperation.Builder} for an insert operation
     * for each of the passed entities.
     * @param uri         {@link Uri} for table to which the entities are to be inserted
     * @param entityClass the class of the entities
     * @param entities    instances of entities to insert.
     * @param <T>         type of the entity to insert
     * @return the current batch builder so that it can be chained
     */
    public <T> CupboardBatchBuilder putAll(Uri uri, Class<T> entityClass, T... entities) {
        boolean yieldAllowedState = yieldAllowed;
        yieldAllowed = false;
        EntityConverter converter = getConverter(entityClass);

        ContentValues[] valuesBatch = new ContentValues[entities.length];
        int columns = converter.getColumns().size();
        for (int idx = 0; idx < entities.length; idx++) {
            valuesBatch[idx] = new ContentValues(columns);
            converter.toValues(entities[idx], valuesBatch[idx]);
        }

        // now persist the rows
        for (int idx = 0; idx < entities.length; idx++) {
            if (idx == entities.length - 1) {
                // make sure the final operation does honour yield setting
                yieldAllowed = yieldAllowedState;
            }
            putEntity(uri, entities[idx]);
        }

        return this;
    }

    /**
     * Creates and add an new {@link android.content.ContentProviderOperation.Builder} for an insert operation that
     * represents the passed entity.  If entity has no id yet, the insert targets the table uri,
     * otherwise the uri with the entity's id appended.
     * @param uri    {@link Uri} for table to which entity is to be inserted
     * @param entity instance of entity to insert.
     * @param <T>    type of the entity to insert
     * @return the current batch builder so that it can be chained
     */
    public <T> CupboardBatchBuilder putEntity(Uri uri, T entity) {
        EntityConverter converter = getConverter(entity.getClass());

        ContentValues values = new ContentValues(converter.getColumns().size());
        converter.toValues(entity, values);

        Long id = converter.getId(entity);
        if (id == null) {
            operations.add(ContentProviderOperation.newInsert(uri)
                    .withValues(values)
                    .withYieldAllowed(shouldYield())
                    .build());
        }
        else {
            operations.add(ContentProviderOperation.newInsert(ContentUris.withAppendedId(uri, id))
                    .withYieldAllowed(shouldYield())
                    .withValues(values)
                    .build());
        }
        yieldAllowed = false;
        return this;
    }

    /**
     * Allow yields to occur for the next operation added to a batch.
     * @return the current batch builder so that it can be chained
     */
    public CupboardBatchBuilder allowYield() {
        yieldAllowed = true;
        return this;
    }

    /**
     * Allows a yield after every {@code operationCount} inserted operations.
     * @param operationCount the number of operations in a batch
     * @return the current batch builder so that it can be chained
     */
    public CupboardBatchBuilder setBatchSize(int operationCount) {
        batchSize = operationCount;
        return this;
    }
}
