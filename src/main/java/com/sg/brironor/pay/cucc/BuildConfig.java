package com.sg.brironor.pay.cucc;

/**
 * Unicom variant fields, read by Pay_CUCC through reflection: pay codes by pay index,
 * the order channel, and pairs "paycode,monthlyCode" for the monthly packs 16 and 17.
 */
public final class BuildConfig {
  public static final String cucc = "001,002,003,004,005,006,007,008,009,010,011,012,013,014,015,016,017,018";
  public static final String channelid = "10000";
  public static final String cuccmonth = "017,90017,018,90018";
}
