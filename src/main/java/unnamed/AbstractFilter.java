package unnamed;

public abstract class AbstractFilter {
    public abstract boolean accepts(Update update);

    public abstract boolean isReady();

    public abstract boolean isEnabled();
}
