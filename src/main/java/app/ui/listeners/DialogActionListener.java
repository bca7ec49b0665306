/*
 * Turns a tap inside one of the main screen's dialogs into a follow-up action chosen by mode:
 * opening the premium screen, the overlay permission settings page, a tutorial dialog or the
 * runtime permission request, or showing a rewarded ad. Every branch closes the dialog it was
 * built with, except mode 5 with an ad already loaded, where the dialog stays open and is handed
 * to the ad callback.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.AdManager;
import callbacks.RewardAndBillingCallback;
import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MainActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;
import dialogs.LearnDialog;

public final class DialogActionListener implements View.OnClickListener {
    // selects which action runs on click
    public final int mode;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public DialogActionListener(MainActivity mainActivity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = this.dialog;
        MainActivity mainActivity = this.activity;
        // Modes 0 and 4 and any unlisted value run the same premium screen steps;
        // MainClickListener passes 6 for this. These branches call cancel rather than dismiss, so
        // a cancel listener set on the dialog also runs before it closes.
        switch (this.mode) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dialog.cancel();
                break;
            case 1:
                // The package: URI opens the overlay settings page for this app itself, and
                // request code 1 comes back with the activity result when the user returns.
                mainActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + mainActivity.getPackageName())), 1);
                dialog.dismiss();
                break;
            case 2:
                new LearnDialog().show(mainActivity.getSupportFragmentManager(), "LearnDialog");
                dialog.dismiss();
                break;
            case 3:
                mainActivity.requestPermissions();
                dialog.dismiss();
                break;
            case 4:
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dialog.cancel();
                break;
            case 5:
                // With an ad loaded, the dialog is passed to the callback with 1 instead of being
                // closed here. Otherwise a load is started so a later tap can find an ad, the user
                // is told, and the dialog closes.
                if (AdManager.loadedAd != null) {
                    AdManager.show(mainActivity, new RewardAndBillingCallback(mainActivity, 1, dialog));
                    break;
                } else {
                    AdManager.load();
                    Toast.makeText(mainActivity, "Sorry no Ads are available, Try again", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    break;
                }
            default:
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                mainActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                dialog.cancel();
                break;
        }
    }
}
