/*
 * Length-prefixed text field: a four-byte count, then the bytes from toBytes, which subclasses
 * such as Hex replace. size is 0 because encode and decode are overridden.
 */
package com.zm.data;

import com.zm.mgr.DataMgr;
import com.zm.utils.BU;

import java.nio.charset.StandardCharsets;

/**
 * 4字节长度 + UTF-8字节
 *
 */
public class StringBytes extends BaseType {
	public StringBytes(String name, String value) {
		super(name, value, 0);
	}
	public StringBytes(String name) {
		this(name, null);
	}
	public byte[] encode() {
		byte[] b = toBytes();
		// For example, ab encodes as 00 00 00 02 61 62.
		return BU.bytesMerger(new FourBytes(name, b.length + "").encode(), b);
	}
	public void decode(DataMgr dataMgr) {
		FourBytes len = new FourBytes(name);
		len.decode(dataMgr);
		// The length is read first and advances the cursor. A length beyond the remaining data
		// fails in read.
		fromBytes(read(dataMgr, Long.parseLong(len.value)));
	}
	protected byte[] toBytes() {
		return value.getBytes(StandardCharsets.UTF_8);
	}
	protected void fromBytes(byte[] b) {
		value = new String(b, StandardCharsets.UTF_8);
	}
}
