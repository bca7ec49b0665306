/*
 * Checks the offline screen's retry, help and back handling by switching the shadow connectivity
 * manager's active network between Wi-Fi and no transport at all. Each check then reads the latest
 * toast, the latest dialog's message and the next started activity. Each test keeps one activity
 * instance across both states, so the checks also show that the connection is read again at every
 * tap, not once at start.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoInternetActivityTest {

    /** Online means the active network has Wi-Fi; offline, that it has no transport at all. */
    private static void online(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object has no transports, so unless Wi-Fi is added the active network
        // counts as offline.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (wifi) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static String message() {
        // android.R.id.message is the framework id of an alert dialog's message text, so this
        // helper works for any AlertDialog the activity shows last.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private NoInternetActivity open() {
        return Robolectric.buildActivity(NoInternetActivity.class).setup().get();
    }

    @Test
    public void retrySaysStillNoConnectionOfflineAndOpensMainOnceOnline() {
        online(false);
        NoInternetActivity activity = open();
        activity.retry.performClick();
        assertEquals("Still no connection", ShadowToast.getTextOfLatestToast());
        // When offline, retry neither starts an activity nor finishes, so the user stays on this
        // screen with only the toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        online(true);
        activity.retry.performClick();
        assertEquals("Internet connection is available", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpShowsTipsAndBackAsksToExitOfflineOrOpensMainOnline() {
        online(false);
        NoInternetActivity activity = open();
        activity.help.performClick();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(message().contains("tap Retry"));
        help.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dismissal queued by the button run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());

        // When offline, back shows an exit confirmation instead of leaving, and the activity keeps
        // running until it is answered.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Do you want to exit the app?", message());
        assertFalse(activity.isFinishing());

        online(true);
        // The same back press with Wi-Fi present now toasts, opens main and finishes instead of
        // asking.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Internet connection has been restored!", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
