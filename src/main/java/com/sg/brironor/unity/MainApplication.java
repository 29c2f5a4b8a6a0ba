/*
 * Application entry point that classifies the SIM by IMSI prefix and runs the superclass start-up
 * only when getOperatorId returns 2. It then starts SGManager's service and the application-level
 * statistics hook.
 */
package com.sg.brironor.unity;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.datalab.SGManager;
import com.sg.brironor.statistics.Statistics;
import com.unicom.shield.UnicomApplicationWrapper;

public class MainApplication extends UnicomApplicationWrapper{
	
	@Override
	public void onCreate() {
		if(getOperatorId(this) == 2){
			super.onCreate();
		}
		SGManager.initService(this);
		Statistics.applicationOnCreate(this);
	}

	/**
	 * 根据IMSI前缀返回运营商分组序号，无法识别时返回-1
	 *
	 * @param context
	 * @return
	 */
	public static int getOperatorId(Context context) {
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		int id = -1;
		if (telManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return id;
		}
		String imsi = telManager.getSubscriberId();
		if (imsi == null)
			return id;
		// Each row is a group, and its index is the result. The first prefix matched wins, so an
		// IMSI beginning 46001 returns 2, and one matching no row returns -1.
		String[][] flags = {
				{ "46000", "46002", "46007", "898600"},
				{ "46003", "46005", "46008", "46010", "46011"},
				{ "46001", "46006", "46009"}};
		for(int i = 0;i<flags.length;i++){
			for(int j = 0;j<flags[i].length;j++){
				if (imsi.startsWith(flags[i][j])) {
					return i;
				}
			}
		}
		return id;
	}
}
