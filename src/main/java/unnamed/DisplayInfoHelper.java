/*
 * A shared singleton for adjusting Resources and for a screen-size string built from the display
 * metrics.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.syvetor.vipgift.StringDecoder;

public class DisplayInfoHelper {
    private static final DisplayInfoHelper INSTANCE = new DisplayInfoHelper();

    public static DisplayInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 字体大小不随系统设置变化
     */
    public Resources getFontAdaptedResources(Resources resources) {
        Configuration config = resources.getConfiguration();
        // The configuration is changed in place only when scaling is active, so 1.3 becomes 1.0
        // and is pushed back. The same Resources object is returned either way.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    public Resources getDefaultResources(Resources resources) {
        return resources;
    }

    public String getScreenSize(Resources resources) {
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Width and height in pixels are joined by a decoded separator.
        return dm.widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + dm.heightPixels;
    }
}
