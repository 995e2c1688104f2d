/*
 * Decodes one 32-bit ELF program header entry from a ByteSource, in the byte order the ELF header
 * reports.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32ProgramHeader extends Elf.ProgramHeader {
    public Elf32ProgramHeader(ByteSource byteSource, Elf.Header state,
                        long recordIndex) throws IOException {
        ByteBuffer record = ByteBuffer.allocate(4 /* bytes per int */);

        record.order(state.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // Entry 2, with 32-byte entries and a table offset of 52, starts at 52 + 2 * 32 = 116.
        long offset = state.programHeaderOffset + recordIndex * state.programHeaderEntrySize;

        type = byteSource.readUnsignedInt(record, offset);

        // Fields sit in 4-byte slots; slot 5 (byte 20) is the memory size, and slots 3 and 4 are
        // skipped.
        fileOffset = byteSource.readUnsignedInt(record, offset + 1 * 4);
        virtualAddress = byteSource.readUnsignedInt(record, offset + 2 * 4);
        memorySize = byteSource.readUnsignedInt(record, offset + 5 * 4);
    }
}
