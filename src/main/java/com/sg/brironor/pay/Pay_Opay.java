package com.sg.brironor.pay;

import android.app.Activity;
import android.util.Log;

import com.ogame.android.sdk.Billing;
import com.ogame.android.sdk.OPayBack;
import com.ogame.android.sdk.OPayInitCallback;

public class Pay_Opay implements PayInterface {
	private Activity activity;
	private String[] payPoint;
	private String OPAY_GAMEID;
	private String mf_channel;
	private boolean opaydebug = false;
	public Pay_Opay(final Unity unity) {
		activity = unity.activity;
		try {
			payPoint = ((String) Class.forName("com.sg.brironor.pay.opay.BuildConfig").getField("opay")
					.get(null)).split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			OPAY_GAMEID = (String) Class.forName("com.sg.brironor.pay.opay.BuildConfig").getField("OPAY_GAMEID")
					.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mf_channel = unity.getConfig("mf_channel");
		opaydebug = !"-1".equals(unity.getConfig("sign"));
	}

	@Override
	public void init() {
		if(opaydebug){
			Billing.openDebugMode();
		}
		Billing.init(activity, new OPayInitCallback() {
			public void onInitResult(int resultCode) {
				switch (resultCode) {
				case 1: {
					Log.i("fish", "初始化成功 gameId:" + OPAY_GAMEID + " channel:" + mf_channel);
					Billing.setGcInfo(OPAY_GAMEID, mf_channel);
					break;
				}
				default: {
					Log.i("fish", "初始化失败");
					break;
				}
				}
			}
		});
	}

	@Override
	public void pay( final int index,final PayCallback callback) {
		System.setProperty("sgdebug", System.getProperty("sgdebug", "")+"opay pay\n");
		Billing.pay(payPoint[index], activity,new OPayBack() {
			@Override
			public void onResult(String paycode, int ret) {
				switch (ret) {
				case 1:
					callback.paySuccess(index);
					break;
				case 0:
					callback.payFail(index, ret + "");
					break;
				default:
					callback.payFail(index, ret + "");
					break;
				}
			}
		});
	}

	@Override
	public void exitGame(ExitCallback arg0) {
	}

	@Override
	public void moreGame() {
	}
}
