/*
 * Byte array helpers for concatenation, slicing and readable hex dumps.
 */
package com.zm.utils;

import java.util.Arrays;

/**
 * 字节工具类
 *
 */
public class BU {
	public static byte[] bytesMerger(byte[] a, byte[] b) {
		byte[] ret = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, ret, a.length, b.length);
		return ret;
	}
	public static byte[] subByte(byte[] src, int begin, int len) {
		// copyOfRange pads with zeros when begin + len passes the end of src.
		return Arrays.copyOfRange(src, begin, begin + len);
	}
	// 每字节两位小写十六进制，空格分隔，每行16字节
	public static String bytes2HexGoodLook(byte[] src) {
		String ret = "";
		for (int i = 0; i < src.length; i++) {
			// A newline comes before every sixteenth byte after the first, so 17 bytes print as
			// two lines.
			ret += (i == 0 ? "" : i % 16 == 0 ? "\n" : " ") + String.format("%02x", src[i]);
		}
		return ret;
	}
}
