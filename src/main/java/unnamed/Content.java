/*
 * A named item that can be handed the items before and after it.
 */
package unnamed;

import java.util.List;

public interface Content {

    String getName();

    void setContents(List<Content> contentsBefore, List<Content> contentsAfter);
}
