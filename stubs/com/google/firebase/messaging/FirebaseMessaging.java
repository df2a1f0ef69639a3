package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Messaging's FirebaseMessaging, with FCM's side of it: it keeps the topics
 * this installation subscribes to, and {@link #send} hands a topic's message to the app's
 * messaging service as the host does.
 */
public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new TreeSet<>();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (offline()) {
            return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
        }
        topics.add(topic);
        return new Task<>(null);
    }

    public synchronized Task<Void> unsubscribeFromTopic(String topic) {
        if (offline()) {
            return new Task<>(null, new IOException("SERVICE_NOT_AVAILABLE"));
        }
        topics.remove(topic);
        return new Task<>(null);
    }

    /** A topic request needs the network: it fails while the device has no connected network. */
    private static boolean offline() {
        NetworkInfo network = FirebaseApp.applicationContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }

    /** The topics this installation is subscribed to, in order. */
    public synchronized Set<String> getTopics() {
        return new TreeSet<>(topics);
    }

    /**
     * FCM's delivery of a message sent to a topic: when subscribed, the app's messaging service
     * (the manifest's MESSAGING_EVENT service) is created and handles it; returns whether it was delivered.
     */
    public boolean send(String topic, Map<String, String> data) throws Exception {
        if (!getTopics().contains(topic)) {
            return false;
        }
        Context context = FirebaseApp.applicationContext;
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        FirebaseMessagingService service = (FirebaseMessagingService)
                Class.forName(services.get(0).serviceInfo.name).getDeclaredConstructor().newInstance();
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "/topics/" + topic);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            message.putExtra(entry.getKey(), entry.getValue());
        }
        service.attach(context);
        service.onCreate();
        service.onStartCommand(message, 0, 1);
        service.worker.shutdown();
        service.worker.awaitTermination(30, TimeUnit.SECONDS);
        service.onDestroy();
        return true;
    }
}
