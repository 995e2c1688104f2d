/*
 * Builds the gallery directory path once, at class load: the public Pictures directory plus a
 * decoded subfolder name.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public class StorageConfig {
    // 保存图片的相册目录
    public static String galleryDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
            + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
}
