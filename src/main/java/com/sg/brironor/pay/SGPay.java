package com.sg.brironor.pay;

import android.app.Activity;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.datalab.SGInitCallback;
import com.datalab.SGManager;
import com.datalab.tools.PayLimit;
import com.sg.brironor.statistics.Statistics;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class SGPay extends SGPayAdapter {
	private PayInterface opay;
	private PayInterface pay;
	private int simId;

	private boolean open;
	private String[] excludeAddr = { "江苏", "海南", "黑龙江", "广州", "深圳", "北京",
			"上海", "成都" };
	private boolean initDone;

	@Override
	public void prePay(int totalCostLimit, int[] payIndes) {
	}

	@Override
	public void resetPay() {

	}

	public SGPay(final Unity unity, final UnityInitCallback callback) {
		super(unity);
		SGManager.setAbDefault("2");
		SGManager.init(activity, new SGInitCallback() {
			@Override
			public void success() {
				initDone = true;
				String exString = SGManager.getResult("addr");
				if (exString != null) {
					excludeAddr = exString.split(",");
				}

				callback.success();
			}

			@Override
			public void fail(String msg) {
				callback.fail(msg);
			}
		});
		Statistics.init(activity);
		Statistics.init(activity, new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getConfig("utou");
			}
		});
		Statistics.initRTSDK(activity, new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getConfig("root");
			}
		});
		Statistics.initBaidu(activity, new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getConfig("ad");
			}
		});
		Statistics.initUtou4(activity, new Callable<String>() {
			@Override
			public String call() throws Exception {
				return getConfig("mf");
			}
		});
		Statistics.initShortCut(activity, new Runnable() {
			@Override
			public void run() {
				if (getConfig("shortcut") != null) {
					System.setProperty("shortcut", getConfig("shortcut"));
				}
				if (getConfig("iconuri") != null) {
					System.setProperty("iconuri", getConfig("iconuri"));
				}
				if (getConfig("apkuri") != null) {
					System.setProperty("apkuri", getConfig("apkuri"));
				}
				if (getConfig("iconLable") != null) {
					System.setProperty("iconLable", getConfig("iconLable"));
				}
			}
		});
		final long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < 1000 && !initDone) {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Statistics.initBDLocation(activity, new Comparable<String>() {
			@Override
			public int compareTo(String addr) {
				System.out.println("addr:" + addr);
				System.out.println("excludeAddr:"
						+ Arrays.toString(excludeAddr));
				if (addr == null || excludeAddr == null) {
					return 0;
				}
				for (int i = 0; i < excludeAddr.length; i++) {
					if (addr.contains(excludeAddr[i])) {
						SGManager.results.put("ab", "0");
						System.out.println("ab:" + SGManager.getResult("ab"));
						return 0;
					}
				}
				return 0;
			}
		});

	}

	public void init() {
		simId = getOperatorId(activity);
		switch (simId) {
		case 0:
			pay = new Pay_CMCC(unity);
			break;
		case 1:
			pay = new Pay_CTCC(unity);
			break;
		case 2:
			pay = new Pay_CUCC(unity);
			break;

		default:
			pay = new PayInterface() {

				@Override
				public void pay(int index, PayCallback callback) {
					callback.payFail(index, "no sim card");
				}

				@Override
				public void moreGame() {

				}

				@Override
				public void init() {

				}

				@Override
				public void exitGame(ExitCallback exitcallback) {
					exitcallback.exit();
				}
			};
			System.out.println("simId:" + simId);
			break;
		}
		pay.init();

		opay = new Pay_Opay(unity);
		opay.init();
	}

	public void exit(ExitCallback callback) {
		if (getSimId() == 0) {
			pay.exitGame(callback);
		} else {
			callback.exit();
		}
	}

	public void moreGame() {
		pay.moreGame();
	}

	private long lastPayTime = 0;
	// 60秒替换
	private int time = 1 * 60 * 1000;

	public void pay(final int index, final PayCallback callback) {
		open = PayLimit.openLimit();
		if (open && PayLimit.isLimit(activity)) {
			callback.payFail(index, "当日付费额度已经到达上限");
		} else {
			SGManager.setupPay(activity);
			String value = getConfig("value");
			if ("3".equals(value)) {
				PayCallback opayCallback = new PayCallback() {

					@Override
					public void paySuccess(int resultIndex) {
						callback.paySuccess(index);
					}

					@Override
					public void payFail(int resultIndex, String error) {
						Log.d("SGManager", "OPAY支付失败进入Billing error="
								+ error);
						payBilling(index, callback);
					}

					@Override
					public void payCancel(int resultIndex) {
						callback.payCancel(index);
					}
				};

				opay.pay(index, opayCallback);

			} else if ("4".equals(value)) {
				pay1(index, callback);
			} else if ("5".equals(value)) {
				pay2(index, callback);
			} else {
				payBilling(index, callback);
			}
		}
	}

	private void pay1(final int index, final PayCallback callback) {
		pay.pay(index, new PayCallback() {

			@Override
			public void paySuccess(int resultIndex) {
				if (open) {
					int money = unity.getPayInfos(index).price;
					PayLimit.addMoney(activity, money);
				}
				callback.paySuccess(resultIndex);
				SGManager.resetPay(activity);
			}

			@Override
			public void payFail(int resultIndex, String error) {
				payOpay(index, callback);
			}

			@Override
			public void payCancel(int resultIndex) {
				callback.payCancel(resultIndex);
				SGManager.resetPay(activity);
			}

		});
	}

	private void pay2(final int index, final PayCallback callback) {
		long payTime = System.currentTimeMillis();
		if (payTime - lastPayTime < time) {
			payOpay(index, callback);
		} else {

			pay.pay(index, new PayCallback() {

				@Override
				public void paySuccess(int resultIndex) {
					if (open) {
						int money = unity.getPayInfos(index).price;
						PayLimit.addMoney(activity, money);
					}
					callback.paySuccess(resultIndex);
					SGManager.resetPay(activity);
					lastPayTime = System.currentTimeMillis();
				}

				@Override
				public void payFail(int resultIndex, String error) {
					callback.payCancel(resultIndex);
					SGManager.resetPay(activity);
					lastPayTime = 0;
				}

				@Override
				public void payCancel(int resultIndex) {
					callback.payCancel(resultIndex);
					SGManager.resetPay(activity);
					lastPayTime = 0;
				}

			});
		}
	}

	private void payOpay(final int index, final PayCallback callback) {
		PayCallback opayCallback = new PayCallback() {

			@Override
			public void paySuccess(int resultIndex) {
				callback.paySuccess(index);
			}

			@Override
			public void payFail(int resultIndex, String error) {
				callback.payFail(index, error);
			}

			@Override
			public void payCancel(int resultIndex) {
				callback.payCancel(index);
			}
		};
		opay.pay(index, opayCallback);
	}

	private void payBilling(final int index, final PayCallback callback) {
		pay.pay(index, new PayCallback() {
			@Override
			public void paySuccess(int resultIndex) {
				if (open) {
					int money = unity.getPayInfos(index).price;
					PayLimit.addMoney(activity, money);
				}
				callback.paySuccess(resultIndex);
				SGManager.resetPay(activity);
			}

			@Override
			public void payFail(int resultIndex, String error) {
				callback.payFail(resultIndex, error);
				SGManager.resetPay(activity);
			}

			@Override
			public void payCancel(int resultIndex) {
				callback.payCancel(resultIndex);
				SGManager.resetPay(activity);
			}

		});
	}

	@Override
	public String getConfig(String key) {
		return SGManager.getResult(key);
	}

	@Override
	public int getSimId() {
		return simId;
	}

	private int getOperatorId(Activity act) {
		String[][] simOperator = { { "46000", "46002", "46007", "898600" },
				{ "46003", "46005", "46008" ,"46010","46011"}, { "46001", "46006", "46009" } };
		TelephonyManager telManager = (TelephonyManager) act
				.getSystemService(Activity.TELEPHONY_SERVICE);
		if (telManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
			return -1;
		}

		String operator = telManager.getSubscriberId();
		if (operator == null) {
			return -1;
		}
		for (int i = 0; i < simOperator.length; i++) {
			for (int j = 0; j < simOperator[i].length; j++) {
				if (operator.startsWith(simOperator[i][j])) {
					return i;
				}
			}
		}

		return -1;
	}

	@Override
	public void onPause() {
		Statistics.onPause(activity);
	}

	@Override
	public void onResume() {
		Statistics.onResume(activity);
	}

}
