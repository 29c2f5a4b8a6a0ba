// Stand-in for the opay SDK's OPayBack (1 = paid).
package com.ogame.android.sdk;

public interface OPayBack {
	void onResult(String paycode, int ret);
}
