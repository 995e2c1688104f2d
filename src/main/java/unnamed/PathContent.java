/*
 * Content that draws geometry hands out its shape as an Android Path.
 */
package unnamed;

import android.graphics.Path;

public interface PathContent extends Content {

    Path getPath();
}
