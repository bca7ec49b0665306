/*
 * Dispatches taps on the settings screen rows: each row gets its own instance, and the mode picks
 * the action. Some modes open an option dialog built by a private prepare method, which pre-checks
 * the saved value, wires Cancel and Select, and adds premium gating for duration and quality.
 * Others start activities or external intents. Modes 3, 4, 9 and 10 share
 * MainActivity.navigationCount: below 2 each tap increments it and navigates, and at exactly 2 an
 * ad is shown, or loaded behind AdLoadingHelper, with a callback carrying an index for the row.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import adloading.AdLoadingHelper;
import ads.AdManager;
import com.google.android.material.button.MaterialButton;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.ScheduleRecordingActivity;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

/**
 * Holds only the activity and the mode, and builds a new dialog on each tap. Nothing carries over
 * between taps except the activity's fields and MainActivity.navigationCount.
 */
public final class SettingsRowClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsActivity activity;
    public SettingsRowClickListener(SettingsActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // Mode 0 goes to the main screen without touching the counter, while mode 9 reaches the
        // same call through the counter gate. Values 14 and above fall through to the preview size
        // dialog.
        switch (mode) {
            case 0 :
                activity.goToMainActivity();
                break;
            case 1:
                prepareDurationDialogSection();
                break;
            case 2:
                // PremiumActivity opens without a premium check, so premium users reach it too.
                Intent intent5 = new Intent(activity, PremiumActivity.class);
                activity.startActivity(intent5);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 3:
                // Show an ad once the shared navigation counter reaches 2
                if (MainActivity.navigationCount==2) {
                    // A loaded ad is shown straight away with a dismiss callback. Otherwise a load
                    // is requested and AdLoadingHelper is shown with a runnable, and
                    // showThemeDialog is not called directly. Neither branch changes the counter.
                    if (AdManager.isAdReady) {
                        AdManager.showAd(activity, new SettingsAdDismissCallback(activity,0));
                    }else {
                        AdManager.loadAd();

                        // Runnable indexes 0 to 3 go to the theme, language, main-screen and files
                        // rows, in that order.
                        AdLoadingHelper.show(activity,new SettingsNavigationRunnable(activity,0));
                    }
                }else {
                    // Below 2 the counter is bumped and the action runs directly. If it starts at
                    // 0, the third click across the four gated rows reaches the ad branch, because
                    // all four share MainActivity.navigationCount.
                    MainActivity.navigationCount=MainActivity.navigationCount + 1;
                    activity.showThemeDialog();

                }

                break;
            case 4:

                // Same gate as mode 3, for the language screen. The ready-ad branch here uses
                // SettingsNavigationCallback rather than SettingsAdDismissCallback.
                if (MainActivity.navigationCount==2) {
                    if (AdManager.isAdReady) {

                        AdManager.showAd(activity, new SettingsNavigationCallback(activity,0));
                    }else {
                        AdManager.loadAd();

                        AdLoadingHelper.show(activity,new SettingsNavigationRunnable(activity,1));

                    }
                }else {
                    MainActivity.navigationCount=MainActivity.navigationCount + 1;

                    Intent intent6 = new Intent(activity, LanguageSelectionActivity.class);
                    activity.startActivity(intent6);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            case 5:
                // Premium users go straight to ScheduleRecordingActivity. Others get a prompt
                // built from go_ad_dialog, whose go-premium button is wired to ActionClickListener
                // with action 1.
                if (activity.app.isPremium()) {
                    Intent intent7 = new Intent(activity, ScheduleRecordingActivity.class);
                    activity.startActivity(intent7);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else {
                    View view=LayoutInflater.from(activity).inflate(R.layout.go_ad_dialog,null);
                    ImageView cancelButton=view.findViewById(R.id.cancel_button);
                    MaterialButton goPremiumButton=view.findViewById(R.id.selectButton);
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setView(view)
                            .create();
                    // A transparent window background, so only the inflated layout is drawn,
                    // not the default dialog frame. getWindow() is non-null here because create()
                    // has already run.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setWindowAnimations(R.style.WindowAnimationTransition);
                    // The close icon dismisses through DialogDismissListener with code 15. The
                    // option dialogs below use the same class with codes 11, 13, 14 and 16.
                    cancelButton.setOnClickListener(new DialogDismissListener(dialog,15));
                    goPremiumButton.setOnClickListener(new ActionClickListener(activity,1,dialog));
                    dialog.show();
                }

                break;
            case 6:
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The share text is a short recommendation followed by the store listing
                    // address, built from the app's own package name.
                    String body = "\nLet me recommend you this application\n\n";
                    body = body + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Background Video Recorder");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                    // createChooser shows the system share sheet rather than a remembered default
                    // app. Any exception while building or starting it is caught and ignored, so a
                    // failed share shows the user nothing.
                    activity.startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            case 7:
                // The market: scheme opens the listing in an installed store app. If no app
                // handles that scheme, startActivity throws ActivityNotFoundException and a toast
                // is shown instead.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                try {
                    Intent goToExternalLink = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(goToExternalLink);
                    // The transition only runs if startActivity did not throw.
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT).show();
                }
                break;
            case 8:
                try {
                    String url = "https://policy.example/privacy-policy";
                    Uri webAddress = Uri.parse(url);
                    Intent gotoPrivacy = new Intent(Intent.ACTION_VIEW, webAddress);
                    // CATEGORY_BROWSABLE limits the match to activities that can be opened from a
                    // link. If none is found, the toast below is shown.
                    gotoPrivacy.addCategory(Intent.CATEGORY_BROWSABLE);
                    activity.startActivity(gotoPrivacy);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No browser app found!", Toast.LENGTH_SHORT).show();
                }
                break;
            case 9:

                // Same gate again, for returning to the main screen: SettingsAdDismissCallback
                // index 1 when an ad is ready, runnable index 2 when not.
                if (MainActivity.navigationCount==2) {
                    if (AdManager.isAdReady) {
                        AdManager.showAd(activity, new SettingsAdDismissCallback(activity,1));
                    }else {
                        AdManager.loadAd();

                        AdLoadingHelper.show(activity,new SettingsNavigationRunnable(activity,2));
                    }
                }else {
                    MainActivity.navigationCount=MainActivity.navigationCount + 1;

                    activity.goToMainActivity();

                }
                break;
            case 10:

                // The last gated row, for the files screen: callback index 1, runnable index 3.
                if (MainActivity.navigationCount==2) {
                    if (AdManager.isAdReady) {
                        AdManager.showAd(activity, new SettingsNavigationCallback(activity,1));
                    }else {
                        AdManager.loadAd();

                        AdLoadingHelper.show(activity,new SettingsNavigationRunnable(activity,3));
                    }
                }else {
                    MainActivity.navigationCount=MainActivity.navigationCount + 1;

                    // Opening the files screen finishes the settings activity, so Back does not
                    // return here. The slide pair is the reverse one, entering from the left.
                    Intent intent8 = new Intent(activity, MyFilesActivity.class);
                    activity.startActivity(intent8);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                break;
            case 11:
                // Opens the subscription management page in whatever app handles the link.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(
                        "https://play.google.com/store/account/subscriptions?hl=en")));
                break;
            case 12:
                prepareCameraFacingDialogSection();
                break;
            case 13:
                prepareQualityDialogSection();
                break;
            default:
                prepareVideoPreviewSizeDialogSection();
                break;
        }
    }

    /**
     * Builds the recording duration dialog from the saved recording_duration value, defaulting to
     * "5 minutes", and wires its buttons. activity.defaultDurationRadio is reassigned on every
     * call, so revert listeners act on the button of the duration dialog opened last.
     */
    private void prepareDurationDialogSection(){
        LayoutInflater inflater= LayoutInflater.from(activity);
        View view=inflater.inflate(R.layout.recording_duration_setting_dialog, null);
        // Init dialog
        RadioGroup radioGroup=view.findViewById(R.id.recording_duration_radioGroup);
        // The five-minute button is kept in activity.defaultDurationRadio. ResolutionOptionListener mode
        // 3 and PremiumPromptListener mode 0 re-check it after a premium choice is refused.
        activity.defaultDurationRadio=view.findViewById(R.id.duration_five_minutes_radio);
        RadioButton ten_minutes=view.findViewById(R.id.duration_ten_minutes_radio);
        RadioButton thirty_minutes=view.findViewById(R.id.duration_thirty_minutes_radio);
        RadioButton unlimited=view.findViewById(R.id.duration_unlimited_radio);
        TextView cancelButton=view.findViewById(R.id.cancelButton);
        TextView selectButton=view.findViewById(R.id.selectButton);
        // All four dialog builders and the save listener use the same private "settings" file, so
        // what Select writes is what the next dialog reads back.
        SharedPreferences sharedPreferences=activity.getSharedPreferences("settings",Context.MODE_PRIVATE);
        // Example: a premium user who saved "30 minutes" opens the dialog with thirty_minutes
        // checked. Without premium, the same saved value shows five minutes, and the stored string
        // stays until Select overwrites it.
        String selected_duration=sharedPreferences.getString("recording_duration","5 minutes");
        // Only premium users see their saved duration; everyone else sees five minutes checked,
        // whatever was stored. A saved string other than the four known ones matches no case, so
        // the switch checks nothing.
        if (activity.app.isPremium()){
            assert selected_duration != null;
            switch ( selected_duration) {
                case "5 minutes":
                    activity.defaultDurationRadio.setChecked(true);
                    break;
                case "10 minutes":
                    ten_minutes.setChecked(true);
                    break;
                case "30 minutes":
                    thirty_minutes.setChecked(true);
                    break;
                case "Unlimited time":
                    unlimited.setChecked(true);
                    break;
            }
        }else {
            activity.defaultDurationRadio.setChecked(true);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.WindowAnimationTransition);
        // Cancel dialog
        cancelButton.setOnClickListener(new DialogDismissListener(dialog,16));
        // Done dialog
        selectButton.setOnClickListener(new SettingsChoiceSaveListener(activity,radioGroup,sharedPreferences,dialog,4));
        // Longer durations are premium options
        ten_minutes.setOnClickListener(new DurationOptionListener(activity,ten_minutes,dialog,sharedPreferences,0));
        thirty_minutes.setOnClickListener(new DurationOptionListener(activity,thirty_minutes,dialog,sharedPreferences,1));
        unlimited.setOnClickListener(new DurationOptionListener(activity,unlimited,dialog,sharedPreferences,2));
        // The five-minute button has no click listener of its own, so it is the one duration
        // choice never gated on premium.
        dialog.show();
    }

    /**
     * Builds the preview size dialog. It has no premium gating, so the saved value, defaulting to
     * "Small", is always pre-checked, and Select stores the choice through mode 0.
     */
    private void prepareVideoPreviewSizeDialogSection(){
        LayoutInflater inflater= LayoutInflater.from(activity);
        View view=inflater.inflate(R.layout.video_preview_size_setting_dialog, null);
        // Init dialog
        RadioGroup radioGroup=view.findViewById(R.id.video_preview_size_radioGroup);
        RadioButton small=view.findViewById(R.id.preview_size_small_radio);
        RadioButton medium=view.findViewById(R.id.preview_size_medium_radio);
        RadioButton large=view.findViewById(R.id.preview_size_large_radio);
        TextView cancelButton=view.findViewById(R.id.cancelButton);
        TextView selectButton=view.findViewById(R.id.selectButton);
        SharedPreferences sharedPreferences=activity.getSharedPreferences("settings",Context.MODE_PRIVATE);
        String selected_preview_size=sharedPreferences.getString("video_preview_size","Small");

        assert selected_preview_size != null;
        switch ( selected_preview_size) {
            case "Small":
                small.setChecked(true);
                break;
            case "Medium":
                medium.setChecked(true);
                break;
            case "Large":
                large.setChecked(true);
                break;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.WindowAnimationTransition);
        // Cancel dialog
        cancelButton.setOnClickListener(new DialogDismissListener(dialog,11));
        // Done dialog
        selectButton.setOnClickListener(new SettingsChoiceSaveListener(activity,radioGroup,sharedPreferences,dialog,0));
        dialog.show();
    }

    /**
     * Same pattern for camera facing: the saved value defaults to "Back", Select stores through
     * mode 2, and no option is gated.
     */
    private void prepareCameraFacingDialogSection(){
        LayoutInflater inflater= LayoutInflater.from(activity);
        View view=inflater.inflate(R.layout.camera_facing_setting_dialog, null);
        // Init dialog
        RadioGroup radioGroup=view.findViewById(R.id.camera_facing_radioGroup);
        RadioButton back=view.findViewById(R.id.camera_facing_back_radio);
        RadioButton front=view.findViewById(R.id.camera_facing_front_radio);
        TextView cancelButton=view.findViewById(R.id.cancelButton);
        TextView selectButton=view.findViewById(R.id.selectButton);
        SharedPreferences sharedPreferences=activity.getSharedPreferences("settings",Context.MODE_PRIVATE);
        String selected_camera_facing=sharedPreferences.getString("camera_facing","Back");

        assert selected_camera_facing != null;
        switch ( selected_camera_facing) {
            case "Back":
                back.setChecked(true);
                break;
            case "Front":
                front.setChecked(true);
                break;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.WindowAnimationTransition);
        // Cancel dialog
        cancelButton.setOnClickListener(new DialogDismissListener(dialog,13));
        // Done dialog
        selectButton.setOnClickListener(new SettingsChoiceSaveListener(activity,radioGroup,sharedPreferences,dialog,2));
        dialog.show();
    }

    /**
     * Builds the quality dialog. 320p and 480p are free, while 720p, 1080p and 2k get a
     * ResolutionOptionListener with modes 0 to 2 that applies the premium check. Select stores the
     * checked value through SettingsChoiceSaveListener mode 3.
     */
    private void prepareQualityDialogSection(){
        LayoutInflater inflater= LayoutInflater.from(activity);
        View view=inflater.inflate(R.layout.video_quality_setting_dialog, null);
        // Init dialog
        RadioGroup radioGroup=view.findViewById(R.id.video_quality_radioGroup);
        RadioButton quality_minimum=view.findViewById(R.id.quality_minimum);
        // The 480p button is kept in activity.defaultQualityRadio. ResolutionOptionListener's default
        // mode and PremiumPromptListener's default mode re-check it after a premium choice is
        // refused.
        activity.defaultQualityRadio=view.findViewById(R.id.quality_light);
        RadioButton quality_medium=view.findViewById(R.id.quality_medium);
        RadioButton quality_high=view.findViewById(R.id.quality_high);
        RadioButton quality_very_high=view.findViewById(R.id.quality_very_high);
        TextView cancelButton=view.findViewById(R.id.cancelButton);
        TextView selectButton=view.findViewById(R.id.selectButton);
        SharedPreferences sharedPreferences=activity.getSharedPreferences("settings",Context.MODE_PRIVATE);
        String selected_quality=sharedPreferences.getString("video_quality","480p");
        // As with duration, only premium users see their saved quality. Others always see 480p
        // checked, even when "320p", a free option, was saved.
        if (activity.app.isPremium()){
            assert selected_quality != null;
            switch ( selected_quality) {
                case "320p":
                    quality_minimum.setChecked(true);
                    break;
                case "480p":
                    activity.defaultQualityRadio.setChecked(true);
                    break;
                case "720p":
                    quality_medium.setChecked(true);
                    break;
                case "1080p":
                    quality_high.setChecked(true);
                    break;
                case "2k":
                    quality_very_high.setChecked(true);
                    break;
            }
        }else {
            activity.defaultQualityRadio.setChecked(true);
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(view)
                .create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setWindowAnimations(R.style.WindowAnimationTransition);
        // Cancel dialog
        cancelButton.setOnClickListener(new DialogDismissListener(dialog,14));
        // Done dialog
        selectButton.setOnClickListener(new SettingsChoiceSaveListener(activity,radioGroup,sharedPreferences,dialog,3));
        // Quality Radio button
        // Click Medium quality radio button
        quality_medium.setOnClickListener(new ResolutionOptionListener(activity,quality_medium,dialog,0));
        // Click High Quality radio button
        quality_high.setOnClickListener(new ResolutionOptionListener(activity,quality_high,dialog,1));
        // Click Very High Quality radio button
        quality_very_high.setOnClickListener(new ResolutionOptionListener(activity,quality_very_high,dialog,2));
        dialog.show();
    }
}
