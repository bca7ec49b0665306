/*
 * Drives the saved-videos screen under Robolectric: each test writes files into the recorder's
 * folder under the public Movies directory and gives the shadow metadata retriever a duration for
 * each one. It then starts the activity and reads back the rows, the empty view, toasts and the
 * intents the activity fires. The helpers find a row by its name text and join name, duration and
 * size into one string, so one assertion checks a whole row. The navigation test relies on the
 * static counter and ad flags being reset before each test, because the ad gate acts on the third
 * counted tap.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.lanteria.background.video.recorder.camera.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import ads.AdManager;
import ads.PrimaryAd;

@RunWith(RobolectricTestRunner.class)
public class MyFilesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This is the same folder that the scheduling test checks the recording service's output path
     * against, so the files listed here are the ones the app records.
     */
    private final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Background-Video-Recorder");

    @Before
    public void reset() {
        // These are static fields, so they are reset here; otherwise a count or a ready ad left by
        // an earlier test would change where the navigation taps lead.
        MainActivity.navigationCount = 0;
        AdManager.loadedAd = null;
        AdManager.isAdReady = AdManager.adAvailable = PrimaryAd.ready = false;
    }

    private File file(String name, int bytes, String durationMs) throws Exception {
        // Writes a zero-filled file of the given size and registers, for its absolute path, the
        // duration the retriever will report, as a string of milliseconds. mkdirs creates the
        // folder on first use and has no effect once the folder exists.
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[bytes]);
        ShadowMediaMetadataRetriever.addMetadata(f.getAbsolutePath(), METADATA_KEY_DURATION, durationMs);
        return f;
    }

    private MyFilesActivity open() {
        MyFilesActivity activity = Robolectric.buildActivity(MyFilesActivity.class).setup().get();
        // Runs the work the activity posted to the main thread during setup, so the rows are in
        // place before a test counts or reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The list's row showing the given name. */
    private View row(MyFilesActivity activity, String name) {
        // Returns null when no row shows that name, so a following shown() call fails with a
        // NullPointerException rather than with an assertion message.
        for (int i = 0; i < activity.list.getChildCount(); i++) {
            if (text(activity.list.getChildAt(i), R.id.video_name_text).equals(name)) {
                return activity.list.getChildAt(i);
            }
        }
        return null;
    }

    private static String shown(View row) {
        return text(row, R.id.video_name_text) + "|" + text(row, R.id.video_duration_text) + "|" + text(row, R.id.video_size_text);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertOpened(MyFilesActivity from, Class<?> screen) {
        // getNextStartedActivity reads and removes the oldest intent the activity started, so each
        // call checks the navigation the last tap made.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listShowsExactlyTheVideosWithDurationAndSize() throws Exception {
        // 3725000 ms is 3725 s, which is 1 h 2 min 5 s and is shown as 01:02:05; the size column
        // shows the raw byte count, so 1234 appears as 1234.
        file("first.mp4", 1234, "3725000");
        file("second.mp4", 10, "59000");
        // The text file also gets a readable duration, so its absence from the list can only come
        // from its name, not from a missing duration.
        file("notes.txt", 5, "1000");
        // An unfinished recording that the retriever cannot read is listed without a duration.
        File damaged = file("damaged.mp4", 7, "1000");
        // The exception is keyed to the same path, so the retriever throws for this file and its
        // row falls back to 00:00:00 while keeping its name and size.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(damaged.getAbsolutePath()), new IllegalArgumentException());

        MyFilesActivity activity = open();

        assertEquals(3, activity.list.getChildCount());
        assertEquals("damaged.mp4|00:00:00|7", shown(row(activity, "damaged.mp4")));
        assertEquals("first.mp4|01:02:05|1234", shown(row(activity, "first.mp4")));
        assertEquals("second.mp4|00:00:59|10", shown(row(activity, "second.mp4")));
        assertEquals(View.GONE, activity.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void emptyFolderShowsTheEmptyViewAndNoFolderSaysSo() {
        // The folder exists but holds nothing, which must show the empty view, hide the list and
        // raise no toast.
        dir.mkdirs();
        MyFilesActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noData).getVisibility());
        assertEquals(View.GONE, activity.list.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Deleting the now empty folder and opening the screen again takes the other branch, where
        // the missing folder is reported with a toast.
        dir.delete();
        open();
        assertEquals("Directory not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowTapOpensThePlayerOnThatFileWithItsName() throws Exception {
        file("other.mp4", 1, "1000");
        File clip = file("clip.mp4", 2, "2000");
        MyFilesActivity files = open();
        // Tapping the row starts the player with an intent; that same intent is then given to a
        // newly built player activity, as the system would deliver it.
        row(files, "clip.mp4").performClick();
        Intent intent = shadowOf(files).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());

        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("clip.mp4", text(player.getWindow().getDecorView(), R.id.player_title));
        // The current media item's URI must be the URI built from the tapped file's path, which
        // shows that the intent carried this file and not the other one.
        assertEquals(Uri.fromFile(clip), player.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(player.player, player.playerView.getPlayer());
        // Prepared: buffering, or already failed to read the stand-in bytes.
        assertTrue(player.player.getPlaybackState() != Player.STATE_IDLE || player.player.getPlayerError() != null);
    }

    @Test
    public void menuHomeSettingsAndBackLeadWhereTheCodeSays() {
        // With no stored is_premium flag the share button is hidden, so a missing flag is treated
        // as premium; only after false is stored does the button show.
        assertEquals(View.GONE, open().findViewById(R.id.shareBtn).getVisibility());
        context.getSharedPreferences("settings", 0).edit().putBoolean("is_premium", false).commit();
        MyFilesActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareBtn).getVisibility());

        // The menu button goes home and finishes without changing the navigation count.
        activity.findViewById(R.id.menuBtn).performClick();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(0, MainActivity.navigationCount);

        activity = open();
        // Back and share are counted taps: they take the count from 0 to 1 and then to 2.
        activity.backImage.performClick();
        assertOpened(activity, MainActivity.class);
        assertEquals(1, MainActivity.navigationCount);

        activity = open();
        activity.shareImage.performClick();
        assertOpened(activity, SettingsActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(2, MainActivity.navigationCount);

        // The third counted tap meets the ad gate: no ad, so it goes on and restarts the count.
        activity = open();
        activity.backImage.performClick();
        assertOpened(activity, MainActivity.class);
        assertEquals(0, MainActivity.navigationCount);

        activity = open();
        // The system back press also goes home and finishes, leaving the count at 0.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertOpened(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
        assertEquals(0, MainActivity.navigationCount);
    }
}
