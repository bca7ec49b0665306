// Stand-in for the Firebase Messaging background sync task (messaging = its FirebaseMessaging).
package services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.FirebaseMessaging;

public class BackgroundSync {
    public Object messaging;

    public boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) ((FirebaseMessaging) this.messaging).b
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
