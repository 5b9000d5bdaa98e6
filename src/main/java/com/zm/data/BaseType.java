/*
 * Base for fixed-width fields. encode writes the decimal value as size unsigned big-endian bytes.
 * decode reads size bytes at the DataMgr cursor back into decimal text. Subclasses override both
 * methods for other layouts but share read.
 */
package com.zm.data;

import com.zm.mgr.DataMgr;
import com.zm.utils.BU;

import java.math.BigInteger;

/**
 * 数据类型基类，默认按定长无符号整数（大端）编解码
 *
 */
public abstract class BaseType {
	protected String name;
	protected String value;
	protected int size;//定长字节数

	protected BaseType(String name, String value, int size) {
		this.name = name;
		this.value = value;
		this.size = size;
	}
	public byte[] encode() {
		BigInteger v = new BigInteger(value);
		if (v.signum() < 0 || v.bitLength() > size * 8) {
			throw new IllegalStateException("超出" + size + "字节无符号数范围：" + value);
		}
		byte[] b = v.toByteArray();
		// Left-pad with size zeros, then keep the last size bytes. For example, 44444 in two bytes
		// gives 00 ad 9c, which pads to 00 00 00 ad 9c and keeps ad 9c, so the sign byte is
		// dropped.
		return BU.subByte(BU.bytesMerger(new byte[size], b), b.length, size);
	}
	public void decode(DataMgr dataMgr) {
		value = new BigInteger(1, read(dataMgr, size)).toString();
	}
	// 从解码游标处读取len字节并后移游标
	protected byte[] read(DataMgr dataMgr, long len) {
		// len is a long, so an oversized decoded length fails this check before the int casts
		// below.
		if (dataMgr.data.length - dataMgr.decodeIndex < len) {
			throw new IllegalStateException("[" + name + "] 解码失败：数据不足" + len + "字节");
		}
		// The cursor moves first, so the slice starts at the new index minus len.
		dataMgr.decodeIndex += len;
		return BU.subByte(dataMgr.data, dataMgr.decodeIndex - (int) len, (int) len);
	}
	public String getName() {
		return name;
	}
	public String toString() {
		return value;
	}
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && value.equals(((BaseType) obj).value);
	}
}
