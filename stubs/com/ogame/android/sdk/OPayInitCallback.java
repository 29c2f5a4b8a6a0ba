// Stand-in for the opay SDK's OPayInitCallback.
package com.ogame.android.sdk;

public interface OPayInitCallback {
	void onInitResult(int resultCode);
}
