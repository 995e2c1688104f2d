package unnamed;

public abstract class AbstractFilter {
    public abstract boolean accepts(AdQuery adQuery);

    public abstract boolean isReady();

    public abstract boolean isEnabled();
}
