/*
 * Loads weighted lottery prizes from a JSON data file into a static map keyed by id, then draws
 * from them. loadLuckData must run before getMyLuck or getLuck, which read that map. getMyLuck
 * hands back a fresh copy of one entry, while getLuck writes draw ranges into the stored entries
 * themselves.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.tools.GTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class MyLuck {
	private int id;//id
	private MyReward.reward type; //加的东西类型
	private String info;//加的东西谜面
	private int rp;//中奖的几率
	private int num; //中奖的张数
	private String image;//中奖的图象标识
	/**
	 * Bounds of this prize's slice of the running weight total, written by getLuck; both stay 0
	 * until a draw includes this entry.
	 */
	private int min=0; //为随机抽奖定义
	private int max=0; //为随机抽奖定义
	public int getMin() {
		return min;
	}
	public void setMin(int min) {
		this.min = min;
	}
	public int getMax() {
		return max;
	}
	public void setMax(int max) {
		this.max = max;
	}
	public MyLuck(int id, MyReward.reward type, String info, int rp, int num,
			String image) {
		super();
		this.id = id;
		this.type = type;
		this.info = info;
		this.rp = rp;
		this.num = num;
		this.image = image;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public MyReward.reward getType() {
		return type;
	}
	public void setType(MyReward.reward type) {
		this.type = type;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public int getRp() {
		return rp;
	}
	public void setRp(int rp) {
		this.rp = rp;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public static Map<Integer, MyLuck> luckData=new TreeMap<>();
	// 静态加载所有数据
	public static void loadLuckData(String name) {
		// 获取文件路径
		String filePath = GRes.getDataPath(name + ".json");
		JsonReader reader = new JsonReader();
		// 读取内容
		JsonValue valueMap = reader.parse(GRes.readTextFile(filePath));
		// Each child of the parsed value becomes one entry; an id seen twice keeps only the later
		// entry in the TreeMap.
		for (int i = 0; i < valueMap.size; i++) {
			JsonValue value = valueMap.get(i);
			int index=value.getInt("id");
			MyReward.reward type=MyReward.getReward(value.getInt("type"));
			String particulars=value.getString("info");
			String particulars2 = null;
		    byte[] strBuff;
			// The info text is round-tripped through UTF-8 bytes; if that throws, the entry is
			// stored with null info.
			try {
				strBuff = particulars.getBytes("UTF-8");
				particulars2 = new String(strBuff, "UTF-8");
			}catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			int rp=value.getInt("rp");
			int num=value.getInt("num");
			String image=value.getString("image");
			MyLuck myLuck=new MyLuck(index, type, particulars2, rp, num, image);
			luckData.put(index, myLuck);
		}
	}
	
	/**
	 * A -1 index returns null; any other index must exist in luckData, or temp is null and the
	 * copy throws NullPointerException.
	 */
	public static MyLuck getMyLuck(int index){
		MyLuck my=null;
		if(index==-1){
			//自己定的
		}else{
			MyLuck temp=luckData.get(index);
			my=new MyLuck(temp.getId(), temp.getType(), temp.getInfo(), temp.getRp(), temp.getNum(), temp.getImage());
		}
		return my;
	}
	
	/**
	 * Weighted pick: each listed prize takes the range from the running total before it to the
	 * total after adding its rp. With rp 10 and 30, the ranges are 0 to 10 and 10 to 40, and a
	 * draw of 10 picks the first, because the scan stops at the first range that contains it.
	 */
	public static MyLuck getLuck(int[] indexs){
		MyLuck my=null;
		int max=0;
		ArrayList<MyLuck> temp=new ArrayList<>();
		for(int i=0;i<indexs.length;++i){
			my=luckData.get(indexs[i]);
			my.setMin(max);
			max+=my.getRp();
			my.setMax(max);
			temp.add(my);
		}
		int index=GTools.getRandom(0, max);
		for(int i=0;i<temp.size();++i){
			if(index>=temp.get(i).getMin()&&index<=temp.get(i).getMax()){
				index=i;
				break;
			}
		}
		return temp.get(index);
	}
}
