package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.lanteria.background.video.recorder.camera.ui.LanguageSelectionActivity;

/**
 * Single listener class for the language screen. The kind chooses which checkbox it serves.
 */
public final class LanguageChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * KeyEvent.Callback covers both an Activity and a View, so one field can hold either target
     * type.
     */
    public final KeyEvent.Callback target;


    public LanguageChipCheckListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Kinds 0 to 8 each belong to one language checkbox, and the target must then be a
        // LanguageSelectionActivity, or the cast throws ClassCastException. Checking a box passes
        // that same box to uncheckOthers. Unchecking one takes no action here, so clearing the
        // only checked box leaves none selected. New languages need a new kind below the default
        // case, since any unmatched kind falls through to the default branch, which does nothing.
        switch (kind) {
            case 0:
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity.uncheckOthers(languageSelectionActivity.russianCheckBox);
                }
                break;
            case 1:
                LanguageSelectionActivity languageSelectionActivity1 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity1.uncheckOthers(languageSelectionActivity1.englishCheckBox);
                }
                break;

            case 2:
                LanguageSelectionActivity languageSelectionActivity2 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity2.uncheckOthers(languageSelectionActivity2.dutchCheckBox);
                }
                break;

            case 3:
                LanguageSelectionActivity languageSelectionActivity3 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity3.uncheckOthers(languageSelectionActivity3.frenchCheckBox);
                }
                break;

            case 4:
                LanguageSelectionActivity languageSelectionActivity4 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity4.uncheckOthers(languageSelectionActivity4.germanCheckBox);
                }
                break;

            case 5:
                LanguageSelectionActivity languageSelectionActivity5 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity5.uncheckOthers(languageSelectionActivity5.japaneseCheckBox);
                }
                break;
            case 6:
                LanguageSelectionActivity languageSelectionActivity6 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity6.uncheckOthers(languageSelectionActivity6.polishCheckBox);
                }
                break;
            case 7:
                LanguageSelectionActivity languageSelectionActivity7 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity7.uncheckOthers(languageSelectionActivity7.portugueseCheckBox);
                }
                break;
            case 8:
                LanguageSelectionActivity languageSelectionActivity8 = (LanguageSelectionActivity) this.target;
                if (isChecked) {
                    languageSelectionActivity8.uncheckOthers(languageSelectionActivity8.spanishCheckBox);
                }
                break;
            default:
                break;
        }

    }
}
