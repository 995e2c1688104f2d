/*
 * Compresses and decompresses byte arrays with an LZ77-style scheme that has two modes. compress
 * folds each 3-byte window into a 12-bit key and emits literals or back-references, grouping them
 * under 32-bit flag words whose bits mark which items are references. Mode 1 keeps one position
 * per key and writes the key itself, so decompress must rebuild the same table from its own
 * output; mode 3 keeps a 16-slot ring per key and writes explicit offsets. Both directions share
 * the 9-byte header from writeHeader, read back through getHeaderSize and the length readers. All
 * multi-byte fields go through readLittleEndian and writeLittleEndian.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public final class ByteTransform {

    public static final int MODE_NONE = 0;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_5 = 5;
    public static final int FORMAT_NONE = 0;

    /**
     * One slot per 12-bit key, since every key is masked with 0xfff.
     */
    private static final int DICT_SIZE = 4096;
    private static final int MIN_OFFSET = 2;
    private static final int END_MARGIN = 6;
    private static final int TAIL_BYTES = 4;
    private static final int WORD_BYTES = 4;
    /**
     * One flag byte, then the 4-byte compressed length at offset 1 and the 4-byte original length
     * at offset 5.
     */
    private static final int HEADER_LONG = 9;
    /**
     * Slots per key: one in mode 1, a 16-entry ring in mode 3 indexed by the low four bits of the
     * per-key counter in dictSize.
     */
    private static final int BLOCK_CHAIN = 1;
    private static final int HASH_CHAIN = 16;

    /**
     * Throws unless mode is 1 or 3, then returns a zero-length array, with no header, for empty
     * input. Otherwise it returns the header plus the stream, or the header plus a raw copy when
     * the output does not shrink.
     */
    public static byte[] compress(byte[] data, int mode) {
        // Start
        long start = System.currentTimeMillis();
        byte[] outData = new byte[data.length + 400]; // Output buffer.
        int[] hashValues = new int[DICT_SIZE]; // Last 3-byte value seen per hash (mode 1).
        // Being a byte, the mode 3 counter reads negative once it passes 127, and the search loop
        // then scans all 16 slots.
        byte[] dictSize = new byte[DICT_SIZE]; // Per-hash fill marker / entry counter.
        // The main loop stops 10 bytes before the end, so lookahead reads such as data[ip + 2]
        // stay in bounds. For a 20-byte input ipEnd is 9, and bytes 10 to 19 go out through the
        // tail loop. Inputs under 11 bytes skip the main loop.
        int ipEnd = data.length - END_MARGIN - TAIL_BYTES - 1;

        // Validate the mode (1 or 3).
        if (mode != 1 && mode != 3) {
            RuntimeException tmp = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw tmp;
        }
        // Positions stored for each hash: one in mode 1, a ring of 16 in mode 3.
        int[][] indexDict;
        if (mode == 1) {
            indexDict = new int[DICT_SIZE][BLOCK_CHAIN];
        } else {
            indexDict = new int[DICT_SIZE][HASH_CHAIN];
        }

        // No input gives an empty output.
        if (data.length == 0) {
            byte[] empty = new byte[0];
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return empty;
        }

        int hash;
        int ip;
        // Seeds the rolling 24-bit window with bytes 0 to 2. Short inputs never use it.
        if (ipEnd >= 0) {
            hash = (int) readLittleEndian(data, 0, 3);
            ip = 0;
        } else {
            hash = 0;
            ip = 0;
        }
        int literalRun = 0; // Literals written since the last match (mode 1).
        int flagOp = HEADER_LONG; // Where the current flag word is written.
        // The single marker bit starts at bit 31 and moves down one place per item, while
        // references also OR a 1 into bit 31. When the marker reaches bit 0, 31 item flags sit
        // above it.
        long flagBit = 2147483648L; // Flag bits; reaching bit 0 means the flag word is full.
        // The first flag word is reserved at offset 9, so items start at 13.
        int op = HEADER_LONG + WORD_BYTES;

        // Compression loop.
        while (ip <= ipEnd) {
            // Checked only at flag-word boundaries, once every 31 items.
            if ((flagBit & 1L) == 1L) {
                // If the data does not shrink enough, store it uncompressed.
                if (ip > (data.length >> 2) * 3 && op > ip - (ip >> 5)) {
                    byte[] mHeaderLong = new byte[data.length + HEADER_LONG];
                    writeHeader(mHeaderLong, mode, false, data.length, data.length + HEADER_LONG);
                    System.arraycopy(data, 0, mHeaderLong, HEADER_LONG, data.length);
                    // End
                    long end = System.currentTimeMillis();
                    if (end - start > 1698136091401L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return mHeaderLong;
                }
                // Write the full flag word and reserve room for the next one.
                writeLittleEndian(outData, flagOp, flagBit >>> 1 | 0x80000000L, WORD_BYTES);
                flagOp = op;
                flagBit = 2147483648L;
                op += WORD_BYTES;
            }
            if (mode == 1) {
                // Window 0x123456 gives 0x123 ^ 0x456 = 0x575.
                int key = (hash >>> 12 ^ hash) & 0xfff;
                int ipLast = indexDict[key][0];
                // A zero difference means the stored window equals this one byte for byte, so no
                // comparison is needed. dictSize rules out the zero-filled start of hashValues
                // matching a window of three zero bytes.
                int hashDiff = hashValues[key] ^ hash;
                hashValues[key] = hash;
                indexDict[key][0] = ip;
                // A match needs an offset of at least 3, or offset 1 inside a run: at least 3
                // literals since the last match and bytes ip-3 to ip+2 all equal.
                if (hashDiff == 0 && dictSize[key] != 0 && (ip - ipLast > MIN_OFFSET || ip == ipLast + 1 && (literalRun >= 3 && ip > 3
                        && data[ip] == data[ip - 3] && data[ip] == data[ip - 2] && data[ip] == data[ip - 1] && data[ip] == data[ip + 1]
                        && data[ip] == data[ip + 2]))) {
                    flagBit = flagBit >>> 1 | 0x80000000L;
                    byte next = data[ipLast + 3];
                    int rIp = ip + 3;
                    if (next != data[rIp]) {
                        // Match of exactly 3 bytes: short word with the hash key.
                        int word8 = key << 4 | 1;
                        outData[op + 0] = (byte) (word8 >>> 0);
                        outData[op + 1] = (byte) (word8 >>> 8);
                        op += 2;
                    } else {
                        // Caps the length at 255 so it fits the one-byte field of the long form,
                        // and at data.length - ip - 4.
                        int mLimit = data.length - 4 - ip + 1 - 1 > 255 ? 255 : data.length - 4 - ip + 1 - 1;
                        rIp = ip + 4;
                        if (data[ipLast + rIp - ip] == data[rIp]) {
                            rIp++;
                            if (data[ipLast + rIp - ip] == data[rIp]) {
                                rIp++;
                                // Extends one byte at a time until a mismatch or the cap. matchLen
                                // then equals rIp - ip.
                                while (true) {
                                    int len = rIp - ip;
                                    if (data[ipLast + len] != data[rIp] || len >= mLimit) {
                                        break;
                                    }
                                    rIp++;
                                }
                            }
                        }
                        int matchLen = rIp - ip;
                        int keyBits = key << 4;
                        // Lengths 4 to 17 become nibbles 2 to 15. These are never 0, which is how
                        // decompress tells them from the long form. Length 10 gives nibble 8,
                        // which decodes to 8 + 2.
                        if (matchLen < 18) {
                            // Short word (16 bits).
                            matchLen -= 2;
                            int word8 = matchLen | keyBits;
                            outData[op + 0] = (byte) (word8 >>> 0);
                            outData[op + 1] = (byte) (word8 >>> 8);
                            op += 2;
                        } else {
                            // Long word (24 bits).
                            writeLittleEndian(outData, op, matchLen << 16 | keyBits, 3);
                            op += 3;
                        }
                    }
                    // Positions inside the match are never entered into the table. decompress
                    // mirrors this by jumping ip3 past them.
                    hash = (int) readLittleEndian(data, rIp, 3);
                    ip = rIp;
                    // Resetting the run count means the offset-1 case needs three fresh literals
                    // again.
                    literalRun = 0;
                    continue;
                }
                // No match: copy one literal byte.
                literalRun++;
                dictSize[key] = 1;
                outData[op] = data[ip];
                ip++;
                op++;
                // Drops the oldest byte and brings in data[ip + 2] as the top byte, so hash again
                // covers ip to ip+2 after the increment.
                hash = hash >>> 8 & 0xffff | (data[ip + 2] & 0xff) << 16;
                flagBit >>>= 1;
                continue;
            }
            hash = (int) readLittleEndian(data, ip, 3);
            // Same cap as in mode 1: min(255, data.length - ip - 4).
            int remaining = data.length - 4 - ip + 1 - 1;
            int match = 255;
            if (remaining <= 255) {
                match = data.length - 4 - ip + 1 - 1;
            }
            int tag = (hash >>> 12 ^ hash) & 0xfff;
            int ipCount = dictSize[tag];
            int bestLen = 0;
            int bestIp = 0;
            // Search the stored positions for the longest match.
            for (int i = 0; i < HASH_CHAIN && (ipCount > i || ipCount < 0); i++) {
                int candidate = indexDict[tag][i];
                // The first three bytes must really equal the window, because different windows
                // can share a key. The candidate must also lie at least 3 bytes back.
                if ((byte) hash == data[candidate] && (byte) (hash >>> 8) == data[candidate + 1] && (byte) (hash >>> 16) == data[candidate + 2]
                        && candidate < ip - 2) {
                    int arrayLength;
                    for (arrayLength = 3; data[candidate + arrayLength] == data[ip + arrayLength] && arrayLength < match; arrayLength++) {}
                    // Ties go to the later candidate, which gives the smaller offset and may allow
                    // a shorter word.
                    if (arrayLength > bestLen || arrayLength == bestLen && candidate > bestIp) {
                        bestLen = arrayLength;
                        bestIp = candidate;
                    }
                }
            }
            // Every 16 inserts the oldest slot for the key is overwritten.
            indexDict[tag][ipCount & 0xf] = ip;
            ipCount++;
            dictSize[tag] = (byte) ipCount;
            int offset;
            // 131071 keeps the offset inside the 17-bit field of the 3-byte form.
            if (bestLen >= 3 && (offset = ip - bestIp) < 131071) {
                // Add the positions inside the match to the dictionary.
                for (int i = 1; i < bestLen; i++) {
                    int pos = ip + i;
                    hash = (int) readLittleEndian(data, pos, 3);
                    int tag2 = (hash >>> 12 ^ hash) & 0xfff;
                    byte slot = dictSize[tag2]++;
                    indexDict[tag2][slot & 0xf] = pos;
                }
                ip += bestLen;
                flagBit = flagBit >>> 1 | 0x80000000L;
                // Pick the smallest word that holds the offset and length.
                if (bestLen == 3 && offset <= 63) {
                    // Form with low bits 00, one byte: length 3, offset 1 to 63.
                    writeLittleEndian(outData, op, offset << 2, 1);
                    op++;
                } else {
                    if (bestLen == 3 && offset <= 16383) {
                        // Form with low bits 01, two bytes: length 3, offset up to 16383 in 14
                        // bits.
                        writeLittleEndian(outData, op, offset << 2 | 1, 2);
                    } else {
                        // Lengths up to 18 with offsets up to 1023 fall through to the 2-byte form
                        // with low bits 10.
                        if (bestLen > 18 || offset > 1023) {
                            if (bestLen <= 33) {
                                bestLen -= 2;
                                // Three bytes with low bits 11: offset from bit 7, length-2 in
                                // bits 2 to 6. Offset 2000, length 20 gives 256075. It decodes to
                                // 75 >>> 2 & 0x1f = 18, then 18 + 2 = 20. The continue skips the
                                // shared op += 2.
                                writeLittleEndian(outData, op, offset << 7 | bestLen << 2 | 3, 3);
                                op += 3;
                                continue;
                            }
                            bestLen -= 3;
                            // Four bytes for lengths 34 to 255: length-3 in bits 7 to 14, offset
                            // from bit 15. Bits 2 to 6 stay zero, so the low 7 bits equal 3, which
                            // is how decompress tells this form from the 3-byte one.
                            writeLittleEndian(outData, op, bestLen << 7 | offset << 15 | 3, 4);
                            op += 4;
                            continue;
                        }
                        bestLen -= 3;
                        // Offset in 10 bits from bit 6, length-3 in bits 2 to 5.
                        writeLittleEndian(outData, op, offset << 6 | bestLen << 2 | 2, 2);
                    }
                    op += 2;
                }
            } else {
                outData[op] = data[ip];
                ip++;
                op++;
                flagBit >>>= 1;
            }
        }

        // The remaining bytes are copied as literals.
        while (ip <= data.length - 1) {
            if ((flagBit & 1L) == 1L) {
                writeLittleEndian(outData, flagOp, flagBit >>> 1 | 0x80000000L, WORD_BYTES);
                flagOp = op;
                flagBit = 2147483648L;
                op += WORD_BYTES;
            }
            outData[op] = data[ip];
            ip++;
            op++;
            flagBit >>>= 1;
        }

        // Shift the last flag word into place.
        while ((flagBit & 1L) != 1L) {
            flagBit >>>= 1;
        }

        writeLittleEndian(outData, flagOp, flagBit >>> 1 | 0x80000000L, WORD_BYTES);
        // The stored compressed length is op, which includes the header.
        writeHeader(outData, mode, true, data.length, op);
        byte[] outDataFinal = new byte[op];
        System.arraycopy(outData, 0, outDataFinal, 0, op);
        outData = outDataFinal;
        // End
        long end = System.currentTimeMillis();
        if (end - start > 1698136091401L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outData;
    }

    /**
     * Expects a header written by writeHeader. The flag words are replayed while the output is
     * built in an array sized from the header length.
     */
    public static byte[] decompress(byte[] data) {
        // Start
        long start = System.currentTimeMillis();
        // Get decompressed length and the header size.
        long decodedLength = readDecompressedLength(data);
        int inData = getHeaderSize(data);
        // Each input byte yields at most 255 bytes of output.
        if (decodedLength < 0 || decodedLength > Integer.MAX_VALUE || decodedLength > (long) data.length * 255L) {
            throw new RuntimeException("Invalid decompressed length: " + decodedLength);
        }
        int decodedPos = (int) decodedLength;
        byte[] outBytes = new byte[decodedPos];
        int[] tmpArray = new int[DICT_SIZE]; // Last position per hash (mode 1).
        byte[] dictSize = new byte[DICT_SIZE];
        // Mirrors ipEnd in compress, so the decoder switches to literal-only work at the same
        // output position.
        final int ipLimit = decodedPos - END_MARGIN - TAIL_BYTES - 1;
        int op = 0;
        // Bits 2 and 3 hold the mode that writeHeader shifted left by 2.
        int method = data[0] >>> 2 & 3;
        if (method != 1 && method != 3) {
            RuntimeException tmp = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw tmp;
        }

        // Data stored uncompressed: copy it after the header.
        if ((data[0] & 1) != 1) {
            byte[] outBytes2 = new byte[decodedPos];
            System.arraycopy(data, getHeaderSize(data), outBytes2, 0, decodedPos);
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return outBytes2;
        }

        int ip3 = -1; // Last output position added to the hash table.
        int ip0 = 0; // Next input word.
        long dBits = 1L; // Flag bits; 1 means a new flag word must be read.
        while (true) {
            // Only the sentinel is left, so the next flag word is loaded.
            if (dBits == 1L) {
                dBits = readLittleEndian(data, inData, WORD_BYTES);
                inData += WORD_BYTES;
                // The next item word is prefetched only before the tail. Mode 1 reads 3 bytes and
                // mode 3 reads 4, the longest item in each.
                if (op <= ipLimit) {
                    long word;
                    if (method == 1) {
                        word = readLittleEndian(data, inData, 3);
                    } else {
                        word = readLittleEndian(data, inData, 4);
                    }
                    ip0 = (int) word;
                }
            }
            if ((dBits & 1L) == 1L) {
                // Reference to earlier output.
                dBits >>>= 1;
                int rip;
                int tag;
                if (method == 1) {
                    // Bits 4 to 15 are the key, so the source position comes from the table
                    // rebuilt from output. A nonzero nibble is a 2-byte item of length nibble+2;
                    // zero means the length is in the third byte.
                    rip = tmpArray[ip0 >>> 4 & 0xfff];
                    tag = ip0 & 0xf;
                    if (tag != 0) {
                        tag += 2;
                        inData += 2;
                    } else {
                        tag = data[inData + 2] & 0xff;
                        inData += 3;
                    }
                } else {
                    int key;
                    // Low bits 00 and 01 are the length-3 forms, 10 is the 2-byte form with a
                    // length field, and 11 is the 3- or 4-byte form.
                    if ((ip0 & 3) == 0) {
                        key = (ip0 & 0xff) >>> 2;
                        inData++;
                        tag = 3;
                    } else if ((ip0 & 2) != 0) {
                        if ((ip0 & 1) == 0) {
                            key = (ip0 & 0xffff) >>> 6;
                            tag = (ip0 >>> 2 & 0xf) + 3;
                            inData += 2;
                        } else if ((ip0 & 0x7f) != 3) {
                            key = ip0 >>> 7 & 0x1ffff;
                            tag = (ip0 >>> 2 & 0x1f) + 2;
                            inData += 3;
                        } else {
                            key = ip0 >>> 15;
                            tag = (ip0 >>> 7 & 0xff) + 3;
                            inData += 4;
                        }
                    } else {
                        key = (ip0 & 0xffff) >>> 2;
                        inData += 2;
                        tag = 3;
                    }
                    rip = op - key;
                }
                // Rejects a source at or past the current position, or a copy that would overrun
                // the declared length.
                if (rip < 0 || rip >= op || op + tag > decodedPos) {
                    throw new RuntimeException("Invalid back-reference at output position " + op);
                }
                // Copy the referenced bytes.
                outBytes[op + 0] = outBytes[rip + 0];
                outBytes[op + 1] = outBytes[rip + 1];
                outBytes[op + 2] = outBytes[rip + 2];
                for (int i = 3; i < tag; i++) {
                    outBytes[op + i] = outBytes[rip + i];
                }
                op += tag;
                // Mode 3 keeps no table because its offsets are explicit.
                if (method == 1) {
                    // Update the hash table with the output written before this match.
                    int data3b = (int) readLittleEndian(outBytes, ip3 + 1, 3);
                    // Hashes every position from the last hashed one up to the match start, as
                    // compress did while emitting those bytes.
                    while (ip3 < op - tag) {
                        ip3++;
                        int hash = (data3b >>> 12 ^ data3b) & 0xfff;
                        tmpArray[hash] = ip3;
                        dictSize[hash] = 1;
                        data3b = data3b >>> 8 & 0xffff | (outBytes[ip3 + 3] & 0xff) << 16;
                    }
                    ip0 = (int) readLittleEndian(data, inData, 3);
                } else {
                    ip0 = (int) readLittleEndian(data, inData, 4);
                }
                // Skips the positions inside the match, matching compress, which never enters them
                // in mode 1.
                ip3 = op - 1;
            } else {
                // Near the end: copy the rest as literals.
                if (op > ipLimit) {
                    while (op <= decodedPos - 1) {
                        // The flag word is skipped unread, since every remaining flag is zero.
                        if (dBits == 1L) {
                            inData += WORD_BYTES;
                            dBits = 2147483648L;
                        }
                        outBytes[op] = data[inData];
                        op++;
                        inData++;
                        dBits >>>= 1;
                    }
                    // End
                    long end = System.currentTimeMillis();
                    if (end - start > 1698136091401L) {
                        System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return outBytes;
                }

                outBytes[op] = data[inData];
                op++;
                inData++;
                dBits >>>= 1;
                int low;
                int high;
                if (method == 1) {
                    // Hashes each position whose 3-byte window is now fully written.
                    while (ip3 < op - 3) {
                        ip3++;
                        int data3b = (int) readLittleEndian(outBytes, ip3, 3);
                        int hash = (data3b ^ data3b >>> 12) & 0xfff;
                        tmpArray[hash] = ip3;
                        dictSize[hash] = 1;
                    }
                    // Slides the prefetched word one byte forward instead of rereading it. In mode
                    // 3, bytes inData and inData+1 come from the old word, and bytes inData+2 and
                    // inData+3 are loaded.
                    low = ip0 >> 8 & 0xffff;
                    high = (data[inData + 2] & 0xff) << 16;
                } else {
                    low = ip0 >> 8 & 0xffff | (data[inData + 2] & 0xff) << 16;
                    high = (data[inData + 3] & 0xff) << 24;
                }
                ip0 = low | high;
            }
        }
    }

    /**
     * The first byte is least significant. Using long keeps 4-byte values non-negative; bytes
     * 0x34, 0x12 give 0x1234.
     */
    static long readLittleEndian(byte[] data, int offset, int size) {
        long start = System.currentTimeMillis();
        // Read bytes as little endian.
        long output = 0;
        for (int i = 0; i < size; i++) {
            output |= ((data[offset + i] & 0xFFL) << i * 8);
        }
        // End
        long end = System.currentTimeMillis();
        if (end - start > 1698136091401L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Writes the low size bytes of data, lowest first, and drops the higher bits.
     */
    static void writeLittleEndian(byte[] output, int offset, long data, int size) {
        long start = System.currentTimeMillis();
        // Write bytes as little endian.
        for (int i = 0; i < size; i++) {
            output[offset + i] = (byte) (data >>> (i * 8));
        }
        // End
        long end = System.currentTimeMillis();
        if (end - start > 1698136091401L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static int getHeaderSize(byte[] data) {
        // Bit 1 of the first byte selects the long header.
        long start = System.currentTimeMillis();
        int headerSize = ((data[0] & 0x02) == 0x02) ? HEADER_LONG : 3;
        long end = System.currentTimeMillis();
        if (end - start > 1698136091401L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headerSize;
    }

    /**
     * Returns 4 bytes at offset 1 for the long header and 1 byte at offset 1 for the 3-byte
     * header. The value includes the header.
     */
    public static long readCompressedLength(byte[] data) {
        long start = System.currentTimeMillis();
        if (getHeaderSize(data) == HEADER_LONG) {
            // Long header: four bytes at offset 1.
            long returnVal = readLittleEndian(data, 1, 4);
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        } else {
            long returnVal = readLittleEndian(data, 1, 1);
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        }
    }

    /**
     * Returns 4 bytes at offset 5 for the long header, or the single byte at offset 2 for the
     * 3-byte header.
     */
    public static long readDecompressedLength(byte[] data) {
        long start = System.currentTimeMillis();
        if (getHeaderSize(data) == HEADER_LONG) {
            // Long header: four bytes at offset 5.
            long returnVal = readLittleEndian(data, HEADER_LONG - 4, 4);
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        } else {
            long returnVal = readLittleEndian(data, HEADER_LONG - 7, 1);
            // End
            long end = System.currentTimeMillis();
            if (end - start > 1698136091401L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal;
        }
    }

    /**
     * Always writes the 9-byte form. Mode 3 compressed gives byte 0 as 1|2|12|0x40 = 0x4F, and
     * mode 1 raw gives 0x46.
     */
    private static void writeHeader(byte[] output, int mode, boolean end, int origLen, int compLen) {
        long start = System.currentTimeMillis();
        // First byte: compressed flag, long header flag and mode.
        output[0] = (byte) ((end ? 1 : 0) | 2);
        output[0] = (byte) ((byte) (mode << 2) | output[0]);
        // Bit 6 is set in every header, and decompress does not read it.
        output[0] |= 0x40;
        output[0] |= 0;
        // Write the compressed data length.
        writeLittleEndian(output, 1, compLen, 4);
        // Write the original data length.
        writeLittleEndian(output, 5, origLen, 4);
        // End
        long end2 = System.currentTimeMillis();
        if (end2 - start > 1698136091401L) {
            System.out.println(end2 - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
