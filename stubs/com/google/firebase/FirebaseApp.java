package com.google.firebase;

import android.content.Context;

/** Stand-in for Firebase's FirebaseApp: keeps the application context that Firebase's services use. */
public final class FirebaseApp {
    /** The application context given to initializeApp. */
    public static Context applicationContext;

    private FirebaseApp() {
    }

    public static void initializeApp(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
