/*
 * Each read resets the caller's buffer to position 0, with a limit equal to the field size. It
 * fills the buffer through positional channel reads, which leave the channel's own position
 * unchanged, then decodes from position 0 in the buffer's byte order.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

// Reads the fixed-size fields of an ELF file at absolute offsets, in the byte order of the buffer handed in
public class ByteSource {
    private final FileChannel channel;

    public ByteSource(FileChannel channel) {
        this.channel = channel;
    }

    /**
     * Masked to unsigned 16 bits: the bytes read as -2 return 65534.
     */
    public int readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort() & 0xFFFF;
    }

    /**
     * readInt, readUnsignedInt and readValue all return the unsigned 32-bit result of readWord.
     */
    public long readInt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    public long readUnsignedInt(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    public long readValue(ByteBuffer buffer, long offset) throws IOException {
        return readWord(buffer, offset);
    }

    /**
     * Masked to unsigned 32 bits: a stored -1 returns 4294967295.
     */
    public long readWord(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt() & 0xFFFFFFFFL;
    }

    /**
     * Not masked, so 64-bit values above Long.MAX_VALUE come back negative.
     */
    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    /**
     * The buffer's capacity must be at least length, or limit throws IllegalArgumentException. The
     * loop retries short reads until length bytes arrive, and throws EOFException if the file ends
     * first.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        long bytesRead = 0;
        while (bytesRead < length) {
            int read = channel.read(buffer, offset + bytesRead);
            if (read == -1) {
                throw new EOFException();
            }
            bytesRead += read;
        }
        buffer.position(0);
    }
}
