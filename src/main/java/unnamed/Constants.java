/*
 * Groups shared constants: string keys decoded by StringDecoder, three integer mode values (0, 1
 * and 2), and a log file path. Interface fields are implicitly public static final, so each
 * decoded value is computed once, when its nested interface is first initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface Constants {
   public interface Tags {
    /**
     * Each key is produced by StringDecoder.decode from its own pair of byte arrays.
     */
    String KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_B = StringDecoder.decode(
            new byte[]{}, new byte[]{});
    String KEY_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_D = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_E = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_F = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_G = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_H = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_I = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_J = StringDecoder.decode(new byte[]{}, new byte[]{});
  }

  /**
   * The mode values are distinct ints starting at 0, so they can serve directly as switch cases.
   */
  public interface Mode {
    int MODE_FIRST = 0;
    int MODE_SECOND = 1;
    int MODE_THIRD = 2;
  }

  interface Paths {
    /**
     * Joins StoragePaths.DATA_DIR and a decoded file name with the platform file separator; this
     * nested interface is visible only within the package.
     */
    String LOG_FILE = StoragePaths.DATA_DIR + java.io.File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
  }
}
