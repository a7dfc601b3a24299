package com.galneto.cleaner.business.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import base.core.app.global.Global;

/**
 * The keep-alive service WatchDog starts after boot; the system restarts it when it is killed.
 */
public class TalrobexService extends Service {
    public static Intent getStartIntent() {
        return new Intent(Global.context, TalrobexService.class);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
