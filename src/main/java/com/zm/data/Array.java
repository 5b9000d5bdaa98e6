/*
 * Array element count, a four-byte unsigned big-endian number always named 数组.
 */
package com.zm.data;

/**
 * 数组元素个数，同FourBytes
 *
 */
public class Array extends FourBytes {
	public Array(String value) {
		super("数组", value);
	}
	public Array() {
		this(null);
	}
}
