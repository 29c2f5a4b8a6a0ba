/*
 * Holds a billing enum and a one-row product table of strings.
 */
package com.sg.synefen.core.charging;

public class Gbilling {

	public enum billing {
		PP_DIAMOND1,
		PP_DIAMOND2,
		PP_DIAMOND3,
	}

	public static String[][] pp_ydjd111 = {					
		{ "001", "钻石X20", "获得20钻石", "0.1" }					
		};
}
