/*
 * Holds an ordered list of typed fields and converts it to one byte array, or fills it back from
 * one. encode concatenates each field's bytes in list order, then rewrites the four bytes at
 * offsets 8 to 11 with the length of everything after the first 12 bytes. decode passes this
 * manager to each field in the same order, and they share decodeIndex as the read cursor. The
 * encoder and decoder must therefore push the same field types in the same order, as main does.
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

import java.util.ArrayList;

/**
 * 数据收发管理类
 *
 */
public class DataMgr {
	/**
	 * Holds the encoded bytes. encode appends to whatever this already holds, and decode reads
	 * from it.
	 */
	public byte[] data = null;
	public int decodeIndex = 0;//解码时使用的游标
	public ArrayList<BaseType> dataList = null;

	public DataMgr() {
		super();
		dataList = new ArrayList<BaseType>();
		data = new byte[0];
	}
	public DataMgr(ArrayList<BaseType> dataList) {
		super();
		this.dataList = dataList;
		data = new byte[0];
	}
	public DataMgr(byte[] data) {
		super();
		dataList = new ArrayList<BaseType>();
		this.data = data;
	}
	public DataMgr(byte[]data,ArrayList<BaseType> dataList) {
		super();
		this.dataList = dataList;
		this.data = data;
	}
	/**
	 * If any field fails to encode, the whole call stops with an IllegalStateException that names
	 * that field.
	 */
	public byte[] encode(){
		BaseType tmp = null;
		if(dataList!=null){
			for(int i=0;i<dataList.size();i++){
				tmp = dataList.get(i);
				try {
					data = BU.bytesMerger(data, tmp.encode());
				} catch (Exception e) {
					throw new IllegalStateException("["+tmp.getName()+"] 编码失败："+e.getMessage());
				}
			}
			// Runs only when there are at least 12 bytes and three fields. For example, 40 encoded
			// bytes give a length of 28. Index 2 of the list is replaced as well, so toString and
			// equals show the real length instead of the placeholder.
			if(data.length>=12 && dataList.size()>2){
				// 用实际长度（去掉前12字节）替换第8~12字节的数据长度字段
				BaseType dataLen = new FourBytes("数据长度",(data.length-12)+"");
				data = BU.bytesMerger(BU.bytesMerger(BU.subByte(data, 0, 8),dataLen.encode()),BU.subByte(data, 12, data.length-12));
				dataList.set(2, dataLen);
			}
		}
		return data;	
	}
	public void decode(){
		for(int i=0;i<dataList.size();i++){
			dataList.get(i).decode(this);
		}
	}
	/**
	 * Compares the fields in order and throws instead of returning false, naming the first pair
	 * that differs. It returns true only when every pair matches.
	 */
	public boolean equals(DataMgr dataMgr){
		if(dataList.size() != dataMgr.dataList.size()){
			throw new IllegalStateException("数据个数不一致"+dataList.size()+":"+dataMgr.dataList.size());
		}
		BaseType me = null,other = null;
		for(int i=0;i<dataList.size();i++){
			me = dataList.get(i);
			other = dataMgr.dataList.get(i);
			if(!me.equals(other)){
				throw new IllegalStateException("预期"+me.getName()+"是"+me+"，而实际"+other.getName()+"是"+other);
			}			
		}
		return true;
	}
	public void push(BaseType base){
		dataList.add(base);
	}
	public String toString(){
		String ret = "";
		if(dataList!=null){
			for(int i=0;i<dataList.size();i++){
				ret+=dataList.get(i).getName()+" = "+dataList.get(i)+"\r\n";
			}
		}		
		return ret;
	}
	public static void main(String[]args){
		//测试1，全数据收发，编码，解码是否一致
		DataMgr m = new DataMgr();
		m.push(new FourBytes("fourBytes", "2555555"));
		m.push(new IP("ip", "127.0.0.1"));
		m.push(new FourBytes("数据长度", "0"));
		m.push(new OneByte("result_m", "255"));
		m.push(new TwoBytes("twoBytes", "44444"));
		m.push(new EightBytes("eightBytes", "223455"));
		m.push(new Hex("hex", "abcde"));
		m.push(new StringBytes("stringBytes", "abcd"));	
		m.push(new Array("2"));
		
		m.encode();
		System.out.println(m);
		byte[]data = m.data;
		
		DataMgr n = new DataMgr(data);
		n.push(new FourBytes("fourBytes"));
		n.push(new IP("ip"));
		n.push(new FourBytes("数据长度"));
		n.push(new OneByte("result_m"));
		n.push(new TwoBytes("twoBytes"));
		n.push(new EightBytes("eightBytes"));
		n.push(new Hex("hex"));
		n.push(new StringBytes("stringBytes"));
		n.push(new Array());
		n.decode();
		System.out.println(n);
		m.equals(n);
	}
}
