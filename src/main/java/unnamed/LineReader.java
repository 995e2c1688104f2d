/*
 * Reads lines of US-ASCII text from an InputStream through its own byte buffer and returns each
 * line without its LF or CRLF ending. readLine first scans the buffered bytes; only when it finds
 * no LF does it copy them into a growing stream and refill until one appears. Reading and closing
 * both lock on the input stream, and close marks the reader closed by dropping the buffer.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

class LineReader implements Closeable {
    private static final byte CR = (byte) '\r';
    private static final byte LF = (byte) '\n';

    private final InputStream input;
    private final Charset charset;
    private byte[] buffer;
    private int pos;
    private int limit;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    private void fill() throws IOException {
        int result = input.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    public String readLine() throws IOException {
        synchronized (input) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }


            if (pos >= limit) {
                fill();
            }

            for (int i = pos; i != limit; ++i) {
                if (buffer[i] == LF) {
                    // A CR directly before the LF is dropped: for bytes a, b, CR, LF starting at
                    // pos 0, endOfLine is 2, the result is "ab" and pos moves to 4.
                    int endOfLine = i != pos && buffer[i - 1] == CR ? i - 1 : i;
                    String res = new String(buffer, pos, endOfLine - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (limit - pos) + 80) {
                @Override
                public String toString() {
                    // A trailing CR is stripped here so that a CRLF split across two buffer fills
                    // still ends the line cleanly.
                    int length = (count > 0 && buf[count - 1] == CR) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buffer, pos, limit - pos);

                // The buffer is marked consumed before refilling, so if fill throws EOFException
                // the next readLine sees pos >= limit and retries fill instead of rescanning stale
                // bytes.
                limit = -1;
                // At end of stream this throws EOFException, so a final line with no LF is not
                // returned.
                fill();

                for (int i = pos; i != limit; ++i) {
                    if (buffer[i] == LF) {
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        synchronized (input) {
            if (buffer != null) {
                buffer = null;
                input.close();
            }
        }
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // throw null raises a NullPointerException.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }

        if (!(charset.equals(StandardCharsets.US_ASCII))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.input = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }
}
