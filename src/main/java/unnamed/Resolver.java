/*
 * Turns a ProgressSource of T into a resolved value of T.
 */
package unnamed;

public interface Resolver<T> {
    T resolve(ProgressSource<T> source);
}
