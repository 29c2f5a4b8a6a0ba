package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class Unity extends UnityAdapter {
	protected Map<Integer, PayInfo> payInfos;
	protected Activity activity;

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
		loadPayInfo();
	}
	
	private void loadPayInfo() {
		InputStream input = null;
		DataOutputStream output = null;

		try {
			input = activity.getAssets().open("payPoint.txt");
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			output = new DataOutputStream(baos);
			byte[] buffer = new byte[2048];
			int len = 0;
			// 将数据写入DataOutputStream中
			while ((len = input.read(buffer)) > 0) {
				output.write(buffer, 0, len);
			}

			String strReturn = new String(baos.toByteArray(), "UTF-8");
			String[] data = strReturn.replace("\r\n", "\n").split("\n");
			len = data.length - 1;
			payInfos = new HashMap<Integer, PayInfo>();
			for (int i = 0; i < len; i++) {
				System.out.println(data[i + 1]);
				String[] temp = data[i + 1].split("#");
				int index = Integer.parseInt(temp[0]);
				payInfos.put(index,
						new PayInfo(index, temp[1], Integer.parseInt(temp[2]),
								temp[3], Integer.parseInt(temp[4])));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				input.close();
			} catch (Exception e) {
			}
			try {
				output.close();
			} catch (Exception e) {
			}
		}
	}

	public PayInfo getPayInfos(int payIndex) {
		PayInfo payInfo = payInfos.get(payIndex);
		return payInfo;
	}

	protected void defaultPay(final SGPayAdapter sgPay,
			final int payIndex, final UnityPayCallback callback) {
		sgPay.pay(payIndex, new PayCallback() {
			@Override
			public void paySuccess(int index) {
				callback.paySuccess(index);
			}

			@Override
			public void payFail(int index, String errorCode) {
				callback.payFail(index, errorCode);
			}

			@Override
			public void payCancel(int index) {
				callback.payCancel(index);
			}
		});
	}

	protected void defaultExit(final SGPayAdapter sgPay, final UnityExitCallback callback) {
		int simId = sgPay.getSimId();
		if (simId == 0) {
			sgPay.exit(new ExitCallback() {
				@Override
				public void exit() {
					callback.exit();
				}

				@Override
				public void cancel() {
					callback.cancel();
				}
			});
		} else {
			callback.exit();
		}
	}

	public static String getBuildConfig(String packageName, String filed) {
		String value = null;
		try {
			value = (String) Class
					.forName(packageName + ".BuildConfig")
					.getField(filed)
					.get(null);
		} catch (Exception e) {
		}
		return value;
	}

	public void onNewIntent(Intent intent) {
		onNewIntent();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

}
