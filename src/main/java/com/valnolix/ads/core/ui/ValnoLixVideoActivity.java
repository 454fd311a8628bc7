package com.valnolix.ads.core.ui;

import android.app.Activity;

/** The reward video's screen; the lifecycle monitor puts the reward layout into it when it is created. */
public class ValnoLixVideoActivity extends Activity {
}
