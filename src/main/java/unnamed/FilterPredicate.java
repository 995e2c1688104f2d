/*
 * A single-method check that returns true when a value passes.
 */
package unnamed;

/**
 * 表示一个谓词。
 */
public interface FilterPredicate<T> {
    boolean test(T value);
}
