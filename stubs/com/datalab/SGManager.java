// Stand-in for the datalab SDK's SGManager: the cloud config, here a plain in-memory
// key/value store that answers at once. Keys nobody set read as null.
package com.datalab;

import android.app.Activity;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SGManager {
	public static Map<String, String> results = new ConcurrentHashMap<String, String>();

	public static void setAbDefault(String ab) {
		results.putIfAbsent("ab", ab);
	}

	public static void init(Activity activity, SGInitCallback callback) {
		callback.success();
	}

	public static String getResult(String key) {
		return results.get(key);
	}

	public static void initService(Context context) {
	}

	public static void setupPay(Activity activity) {
	}

	public static void resetPay(Activity activity) {
	}
}
