/*
 * Runs one of many small deferred actions chosen by an integer id, casting a single stored target
 * to the type that id's branch expects. The id is fixed at construction and run() switches on it
 * once, so an id paired with a target of the wrong type fails with a ClassCastException only when
 * run. Actions include screen navigation, dialog dismissal, camera and encoder teardown, audio
 * start and stop, and frame delivery under a semaphore. An emoji font load reports its result to a
 * callback.
 */
package app.preview;

import emoji.LoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import audio.AudioSource;
import camera.CameraStateObserver;
import checks.Preconditions;
import com.google.android.gms.internal.ads.Ph;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.NoInternetActivity;
import com.lanteria.background.video.recorder.camera.ui.OnBoardingActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;
import device.CameraController;
import device.ControllerCallback;
import device.StateUtil;
import dialogs.AppDialog;
import encoder.EncoderImpl;
import exec.SerialExecutor;
import fontconfig.FontProviderHelper;
import fonts.FontInfo;
import futures.CancellableTask;
import listeners.FrameListener;
import logging.Logger;
import metadata.EmojiMetadata;
import parsing.MetadataReader;
import pipeline.FrameDispatcher;
import pipeline.PipelineStage;
import app.ui.listeners.BaseVideoPlayerActivity;
import processing.ClosableOutput;
import processing.EffectProcessor;
import processing.OutputMap;
import processing.ProcessingSurface;
import processing.ProcessorNode;
import processing.StreamEdge;
import quirks.DeviceQuirks;
import quirks.StreamingQuirk;
import streams.StreamUtils;
import support.Utils;
import sync.SyncTask;
import threads.Threads;
import tracing.TraceHelper;
import tracking.PremiumTracker;
import typefaces.TypefaceFactory;
import util.Holder;
import video.AudioCallback;
import video.Recorder;
import video.RecordingTask;
import video.VideoEncoderSession;
import worker.PendingWork;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.concurrent.Semaphore;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); being final, one instance always performs the same action.
     */
    public final int taskId;
    /**
     * The object the chosen branch acts on; run() casts it to the type that branch needs, so it
     * must match taskId.
     */
    public final Object target;

    /**
     * Fixes the id at 23, the branch that acts on a Ph target.
     */
    public DispatchRunnable(Ph ph, boolean flag) {
        this.taskId = 23;
        this.target = ph;
    }

    /**
     * General constructor: the caller pairs an id with a target of the type that id's branch casts
     * to.
     */
    public DispatchRunnable(Object object, int id) {
        this.taskId = id;
        this.target = object;
    }

    @Override
    public final void run() {
        // Ids 0 to 24 and 26 to 28 have their own cases. Any other id falls to the default branch, which casts
        // target to the emoji font loader.
        switch (this.taskId) {
            case 0:
                ((PreviewUseCase) target).notifyReset();
                return;
            case 1:
                ((PendingWork) target).runPending();
                return;
            case 2: {
                // The progress dialog is a shared static field and may be null, so it is dismissed
                // only when present, before the interstitial ad is shown.
                Dialog progressDialog = BaseVideoPlayerActivity.progressDialog;
                BaseVideoPlayerActivity videoActivity = (BaseVideoPlayerActivity) target;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                videoActivity.interstitialAd.show();
                return;
            }
            case 3: {
                NoInternetActivity activity = (NoInternetActivity) target;
                // With a connection the user is sent to MainActivity and this screen finishes;
                // without one only a toast appears and the screen stays for another try.
                if (activity.isNetworkAvailable()) {
                    Toast.makeText(activity, "Internet connection is available", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                } else {
                    Toast.makeText(activity, "Still no connection", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 4: {
                ((AppDialog) this.target).dismiss();
                return;
            }
            case 5: {
                OnBoardingActivity target = (OnBoardingActivity) this.target;
                // Non-premium users are tracked and routed to PremiumActivity, premium users go
                // straight to MainActivity; both paths fade and finish the onboarding screen so it
                // is not left on the back stack.
                if (!((App) target.getApplicationContext()).isPremium()) {
                    PremiumTracker.onShowPremium();
                    target.startActivity(new Intent(target, PremiumActivity.class));
                    target.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    target.finish();
                    return;
                }
                target.startActivity(new Intent(target, MainActivity.class));
                target.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                target.finish();
                return;
            }
            case 6: {
                ControllerCallback callback = (ControllerCallback) ((CameraStateObserver) this.target);
                // Reopens the camera device only while the controller state is 2; any other state
                // makes this a no-op.
                if (callback.controller.state == 2) {
                    callback.controller.openCameraDevice(false);
                    return;
                }
                return;
            }
            case 7: {
                Holder holder = (Holder) this.target;
                // finishClose runs only when the held controller is in state 4, so a run after the
                // state has changed does nothing.
                if (((CameraController) holder.value).state == 4) {
                    ((CameraController) holder.value).finishClose();
                    return;
                }
                return;
            }
            case 8:
                ((CancellableTask) this.target).cancel(true);
                return;
            case 9: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 10:
                // Raises the calling thread's priority before running the wrapped runnable; the
                // priority is not restored afterwards, so it stays on whichever thread ran this.
                android.os.Process.setThreadPriority(-16);
                ((Runnable) this.target).run();
                return;
            case 11:
                ((ClosableOutput) this.target).close();
                return;
            case 12: {
                ProcessingSurface surface = (ProcessingSurface) this.target;
                // The flag is set before maybeRelease so that the release check sees the close
                // request.
                surface.closeRequested = true;
                surface.maybeRelease();
                return;
            }
            case 13:
                ((ProcessorNode) this.target).release();
                return;
            case 14: {
                // Each stream edge in the registry's output map is disconnected and flagged
                // closed, and a null map means nothing to tear down. The main thread is checked
                // for every edge.
                AbstractMap outputs = (OutputMap) ((OutputRegistry) this.target).outputs;
                if (outputs != null) {
                    for (StreamEdge edge : (Collection<StreamEdge>) outputs.values()) {
                        Threads.checkMainThread();
                        edge.disconnect();
                        edge.closed = true;
                    }
                }
                return;
            }
            case 15: {
                SyncTask task = (SyncTask) this.target;
                ((SerialExecutor) task.executor).submit(new DeferredRunnable(task, 16));
                return;
            }
            case 16:
                // The timeout is always logged, but the encoder-specific handling runs only on
                // devices where the StreamingQuirk is registered.
                Logger.error("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms");
                if (DeviceQuirks.instance.get(StreamingQuirk.class) != null) {
                    Recorder.handleStreamingTimeout((EncoderImpl) this.target);
                    return;
                }
                return;
            case 17:
                ((VideoEncoderSession) this.target).terminate();
                return;
            case 18: {
                RecordingTask task = (RecordingTask) this.target;
                // Signals completion of the recording task through its completer, with no result
                // value.
                task.completer.set(null);
                return;
            }
            case 19:
                StreamUtils.closeQuietly((InputStream) this.target);
                return;
            case 20: {
                FrameDispatcher dispatcher = (FrameDispatcher) this.target;
                // The semaphore serializes frame delivery and is held across the listener call. It
                // is released on both normal return and error. If no listener is set, no frame is
                // read at all.
                Semaphore semaphore = dispatcher.lock;
                FrameListener listener = dispatcher.listener;
                if (listener != null) {
                    try {
                        semaphore.acquire();
                        listener.onFrame(dispatcher.source.current());
                    } catch (InterruptedException interrupted) {
                        // The semaphore was not taken, so it is not released.
                        Thread.currentThread().interrupt();
                        return;
                    } catch (Throwable error) {
                        semaphore.release();
                        throw error;
                    }
                    semaphore.release();
                    return;
                }
                return;
            }
            case 21:
                ((PipelineStage) this.target).flush();
                return;
            case 22: {
                AudioSource audioSource = (AudioSource) this.target;
                // Branches on the state's ordinal. 1 moves the source to state 1 and stops
                // sending, 2 only logs that the source is released, and any other value does
                // nothing.
                int ordinal = StateUtil.ordinal(audioSource.state);
                if (ordinal == 1) {
                    audioSource.setState(1);
                    audioSource.stopSending();
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.");
                    return;
                }
            }
            case 23:
                ((Ph) this.target).getClass();
                return;
            case 24: {
                AudioCallback callback = (AudioCallback) this.target;
                AudioSource audioSource = callback.audioSource;
                // The pending-start flag is set unconditionally, while sending begins right away
                // only when the source is already in state 2.
                audioSource.pendingStart = true;
                if (audioSource.state == 2) {
                    audioSource.startSending();
                    return;
                }
                return;
            }
            case 26:
                ((EffectProcessor) this.target).shutdown();
                return;
            case 27: {
                androidx.activity.k_2 owner = (androidx.activity.k_2) this.target;
                Preconditions.checkNotNull(owner, "this$0");
                // The stored runnable runs at most once per assignment: it is cleared right after
                // running, so a repeated dispatch finds null and returns.
                Runnable runnable = owner.Y;
                if (runnable != null) {
                    runnable.run();
                    owner.Y = null;
                    return;
                }
                return;
            }
            case 28:
                androidx.activity.p_2.b((androidx.activity.p_2) this.target);
                return;
            default: {
                // Checks under lock h0 that l0 is still set and returns early if not. It then
                // fetches and builds the font metadata and reports success or failure to l0 under
                // the same lock. a() is called on both paths.
                androidx.emoji2.text.n_2 loader = (androidx.emoji2.text.n_2) this.target;
                synchronized (loader.h0) {
                    if (loader.l0 == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.d();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.h0) {
                        }
                    }
                    // Any result code other than 0 aborts the load; the exception is caught below
                    // and reported through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata repo;
                    try {
                        int traceLevel = TraceHelper.sdkInt;
                        // Trace sections are nested. On failure the inner one is ended in its own
                        // catch and the outer catch then ends the outer one, so every beginSection
                        // is matched whether the build succeeds or throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontProviderHelper helper = loader.Z;
                        Context context = loader.X;
                        helper.getClass();
                        Typeface typeface = TypefaceFactory.impl.createFromFontInfo(context, new FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer buffer = Utils.mmap(loader.X, fontInfo.uri);
                        // A missing mapped buffer or typeface fails the load before the metadata
                        // trace section starts.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // The metadata repository pairs the built typeface with the metadata
                            // read from the mapped font file.
                            repo = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } catch (Throwable createError) {
                            int innerTraceLevel = TraceHelper.sdkInt;
                            Trace.endSection();
                            throw createError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        int outerTraceLevel = TraceHelper.sdkInt;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    synchronized (loader.h0) {
                        // l0 is read again under h0 at report time rather than reused from the
                        // early check; a null value skips the notification.
                        LoadCallback callback = loader.l0;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.a();
                } catch (Throwable error) {
                    synchronized (loader.h0) {
                        LoadCallback callback = loader.l0;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.a();
                }
                return;
            }
        }
    }
}
