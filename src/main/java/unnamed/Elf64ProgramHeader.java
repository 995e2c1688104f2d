/*
 * Decodes one 64-bit ELF program header entry from a ByteSource, in the byte order the ELF header
 * reports.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf64ProgramHeader extends Elf.ProgramHeader {
    public Elf64ProgramHeader(ByteSource byteSource,
                         Elf.Header state, long groupIndex) throws IOException {
        ByteBuffer group = ByteBuffer.allocate(8 /* bytes per long */);
        group.order(state.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        long offset = state.programHeaderOffset + groupIndex * state.programHeaderEntrySize;

        type = byteSource.readUnsignedInt(group, offset);
        // The type and flags share the first 8 bytes, so 8-byte slots 1, 2 and 5 hold the file
        // offset, virtual address and memory size.
        fileOffset = byteSource.readLong(group, offset + 1 * 8);
        virtualAddress = byteSource.readLong(group, offset + 2 * 8);
        memorySize = byteSource.readLong(group, offset + 5 * 8);
    }
}
