/*
 * Tests the text format type@name=value, one entry per line. It checks encoded dumps, the main
 * program's printed output and parse error messages.
 */
package com.zm.mgr;

import static org.junit.Assert.*;

import com.zm.utils.BU;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Test;

public class UITest {
	@Test
	public void encodesEveryType() {
		DataMgr m = new DataMgr(UI.strToDataList("4@a=1\ni@ip=10.0.0.1\n1@b=255\n2@c=44444\n8@d=1\nh@h=AbcdE\ns@s=ab\na@n=2\n"));
		// After the IP, the expected bytes hold 00 00 00 1c (28), the count of bytes after it: 1 +
		// 2 + 8 + 7 + 6 + 4. Newlines are replaced so the 40-byte dump compares as one line.
		assertEquals("00 00 00 01 0a 00 00 01 00 00 00 1c ff ad 9c 00 00 00 00 00 00 00 01 00 00 00 03 0a bc de 00 00 00 02 61 62 00 00 00 02",
				BU.bytes2HexGoodLook(m.encode()).replace('\n', ' '));
		// Trailing CRLF blank lines add no bytes.
		assertEquals("00 00 00 08 61 62 63 64 65 66 67 68", BU.bytes2HexGoodLook(new DataMgr(UI.strToDataList("s@s=abcdefgh\r\n\r\n")).encode()));
	}

	static String runMain(String text) throws Exception {
		File f = File.createTempFile("msg", ".txt");
		Files.writeString(f.toPath(), text);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out));
		try {
			UI.main(new String[] {f.getPath()});
		} finally {
			// Restored in finally, so a failing UI.main leaves System.out intact.
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void mainPrintsDump() throws Exception {
		// The blank lines add nothing. 00 00 00 09 counts the 8 + 1 bytes after the IP, and the
		// 21-byte dump breaks after the sixteenth byte.
		assertTrue(runMain("4@a=1\ni@ip=10.0.0.1\n8@d=1" + "\n".repeat(1100) + "1@e=2")
				.startsWith("00 00 00 01 0a 00 00 01 00 00 00 09 00 00 00 00\n00 00 00 01 02\n"));
		// An empty file must not throw.
		runMain("");
	}

	@Test
	public void strToDataErrors() {
		// Each case pairs a bad line with its expected message: unknown type, multi-character
		// type, empty name, empty value, and missing @.
		String[][] cases = {{"x@a=1", "数据类型错误，不存在x@类型数据"}, {"12@a=1", "数据类型错误: 12"}, {"i@=10.0.0.1", "数据名称为空"},
				{"1@a=", "数据格式不正确"}, {"1a=1", "数据格式不正确"}};
		for (String[] c : cases) {
			assertEquals(c[1], assertThrows(IllegalStateException.class, () -> UI.strToData(c[0])).getMessage());
		}
	}
}
