/*
 * Returns a per-key id kept in a file on external storage as lines of key, separator and value,
 * with an in-memory map in front of the file. The first call fixes the file path. Each key is
 * looked up in the file at most once per process. If the key is absent, the value from
 * DeviceInfo.readAndroidId is appended as a new line and then used.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 在外部存储的文件中按key读取id，没有时生成并追加写入
 */
public class PersistentIdStore {
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by all callers; once a key has an entry here, the file is not read again for that
     * key.
     */
    private static final Map<String, String> cachedValues = Collections.synchronizedMap(new HashMap<>());
    private static String filePath = null;

    public static String loadOrCreateId(Context context, String keyType) {
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory().toString()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String cachedValue = cachedValues.get(keyType);
        // Double-checked lookup: the class lock lets only one thread read or append the file for a
        // missing key, and the second get skips work that another thread has already finished.
        if (cachedValue == null) {
            synchronized (PersistentIdStore.class) {
                cachedValue = cachedValues.get(keyType);
                if (cachedValue == null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        try {
                            file.createNewFile();
                        } catch (IOException iOException) {
                        }
                    }
                    try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                        String next;
                        while ((next = reader.readLine()) != null) {
                            // Lines are matched by prefix and read to the end of the file, so the
                            // last matching line that has a value after the separator wins.
                            if (next.startsWith(keyType)) {
                                String[] split = next.split(separator);
                                if (split.length >= 2) {
                                    cachedValue = split[1];
                                }
                            }
                        }
                    } catch (Exception e2) {
                    }
                    // A newline is written before the entry so it never joins the last existing
                    // line; write failures are ignored, and the id is still cached for this
                    // process.
                    if (TextUtils.isEmpty(cachedValue)) {
                        cachedValue = DeviceInfo.readAndroidId(context);
                        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file, true))) {
                            writer.newLine();
                            writer.write(keyType + separator + cachedValue);
                            writer.flush();
                        } catch (Exception e3) {
                        }
                    }
                    cachedValues.put(keyType, cachedValue);
                }
            }
        }
        return cachedValue;
    }
}
