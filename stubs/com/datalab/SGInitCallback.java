// Stand-in for the datalab SDK's SGInitCallback (cloud config ready / failed).
package com.datalab;

public interface SGInitCallback {
	void success();

	void fail(String msg);
}
