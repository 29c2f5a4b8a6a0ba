/*
 * Loads optional analytics modules by class name through reflection and calls their static
 * methods, so a build runs whether or not a module class is packaged. Every call catches its
 * exceptions and at most logs them, so a missing class or failing method never reaches the caller.
 * The init methods keep three class references in static fields, and onPause, onResume and onEvent
 * read them, so those forwards do nothing until the matching init has run. The other init methods
 * look up their class each time and keep nothing.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * 统计类
 * */
public class Statistics {
	private static Class<?> umengCls;
	private static Class<?> lotuseedCls;
	private static Class<?> baiduCls;
	

	/**
	 * Runs the three initialisers in turn, and a failure in one does not stop the next, since each
	 * catches its own exceptions. initBaidu is not part of this and must be called separately for
	 * baiduCls to be set.
	 */
	public static void init(Activity activity) {
		initUmeng(activity);
		initLotu(activity);
		initCPA(activity);//增加CPA的初始化
	}
	
	public static void initUmeng(Activity activity) {
		try {
			// The field is set before getMethod and invoke, so if the class loads but its init
			// fails, the field stays non-null and later pause and resume calls are still forwarded
			// to it.
			umengCls = Class.forName("com.sg.brironor.statistics.UmengStatistics");
			Method m = umengCls.getMethod("init", Activity.class);
			m.invoke(null, activity);
			Log.i("SGManager", "Umeng is loaded");
		} catch (Exception e) {
		}
	}
	
	public static void initLotu(Activity activity){
		try {
			lotuseedCls = Class.forName("com.sg.brironor.statistics.LotuseedStatistics");
			Method m = lotuseedCls.getMethod("init",Activity.class);
			m.invoke(null, activity);
			Log.i("SGManager", "Lotuseed is loaded");
		} catch (Exception e) {
		}
		
	}
		
		//增加CPA类初始化
	public static void initCPA(Activity activity){
		try{
			Class<?> CPA = Class.forName("com.sg.brironor.statistics.CPAStatistics");
			Method m = CPA.getMethod("init", Activity.class);
			m.invoke(null, activity);
			Log.i("SGManager", "CPA is loaded");
		} catch (Exception e){}
	}

	/**
	 * Each forward is skipped when its field is null and runs in its own try block, so a failure
	 * in one module does not stop the others.
	 */
	public static void onPause(Activity activity) {
		
		if (lotuseedCls != null) {
			try {
				Method m = lotuseedCls.getMethod("onPause", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		if(umengCls != null){
			try {
				Method m = umengCls.getMethod("onPause", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		
		if(baiduCls != null){
			try {
				Method m = baiduCls.getMethod("onPause", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
	}

	public static void onResume(Activity activity) {
		
		if (lotuseedCls != null) {
			try {
				Method m = lotuseedCls.getMethod("onResume", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		
		if (umengCls != null) {
			try {
				Method m = umengCls.getMethod("onResume", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
		
		if(baiduCls != null){
			try {
				Method m = baiduCls.getMethod("onResume", Activity.class);
				m.invoke(null, activity);
			} catch (Exception e) {
			}
		}
	}

	
	/**
	 * Only umengCls receives events; the other modules get nothing here.
	 */
	public static void onEvent(Activity activity, String eventID) {
		
		if(umengCls!=null){
		 try {
		 	Method m = umengCls.getMethod("onEvent", Activity.class, String.class);
		 	m.invoke(null, activity, eventID);
		 } catch (Exception e) {
		 }
		}
		
	}
	
	
	/**
	 * Called from MainApplication.onCreate with the application Context, which is why it takes a
	 * Context; the loaded class is not kept.
	 */
	public static void applicationOnCreate(Context ctx){
		try {
			Class<?> talkingDataCls = Class.forName("com.sg.brironor.statistics.TalkingDataStatistics");
			Method m = talkingDataCls.getMethod("onCreat", Context.class);
			m.invoke(null, ctx);
			Log.i("SGManager", "TalkingData is loaded");
		} catch (Exception e) {
		}
	}

	
	/**
	 * 初始化utou
	 * */
	public static void init(Activity activity,Callable<String> call) {
		try {
			Class<?> utouCls = Class.forName("com.sg.brironor.statistics.UtouStatistics");
			Method m = utouCls.getMethod("init", Activity.class,Callable.class);
			m.invoke(null, activity,call);
			Log.i("SGManager", "utou is loaded");
		} catch (Exception e) {
			Log.e("SGManager", "init Utou error"+e.getMessage());
		}
	}
	
public static void initUtou4(Activity activity,Callable<String> call) {
	try {
		Class<?> utouCls = Class.forName("com.sg.brironor.statistics.Utou4Statistics");
		Method m = utouCls.getMethod("init", Activity.class,Callable.class);
		m.invoke(null, activity,call);
		Log.i("SGManager", "utou4 is loaded");
	} catch (Exception e) {
		Log.e("SGManager", "init Utou4 error"+e.getMessage());
	}
}
	
	public static void initRTSDK(Context activity,Callable<String> appidCall) {
		try {
			Class<?> SSL = Class.forName("com.sg.brironor.statistics.SSLStatistics");
			Method m = SSL.getMethod("init", Context.class,Callable.class);
			m.invoke(null, activity,appidCall);
			Log.i("SGManager", "RTSDK is loaded");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets baiduCls, which onPause and onResume forward to. Unlike the first three initialisers, a
	 * failure here is logged as an error with its message.
	 */
	public static void initBaidu(Activity activity,Callable<String> call){
		
		try {
			baiduCls = Class.forName("com.sg.brironor.statistics.BaiduStatistics");
			Method m = baiduCls.getMethod("init", Activity.class,Callable.class);
			m.invoke(null,activity,call);
			Log.i("SGManager", "utoubaidu is loaded");
		} catch (Exception e) {
			Log.e("SGManager", "utoubaidu error"+e.getMessage());
		}
		
	}
	
	public static void initBDLocation(Context activity,Comparable<String> comparable){
		try {
			Class<?> bdLocationCls = Class.forName("com.sg.brironor.statistics.BaiduLocation");
			Method m = bdLocationCls.getMethod("init", Context.class, Comparable.class);
			m.invoke(null,activity,comparable);
			Log.i("SGManager", "BaiduLocation is loaded");
		} catch (Exception e) {
		}
	}
	
	/**桌面图标方法
	 * */
	public static void initShortCut(Activity activity, Runnable runnable){
		Class<?> shortCutCls;
		try {
			shortCutCls = Class.forName("com.sg.brironor.statistics.ShortCutStatistics");
			Method m = shortCutCls.getMethod("init", Activity.class, Runnable.class);
			m.invoke(null,activity, runnable);
			Log.i("SGManager", "ShortCut is loaded");
		} catch (InvocationTargetException  e) {
			// An exception thrown inside the module's init arrives wrapped, and its own stack
			// trace is printed to standard output. Lookup failures fall to the branch below and go
			// to the log.
			System.out.println("InvocationTargetException  "+Arrays.toString(e.getTargetException().getStackTrace()));
		} catch (Exception e){
			e.printStackTrace();
			Log.e("SGManager", "ShortCut error:::"+e.getMessage());
		}
	}
	
}
