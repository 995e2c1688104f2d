/*
 * Reads one 8-byte table entry at tableOffet + index * 8 as two unsigned 4-byte words, in the byte
 * order the header gives, and stores them in offset and length.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32DynamicStructure extends Elf.DynamicStructure {

  public Elf32DynamicStructure(ByteSource byteSource, Elf.Header state, long tableOffet, int index)
      throws IOException {
    ByteBuffer tableArray = ByteBuffer.allocate(4);
    tableArray.order(state.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
    // For example, index 2 at table offset 64 reads words at 80 and 84; the 4-byte buffer is
    // reused for both reads.
    long offset = tableOffet + index * 8;
    this.offset = byteSource.readUnsignedInt(tableArray, offset);
    this.length = byteSource.readUnsignedInt(tableArray, offset + 4);
  }

}
