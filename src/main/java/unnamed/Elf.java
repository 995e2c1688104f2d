/*
 * Groups plain data holders with public mutable fields for headers, section headers, program
 * headers and dynamic entries. As classes nested in an interface, they are implicitly public and
 * static. Header is the only one with behaviour: its abstract methods return a dynamic structure,
 * program header or section header for a given position or index, may throw IOException, and leave
 * the reading to subclasses.
 */
package unnamed;

import java.io.IOException;

public interface Elf {

    abstract class DynamicStructure {
        public static final int SIZE_64_BIT = 1;
        public static final int SIZE_TO_END = 0;
        public static final int HEADER_SIZE_EXTENDED = 5;

        /**
         * Code outside this interface sets and reads these fields; no constructor or validation is
         * defined here.
         */
        public long headerSize;
        public long size;
        public long offset, length, tag, value;
    }

    abstract class Header {
        public static final int STATE_READ_HEADER = 1;
        public static final int STATE_READ_BODY = 2;
        public static final int STATE_SEEK = 2;

        public boolean finished;
        public int state;
        public int trackId;
        public int sampleIndex;
        public int chunkIndex;
        public int index;
        public int count;
        public long position;
        public long length;
        public boolean bigEndian;
        public int entryPoint, headerSize, programHeaderEntrySize, programHeaderCount, sectionHeaderEntrySize, sectionHeaderCount;
        public long programHeaderOffset, sectionHeaderOffset;

        public abstract DynamicStructure getDynamicStructure(long position, int headerSize) throws IOException;

        public abstract ProgramHeader getProgramHeader(long position) throws IOException;

        public abstract SectionHeader getSectionHeader(int trackId) throws IOException;
    }

    abstract class SectionHeader {
        public long offset;
        public long value;
    }

    abstract class ProgramHeader {
        public static final int TYPE_FIXED_SIZE = 1;
        public static final int TYPE_VARIABLE_SIZE = 2;

        public long duration;
        public long size;
        public long offset;

        public long count;
        public long type, fileOffset, virtualAddress, memorySize;
    }
}
