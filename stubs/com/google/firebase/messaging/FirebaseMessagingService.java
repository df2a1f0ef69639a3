package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** Stand-in for Firebase Messaging's FirebaseMessagingService: `b` (handleIntent) passes a message's data to onMessageReceived. */
public abstract class FirebaseMessagingService extends Service {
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
    public IBinder onBind(Intent intent) {
        return null;
    }
}
