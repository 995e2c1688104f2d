/*
 * Checks LineReader's charset rule and its line splitting with a 4-byte buffer, so lines longer
 * than the buffer must be joined across refills. Both \n and \r\n end a line, and neither is part
 * of the returned text. Bytes after the last terminator do not form a line, and reading them
 * throws EOFException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    @Test(expected = IllegalArgumentException.class)
    public void onlyUsAsciiIsAccepted() {
        // UTF-8 is rejected in the constructor itself, although the stream is empty.
        new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8);
    }

    @Test
    public void readsLfAndCrLfLinesAcrossBufferRefills() throws IOException {
        byte[] data = "a\r\nlonger line\nlast\r\nrest".getBytes(StandardCharsets.US_ASCII);
        // A capacity of 4 is smaller than "longer line" (11 bytes), while "a\r\n" takes 3 of the
        // 4.
        LineReader reader = new LineReader(new ByteArrayInputStream(data), 4, StandardCharsets.US_ASCII);

        assertEquals("a", reader.readLine());
        assertEquals("longer line", reader.readLine());
        assertEquals("last", reader.readLine());
        try {
            reader.readLine();
            fail("an unterminated last line is not a line");
        } catch (EOFException expected) {
        }
    }
}
