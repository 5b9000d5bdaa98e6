/*
 * Dotted IPv4 field, encoded as four raw bytes, one per octet, and decoded back to dotted decimal.
 */
package com.zm.data;

import com.zm.mgr.DataMgr;
import com.zm.utils.BU;

public class IP extends BaseType {
	public IP(String name, String value) {
		super(name, value, 4);
	}
	public IP(String name) {
		this(name, null);
	}
	public byte[] encode() {
		// Limit -1 keeps trailing empty parts, so 1.2.3. yields five parts and is rejected.
		String[] parts = value.split("\\.", -1);
		if (parts.length != 4) {
			throw new IllegalStateException("IP格式错误：" + value);
		}
		byte[] ret = new byte[0];
		for (String part : parts) {
			// Each octet goes through OneByte, which rejects values outside 0 to 255.
			ret = BU.bytesMerger(ret, new OneByte(name, part).encode());
		}
		return ret;
	}
	public void decode(DataMgr dataMgr) {
		byte[] b = read(dataMgr, size);
		value = (b[0] & 255) + "." + (b[1] & 255) + "." + (b[2] & 255) + "." + (b[3] & 255);
	}
}
