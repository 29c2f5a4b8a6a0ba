package com.sg.brironor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.datalab.SGManager;
import com.datalab.tools.PayLimit;
import com.ogame.android.sdk.Billing;
import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.sg.brironor.pay.cucc.OrderServer;
import com.sg.brironor.unity.MainApplication;
import com.sg.brironor.unity.R;
import com.sg.brironor.unity.SGUnity;
import com.unicom.dcLoader.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** SGUnity/SGPay under Robolectric: 360 dialog, operator and cloud routes, daily limit, Unicom monthly, exit. */
@RunWith(RobolectricTestRunner.class)
public class PayRouteTest {
	private Activity activity;
	/**
	 * Each callback appends one entry, and answer() requires exactly one per pay call.
	 */
	private final List<String> results = new ArrayList<String>();
	private final UnityPayCallback record = new UnityPayCallback() {
		public void paySuccess(int index) { results.add("success"); }
		public void payFail(int index, String error) { results.add("fail:" + error); }
		public void payCancel(int index) { results.add("cancel"); }
	};

	@Before
	public void setUp() {
		// The SDK stubs hold static state, so they are reset before every test and before the
		// activity is built. Matrix.payResult starts at error code 1, which reads as a failure.
		SGManager.results.clear();
		Billing.payResult = 0;
		Pay_CMCC.paid = false;
		Utils.payFlag = 2;
		PayLimit.limit = 0;
		Matrix.payResult = "{\"error_code\":1}";
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private SGUnity unity(String imsi) {
		// With null, no SIM state is set, which gives operator -1 as
		// operatorCheckGroupsImsiPrefixes shows.
		if (imsi != null) {
			ShadowTelephonyManager tm = shadowOf(activity.getSystemService(TelephonyManager.class));
			tm.setSimState(TelephonyManager.SIM_STATE_READY);
			tm.setSubscriberId(imsi);
		}
		SGUnity unity = new SGUnity(activity, new UnityInitCallback() {
			public void success() {}
			public void fail(String msg) {}
		});
		unity.init();
		return unity;
	}

	/** Pays through PAYMODE_AUTO and waits for the one answer. */
	private String pay(SGUnity unity, int index) {
		results.clear();
		unity.pay(UnityInterface.PAYMODE_AUTO, index, record);
		return answer();
	}

	private String answer() {
		// Idles the main looper and yields until an answer arrives or 5 s pass. Requiring exactly
		// one result catches both silence and a double reply.
		long end = System.currentTimeMillis() + 5000;
		while (results.isEmpty() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		assertEquals(1, results.size());
		return results.get(0);
	}

	@Test
	public void noSimShowsThe360DialogAndEachButtonAnswers() {
		SGUnity unity = unity(null);
		SGManager.results.put("value", "1");
		int[] buttons = { R.id.close_button, R.id.ali_pay_icon, R.id.wechat_pay_icon };
		String[] expected = { "cancel", "fail:1", "success" };
		for (int i = 0; i < 3; i++) {
			// Only the third button is expected to succeed, so the stub switches to error code 0
			// just before it.
			if (i == 2) {
				Matrix.payResult = "{\"error_code\":0}";
			}
			results.clear();
			unity.pay(UnityInterface.PAYMODE_AUTO, 3, record);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(buttons[i]).performClick();
			assertEquals(expected[i], answer());
			// Every answer must also close the dialog.
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void simGroupsReachTheirBillingAndCloudValue2TheDialog() {
		// The IMSI prefix picks the billing route. Each stub fails while unpaid, which shows which
		// route was taken.
		assertEquals("fail:cmcc unpaid", pay(unity("460001234567890"), 0));
		assertEquals("fail:ctcc unpaid", pay(unity("460031234567890"), 0));
		SGUnity cucc = unity("460011234567890");
		assertEquals("fail:unpaid", pay(cucc, 0));
		// Cloud value 2 sends the same SIM to the dialog instead of operator billing, and no
		// answer is awaited.
		SGManager.results.put("value", "2");
		cucc.pay(UnityInterface.PAYMODE_AUTO, 0, record);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void cloudValueRoutesWithOpayFallback() {
		SGUnity unity = unity("460001234567890");
		// 3: opay first, then operator billing
		SGManager.results.put("value", "3");
		assertEquals("fail:cmcc unpaid", pay(unity, 0));
		// payResult 1 makes the operator billing stub succeed.
		Billing.payResult = 1;
		assertEquals("success", pay(unity, 0));
		// 4: operator first, then opay; pack 5 has no opay code
		SGManager.results.put("value", "4");
		assertEquals("success", pay(unity, 0));
		assertEquals("fail:0", pay(unity, 5));
		// 5: operator (a failure reads as cancel); within 60 s of a success, opay
		SGManager.results.put("value", "5");
		Billing.payResult = 0;
		assertEquals("cancel", pay(unity, 0));
		Pay_CMCC.paid = true;
		assertEquals("success", pay(unity, 0));
		assertEquals("fail:0", pay(unity, 0));
	}

	@Test
	public void dailyLimitRefusesOnceReached() {
		SGUnity unity = unity("460001234567890");
		Pay_CMCC.paid = true;
		// With a limit of 600, three paid purchases of pack 0 pass and the fourth is refused with
		// the daily-limit message.
		PayLimit.limit = 600;
		assertEquals("success", pay(unity, 0));
		assertEquals("success", pay(unity, 0));
		assertEquals("success", pay(unity, 0));
		assertEquals("fail:当日付费额度已经到达上限", pay(unity, 0));
	}

	@Test
	public void unicomMonthlyPackGetsItsOrderFromTheOrderServer() throws Exception {
		// The local order server must be running before the SDK asks it for an order id.
		OrderServer.start();
		SGUnity unity = unity("460011234567890");
		assertEquals("fail:unpaid", pay(unity, 16));
		String query = OrderServer.orders.get(Utils.lastOrderId);
		// Pack 16 maps to consume code 90017 and pack 17 to 90018.
		assertTrue(query, query.contains("channelid=10000&consumeCode=90017"));
		// payFlag 1 makes the stub report success; the 2 set in setUp reads as unpaid.
		Utils.payFlag = 1;
		assertEquals("success", pay(unity, 17));
		assertTrue(OrderServer.orders.get(Utils.lastOrderId).contains("consumeCode=90018"));
	}

	@Test
	public void exitGoesThroughThe360QuitScreen() {
		final List<String> exits = new ArrayList<String>();
		UnityExitCallback cb = new UnityExitCallback() {
			public void exit() { exits.add("exit"); }
			public void cancel() { exits.add("cancel"); }
		};
		SGUnity unity = unity("460001234567890");
		unity.exitGame(cb);
		// The first exit screen is cancelled with its negative button, and the second is confirmed
		// with its positive button. Idling the looper runs the posted exit callback.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		unity.exitGame(cb);
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		quit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[cancel, exit]", exits.toString());
	}

	@Test
	public void operatorCheckGroupsImsiPrefixes() {
		assertTrue(activity.getApplication() instanceof MainApplication);
		// No ready SIM gives -1, and a ready SIM with no subscriber id also gives -1.
		assertEquals(-1, MainApplication.getOperatorId(activity));
		ShadowTelephonyManager tm = shadowOf(activity.getSystemService(TelephonyManager.class));
		tm.setSimState(TelephonyManager.SIM_STATE_READY);
		assertEquals(-1, MainApplication.getOperatorId(activity));
		// Each prefix maps to the group at the same index, and 460201 matches none, so it gives
		// -1.
		String[] imsi = { "460071", "460111", "460061", "460201" };
		int[] group = { 0, 1, 2, -1 };
		for (int i = 0; i < imsi.length; i++) {
			tm.setSubscriberId(imsi[i]);
			assertEquals(imsi[i], group[i], MainApplication.getOperatorId(activity));
		}
	}
}
