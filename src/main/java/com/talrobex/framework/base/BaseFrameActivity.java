package com.talrobex.framework.base;

import android.app.Activity;
import android.os.Bundle;

import lib.core.base.BaseLib;

/**
 * A page that asks the app hook before it is created: when the hook refuses, the page closes
 * without going on. backEnabled false keeps the back key from leaving it.
 */
public class BaseFrameActivity extends Activity {
    public boolean backEnabled = true;
    public Activity currentActivity;
    public boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseLib.appHook != null && !BaseLib.appHook.checkPrivacy(this)) {
            finish();
            return;
        }
        onCreateActivity(savedInstanceState);
    }

    public void onCreateActivity(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        if (backEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
