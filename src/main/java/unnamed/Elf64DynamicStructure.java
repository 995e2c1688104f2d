/*
 * Reads one 64-bit ELF dynamic-table entry, a tag and a value, from a byte source using the byte
 * order the header declares.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64DynamicStructure extends Elf.DynamicStructure {
    public Elf64DynamicStructure(ByteSource reader, Elf.Header header, long tableStart, int index)
            throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        if (header.bigEndian) {
            buffer.order(ByteOrder.BIG_ENDIAN);
        } else {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // Each entry holds two 8-byte longs, so index 3 reads its tag at tableStart + 48 and its
        // value at tableStart + 56.
        int tableEntrySize = 16;
        this.tag = reader.readLong(buffer, tableStart + (index * tableEntrySize));
        this.value = reader.readLong(buffer, tableStart + (index * tableEntrySize) + 8);
    }
}
