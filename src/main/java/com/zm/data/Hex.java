/*
 * Hex string field, stored lowercase and even-length. It encodes as a four-byte byte count
 * followed by each digit pair as one byte.
 */
package com.zm.data;

import com.zm.utils.BU;

/**
 * 4字节长度 + 十六进制数字表示的字节，奇数位补前导0
 *
 */
public class Hex extends StringBytes {
	public Hex(String name, String value) {
		// Odd input gets a leading 0, so AbcdE becomes 0abcde, which is bytes 0a bc de.
		super(name, (value.length() % 2 == 0 ? value : "0" + value).toLowerCase());
	}
	public Hex(String name) {
		super(name);
	}
	protected byte[] toBytes() {
		if (!value.matches("[0-9a-f]*")) {
			throw new IllegalStateException("非十六进制数：" + value);
		}
		byte[] b = new byte[value.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(value.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}
	protected void fromBytes(byte[] b) {
		// Strip the dump's spaces and line breaks to get plain hex back.
		value = BU.bytes2HexGoodLook(b).replaceAll("\\s", "");
	}
}
