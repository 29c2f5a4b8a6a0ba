package com.sg.brironor.unity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.datalab.SGManager;
import com.sg.brironor.ShadowAndroidGraphics;
import com.sg.synefen.GMain;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyRevive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The launcher Activity under Robolectric: start, pay results back to the game thread, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void setUp() {
		SGManager.results.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startWiresTheGameAndAnUnpaidAnswerReachesTheGameThread() {
		assertSame(activity, GMain.payInter);
		assertSame(activity, Gdx.app);
		assertEquals(-1, GameSpecial.isSimId);
		assertTrue(GameSpecial.is360 && GameSpecial.isExit && !GameSpecial.isMoreGame);
		SGManager.results.put("value", "1");
		assertArrayEquals(new String[] { "2", "1", null, null }, activity.initSGManger());

		MyRevive.isStop = false;
		GMessage.send(GMessage.PP_JGLB);
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.close_button).performClick();
		assertEquals(1, activity.getRunnables().size);
		activity.getRunnables().pop().run();
		assertTrue(MyRevive.isStop);
	}

	@Test
	public void exitAsksThe360QuitScreenThenFinishes() {
		activity.exit();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}
}
