package unnamed;

public abstract class AdFilter {
    public abstract boolean matches(Update callback) throws Exception;
}
