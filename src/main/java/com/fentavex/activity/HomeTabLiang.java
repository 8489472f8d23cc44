package com.fentavex.activity;

import android.app.Activity;

/** Screen only started by intent here; its content is not part of this code. */
public class HomeTabLiang extends Activity {
}
