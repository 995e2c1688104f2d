package unnamed;

public abstract class RequestFactory {

    public abstract AdQuery createRequest(String adSpace) throws Exception;
    
}
