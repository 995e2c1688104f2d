package unnamed;

public abstract class AdFilter {
    public abstract boolean matches(AdQuery callback) throws Exception;
}
