package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import unnamed.BackgroundTask;
import unnamed.CompletionSource;

/** Stand-in for Firebase Messaging's FirebaseMessagingService: `b` (handleIntent) passes a message's data to onMessageReceived. */
public abstract class FirebaseMessagingService extends Service {
    /** The service's worker thread: each started intent is handled there, as FCM's EnhancedIntentService does. */
    final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Called with the data of each message the host delivers. */
    public void onMessageReceived(Bundle data) {
    }

    /** Handles one delivered intent: a message event's extras go to onMessageReceived. */
    public void b(Intent intent) {
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(extras == null ? new Bundle() : extras);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        worker.execute(new BackgroundTask(this, intent, new CompletionSource(), (byte) 5));
        return START_NOT_STICKY;
    }

    /** The host's part of creating the service: its base context. */
    void attach(Context context) {
        attachBaseContext(context);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
