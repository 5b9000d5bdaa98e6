/*
 * Parses a text description of a packet into the field list that DataMgr encodes, with one field
 * per line in the form type@name=value. main reads such a file, then prints the encoded bytes in
 * hex followed by each field's value.
 */
package com.zm.mgr;

import com.zm.data.Array;
import com.zm.data.BaseType;
import com.zm.data.EightBytes;
import com.zm.data.FourBytes;
import com.zm.data.Hex;
import com.zm.data.IP;
import com.zm.data.OneByte;
import com.zm.data.StringBytes;
import com.zm.data.TwoBytes;
import com.zm.utils.BU;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class UI {
	public static ArrayList<BaseType> strToDataList(String src){
		ArrayList<BaseType> dataList = new ArrayList<BaseType>();
		String[]strs = src.split("\n");
		for(int i=0;i<strs.length;i++){
			if(!strs[i].trim().equals("")){
				dataList.add(strToData(strs[i]));
			}
		}
		// 在第三个位置插入数据长度字段，编码时再填入实际值
		if(dataList.size()>=2){
			dataList.add(2, new FourBytes("数据长度","0"));
		}

		return dataList;
	}

	/**
	 * 字符串，数据包格式 类型@数据名称=数据
	 * 
	 * @param src
	 *            1@m=这是一个OneByte数据包
	 */
	public static BaseType strToData(String src) {
		BaseType data = null;
		// All whitespace is removed first, so spaces around @ and = and inside values are dropped.
		// A value containing @ or = splits into extra parts and is rejected as a bad format.
		src = src.replaceAll("\\s", "");
		String[] tmp;
		char type = ' ';
		String name = "", strValue = "";
		tmp = src.split("@");
		if (tmp.length == 2) {
			if (tmp[0].length() == 1) {
				// Lowercased so that H, I, S and A match the cases below.
				type = tmp[0].toLowerCase().charAt(0);
			} else {
				throw new IllegalStateException("数据类型错误: " + tmp[0]);
			}
			tmp = tmp[1].split("=");
			// String.split drops trailing empty parts, so 1@m= yields one part and is reported as
			// a bad format rather than as empty data.
			if (tmp.length == 2) {
				if (!tmp[0].equals("")) {
					name = tmp[0];
				} else {
					throw new IllegalStateException("数据名称为空");
				}
				if (!tmp[1].equals("")) {
					strValue = tmp[1];
				} else {
					throw new IllegalStateException("数据为空");
				}
			} else {
				throw new IllegalStateException("数据格式不正确");
			}
		} else {
			throw new IllegalStateException("数据格式不正确");
		}
		switch (type) {
		case '1':
			data = new OneByte(name, strValue);
			break;
		case '2':
			data = new TwoBytes(name, strValue);
			break;
		case '4':
			data = new FourBytes(name, strValue);
			break;
		case '8':
			data = new EightBytes(name, strValue);
			break;
		case 'h':
			data = new Hex(name, strValue);
			break;
		case 'i':
			data = new IP(name, strValue);
			break;
		case 's':
			data = new StringBytes(name, strValue);
			break;
		case 'a':
			// An array field takes only the value, and the parsed name is discarded.
			data = new Array(strValue);
			break;		
		default:
			throw new IllegalStateException("数据类型错误，不存在" + type + "@类型数据");
		}
		return data;
	}

	public static void main(String[] args) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(new File(args.length > 0 ? args[0] : "f://123.txt")));
		char[] tmp = new char[1024];
		int len;
		String src = "";
		// Reads the whole file in 1024-char chunks. With no argument, a fixed fallback path is
		// used.
		while((len = br.read(tmp))!=-1){
			src += new String(tmp,0,len);
		}
		DataMgr dataMgr = new DataMgr(UI.strToDataList(src));
		dataMgr.encode();
		System.out.println(BU.bytes2HexGoodLook(dataMgr.data));
		System.out.println(dataMgr);
		System.out.println("=================");
	}
}
