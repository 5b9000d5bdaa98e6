/*
 * Tests that DataMgr mismatches and bad input surface as IllegalStateException messages naming the
 * field.
 */
package com.zm.mgr;

import static org.junit.Assert.*;

import com.zm.data.BaseType;
import com.zm.data.EightBytes;
import com.zm.data.FourBytes;
import com.zm.data.Hex;
import com.zm.data.IP;
import com.zm.data.OneByte;
import com.zm.data.TwoBytes;

import org.junit.Test;

public class DataMgrTest {
	static String fail(Runnable r) {
		// Returns the message of the IllegalStateException that r must throw; any other outcome
		// fails the test.
		return assertThrows(IllegalStateException.class, r::run).getMessage();
	}

	@Test
	public void mainRoundTrips() {
		DataMgr.main(new String[0]);
	}

	@Test
	public void equalsFailsOnValueAndCount() {
		DataMgr a = new DataMgr(), b = new DataMgr();
		a.push(new OneByte("x", "1"));
		b.push(new OneByte("y", "2"));
		// equals reports a mismatch by throwing, naming the expected and actual field and value.
		assertEquals("预期x是1，而实际y是2", fail(() -> a.equals(b)));
		b.push(new OneByte("z", "1"));
		// With counts of 1 and 2, the count mismatch is reported instead.
		assertTrue(fail(() -> a.equals(b)).startsWith("数据个数不一致"));
	}

	@Test
	public void decodeTooShortNamesField() {
		// The length field says 9 bytes but only 1 follows, so Hex decoding must fail.
		DataMgr m = new DataMgr(new byte[] {0, 0, 0, 9, 1});
		m.push(new Hex("h"));
		assertTrue(fail(m::decode).startsWith("[h] 解码失败"));
	}

	@Test
	public void encodeBadValueNamesField() {
		// One bad value per type: 256 needs 9 bits, -1 is negative, x is not a number, 1.2.3 has
		// three parts, and 0g is not hex.
		for (BaseType b : new BaseType[] {new OneByte("a", "256"), new EightBytes("a", "-1"), new TwoBytes("a", "x"),
				new IP("a", "1.2.3"), new Hex("a", "0g")}) {
			DataMgr m = new DataMgr();
			m.push(b);
			assertTrue(fail(m::encode).startsWith("[a] 编码失败："));
		}
	}
}
