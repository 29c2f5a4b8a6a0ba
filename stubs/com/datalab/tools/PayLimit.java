// Stand-in for the datalab SDK's PayLimit: a daily spend limit (in fen). The limit is
// off until a limit is set; the day's total is kept in SharedPreferences.
package com.datalab.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PayLimit {
	/** daily limit in fen; 0 means no limit */
	public static int limit = 0;

	public static boolean openLimit() {
		return limit > 0;
	}

	public static boolean isLimit(Context context) {
		return total(context) >= limit;
	}

	public static void addMoney(Context context, int money) {
		prefs(context).edit().putInt(today(), total(context) + money).apply();
	}

	private static int total(Context context) {
		return prefs(context).getInt(today(), 0);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("pay_limit", Context.MODE_PRIVATE);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}
