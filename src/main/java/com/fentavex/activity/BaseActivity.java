package com.fentavex.activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
