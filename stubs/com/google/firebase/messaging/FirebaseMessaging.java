// Stand-in for Firebase Messaging: b is its application context; there is nothing to sync.
package com.google.firebase.messaging;

import android.content.Context;

import services.BackgroundSync;

public class FirebaseMessaging {
    public final Context b;

    public FirebaseMessaging(Context context) {
        this.b = context;
    }

    /** Schedules the sync task after the delay: there is no messaging service to sync with. */
    public static void b(BackgroundSync task, long delaySeconds) {
    }
}
