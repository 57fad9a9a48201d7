package com.welnora.tframework.activity;

import android.app.Activity;

/**
 * Common base of the framework's own activities.
 */
public class BaseActivity extends Activity {
}
