package unnamed;

/**
 * The page lifecycle calls a presenter follows.
 */
public interface PresenterLifecycle {

    void resume();

    void pause();

    void destroy();
}
