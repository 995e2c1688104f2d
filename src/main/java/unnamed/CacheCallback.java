/*
 * Generic callback that receives a single result of type T.
 */
package unnamed;

public interface CacheCallback<T> {
    void onResult(T result);
}
