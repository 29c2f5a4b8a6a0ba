// Stand-in for the Unicom SDK's application wrapper (base of MainApplication).
package com.unicom.shield;

import android.app.Application;

public class UnicomApplicationWrapper extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
