/*
 * Two-byte unsigned big-endian field holding 0 to 65535.
 */
package com.zm.data;

public class TwoBytes extends BaseType {
	public TwoBytes(String name, String value) {
		super(name, value, 2);
	}
	public TwoBytes(String name) {
		this(name, null);
	}
}
