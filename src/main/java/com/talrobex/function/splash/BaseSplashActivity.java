package com.talrobex.function.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.galneto.cleaner.application.ClearApplication;
import com.superclean.lightning.R;

import lib.base.framework.thread.MainHandler;
import lib.core.base.storage.SpStore;

/**
 * The splash page: on first start it asks for privacy consent (decline closes the app), then runs
 * onSplashCreate, initThirdParty, checkWallpaper and loadSplashAd. The wait-timeout task ends the
 * wait by jumping on.
 */
public abstract class BaseSplashActivity extends Activity {
    public boolean hasJumped;
    public boolean finishWithoutRoute;
    public boolean adShown;
    public boolean shouldZoomOut;
    public Ad2SplashManager ad2SplashManager;
    public Runnable mWaitAdTimeOutDelayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishWithoutRoute = getIntent().getBooleanExtra("finish_without_route", false);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splash);
        ad2SplashManager = new Ad2SplashManager();
        mWaitAdTimeOutDelayed = new Runnable() {
            @Override
            public void run() {
                jumpActivity();
            }
        };
        if (ClearApplication.isPrivacyAccepted()) {
            startSplash(savedInstanceState);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_accept, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SpStore.prefs("app").edit().putInt("sp_accept_lds_privacy_code", 1).apply();
                        startSplash(savedInstanceState);
                    }
                })
                .setNegativeButton(R.string.privacy_decline, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    public void startSplash(Bundle savedInstanceState) {
        onSplashCreate(savedInstanceState);
        initThirdParty();
        checkWallpaper();
        loadSplashAd();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return ad2SplashManager.shouldStealEvent || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MainHandler.handler.removeCallbacks(mWaitAdTimeOutDelayed);
    }

    public boolean isFullScreen() {
        return false;
    }

    public void onSplashCreate(Bundle savedInstanceState) {
    }

    public abstract void initThirdParty();

    public abstract void checkWallpaper();

    public abstract void loadSplashAd();

    public abstract void jumpActivity();

    public abstract void startMainActivity();
}
