/*
 * Routes every click from many screens through one listener: the constructor stores a target
 * object and a case number, and onClick casts the target to the type that case expects and acts on
 * it. The cases cover language choice, leaving the player or the whole app, dismissing dialogs,
 * rebuilding camera capture parameters from a settings popup, opening option lists by row
 * position, clearing a text field and toggling password visibility. A mismatched target and case
 * pair fails with a ClassCastException on the first cast.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

import capability.CapabilityChecker;
import capture.CaptureParameters;
import capture.CaptureParametersBuilder;
import fields.ClearableField;
import fields.PasswordField;
import fields.SessionController;
import host.CameraSessionHost;
import session.CameraSession;
import settings.FragmentHolder;
import settings.ListItemHolder;
import settings.OptionsPicker;
import settings.SettingsFragment;

/** Shared click listener; caseId selects what target is and what a click does with it. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 0 to 11 have their own cases and any other value, negative
     * ones included, falls to the password toggle.
     */
    public final int caseId;
    /**
     * Held as Object and cast per case, so the creator must pass the type matching caseId.
     */
    public final Object target;

    public ClickDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                LanguageSelectionActivity activity = (LanguageSelectionActivity) target;
                String langCode = null;
                // Boxes are tested in a fixed order and the first checked one wins, so with German
                // and Polish both checked the code is "de"; with none checked langCode stays null
                // and applyLanguage is not called.
                if (activity.englishCheckBox.isChecked()) langCode = "en";
                else if (activity.japaneseCheckBox.isChecked()) langCode = "ja";
                else if (activity.germanCheckBox.isChecked()) langCode = "de";
                else if (activity.frenchCheckBox.isChecked()) langCode = "fr";
                else if (activity.spanishCheckBox.isChecked()) langCode = "es";
                else if (activity.portugueseCheckBox.isChecked()) langCode = "pt";
                else if (activity.polishCheckBox.isChecked()) langCode = "pl";
                else if (activity.russianCheckBox.isChecked()) langCode = "ru";
                else if (activity.dutchCheckBox.isChecked()) langCode = "nl";

                if (langCode != null) {
                    activity.applyLanguage(langCode);
                }
                return;
            case 1:
                VideoPlayerActivity playerActivity = (VideoPlayerActivity) target;
                playerActivity.showInterstitialThenFinish();
                return;
            case 2:
                ((AppCompatActivity) target).finishAffinity();
                // finishAffinity closes this task's activities, then System.exit ends the process,
                // so the return below is never reached.
                System.exit(0);
                return;
            case 3:
                ((Dialog) target).dismiss();
                return;
            case 4:
                ((com.google.android.material.datepicker.l_2) target).Q();
                throw null;
            case 5:
                // The fragment's own static handler does the work, keeping this case a plain
                // hand-off.
                SettingsFragment.handleClick((SettingsFragment) target);
                return;
            case 6:
                SettingsFragment fragment = ((FragmentHolder) target).fragment;
                // The session host is cast to both CapabilityChecker and CameraSession, so it must
                // implement both; if the host is null or the check with 29 fails, nothing changes
                // and the popup stays open.
                if (fragment.sessionHost != null && ((CapabilityChecker) fragment.sessionHost).isAvailable(29)) {
                    CaptureParameters params = ((CameraSession) fragment.sessionHost).getCaptureParameters();
                    CameraSessionHost host = fragment.sessionHost;
                    params.getClass();
                    // The builder starts from a copy of the current parameters, so only the
                    // override and type changes below differ in the parameters set on the session.
                    CaptureParametersBuilder builder = new CaptureParametersBuilder(params);
                    builder.clearOverrides(1);
                    builder.enableType(1);
                    CaptureParameters newParams = new CaptureParameters(builder);
                    ((CameraSession) host).setCaptureParameters(newParams);
                    String str = fragment.getResources().getString(R.string.capture_option_selected);
                    // Slot 1 of the adapter's subtitles shows the new choice the next time that
                    // row is drawn.
                    fragment.optionsAdapter.subTexts[1] = str;
                    fragment.settingsWindow.dismiss();
                }
                return;
            case 7:
                ListItemHolder holder = (ListItemHolder) target;
                // The position stays -1 unless the holder is attached and its bound adapter is the
                // same instance the RecyclerView currently uses.
                int position = -1;
                if (holder.boundAdapter != null && holder.recyclerView != null) {
                    RecyclerView.Adapter<?> adapter = holder.recyclerView.getAdapter();
                    if (adapter != null) {
                        int pos = holder.recyclerView.getChildAdapterPosition(holder.itemView);
                        if (pos != -1 && holder.boundAdapter == adapter) {
                            position = pos;
                        }
                    }
                }
                SettingsFragment ownerFragment = holder.fragment;
                View anchor = ownerFragment.anchorView;
                // Row 0 opens the primary list and row 1 the secondary; any other value, including
                // -1 for a detached or rebound holder, just closes the popup.
                if (position == 0) {
                    // getClass throws a NullPointerException here when anchorView is null, before
                    // showSettings runs.
                    anchor.getClass();
                    ownerFragment.showSettings(ownerFragment.primaryOptionsAdapter, anchor);
                } else if (position == 1) {
                    anchor.getClass();
                    ownerFragment.showSettings(ownerFragment.secondaryOptionsAdapter, anchor);
                } else {
                    ownerFragment.settingsWindow.dismiss();
                }
                return;
            case 8:
                SettingsFragment fragment2 = ((FragmentHolder) target).fragment;
                // Same guard as case 6, but this branch leaves the subtitle text unchanged.
                if (fragment2.sessionHost != null && ((CapabilityChecker) fragment2.sessionHost).isAvailable(29)) {
                    CaptureParameters params2 = ((CameraSession) fragment2.sessionHost).getCaptureParameters();
                    CameraSessionHost host2 = fragment2.sessionHost;
                    params2.getClass();
                    CaptureParametersBuilder builder2 = new CaptureParametersBuilder(params2);
                    builder2.clearOverrides(3);
                    // The builder's ignoredFlags is overwritten outright with -3 rather than
                    // combined with its old value.
                    builder2.ignoredFlags = -3;
                    CaptureParameters newParams2 = new CaptureParameters(builder2);
                    ((CameraSession) host2).setCaptureParameters(newParams2);
                    fragment2.settingsWindow.dismiss();
                }
                return;
            case 9:
                OptionsPicker.handleClick((OptionsPicker) target, view);
                return;
            case 10:
                ClearableField field = (ClearableField) target;
                // With no edit text nothing happens; with an edit text but null contents the clear
                // is skipped but updateState still runs.
                if (field.editText != null) {
                    Editable text = field.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    field.updateState();
                }
                return;
            case 11:
                ((SessionController) target).handleClick();
                return;
            // Also reached by case 12 and any unlisted caseId.
            default:
                PasswordField passwordField = (PasswordField) target;
                if (passwordField.textField != null) {
                    // The caret end is saved before the transformation is swapped and reapplied
                    // after, so the cursor stays where the user left it; getSelectionEnd gives -1
                    // when there is no selection, which the check below skips.
                    int cursor = passwordField.textField.getSelectionEnd();
                    // A password transformation is removed to show the text; any other
                    // transformation, or none, is replaced with the password one to hide it.
                    if (passwordField.textField != null && (passwordField.textField.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod)) {
                        passwordField.textField.setTransformationMethod((android.text.method.TransformationMethod) null);
                    }
                    else {
                        passwordField.textField.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                    }
                    if (cursor >= 0) {
                        passwordField.textField.setSelection(cursor);
                    }
                    // Runs after the toggle so the field's state reflects the new visibility.
                    passwordField.updateState();
                }
                return;
        }
    }
}
