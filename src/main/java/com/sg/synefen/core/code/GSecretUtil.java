package com.sg.synefen.core.code;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 激活码兑换。
 * 激活码由发行方发放, 本工程没有激活码方案, 所以任何码都不通过。
 * 已兑换的礼包组(0..34)的标记保存在存档0中。
 */
public class GSecretUtil {

	private static final int GROUP_COUNT = 35;

	/**
	 * Indexed by group; a group outside 0..GROUP_COUNT-1 makes isGiftGet and setGiftGet throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private static boolean[] giftGet = new boolean[GROUP_COUNT];

	/** @return 礼包组 0..34; 负数表示激活码不正确(本工程中总是负数) */
	public static int checkNum(String code) {
		return -1;
	}

	public static boolean isGiftGet(int group) {
		return giftGet[group];
	}

	public static void setGiftGet(int group) {
		giftGet[group] = true;
	}

	/** 写入固定的35个字节 */
	public static void writeGiftGet(DataOutputStream dos) throws IOException {
		// Write and read must keep the same count and order; a change shifts every later field
		// stored in slot 0.
		for (int i = 0; i < GROUP_COUNT; i++) {
			dos.writeBoolean(giftGet[i]);
		}
	}

	/** 读取writeGiftGet写入的35个字节 */
	public static void readGiftGet(DataInputStream dis) throws IOException {
		for (int i = 0; i < GROUP_COUNT; i++) {
			giftGet[i] = dis.readBoolean();
		}
	}
}
