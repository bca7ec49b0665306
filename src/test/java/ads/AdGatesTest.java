/*
 * Robolectric tests that put the app in a free-user, no-ad state and check that ad-gated actions
 * give up cleanly. Counted navigations still complete and reset the shared counter, and the
 * recorder dialog's ad button shows a toast and starts no recording. The static ad flags and
 * counters outlive a single test, so they are cleared first; each test then drives the UI and
 * drains the main looper before asserting.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.service.VideoRecorderService;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** A free user's ad-gated actions when no ad is available. */
@RunWith(RobolectricTestRunner.class)
public class AdGatesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freeUserWithNoAd() {
        // commit writes synchronously, so the value is in place before an activity built
        // afterwards reads it.
        app.getSharedPreferences("settings", 0).edit().putBoolean("is_premium", false).commit();
        AdManager.loadedAd = null;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
        MainActivity.navigationCount = 0;
        VideoRecorderService.isRecording = false;
    }

    /**
     * Runs every task queued on the paused main looper, so posted ad callbacks and navigations
     * finish before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countedNavigationsAtTheAdTurnCarryOnAndResetTheCounter() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A count of 2 makes this click the third counted navigation, the turn at which an ad
        // would be tried; with none ready the move still happens and the count drops back to 0.
        MainActivity.navigationCount = 2;
        settings.findViewById(R.id.quality_row).performClick();
        idle();
        assertEquals(LanguageSelectionActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, MainActivity.navigationCount);

        LanguageSelectionActivity language = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // The same turn reached through the back button: the screen still finishes and the counter
        // resets.
        MainActivity.navigationCount = 2;
        language.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(language.isFinishing());
        assertEquals(0, MainActivity.navigationCount);
    }

    @Test
    public void theRecorderDialogsAdFindsNoneSaysSoAndRecordsNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        VideoRecorderService service = Robolectric.buildService(VideoRecorderService.class).create().get();
        // Ties the service's component name to the binder the real service returns, so
        // MainActivity's bind connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, VideoRecorderService.class), service.onBind(null));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.recordButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Clears starts made while opening the screen, so the null check below sees only what the
        // ad button caused.
        shadowOf(app).clearStartedServices();

        dialog.findViewById(R.id.btnSearchYotube).performClick();
        idle();
        assertEquals("Sorry no Ads are available, Try again", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
