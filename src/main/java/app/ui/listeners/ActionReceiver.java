/*
 * Routes many unrelated broadcasts through one receiver class: the constructor fixes an integer
 * kind and a target object, and onReceive switches on the kind, casts the target to the type that
 * branch expects and acts on it. Branches update recording UI on the main activity, forward
 * intents, check measurement trigger broadcasts, fan out to registered receivers, track screen
 * presence, classify the active network, pass audio output changes on, and, for the default kind,
 * start a messaging background sync once connectivity returns. Only the default branch changes the
 * receiver's own state: it unregisters itself and clears target, so registerConnectivityReceiver
 * must be called on an instance whose target is that BackgroundSync.
 */
package app.ui.listeners;

import services.AnalyticsService;
import services.BackgroundSync;
import services.FeatureFlags;
import services.ServiceLogger;
import services.TaskScheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import audio.AudioDevice;
import audio.AudioOutputSupport;
import broadcast.ReceiverRegistry;
import broadcast.ScreenState;
import callbacks.BroadcastCallback;
import com.google.android.gms.internal.ads.Ep;
import com.google.android.gms.internal.ads.Er;
import com.google.android.gms.internal.ads.Y3_2;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.x3;
import com.google.android.gms.internal.ads.yn;
import com.google.android.gms.internal.measurement.W3_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import common.AudioSettings;
import handlers.IntentDispatcher;
import media.NetworkTypeMonitor;
import media.Platform;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Broadcast receiver that handles several unrelated broadcasts, selected by {@link #kind}.
 */
public final class ActionReceiver extends BroadcastReceiver {
    /**
     * Selects the branch onReceive runs; a target of the wrong type for the chosen kind fails with
     * ClassCastException at the cast in that branch.
     */
    public final int kind;
    /**
     * Object each branch acts on; it is not final because the default branch sets it to null after
     * unregistering, which turns any later call of that branch into a no-op through its null
     * check.
     */
    public Object target;

    /**
     * Kind 11 has no case of its own, so this instance takes the default connectivity branch;
     * target starts null and must be given a BackgroundSync before registerConnectivityReceiver is
     * called.
     */
    public ActionReceiver() {
        this.kind = 11;
    }

    /**
     * Generic form: i picks the branch and obj must be the type that branch casts to, for example
     * a MainActivity for 0 or a ReceiverRegistry for 3.
     */
    public ActionReceiver(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 2 so the measurement-trigger branch handles broadcasts for this service.
     */
    public ActionReceiver(AnalyticsService service) {
        this.kind = 2;
        this.target = service;
    }

    /**
     * Registers on the b field of the sync's FirebaseMessaging, the same object the default branch
     * later unregisters from, so each registration is matched by one unregistration.
     */
    public void registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the FirebaseMessaging tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((BackgroundSync) this.target).messaging).b.registerReceiver(this, intentFilter);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Both actions are tested in turn, and calling equals on the literal keeps a null
                // action from throwing; an intent with any other action changes nothing.
                if ("video_recording_action".equals(intent.getAction())) {
                    // The sender supplies the chronometer base so the display counts from when
                    // recording started; a missing extra yields 0.
                    long longExtra = intent.getLongExtra("chronometer_base", 0);
                    MainActivity mainActivity = (MainActivity) this.target;
                    mainActivity.recordingTimer.setBase(longExtra);
                    mainActivity.recordingTimer.start();
                    mainActivity.recordingTimer.setBackgroundResource(R.drawable.running_square_timer);
                    mainActivity.recordingStatus.setText(mainActivity.getResources().getString(R.string.recording));
                    mainActivity.recordButton.setImageResource(R.drawable.stop_record);
                    // The preview toggle is locked while recording and unlocked again by the stop
                    // action.
                    mainActivity.previewCheckBox.setEnabled(false);
                }
                if ("stop_chronometer_action".equals(intent.getAction())) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    mainActivity.recordingTimer.stop();
                    // Non-premium users get duration and quality reset to the free values after
                    // each recording, both in preferences and on screen.
                    if (!mainActivity.app.isPremium()) {
                        SharedPreferences.Editor edit = mainActivity.prefs.edit();
                        edit.putString("recording_duration", "5 minutes");
                        edit.putString("video_quality", "480p");
                        edit.apply();
                        mainActivity.durationText.setText("5 minutes");
                        mainActivity.videoQualityText.setText("480p");
                    }
                    // Parsing "00:00" gives minutes 0 and seconds 0, so offsetMillis is (0 * 60 +
                    // 0) * 1000 = 0 and the base becomes the current elapsed time, making the
                    // stopped chronometer read 00:00.
                    String[] split = "00:00".split(":");
                    long offsetMillis = (Integer.parseInt(split[0]) * 60L + Integer.parseInt(split[1])) * 1000L;
                    mainActivity.recordingTimer.setBase(SystemClock.elapsedRealtime() - offsetMillis);
                    mainActivity.recordingTimer.stop();
                    mainActivity.recordingTimer.setBackgroundResource(R.drawable.static_square);
                    mainActivity.recordingStatus.setText(mainActivity.getResources().getString(R.string.press_to_start_recording));
                    mainActivity.recordButton.setImageResource(R.drawable.start_record);
                    mainActivity.previewCheckBox.setEnabled(true);
                    return;
                }
                return;
            case 1:
                // A null intent is dropped rather than passed to the dispatcher.
                if (intent != null) {
                    ((IntentDispatcher) this.target).handle(intent);
                    return;
                }
                return;
            case 2:
                AnalyticsService service = (AnalyticsService) this.target;
                // Each rejected broadcast (null intent, null action, unknown action) logs a
                // warning and returns without touching the scheduler; checkActive runs on the
                // logger before each use.
                if (intent == null) {
                    ServiceLogger logger = service.logger;
                    AnalyticsService.checkActive(logger);
                    logger.warning.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    ServiceLogger logger = service.logger;
                    AnalyticsService.checkActive(logger);
                    logger.warning.log("App receiver called with null action");
                    return;
                } else {
                    if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                        ServiceLogger logger = service.logger;
                        AnalyticsService.checkActive(logger);
                        logger.warning.log("App receiver called with unknown action");
                        return;
                    }
                    // Only the triggers-available action gets here, and W3_2.a() runs before the
                    // flag is read.
                    W3_2.a();
                    // With the appTriggers flag off the broadcast is accepted but nothing further
                    // happens; with it on, the work goes to the service's scheduler as a
                    // DispatchRunnable of kind 19 bound to the service.
                    if (service.config.isEnabled(null, FeatureFlags.appTriggers)) {
                        ServiceLogger logger = service.logger;
                        AnalyticsService.checkActive(logger);
                        logger.verbose.log("App receiver notified triggers are available");
                        TaskScheduler scheduler = service.scheduler;
                        AnalyticsService.checkActive(scheduler);
                        DispatchRunnable dispatch = new DispatchRunnable(19);
                        dispatch.target = service;
                        scheduler.post(dispatch);
                        return;
                    }
                    return;
                }
            case 3:
                ReceiverRegistry registry = (ReceiverRegistry) this.target;
                // Holding the registry's lock keeps other threads that synchronize on it from
                // changing the receivers map while matches are collected and delivered.
                synchronized (registry) {
                    // Matches are copied out before any is called, so a receiver that edits the
                    // weak map from inside onReceive does not disturb the entry-set iteration.
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) registry.receivers).entrySet()) {
                        // A receiver is picked when its registered filter lists the broadcast's
                        // action; several receivers may get the same intent, in list order.
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((BroadcastReceiver) arrayList.get(index)).onReceive(context, intent);
                    }
                }
                return;
            case 4:
                // USER_PRESENT marks the user as present and SCREEN_OFF clears it; any other
                // action, including the screen turning on while still locked, leaves the flag as
                // it was.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) this.target).userPresent = true;
                    return;
                } else {
                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        ((ScreenState) this.target).userPresent = false;
                        return;
                    }
                    return;
                }
            case 5:
                ((x3) this.target).c();
                return;
            case 6:
                ((Y3_2) this.target).c(3);
                return;
            case 7:
                Ep networkObserver = (Ep) this.target;
                // Stays 0 when no ConnectivityManager is available or reading it throws
                // SecurityException, and becomes 1 when there is no connected active network.
                int networkType = 0;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                            // The active network's type picks the code: type 1 gives 2, 6 gives 5,
                            // 9 gives 7, any unlisted type gives 8, and types 0, 4 and 5 leave 0
                            // so the subtype decides below.
                            switch (activeNetworkInfo.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    break;
                                case 1:
                                    networkType = 2;
                                    break;
                                case 6:
                                    networkType = 5;
                                    break;
                                case 9:
                                    networkType = 7;
                                    break;
                                default:
                                    networkType = 8;
                                    break;
                            }
                            // mobile connections are classified by their subtype
                            if (networkType == 0) {
                                // For example subtype 1 or 2 gives 3, 13 gives 5, 18 gives 2 and
                                // an unlisted subtype gives 6; subtype 20 gives 9 only when Er.a
                                // is at least 29 and otherwise leaves 0.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        if (Er.a >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        } else {
                            networkType = 1;
                        }
                    } catch (SecurityException e) {
                        // without permission the network type stays unknown
                    }
                }
                // With Er.a at 31 or more and code 5, nothing is reported here directly: a
                // telephony callback built from the observer is registered on the main executor,
                // then unregistered, and the method returns; failing to get the phone service or
                // to register reports 5 instead.
                int sdkInt = Er.a;
                if (sdkInt >= 31 && networkType == 5) {
                    TelephonyManager telephonyManager;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService("phone");
                    } catch (RuntimeException e) {
                        Ep.e(networkObserver, 5);
                        return;
                    }
                    telephonyManager.getClass();
                    try {
                        np callback = new np(networkObserver, 0);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException e) {
                        Ep.e(networkObserver, 5);
                        return;
                    }
                }
                // Every other outcome, 0 and 1 included, is reported to the observer as computed.
                Ep.e(networkObserver, networkType);
                return;
            case 8:
                // Same classification as the previous branch, but checked against
                // Platform.sdkVersion and reported through NetworkTypeMonitor.updateNetworkType; a
                // change to the codes belongs in both copies if they are to agree.
                NetworkTypeMonitor monitor = (NetworkTypeMonitor) this.target;
                int monitorNetworkType = 0;
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService("connectivity");
                if (connectivityManager2 != null) {
                    try {
                        NetworkInfo activeNetworkInfo2 = connectivityManager2.getActiveNetworkInfo();
                        if (activeNetworkInfo2 != null && activeNetworkInfo2.isConnected()) {
                            switch (activeNetworkInfo2.getType()) {
                                case 0:
                                case 4:
                                case 5:
                                    break;
                                case 1:
                                    monitorNetworkType = 2;
                                    break;
                                case 6:
                                    monitorNetworkType = 5;
                                    break;
                                case 9:
                                    monitorNetworkType = 7;
                                    break;
                                default:
                                    monitorNetworkType = 8;
                                    break;
                            }
                            // mobile connections are classified by their subtype
                            if (monitorNetworkType == 0) {
                                switch (activeNetworkInfo2.getSubtype()) {
                                    case 1:
                                    case 2:
                                        monitorNetworkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        monitorNetworkType = 4;
                                        break;
                                    case 13:
                                        monitorNetworkType = 5;
                                        break;
                                    case 18:
                                        monitorNetworkType = 2;
                                        break;
                                    case 20:
                                        if (Platform.sdkVersion >= 29) {
                                            monitorNetworkType = 9;
                                        }
                                        break;
                                    default:
                                        monitorNetworkType = 6;
                                        break;
                                }
                            }
                        } else {
                            monitorNetworkType = 1;
                        }
                    } catch (SecurityException e) {
                        // without permission the network type stays unknown
                    }
                }
                if (Platform.sdkVersion >= 31 && monitorNetworkType == 5) {
                    try {
                        TelephonyManager telephonyManager2 = (TelephonyManager) context.getSystemService("phone");
                        // getClass() throws NullPointerException when the phone service is absent;
                        // being inside the try, that lands in the catch and reports 5.
                        telephonyManager2.getClass();
                        np callback = new np(monitor, 1);
                        telephonyManager2.registerTelephonyCallback(context.getMainExecutor(), callback);
                        telephonyManager2.unregisterTelephonyCallback(callback);
                        return;
                    } catch (RuntimeException e) {
                        NetworkTypeMonitor.updateNetworkType(monitor, 5);
                        return;
                    }
                }
                NetworkTypeMonitor.updateNetworkType(monitor, monitorNetworkType);
                return;
            case 9:
                ((BroadcastCallback) this.target).onBroadcast();
                return;
            case 10:
                // The sticky broadcast replayed at registration is skipped, so only audio output
                // changes after registration reach the listener.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                yn audioListener = (yn) this.target;
                // The listener's n0 and m0 fields go in as the current settings and device, and
                // the result is handed back to the listener's a method.
                audioListener.a(AudioOutputSupport.fromIntent(context, intent, (AudioSettings) audioListener.n0, (AudioDevice) audioListener.m0));
                return;
            default:
                // Reached for kind 11 and any other value without a case; the null check makes
                // broadcasts delivered after target is cleared do nothing.
                BackgroundSync sync = (BackgroundSync) this.target;
                // Without network nothing happens and the receiver stays registered, waiting for
                // the next connectivity change.
                if (sync != null && sync.hasNetwork()) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    BackgroundSync task = (BackgroundSync) this.target;
                    ((FirebaseMessaging) task.messaging).getClass();
                    FirebaseMessaging.b(task, 0L);
                    ((FirebaseMessaging) ((BackgroundSync) this.target).messaging).b.unregisterReceiver(this);
                    this.target = null;
                    return;
                }
                return;
        }
    }
}
