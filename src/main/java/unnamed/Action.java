package unnamed;

/**
 * A functional interface for a callback, {@link #run()}, with no arguments.
 */
public interface Action {
    void run();
}
