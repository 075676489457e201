/*
 * Hashes, checksums and compresses data: strings and byte arrays are MD5-hashed to lowercase hex
 * with an optional 8- or 16-character slice, files are MD5-hashed or CRC32-checked by streaming
 * them, and strings are gzip-compressed to bytes. The string MD5 overloads encode to UTF-8 and
 * pass through to the byte-array overload, which holds the hex conversion and the slicing; the
 * file MD5 repeats that hex conversion. No state is kept between calls, and exceptions caught
 * inside a method are printed and turn into a null result.
 */
package com.ixvonex.extractor.host.nongp.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.GZIPOutputStream;

public class EncodeUtils {

    /**
     * Slice selectors for encodeByMd5. They are private, so outside callers pass the raw values 0
     * to 4, and any other value yields null.
     */
    private static final int MD5_TOTAL      = 0;
    private static final int MD5_PREFIX_8   = 1;
    private static final int MD5_PREFIX_16  = 2;
    private static final int MD5_SUFFIX_8   = 3;
    private static final int MD5_SUFFIX_16  = 4;


    /**
     * 给输入字符串进行Gzip压缩，将字符串变为二进制流数据。
     * @param str 字符串
     * @return
     * 压缩后的二进制流数据
     */
    public static byte[] compressForGzip(String str){
        // Null or empty input yields null instead of a gzip stream. Below, the text becomes bytes
        // in the platform default charset, not in fixed UTF-8 as in encodeByMd5.
        if(TextUtils.isEmpty(str))
            return null;
        GZIPOutputStream gzip = null;
        ByteArrayOutputStream out = null;
        byte[] bytes = null;
        try {
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes());
            // Closing the gzip stream writes the remaining compressed data and the trailer into
            // out. Reading out before this would give an incomplete stream.
            gzip.close();
            bytes = out.toByteArray();
            out.flush();
            out.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 使用md5算法对字符串加密
     * @param str 字符串
     * @return
     * 加密后的字符串，小写
     */
    public static String encodeByMd5(String str){
        return encodeByMd5(str, MD5_TOTAL);
    }


    /**
     * 使用md5算法对字符串加密,并根据对应的prefix值来获取对应的子串
     * @param str 字符串
     * @param prefix:
     *         MD5_TOTAL       : 0;
     *         MD5_PREFIX_8    : 1;
     *         MD5_PREFIX_16   : 2;
     *         MD5_SUFFIX_8    : 3;
     *         MD5_SUFFIX_16   : 4;
     * @return
     * 加密后的字符串，小写
     */
    public static String encodeByMd5(String str, int prefix){
        String result;
        try {
            result = encodeByMd5(str.getBytes("UTF-8"), prefix);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * 获取二进制数据 md5算法编码后的完整字符串
     * @param buffer 二进制数据
     * @return
     * 加密后的字符串，小写
     */
    public static String encodeByMd5(byte[] buffer){
        return encodeByMd5(buffer, MD5_TOTAL);
    }

    /**
     * 根据对应的prefix值获取二进制数据 md5算法编码后的 字符串
     * @param buffer 二进制数据
     * @param prefix : 子串类型，取值同 MD5_TOTAL ~ MD5_SUFFIX_16，其他值返回null
     * @return
     * 加密后的字符串，小写
     */
    public static String encodeByMd5(byte[] buffer,int prefix){
        String encodeStr = null;
        try{
            // Null or empty input returns null rather than the MD5 of empty data, unlike
            // getMD5FromFile on an empty file.
            if(null == buffer || buffer.length == 0)
                return null;
            MessageDigest digest =
                    MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(buffer);
            byte[] digests = digest.digest();
            StringBuffer hexString = new StringBuffer();
            String strHex = null;
            for (int j = 0; j < digests.length; j++) {
                // Masking with 0xFF stops sign extension, and the zero pad keeps two characters
                // per byte. Byte -1 becomes 255 and "ff", and byte 5 becomes "5" and then "05", so
                // the 16-byte digest gives 32 characters.
                strHex = Integer.toHexString(0xFF & digests[j]);
                if (strHex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(strHex);
            }
            switch (prefix){
                case MD5_TOTAL:
                    encodeStr = hexString.toString();
                    break;

                case MD5_PREFIX_8:
                    encodeStr = hexString.substring(0, 8);
                    break;

                case MD5_PREFIX_16:
                case MD5_SUFFIX_16:
                    // Both 16-character cases share one formula. Selector 2 gives substring(0,
                    // 16), the first half, and selector 4 gives substring(16, 32), the second
                    // half.
                    encodeStr = hexString.substring((prefix-2) * 8, 8 * prefix);
                    break;

                case MD5_SUFFIX_8:
                    // Selector 3 gives substring(24, 32), the last 8 characters.
                    encodeStr = hexString.substring(prefix * 8, 8 * (prefix + 1));
                    break;
                // Any other selector leaves encodeStr null, which is then returned.
                default:
                    break;
            }
        }
        catch (Throwable t){
            t.printStackTrace();
        }
        return encodeStr;

    }

    /**
     * 计算出文件crc32校验码
     * @param path 文件绝对路径
     * @return crc32校验码 16进制字符串
     */
    public static String getCRC32FromFile(String path) {
        String crc32 = null;
        CRC32 crc32Instance = new CRC32();
        FileInputStream fis = null;
        CheckedInputStream cis = null;
        try {
            fis = new FileInputStream(new File(path));
            // Each byte read through the CheckedInputStream updates crc32Instance, so the whole
            // file is read one byte at a time before the value is taken.
            cis = new CheckedInputStream(fis, crc32Instance);
            // 读完整个文件，校验码在读取过程中累计
            while (cis.read() != -1) {
            }
            // Long.toHexString drops leading zeros, so the result can be shorter than 8
            // characters: a checksum of 0x0000abcd comes out as "abcd".
            crc32 = Long.toHexString(crc32Instance.getValue());
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(null!= fis){
                    fis.close();
                }
                if(null != cis){
                    cis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return crc32;
    }

    /**
     * 计算出文件MD5校验码
     * @param filePath 文件绝对路径
     * @return MD5校验码，16进制字符串
     */
    public static String getMD5FromFile(String filePath) {
        FileInputStream is = null;
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            is = new FileInputStream(new File(filePath));
            // The file is streamed in 2048-byte chunks, so its size does not limit memory use.
            byte[] buffer = new byte[2048];
            int length = -1;
            // Only the first length bytes of the buffer are hashed, because the last read may fill
            // it only partly.
            while ((length = is.read(buffer)) != -1) {
                digest.update(buffer, 0, length);
            }

            byte[] digests = digest.digest();
            StringBuffer hexString = new StringBuffer();
            String strHex = null;
            for (int j = 0; j < digests.length; j++) {
                strHex = Integer.toHexString(0xFF & digests[j]);
                if (strHex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(strHex);
            }
            md5 = hexString.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }finally {
            if(null != is)
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return md5;
    }
}
