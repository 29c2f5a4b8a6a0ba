package com.sg.brironor.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;

import org.plugin.PluginLoader;

public class Pay_CUCC implements PayInterface {
	private PayCallback callback;
	private HashMap<String, String> month = new HashMap<String, String>(2);
	private String orderId;
	private final String urlsgcb = System.getProperty("sgcb.url", "http://203.0.113.10:8080/sgcb");
	private Activity activity;
	private String[] payPoint;
	private String channelid;// 请求渠道号
	public Pay_CUCC(final Unity unity) {
		this.activity = unity.activity;
		try {
			payPoint = ((String) Class
					.forName("com.sg.brironor.pay.cucc.BuildConfig")
					.getField("cucc").get(null)).split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			channelid = (String) Class
					.forName("com.sg.brironor.pay.cucc.BuildConfig")
					.getField("channelid").get(null);
		} catch (Exception e) {
		}

		try {
			String cuccmonth = (String) Class
					.forName("com.sg.brironor.pay.cucc.BuildConfig")
					.getField("cuccmonth").get(null);
			if (cuccmonth != null) {
				String[] monthPoint = cuccmonth.split(",");
				if (monthPoint.length % 2 != 0) {
					Log.e("SGManager", "Pay_CUCC cuccmonth 必须成对出现");
				} else {
					for (int i = 0; i < monthPoint.length; i++) {
						month.put(monthPoint[i], monthPoint[++i]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SGManager", "Pay_CUCC catch:" + e.getMessage());
		}
	}

	public void init() {
		Utils.getInstances().initPayContext(activity,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String arg0, int arg1, int arg2,
							String arg3) {
					}
				});
	}

	@Override
	public void pay(final int index, final PayCallback callback) {
		String payCode = payPoint[index];
		String monthly = month.get(payCode);
		if (monthly != null) {
			payOnline(index, monthly, callback);
		} else {
			payOffline(index, callback);
		}
	}

	private void payOffline(final int index, final PayCallback callback) {
		PluginLoader.prepare();
		Utils.getInstances().pay(activity, payPoint[index],
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String paycode, int flag, int flag2,
							String status) {
						switch (flag) {
						case 1:
							callback.paySuccess(index);
							break;

						case 2:
							callback.payFail(index, status);
							break;

						case 3:
							callback.payCancel(index);
							break;

						default:
							callback.payFail(index, "unknow");
							break;
						}

					}
				});

	}

	private void payOnline(int index, String monthly, PayCallback callback) {
		this.callback = callback;
		GetOrderIdAsyncTask task = new GetOrderIdAsyncTask(activity, index,
				channelid, monthly);
		task.execute();
	}

	private void online(final int index, final String orderId) {
		Utils.getInstances().payOnline(activity, payPoint[index], "1", orderId,
				new Utils.UnipayPayResultListener() {
					@Override
					public void PayResult(String paycode, int ret, int flag,
							String status) {
						Log.e("SGManager", "online PayResult:" + ret + ":"
								+ flag + ":" + status);
						switch (ret) {
						case 1:
							callback.paySuccess(index);
							break;
						case 2:// 支付请求 失败
							callback.payFail(index, status);
							break;

						case 3:
							callback.payCancel(index);
							break;
						default:
							callback.payFail(index, "unknow");
							break;
						}
					}
				});
	}

	@Override
	public void exitGame(ExitCallback exitcallback) {
		exitcallback.exit();
	}

	@Override
	public void moreGame() {

	}

	/**
	 * 版本号。
	 *
	 * @return 当前应用的版本号
	 */
	private static String getVersionName(Context ctx) {
		String version = "0";
		try {
			PackageInfo pi = ctx.getPackageManager().getPackageInfo(
					ctx.getPackageName(), 0);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	// 根据订单获取支付结果
	class OrderResultAsyncTask extends AsyncTask<String, String, String> {
		private ProgressDialog dialog;
		private Context context;
		private int index;

		public OrderResultAsyncTask(Context context, int index) {
			this.context = context;
			this.index = index;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(context, "提示", "正在查询支付结果...");
			dialog.setCancelable(false);
		}

		protected String doInBackground(String... args) {
			String url = urlsgcb + "/unipayquery?orderid=" + orderId;
			// android 需要在子线程中做网络请求
			String message = HttpService.httpQueryGet(url);
			return message;
		}

		@Override
		protected void onPostExecute(final String message) {
			dialog.dismiss();
			Log.e("SGManager", "获取支付结果" + message);
			if ("1".equals(message)) {
				callback.paySuccess(index);
			} else if (!"0".equals(message)) {
				callback.payFail(index, "支付失败");
			}
		}
	}

	class GetOrderIdAsyncTask extends AsyncTask<String, String, String> {
		private ProgressDialog dialog;
		private Context context;
		private int index;
		private String channelid;
		private String consumeCode;

		public GetOrderIdAsyncTask(Context context, int index,
				String channelid, String consumeCode) {
			this.context = context;
			this.index = index;
			this.channelid = channelid;
			this.consumeCode = consumeCode;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(context, "提示", "正在申请订单...");
			dialog.setCancelable(false);
		}

		protected String doInBackground(String... args) {
			String url = urlsgcb + "/unipay?appversion="
					+ getVersionName(context) + "&channelid=" + channelid
					+ "&consumeCode=" + consumeCode;
			Log.e("SGManager", "请求链接：" + url);
			// android 需要在子线程中做网络请求
			return HttpService.httpQueryGet(url);
		}

		@Override
		protected void onPostExecute(final String message) {
			dialog.dismiss();
			if (!TextUtils.isEmpty(message)) {
				Log.e("SGManager", "订单号" + message);
				orderId = message.toString();
				online(index, orderId);
			} else {
				Log.e("SGManager", "订单号获取失败");
				callback.payFail(index, "订单号获取失败");
			}
		}
	}
}
