/*
 * Gathers many unrelated deferred actions behind one Runnable so they can be posted to handlers,
 * executors, views, listeners and threads. The actions cover screen navigation and the ad
 * follow-up, synchronous worker execution, premium screen updates, app set ID expiry, handler
 * cancellation, a sequential executor's drain loop, list auto-scrolling, measurement service
 * start-up and backgrounding, wake-lock timeouts, constraint-checked worker delegation, and
 * failure callbacks for ad loading. The only per-instance state is the target reference. The
 * static MainActivity.navigationCount is reset by kinds 0, 2 and 3, which pairs with the press
 * counting in BackPressHandler. Kind 13 reposts itself every animation frame and kind 10 loops
 * over its queue; every other kind does its work in a single pass.
 */
package app.ui.listeners;

import app.preview.ScheduledHandlerTask;

import measurement.MeasurementService;
import measurement.ServiceConfig;
import measurement.TriggerRegistrar;
import measurement.ServiceUtils;
import measurement.RecordProcessor;
import measurement.UploadScheduler;
import measurement.LongPreference;
import measurement.ServiceCallbacks;
import measurement.ServicePreferences;
import measurement.LifecycleTracker;
import measurement.MeasurementTask;
import measurement.MeasurementRuntime;
import measurement.BackgroundTask;
import measurement.SessionTracker;
import measurement.SessionTimer;
import measurement.EventStorage;

import adloader.FallbackAdRequest;
import adloader.FallbackAdLoader;
import adloader.FallbackInitializer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.Xb;
import com.google.android.gms.internal.ads.Za;
import com.google.android.gms.internal.ads.c8;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

import java.util.Collections;

/**
 * Runs one of many unrelated actions chosen by kind. The target holds the object that action casts
 * and works on, so kind and the target's type must match or run() throws ClassCastException. Kinds
 * 0 to 22 and 24 to 28 have their own cases, and any other value falls to the default branch.
 */
public final class DispatchRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    /**
     * Public and not final, so a caller can assign it after the one-argument constructor has left
     * it null.
     */
    public Object target;

    /**
     * Leaves target null, so target must be set before run() for any kind that dereferences it.
     * Only kind 27 checks target itself for null.
     */
    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Despite the parameter name, target can be any object the chosen kind casts, for example a
     * BackPressHandler for kind 0 or a SequentialExecutor for kind 10.
     */
    public DispatchRunnable(Object activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    // Runs queued tasks one after another until the queue is empty.
    public void drainQueue() {
        boolean interruptedDuringTask = false;
        boolean hasSetRunning = false;
        try {
            while (true) {
                Runnable task;
                // The queue's monitor guards both the running state and each poll. The tasks
                // themselves run after the lock is released, so a slow task does not hold the
                // queue.
                synchronized (((concurrent.SequentialExecutor) this.target).queue) {
                    if (!hasSetRunning) {
                        concurrent.SequentialExecutor executor = (concurrent.SequentialExecutor) this.target;
                        // State 4 means another drain already owns the queue, so this call leaves
                        // without polling. The check runs only on the first pass, because after
                        // that this call is the owner.
                        if (executor.workerRunningState == 4) {
                            return;
                        }
                        // The counter goes up once for each drain that takes ownership, not once
                        // per task.
                        executor.workerRunCount++;
                        ((concurrent.SequentialExecutor) this.target).workerRunningState = 4;
                        hasSetRunning = true;
                    }
                    task = (Runnable) ((concurrent.SequentialExecutor) this.target).queue.poll();
                    // The state is set back to 1 inside the same lock that found the queue empty,
                    // so no poll can slip in between the empty check and the state change.
                    if (task == null) {
                        ((concurrent.SequentialExecutor) this.target).workerRunningState = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so one task's interrupt
                // does not carry into the next. The OR keeps a record of it, and the finally block
                // restores the flag for the caller.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    logging.LogUtil.log("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Fixes kind 16, so run() goes through this scheduler's service and asks it to schedule an
     * upload.
     */
    public DispatchRunnable(UploadScheduler scheduler, boolean flag) {
        this.kind = 16;
        this.target = scheduler;
    }

    /**
     * Fixes kind 18, so run() performs the one-time component set-up on the service passed here.
     */
    public DispatchRunnable(MeasurementService service, ServiceConfig config) {
        this.kind = 18;
        this.target = service;
    }

    @Override
    public final void run() {
        // Only kind 21 fills this, from the worker's input data.
        String workerClassName = null;
        switch (this.kind) {
            case 0: {
                MainActivity.navigationCount = 0;
                // Target here is the BackPressHandler itself, not an activity, so the language
                // screen is reached through the handler's own target field. The count is reset
                // before the screen closes.
                BackPressHandler handler = (BackPressHandler) this.target;
                LanguageSelectionActivity context = (LanguageSelectionActivity) handler.target;
                context.finish();
                Activity languageActivity = (LanguageSelectionActivity) handler.target;
                languageActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
            case 1: {
                LanguageSelectionActivity activity = (LanguageSelectionActivity) this.target;
                Intent intent = new Intent(activity, MainActivity.class);
                // MainActivity is started before this screen finishes, and the transition is
                // applied after finish() so that it animates the close.
                activity.startActivity(intent);
                activity.finish();
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
            case 2: {
                // Kinds 2 and 3 both reset the back-press count and leave MainActivity open under
                // the new screen. Kind 2 uses slide_in_left with slide_out_right, and kind 3 uses
                // the mirrored pair.
                MainActivity.navigationCount = 0;
                MainNavigationClickListener listener = (MainNavigationClickListener) this.target;
                Context context = listener.activity;
                MainActivity mainActivity = listener.activity;
                Intent intent = new Intent(mainActivity, MyFilesActivity.class);
                context.startActivity(intent);
                Activity currentActivity = listener.activity;
                currentActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            }
            case 3: {
                MainActivity.navigationCount = 0;
                MainNavigationClickListener listener = (MainNavigationClickListener) this.target;
                Context context = listener.activity;
                MainActivity mainActivity = listener.activity;
                Intent intent = new Intent(mainActivity, SettingsActivity.class);
                context.startActivity(intent);
                Activity currentActivity = listener.activity;
                currentActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 4: {
                ScheduleRecordingActivity activity = (ScheduleRecordingActivity) this.target;
                activity.scheduleRecording();
                return;
            }
            case 5: {
                Worker worker = (Worker) this.target;
                workcore.WorkResult outputFuture;
                try {
                    // doWork runs synchronously on the thread calling run(). Its result goes to
                    // j0.j, and any Throwable, Errors included, goes to j0.k, so nothing escapes
                    // run().
                    outputFuture = worker.doWork();
                    worker.j0.j(outputFuture);
                } catch (Throwable e) {
                    worker.j0.k(e);
                }
                return;
            }
            case 6: {
                PremiumActivity activity = (PremiumActivity) this.target;
                // The view is made visible at alpha 0 first so it fades in from transparent
                // instead of appearing at full opacity. setListener(null) removes any listener an
                // earlier animation left on the view's animator.
                activity.fadeInView.setVisibility(View.VISIBLE);
                activity.fadeInView.setAlpha(0.0f);
                activity.fadeInView.animate().alpha(1.0f).setDuration(1000L).setListener(null);
                return;
            }
            case 7: {
                try {
                    // Waits one second on whatever thread is running this, then copies the four
                    // stored price strings into their text views. An interrupt only prints a stack
                    // trace, and the texts are still set.
                    Thread.sleep(1000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                billing.PremiumCallback callback = (billing.PremiumCallback) this.target;
                PremiumActivity activity = (PremiumActivity) callback.activity;
                activity.firstPriceText.setText(activity.firstPrice);
                activity = (PremiumActivity) callback.activity;
                activity.secondPriceText.setText(activity.secondPrice);
                activity = (PremiumActivity) callback.activity;
                activity.thirdPriceText.setText(activity.thirdPrice);
                activity = (PremiumActivity) callback.activity;
                activity.fourthPriceText.setText(activity.fourthPrice);
                return;
            }
            case 8: {
                appset.ComponentHolder holder = (appset.ComponentHolder) this.target;
                Context context = (Context) holder.context;
                SharedPreferences storagePreferences = appset.ComponentHolder.getPreferences(context);
                // A missing last-used time reads as -1, and -1 skips the expiry check entirely.
                // Otherwise expiry is that time plus 33696000000 ms: a stored 1,000 gives j =
                // 33,696,001,000, and the ID is removed only once the clock passes that value.
                long l = storagePreferences.getLong("app_set_id_last_used_time", -1L);
                long j = l != -1L ? l + 33696000000L : -1L;
                if (j != -1L) {
                    long time = System.currentTimeMillis();
                    if (time > j) {
                        SharedPreferences sharedPreferences = appset.ComponentHolder.getPreferences(context);
                        // commit() writes synchronously and returns false on failure. A failure
                        // here is only logged, and the timestamp removal below still runs.
                        if (!sharedPreferences.edit().remove("app_set_id").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID generated for App ".concat(packageName) : new String("Failed to clear app set ID generated for App "));
                        }
                        // The last-used time is removed from preferences opened by the name
                        // app_set_id_storage, not through ComponentHolder.getPreferences.
                        SharedPreferences sharedPreferences2 = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
                        if (!sharedPreferences2.edit().remove("app_set_id_last_used_time").commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet", packageName.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(packageName) : new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                }
                return;
            }
            case 9: {
                ScheduledHandlerTask task = (ScheduledHandlerTask) this.target;
                // getAndSet(null) clears the delegate and returns its old value in one step. The
                // handler callback is removed only when that old value was non-null, so running
                // this a second time does nothing.
                if (((concurrent.ClearableRunnable) task.pendingRunnable).delegate.getAndSet(null) != null) {
                    Handler handler = (Handler) task.handler;
                    handler.removeCallbacks((concurrent.ClearableRunnable) task.pendingRunnable);
                }
                return;
            }
            case 10:
                // An Error from the drain would leave the executor marked with state 4. Catching
                // it here resets the state to 1 under the queue lock and then rethrows, so later
                // drains are not shut out.
                try {
                    drainQueue();
                } catch (Error error) {
                    synchronized (((concurrent.SequentialExecutor) this.target).queue) {
                        ((concurrent.SequentialExecutor) this.target).workerRunningState = 1;
                        throw error;
                    }
                }
                return;
            case 11: {
                future.ResultFuture resultFuture = (future.ResultFuture) this.target;
                resultFuture.cancel(true);
                return;
            }
            case 12: {
                tasks.ReferenceHolder holder = (tasks.ReferenceHolder) this.target;
                // Clearing both fields means the holder no longer keeps those objects reachable.
                holder.second = null;
                holder.first = null;
                return;
            }
            case 13: {
                scroll.ListAutoScroller helper = (scroll.ListAutoScroller) this.target;
                // Each run is one frame of auto-scroll. The runnable keeps reposting itself until
                // animating is cleared.
                if (helper.animating) {
                    boolean needsReset = helper.needsReset;
                    scroll.ClampedScroller clamped = helper.scroller;
                    if (needsReset) {
                        // On the first frame after a restart, the scroller's clock is reset. A
                        // stopTime of -1 turns off the ramp-down timeout test below, and stopValue
                        // is set to 0.5.
                        helper.needsReset = false;
                        long startTime = clamped.startTime = AnimationUtils.currentAnimationTimeMillis();
                        clamped.stopTime = -1L;
                        clamped.deltaTime = startTime;
                        clamped.stopValue = 0.5f;
                    }
                    // Scrolling stops once a requested stop is older than rampDownDuration, or as
                    // soon as shouldAnimate() returns false. A stopTime of -1 or 0 skips the
                    // timeout test.
                    if (clamped.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > clamped.stopTime + clamped.rampDownDuration || !helper.shouldAnimate()) {
                        helper.animating = false;
                    } else {
                        boolean needsCancel = helper.needsCancel;
                        View view = helper.target;
                        if (needsCancel) {
                            helper.needsCancel = false;
                            long uptime = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. It is sent only once, so the
                            // view drops any touch it was tracking before the list starts moving
                            // under it.
                            MotionEvent event = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(event);
                            event.recycle();
                        }
                        // deltaTime holds the previous frame's time, and a value of 0 means the
                        // start step never set it.
                        if (clamped.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float value = clamped.getValueAt(currentTime);
                        long elapsed = currentTime - clamped.deltaTime;
                        clamped.deltaTime = currentTime;
                        // The factor 4v − 4v² is 0 at v = 0 and at v = 1 and peaks at 1 when v =
                        // 0.5. With elapsed 16 ms, v 0.5 and targetVelocity 0.5, delta = 16 × 1 ×
                        // 0.5 = 8 pixels. The int cast truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * clamped.targetVelocity);
                        helper.listView.scrollListBy(delta);
                        // deltaTime was moved forward above, so the next frame's delta covers only
                        // the new interval.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 14: {
                drag.DragHelper dragHelper = (drag.DragHelper) this.target;
                dragHelper.setDragState(0);
                return;
            }
            case 15:
                ((threading.ThreadFlagOwner) this.target).threadFlag.set(Boolean.TRUE);
                return;
            case 16: {
                MeasurementService service = (MeasurementService) ((UploadScheduler) this.target).service;
                service.scheduleUpload();
                return;
            }
            case 17: {
                BackgroundTask task = (BackgroundTask) this.target;
                appset.ComponentHolder holder = task.holder;
                ((LifecycleTracker) holder.component).checkOnWorkerThread();
                LifecycleTracker tracker = (LifecycleTracker) holder.component;
                tracker.logger().debugLog.log("Application going to the background");
                // Background state is recorded in two places: the preferences flag and the
                // tracker's inBackground field.
                tracker.preferences().backgroundFlag.set(true);
                tracker.checkOnWorkerThread();
                tracker.inBackground = true;
                MeasurementRuntime runtime = (MeasurementRuntime) tracker.runtime;
                // Unless suppressed, the session is updated at task.elapsedTime. The
                // sessionUpdateFirst flag decides whether that update happens before or after the
                // session timer is cancelled.
                if (!runtime.config.isSuppressed()) {
                    boolean updateFirst = runtime.config.isEnabled(null, measurement.MeasurementConfig.sessionUpdateFirst);
                    long elapsedTime = task.elapsedTime;
                    SessionTracker sessionTracker = tracker.sessionTracker;
                    if (updateFirst) {
                        sessionTracker.update(elapsedTime, false, false);
                        ((SessionTimer) sessionTracker.timer).cancel();
                    } else {
                        ((SessionTimer) sessionTracker.timer).cancel();
                        sessionTracker.update(elapsedTime, false, false);
                    }
                }
                measurement.ServiceLogger logger = tracker.logger();
                Long timestamp = task.timestamp;
                // This line is logged whether or not the session update ran.
                logger.infoLog.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                return;
            }
            case 18: {
                MeasurementService service = (MeasurementService) this.target;
                // One-time start-up on the worker thread. Each component is constructed,
                // initialized and only then stored on the service, in a fixed order: callbacks,
                // store, config source, preferences, record processor, service module, event
                // storage and upload scheduler.
                service.scheduler().checkOnWorkerThread();
                service.callbacks = new ServiceCallbacks(service);
                measurement.MeasurementStore store = new measurement.MeasurementStore(service);
                store.initialize();
                service.store = store;
                measurement.ServiceConfigHolder configHolder = service.configHolder();
                measurement.ServiceSource source = service.source;
                checks.Checks.checkNotNull(source);
                configHolder.serviceSource = source;
                ServicePreferences preferences = new ServicePreferences(service);
                preferences.initialize();
                service.preferences = preferences;
                RecordProcessor recordProcessor = new RecordProcessor(service);
                recordProcessor.initialize();
                service.recordProcessor = recordProcessor;
                measurement.ServiceModule serviceModule = new measurement.ServiceModule(service, 1);
                serviceModule.initialize();
                service.serviceModule = serviceModule;
                EventStorage eventStorage = new EventStorage(service);
                eventStorage.initialize();
                service.eventStorage = eventStorage;
                service.uploadScheduler = new UploadScheduler(service);

                // A mismatch between the initialized and expected component counts is only logged.
                // Start-up continues and initialized is still set to true.
                if (service.initializedComponents != service.expectedComponents) {
                    service.logger().errorLog.logValues("Not all upload components initialized", service.initializedComponents, service.expectedComponents);
                }
                service.initialized = true;
                service.scheduler().checkOnWorkerThread();
                measurement.MeasurementStore currentStore = service.store;
                MeasurementService.checkCreated(currentStore);
                currentStore.prepare();
                currentStore = service.store;
                MeasurementService.checkCreated(currentStore);
                currentStore.checkOnWorkerThread();
                currentStore.checkInitialized();
                if (currentStore.databaseExists()) {
                    measurement.FlagValue maxAge = measurement.MeasurementConfig.staleTriggerUriMaxAge;
                    // A max age of 0 turns stale-URI cleanup off. Otherwise, rows whose timestamp
                    // is more than the max age away from now, in either direction, are deleted.
                    // With now at 10,000 and max age 3,000, a row at 6,000 (gap 4,000) is deleted
                    // and a row at 12,000 (gap 2,000) is kept.
                    if (((Long) maxAge.get(null)).longValue() != 0) {
                        SQLiteDatabase sQLiteDatabase = currentStore.getDatabase();
                        int rowsDeleted = sQLiteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (rowsDeleted > 0) {
                            currentStore.logger().verboseLog.logValue(rowsDeleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first-run timestamp is written only while it still reads 0, so later
                // start-ups keep the original value.
                if (service.preferences.timestamp.get() == 0) {
                    LongPreference timestamp = service.preferences.timestamp;
                    timestamp.set(System.currentTimeMillis());
                }
                // Upload scheduling comes last, after every component exists and initialized is
                // true.
                service.scheduleUpload();
                return;
            }
            case 19: {
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                ServiceUtils utils = runtime.utils;
                MeasurementRuntime.ensureReady(utils);
                utils.checkOnWorkerThread();
                // Only an eligibility result of 1 registers a trigger. The registration runs as
                // MeasurementTask kind 3 on a new thread, so this call returns without waiting for
                // it. Any other result just logs a warning.
                if (utils.triggerEligibility() == 1) {
                    TriggerRegistrar registrar = runtime.registrar;
                    MeasurementRuntime.ensureActive(registrar);
                    MeasurementTask task = new MeasurementTask(3);
                    task.target = registrar;
                    new Thread(task).start();
                    return;
                } else {
                    measurement.ServiceLogger logger = runtime.logger;
                    MeasurementRuntime.ensureCreated(logger);
                    logger.warningLog.log("registerTrigger called but app not eligible");
                    return;
                }
            }
            case 20: {
                wakelock.WakeLockWrapper wakeLock = (wakelock.WakeLockWrapper) this.target;
                Object lock = wakeLock.lock;
                synchronized (lock) {
                    // This runs under the wake lock's own monitor. If the lock is still held at
                    // the timeout it is force-released. If it is still held after that, refCount
                    // is set to exactly 1 before one more releaseOnce() call.
                    if (wakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.forceRelease();
                        if (wakeLock.isHeld()) {
                            wakeLock.refCount = 1;
                            wakeLock.releaseOnce();
                        }
                    }
                }
                return;
            }
            case 21: {
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                // A missing or non-String value leaves workerClassName null, which
                // TextUtils.isEmpty treats as empty.
                Object className = constraintTrackingWorker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (className instanceof String) {
                    workerClassName = (String) className;
                }
                // Every exit below passes exactly one FailureResult or RetryResult to m0.j, except
                // the path where the delegate starts successfully, which attaches a listener to
                // the delegate's future instead.
                if (TextUtils.isEmpty(workerClassName)) {
                    workcore.WorkLogger.get().error(ConstraintTrackingWorker.o0, "No worker to delegate to.");
                    workcore.FailureResult failure = new workcore.FailureResult();
                    constraintTrackingWorker.m0.j(failure);
                } else if ((constraintTrackingWorker.n0 = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), workerClassName, constraintTrackingWorker.j0)) == null) {
                    workcore.WorkLogger.get().debug(ConstraintTrackingWorker.o0, "No worker to delegate to.");
                    workcore.FailureResult failure = new workcore.FailureResult();
                    constraintTrackingWorker.m0.j(failure);
                } else {
                    workmodel.WorkEntry workEntry = workimpl.WorkManagerCore.getInstance(constraintTrackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(constraintTrackingWorker.getId().toString());
                    // If no spec is stored for this worker's id, there is nothing to check
                    // constraints against, so the work fails.
                    if (workEntry == null) {
                        workcore.FailureResult failure = new workcore.FailureResult();
                        constraintTrackingWorker.m0.j(failure);
                    } else {
                        constraints.ConstraintsTracker constraintsTracker = new constraints.ConstraintsTracker(constraintTrackingWorker.getApplicationContext(), constraintTrackingWorker.getTaskExecutor(), constraintTrackingWorker);
                        // The tracker is given only this one spec, so areConstraintsMet is asked
                        // about this worker's id alone.
                        constraintsTracker.replace(Collections.singletonList(workEntry));
                        String workId = constraintTrackingWorker.getId().toString();
                        if (constraintsTracker.areConstraintsMet(workId)) {
                            workcore.WorkLogger.get().debug(ConstraintTrackingWorker.o0, "Constraints met for delegate " + workerClassName);
                            try {
                                future.ResultFuture delegateFuture = constraintTrackingWorker.n0.startWork();
                                // The delegate's completion is handled by CallbackRunnable kind 10
                                // on the background executor; this branch sets no result itself.
                                delegateFuture.addListener(new tasks.CallbackRunnable(10, constraintTrackingWorker, delegateFuture, false), constraintTrackingWorker.getBackgroundExecutor());
                            } catch (Throwable th) {
                                Throwable[] throwables = {th};
                                workcore.WorkLogger workLogger = workcore.WorkLogger.get();
                                String tag = ConstraintTrackingWorker.o0;
                                workLogger.debug(tag, "Delegated worker " + workerClassName + " threw exception in startWork.", throwables);
                                Object lock = constraintTrackingWorker.k0;
                                synchronized (lock) {
                                    // If startWork throws, l0 is read under the k0 lock: when true
                                    // the work is retried, and when false it fails.
                                    if (constraintTrackingWorker.l0) {
                                        workcore.WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                        workcore.RetryResult retry = new workcore.RetryResult();
                                        constraintTrackingWorker.m0.j(retry);
                                    } else {
                                        workcore.FailureResult failure = new workcore.FailureResult();
                                        constraintTrackingWorker.m0.j(failure);
                                    }
                                }
                            }
                        } else {
                            // Unmet constraints lead to a retry, not a failure, and the delegate
                            // is never started.
                            workcore.WorkLogger.get().debug(ConstraintTrackingWorker.o0, "Constraints not met for delegate " + workerClassName + ". Requesting retry.");
                            workcore.RetryResult retry = new workcore.RetryResult();
                            constraintTrackingWorker.m0.j(retry);
                        }
                    }
                }
                return;
            }
            case 22: {
                taskcallbacks.CancelListenerHolder holder = (taskcallbacks.CancelListenerHolder) this.target;
                // The listener is read and called while holding holder.lock, and a null listener
                // means nothing happens.
                synchronized (holder.lock) {
                    taskcallbacks.CancelListener listener = (taskcallbacks.CancelListener) holder.listener;
                    if (listener != null) {
                        listener.onCanceled();
                    }
                }
                return;
            }
            case 24: {
                FallbackAdRequest request = (FallbackAdRequest) this.target;
                adloader.AdLoadListener listener = request.loader.listener;
                // Kinds 24 and 25 both report a load failure with code 1 when a listener is set.
                // Kind 24 reaches the listener through request.loader, and kind 25 directly. A
                // RemoteException is passed to Xb.h and not rethrown.
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        Xb.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 25: {
                FallbackAdLoader loader = (FallbackAdLoader) this.target;
                adloader.AdLoadListener listener = loader.listener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        Xb.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            }
            case 26: {
                FallbackInitializer initializer = (FallbackInitializer) this.target;
                c8 statusCallback = initializer.statusCallback;
                // Completion is reported with an empty list when a status callback is set. A
                // RemoteException is only logged.
                if (statusCallback != null) {
                    try {
                        statusCallback.Y1(Collections.emptyList());
                    } catch (RemoteException e) {
                        Xb.h("Could not notify onComplete event.", e);
                    }
                }
                return;
            }
            case 27: {
                Za remote = (Za) this.target;
                // This is the only kind that accepts a null target, and with one it does nothing.
                if (remote != null) {
                    try {
                        remote.D(1);
                    } catch (RemoteException e) {
                        Xb.i("#007 Could not call remote method.", e);
                    }
                }
                return;
            }
            case 28: {
                androidx.fragment.app.m_2 dialogFragment = (androidx.fragment.app.m_2) this.target;
                dialogFragment.a1.onDismiss(dialogFragment.i1);
                return;
            }
            default: {
                androidx.fragment.app.s_2 fragment = (androidx.fragment.app.s_2) this.target;
                if (fragment.L0 != null) {
                    fragment.g();
                }
                return;
            }
        }
    }
}
