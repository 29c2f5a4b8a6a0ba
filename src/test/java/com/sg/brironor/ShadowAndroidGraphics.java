package com.sg.brironor;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no EGL: libgdx's GL ES 2 check answers yes so AndroidApplication.initialize finishes. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Always true, so initialization never stops on the missing GL context in tests.
		return true;
	}
}
