/*
 * Builds a minimal 32-bit ELF file in a temporary folder and checks that Elf32Header returns its
 * header fields, program header, section header and first dynamic entry. It does this first with
 * little-endian and then with big-endian byte order. The buffer's byte order must match the flag
 * given to Elf32Header, false for little endian and true for big endian, or every multi-byte field
 * reads scrambled. Every value written into the file is one the reader is then expected to return.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ElfReaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    // A 32-bit ELF: header (52 bytes), one program header at 52 (32 bytes), one section header at 84 (40 bytes),
    // a dynamic table of two 8-byte entries at 124
    private File writeElf32(ByteOrder order) throws Exception {
        // 140 bytes = 52 header + 32 program header + 40 section header + 16 for two dynamic
        // entries; unwritten bytes stay zero.
        ByteBuffer b = ByteBuffer.allocate(140).order(order);
        // ELF identification: magic, class 1 for 32-bit, data encoding 1 for little or 2 for big
        // endian, then version 1.
        b.put(new byte[]{0x7f, 'E', 'L', 'F', 1, (byte) (order == ByteOrder.LITTLE_ENDIAN ? 1 : 2), 1});
        b.putShort(0x10, (short) 3);        // e_type
        b.putInt(0x1c, 52);                 // e_phoff
        b.putInt(0x20, 84);                 // e_shoff
        b.putShort(0x28, (short) 52);       // e_ehsize
        b.putShort(0x2a, (short) 32);       // e_phentsize
        b.putShort(0x2c, (short) 1);        // e_phnum
        b.putShort(0x2e, (short) 40);       // e_shentsize
        b.putShort(0x30, (short) 1);        // e_shnum
        b.putInt(52, 2);                    // p_type PT_DYNAMIC
        b.putInt(56, 124);                  // p_offset
        b.putInt(60, 0x1000);               // p_vaddr
        b.putInt(72, 16);                   // p_memsz
        // The top bit makes this a negative Java int, so the reader must widen it to long without
        // sign extension.
        b.putInt(84 + 28, 0x8000_0001);     // sh_info
        // The first dynamic entry has tag 1 and value 0x42; the second entry is left zero.
        b.putInt(124, 1);                   // DT_NEEDED
        b.putInt(128, 0x42);
        File f = tmp.newFile();
        Files.write(f.toPath(), b.array());
        return f;
    }

    @Test
    public void readsHeaderProgramSectionAndDynamicEntries() throws Exception {
        File f = writeElf32(ByteOrder.LITTLE_ENDIAN);
        try (FileChannel ch = FileChannel.open(f.toPath(), StandardOpenOption.READ)) {
            // ByteSource reads through the channel, which must stay open while the header and
            // entries are read; the try block keeps it open until then.
            Elf32Header header = new Elf32Header(false, new ByteSource(ch));
            assertEquals(52, header.programHeaderOffset);
            assertEquals(84, header.sectionHeaderOffset);
            assertEquals(52, header.headerSize);
            assertEquals(32, header.programHeaderEntrySize);
            assertEquals(1, header.programHeaderCount);
            assertEquals(40, header.sectionHeaderEntrySize);
            assertEquals(1, header.sectionHeaderCount);

            Elf.ProgramHeader program = header.getProgramHeader(0);
            assertEquals(2, program.type);
            assertEquals(124, program.fileOffset);
            assertEquals(0x1000, program.virtualAddress);
            assertEquals(16, program.memorySize);

            assertEquals(0x8000_0001L, header.getSectionHeader(0).value);  // read unsigned

            // Reads the entry at the dynamic segment's file offset; its tag is expected in offset
            // and its value in length.
            Elf.DynamicStructure dynamic = header.getDynamicStructure(program.fileOffset, 0);
            assertEquals(1, dynamic.offset);
            assertEquals(0x42, dynamic.length);
        }

        File big = writeElf32(ByteOrder.BIG_ENDIAN);
        try (RandomAccessFile raf = new RandomAccessFile(big, "r")) {
            // The same layout written big-endian and read with the flag true; with the flag wrong,
            // 52 (0x34) would read as 0x34000000.
            Elf32Header header = new Elf32Header(true, new ByteSource(raf.getChannel()));
            assertEquals(52, header.programHeaderOffset);
            assertEquals(40, header.sectionHeaderEntrySize);
            assertEquals(0x1000, header.getProgramHeader(0).virtualAddress);
        }
    }
}
