/*
 * Eight-byte unsigned big-endian field, using the base encoding.
 */
package com.zm.data;

public class EightBytes extends BaseType {
	public EightBytes(String name, String value) {
		super(name, value, 8);
	}
	public EightBytes(String name) {
		this(name, null);
	}
}
