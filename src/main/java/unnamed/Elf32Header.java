/*
 * Reads the fixed fields of a 32-bit ELF file header from a ByteSource, using one 4-byte scratch
 * buffer set to the file's byte order. The header then builds readers for dynamic entries, program
 * headers and section headers. Each reader gets the same source and this header, so all of them
 * read with the same byte order and offsets.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends Elf.Header {
    private final ByteSource source;

    public Elf32Header(boolean bigEndian, ByteSource source) throws IOException {
        this.bigEndian = bigEndian;
        this.source = source;
        // Four bytes is enough because no field read here is wider than a 32-bit word in this
        // format.
        ByteBuffer scratch = ByteBuffer.allocate(4);
        scratch.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        entryPoint = source.readShort(scratch, 0x10);
        // In the 32-bit layout, offsets 0x1c and 0x20 hold the offsets of the program header table
        // and the section header table.
        programHeaderOffset = source.readInt(scratch, 0x1c);
        sectionHeaderOffset = source.readInt(scratch, 0x20);

        // Offsets 0x28 to 0x30 are consecutive 16-bit fields: the header size, then the entry size
        // and entry count of each table.
        headerSize = source.readShort(scratch, 0x28);
        programHeaderEntrySize = source.readShort(scratch, 0x2a);
        programHeaderCount = source.readShort(scratch, 0x2c);
        sectionHeaderEntrySize = source.readShort(scratch, 0x2e);
        sectionHeaderCount = source.readShort(scratch, 0x30);
    }

    @Override
    public Elf.DynamicStructure getDynamicStructure(long entryOffset, int entrySize) throws IOException {
        return new Elf32DynamicStructure(source, this, entryOffset, entrySize);
    }

    @Override
    public Elf.ProgramHeader getProgramHeader(long recordOffset) throws IOException {
        return new Elf32ProgramHeader(source, this, recordOffset);
    }

    @Override
    public Elf.SectionHeader getSectionHeader(int index) throws IOException {
        // Takes a table index, whereas getProgramHeader takes a byte offset of the record.
        return new Elf32SectionHeader(source, this, index);
    }
}
