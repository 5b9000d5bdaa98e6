/*
 * One-byte unsigned field holding 0 to 255. IP reuses it to range-check each octet.
 */
package com.zm.data;

public class OneByte extends BaseType {
	public OneByte(String name, String value) {
		super(name, value, 1);
	}
	public OneByte(String name) {
		this(name, null);
	}
}
