/*
 * Declares one download connection: its request side (headers, method), execute, its response side
 * (code, headers, input stream) and disconnect. execute, the stream and the code may throw
 * IOException, and setRequestMethod may throw ProtocolException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

// A connection a download runs on (FileDownloader's FileDownloadConnection)
public interface DownloadConnection {

    void addHeader(String name, String value);

    boolean hasContentLength(String name, long value);

    boolean setRequestMethod(String method) throws ProtocolException;

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    String getResponseHeaderField(String name);

    void execute() throws IOException;

    InputStream getInputStream() throws IOException;

    int getResponseCode() throws IOException;

    void disconnect();
}
