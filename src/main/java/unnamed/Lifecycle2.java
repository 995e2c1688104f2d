package unnamed;

/**
 * The page lifecycle calls a presenter follows.
 */
public interface Lifecycle2 {

    void resume();

    void pause();

    void destroy();
}
