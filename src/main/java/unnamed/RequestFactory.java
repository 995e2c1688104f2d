package unnamed;

public abstract class RequestFactory {

    public abstract Update createRequest(String adSpace) throws Exception;
    
}
