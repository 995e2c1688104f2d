/*
 * Reads one value from a section-header table entry, using the file header's byte order, table
 * offset and entry size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a single value from an indexed entry. */
public class Elf64SectionHeader extends Elf.SectionHeader {
    public Elf64SectionHeader(ByteSource input, Elf.Header state, int packetNum) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(state.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The entry starts at table offset plus index times entry size; with offset 64, size 64
        // and index 2 that is 192, so the read is at 236.
        long startOff = state.sectionHeaderOffset + packetNum * state.sectionHeaderEntrySize;
        final int OFFSET = 44;
        this.offset = input.readValue(buffer, startOff + OFFSET);
    }
}
