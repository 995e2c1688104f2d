/*
 * Turns the text of an update response into an Update, and may throw.
 */
package unnamed;

public abstract class UpdateParser {

    public abstract Update parse(String response) throws Exception;
    
}
