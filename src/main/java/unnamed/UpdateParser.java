package unnamed;

public abstract class UpdateParser {

    public abstract AdQuery parse(String response) throws Exception;
    
}
