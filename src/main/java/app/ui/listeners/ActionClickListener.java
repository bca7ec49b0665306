/*
 * Runs one of four click actions chosen by `action`. `owner` and `payload` are cast only inside
 * the chosen branch, so a wrong pairing surfaces as a ClassCastException on the first click.
 * Action 0 acts as a hand-made radio group. Actions 1 and 2 close a dialog after opening the
 * premium screen or the app's store page. Any other value forwards the click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.SettingsActivity;
import com.lanteria.background.video.recorder.camera.ui.premium.PremiumActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object payload;

    public ActionClickListener(Object owner, int action, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.action) {
            case 0:
                RadioButton radioButton = (RadioButton) payload;
                // Only the clicked button stays checked
                for (CompoundButton compoundButton : (RadioButton[]) owner) {
                    compoundButton.setChecked(compoundButton == radioButton);
                }
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                settingsActivity.startActivity(new Intent(settingsActivity, PremiumActivity.class));
                settingsActivity.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                ((AlertDialog) payload).cancel();
                return;
            case 2:
                Context context = (Context) owner;
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                ((Dialog) payload).dismiss();
                return;
            default:
                q5.h_2 bar = (q5.k_2) owner;
                // getClass() throws NullPointerException when owner is null, before the payload
                // listener runs.
                bar.getClass();
                ((View.OnClickListener) payload).onClick(view);
                // Runs only after the forwarded listener returns normally.
                bar.a(1);
                return;
        }
    }
}
