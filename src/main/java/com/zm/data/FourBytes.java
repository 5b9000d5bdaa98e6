/*
 * Four-byte unsigned big-endian field, also used for length prefixes.
 */
package com.zm.data;

public class FourBytes extends BaseType {
	public FourBytes(String name, String value) {
		super(name, value, 4);
	}
	public FourBytes(String name) {
		this(name, null);
	}
}
