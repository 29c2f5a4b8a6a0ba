/*
 * Binds the game's pay, exit and lifecycle calls to the SGPay helper and the Matrix game-center
 * SDK. Configuration, SIM id, pre-pay and pay reset go straight to SGPay, while the activity
 * lifecycle goes to Matrix, with pause and resume sent to both. A payment either goes through the
 * inherited defaultPay with SGPay or, in third-party mode, opens a dialog whose buttons launch the
 * SDK pay screen through doSdkPay and getPayIntent. The SDK's JSON reply then becomes a call on
 * the UnityPayCallback. init must run first, since it starts SGPay and calls Matrix.init before
 * reporting login stats.
 */
package com.sg.brironor.unity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.qihoo.gamecenter.sdk.activity.ContainerActivity;
import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.qihoo.gamecenter.sdk.protocols.CPCallBackMgr;
import com.sg.brironor.pay.PayInfo;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityInterface;
import com.sg.brironor.pay.UnityPayCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class SGUnity extends Unity {

	private SGPay sgPay;
	/**
	 * Produces the 14-digit timestamp that starts every order id.
	 */
	@SuppressLint("SimpleDateFormat")
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

	private Random random = new Random();

	private String app_name;
	private boolean isLandScape;

	public SGUnity(Activity activity, UnityInitCallback initCallback) {
		super(activity, initCallback);
		sgPay = new SGPay(this, initCallback);
		// getBuildConfig reads both values for the given package. Orientation is sent with every
		// SDK screen, and app_name with every pay request.
		isLandScape = "landscape".equals(getBuildConfig("com.sg.brironor.unity", "orientation"));
		app_name = getBuildConfig("com.sg.brironor.unity", "app_name");
	}

	@Override
	public String getName() {
		return "qihu";
	}

	@Override
	public String getConfig(String key) {
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		sgPay.init();

        Matrix.init(activity, mSDKCallback);
        doSdkGetUserInfoByCP();
	}

	@Override
	public void pay(int payMode, int index, UnityPayCallback callback) {

		// A config value that is not an integer makes parseInt throw here; a missing one falls
		// back to PAYMODE_JD.
		if(payMode == UnityInterface.PAYMODE_AUTO){
			String modeStr = sgPay.getConfig("value");
			if(modeStr!= null){
				payMode = Integer.parseInt(modeStr);
			}else{
				payMode = UnityInterface.PAYMODE_JD;
			}
		}

		// 2是三方
		if (getSimID() == -1) {
			payMode = UnityInterface.PAYMODE_THIRD;
		}
		switch (payMode) {
		case UnityInterface.PAYMODE_THIRD:
			initDialog(index, callback);
			break;
		default:
			defaultPay(sgPay, index, callback);
			break;
		}
	}

	@Override
	public void exitGame(final UnityExitCallback callback) {
		Matrix.setKillAppTag(true);
		Bundle bundle = new Bundle();
		bundle.putBoolean("screen_orientation", isLandScape);
		bundle.putInt("function_code", 2050);
		Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		Matrix.invokeActivity(activity, intent, new IDispatcherCallback() {
			@Override
			public void onFinished(String data) {
				try {
					JSONObject json = new JSONObject(data);
					// The SDK's exit screen replies with JSON. A "which" of 0 cancels the exit and
					// 2 runs the inherited defaultExit, while any other value or a parse error
					// leaves the callback uncalled.
					int which = json.optInt("which", -1);

					switch (which) {
					case 0:					
						callback.cancel();
						break;
					case 2:
						defaultExit(sgPay, callback);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});			
	}

	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}

	@Override
	public void onPause() {
		sgPay.onPause();
        Matrix.onPause(activity);
	}

	@Override
	public void onResume() {
		sgPay.onResume();
        Matrix.onResume(activity);
	}

    @Override
    public void onDestroy() {
        Matrix.destroy(activity);
    }

    @Override
    public void onStart() {
        Matrix.onStart(activity);
    }

    @Override
    public void onStop() {
        Matrix.onStop(activity);
    }

    @Override
    public void onRestart() {
        Matrix.onRestart(activity);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Matrix.onNewIntent(activity, intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Matrix.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
	public void resetPay() {
		sgPay.resetPay();
	}
	 
	@Override
	public void prePay(int id, int[] exceptIds) {
		sgPay.prePay(id, exceptIds);
	}
	
	protected void doSdkPay(final int functionCode,final int index,final UnityPayCallback callback) {
        final IDispatcherCallback mPayCallback = new IDispatcherCallback() {
            @Override
            public void onFinished(String data) {
                // Empty or null data counts as a failure before any parsing.
                if (TextUtils.isEmpty(data)) {
                    callback.payFail(index, "data is empty");
                } else {
                	 try {
                         JSONObject json = new JSONObject(data);
                         // optInt returns 0 when error_code is absent, so a reply without it is
                         // reported as success. -2 is treated the same as 0, -1 as a cancel, and
                         // every other code as a failure carrying the code as text.
                         int errorCode = json.optInt("error_code");
                         switch (errorCode) {
                         case 0:
                         case -2:
                        	 callback.paySuccess(index);
                        	 break;
                         case -1:
                        	 callback.payCancel(index);
                        	 break;
                         case 1:
                        	 callback.payFail(index, ""+errorCode);
                        	 break;
                         default:
                        	 callback.payFail(index, ""+errorCode);
                        	 break;
                        	 
                         }
                     } catch (JSONException e) {
                         e.printStackTrace();
                         callback.payFail(index, e.getMessage());
                     }
                }
            }
        };

		Intent intent = getPayIntent(functionCode, index);
		Matrix.invokeActivity(activity, intent, mPayCallback);
	}
	protected Intent getPayIntent(int functionCode,int index) {
		PayInfo payInfo = getPayInfos(index);
		Bundle bundle = new Bundle();
        bundle.putBoolean("screen_orientation", isLandScape);
        // A price of 1 is sent as 10; any other price is sent as is, so 600 stays 600.
        bundle.putString("amount", payInfo.price == 1 ? "" + 10 : "" + payInfo.price);
        bundle.putString("product_name", payInfo.name);
        // Product ids are offset by 100, so index 3 is sent as 103.
        bundle.putString("product_id", "" + (index + 100));
        bundle.putString("notify_uri", null);
        bundle.putString("app_name", app_name);
        bundle.putString("app_user_name", null);
        bundle.putString("app_user_id", null);

        // The random part is 0 to 99999 with no padding, so ids are 15 to 19 characters long.
        String orderNum = formatter.format(new Date()) + random.nextInt(100000);
        bundle.putString("app_order_id", orderNum);
        bundle.putInt("function_code", functionCode);

        Intent intent = new Intent(activity, ContainerActivity.class);
		intent.putExtras(bundle);
		return intent;
	}

	private void initDialog(int i, UnityPayCallback callback) {
		final int index = i;
		final UnityPayCallback pay = callback;
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Not cancelable, so the dialog closes only through its three buttons, each of which
		// dismisses it.
		dialog.setCancelable(false);
		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.sg_dialog, null);
		ImageView cancel = (ImageView) view.findViewById(R.id.close_button);
		ImageView alibutton = (ImageView) view.findViewById(R.id.ali_pay_icon);
		ImageView wxbutton = (ImageView) view.findViewById(R.id.wechat_pay_icon);

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pay.payCancel(index);
				dialog.dismiss();
			}
		});

		alibutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Function code 1035 is tied to the ali_pay_icon button and 1036 below to
				// wechat_pay_icon; getPayIntent passes the code to the SDK unchanged.
				doSdkPay(1035, index, pay);
			}
		});

		wxbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				doSdkPay(1036, index, pay);
			}
		});

		dialog.setContentView(view);
		dialog.show();
	}

	protected CPCallBackMgr.MatrixCallBack mSDKCallback = new CPCallBackMgr.MatrixCallBack() {

		@Override
		public void execute(Context context, int functionCode, String functionParams) {
			// Only prints the SDK's callback to standard output; no function code is acted on.
			System.out.println(functionCode + "----" + functionParams);
		}
	};

	/**
	 * 360登陆后统计
     */
	protected void doSdkGetUserInfoByCP() {
        // Every value sent is fixed in code rather than taken from game state, so each init
        // reports the same role to the SDK.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "enterServer"); // 登录进入服务器
        hashMap.put("power", "1"); // 角色战斗力
        hashMap.put("roleid", "10000"); // 角色id
        hashMap.put("rolename", "game_user"); // 角色名称
        hashMap.put("rolelevel", "1"); // 角色等级
        hashMap.put("zoneid", "1"); // 游戏区id
        hashMap.put("zonename", "SG1区"); // 游戏区名称
        hashMap.put("balance", "0"); // 游戏币余额
        hashMap.put("vip", "0"); // vip等级
        hashMap.put("partyname", "无"); // 帮会名称
        hashMap.put("gender", "女"); // 玩家性别
        hashMap.put("profession", "无"); // 角色职业
        hashMap.put("friendlist", "无"); // 好友列表
		
        Matrix.statEventInfo(activity, hashMap);
	}	
}
