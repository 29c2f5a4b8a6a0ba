// Stand-in for the 360 game-center SDK's ContainerActivity, the target of its pay and quit intents.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
