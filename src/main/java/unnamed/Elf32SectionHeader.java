/*
 * Reads one 32-bit word from a section header table entry, honoring the file's byte order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32SectionHeader extends Elf.SectionHeader {
  public Elf32SectionHeader(ByteSource src, Elf.Header header, int entryNumber) throws IOException {
    ByteBuffer intBuf = ByteBuffer.allocate(4);
    intBuf.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // 读取第 entryNumber 个表项中偏移 28 处的字段
    value = src.readWord(intBuf, header.sectionHeaderOffset + entryNumber * header.sectionHeaderEntrySize + 28L);
  }
}
