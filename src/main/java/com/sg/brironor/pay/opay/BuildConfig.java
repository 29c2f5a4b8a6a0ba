package com.sg.brironor.pay.opay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.sg.brironor.pay.opay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "qihu360";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from the variant
  public static final String OPAY_GAMEID = "100121";
  public static final String opay = "10011536,10011537,10011538,10011539,10011540,0,10011541,0,10011542,10011543,10011544,10011545,10011546,0,0,0,0,0,0,0,0,0,0";
}
