/*
 * A marker type over FileDownloader's output stream that adds no members.
 */
package unnamed;

import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

public interface DownloadOutput extends FileDownloadOutputStream {
}
