package com.galneto.cleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs in the ":channel" process: starting it brings that process up, where ClearApplication
 * sets up Umeng and push. It has nothing else to do.
 */
public class UmengInitHelperService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
