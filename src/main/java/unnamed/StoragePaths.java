/*
 * Builds configuration and data paths under a decoded root folder on external storage, each fixed
 * once at class load.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

/**
 * 外部存储上的配置文件路径
 */
public class StoragePaths {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath()
            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * DATA_DIR and CONFIG_DIR both sit directly under ROOT_DIR, and the two file paths hang off
     * them. Static fields start up in text order, so each field must come after the ones it uses.
     */
    public static final String DATA_DIR = ROOT_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_DIR = ROOT_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_FILE = CONFIG_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROPERTIES_FILE = DATA_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
}
