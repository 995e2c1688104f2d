package unnamed;

public abstract class AdFilter {
    public abstract boolean matches(FetchCallback callback) throws Exception;
}
