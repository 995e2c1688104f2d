/*
 * Converts strings to and from compressed bytes in two formats: raw Deflater/Inflater output
 * through compress and decompress, and a single-entry ZIP archive through zip and unzip. Text is
 * encoded and decoded with the charset name held in charset, so both halves of a pair use the same
 * encoding. Null or empty input and I/O errors both produce null.
 */
package com.syvetor.base.utils;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CompressUtils {

    public static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩
     */
    public static byte[] compress(String data, int level, boolean noWrap) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            int length = data.getBytes(charset).length;
            // The buffer is the input length, plus a quarter of it rounded up, plus 10; for 100
            // bytes that is 100 + 25 + 10 = 135. deflate is called once, and copyOf trims the
            // buffer to the bytes it wrote.
            byte[] input = new byte[length
                    + new Double(Math.ceil(length * 0.25F)).intValue() + 10];
            Deflater compresser = new Deflater(level, noWrap);
            compresser.setInput(data.getBytes(charset));
            compresser.finish();
            int compressedDataLength = compresser.deflate(input);
            compresser.end();
            return Arrays.copyOf(input, compressedDataLength);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] zip(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        ByteArrayOutputStream out = null;
        ZipOutputStream zipOut = null;
        try {
            out = new ByteArrayOutputStream();
            zipOut = new ZipOutputStream(out);
            // The archive holds one entry whose name is decoded at runtime; unzip reads the first
            // entry without looking at its name.
            zipOut.putNextEntry(new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{})));
            zipOut.write(data.getBytes(charset));
            zipOut.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipOut != null) {
                try {
                    zipOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // out is read only after zipOut.close in the finally block, which completes the archive
        // and writes it into out.
        return out.toByteArray();
    }

    /**
     * 解压缩
     */
    public static String decompress(byte[] data, int level, boolean noWrap) {
        if (data == null) {
            return null;
        }
        String result = null;
        try {
            Inflater decompresser = new Inflater(noWrap);
            decompresser.setInput(data);
            // 固定2955字节的输出缓冲区
            byte[] output = new byte[2955];
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int decompressedDataLength;
            // inflate returns 0 once it needs more input or the stream has ended, which ends the
            // loop. The same buffer is reused on each pass and its filled part is copied into out.
            while ((decompressedDataLength = decompresser.inflate(output)) > 0) {
                out.write(output, 0, decompressedDataLength);
            }
            decompresser.end();
            result = out.toString(charset);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return result;
    }

    public static String unzip(byte[] data) {
        if (data == null) {
            return null;
        }

        String result = null;
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        ZipInputStream zipin = null;
        try {
            out = new ByteArrayOutputStream();
            in = new ByteArrayInputStream(data);
            zipin = new ZipInputStream(in);
            // Only the first entry is read; read returns -1 at the end of that entry, which ends
            // the loop. result stays null if an IOException occurs.
            zipin.getNextEntry();
            byte[] buffer = new byte[1024];
            int offset;
            while ((offset = zipin.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            result = out.toString(charset);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (zipin != null) {
                    zipin.close();
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
