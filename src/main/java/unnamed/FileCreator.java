/*
 * Subclasses choose the temporary and final file for each update.
 */
package unnamed;

import java.io.File;

/**
 * 创建下载用的临时文件与最终的apk文件
 */
public abstract class FileCreator {
    public abstract File createTempFile(Update update);

    public abstract File createFinalFile(Update update);
}
