package com.sg.brironor.pay;

/**
 * 计费点信息（payPoint.txt 的一行：index#name#price#desc#type，price 单位为分）
 * */
public class PayInfo {
	public String name;
	/**
	 * Whole fen, so 600 means 6.00 yuan.
	 */
	public int price;

	public PayInfo(int index, String name, int price, String desc, int type) {
		this.name = name;
		this.price = price;
	}
}
