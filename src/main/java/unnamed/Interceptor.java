/*
 * Generic single-method contract: implementations receive a chain value and return a boolean.
 */
package unnamed;

public interface Interceptor<T> {
    boolean interceptRun(T chain);
}
