/*
 * Lets the user choose one of nine app languages with check boxes and then applies it. onCreate
 * reads the stored code from the "language_pref" file, with "en" as the default, and checks the
 * matching box. Only after that does it attach a LanguageChipCheckListener with its own index to
 * each box, a ClickDispatcher to the apply button and a BackPressHandler to back presses.
 * applyLanguage saves the code and sets it as both the default locale and the resources locale,
 * then passes a DispatchRunnable to ActivityHelper.restartWith. After uncheckOthers runs, at most
 * one box is checked.
 */
package com.lanteria.background.video.recorder.camera.ui;

import app.ui.listeners.BackPressHandler;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchRunnable;
import app.ui.listeners.LanguageChipCheckListener;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.app.App;

import java.util.Locale;

import helpers.ActivityHelper;

public class LanguageSelectionActivity extends AppCompatActivity {

    /**
     * Opened in onCreate. Both onCreate and applyLanguage use the key "language_key", so the code
     * written here is the one the next onCreate restores.
     */
    public SharedPreferences languagePrefs;

    public CheckBox englishCheckBox, japaneseCheckBox, germanCheckBox,
            frenchCheckBox, spanishCheckBox, portugueseCheckBox,
            polishCheckBox, russianCheckBox, dutchCheckBox;

    /**
     * For "de" this stores "de" and builds Locale("de"). SharedPreferences.apply() updates the
     * in-memory value at once and writes to disk in the background, so a read that follows sees
     * the new code. Locale.setDefault changes Locale.getDefault() for the whole process, which is
     * the locale MyFilesActivity uses when it formats durations.
     */
    public final void applyLanguage(String langCode) {
        languagePrefs.edit().putString("language_key", langCode).apply();
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);

        // A new Configuration that holds only the chosen locale is built here and applied to this
        // activity's resources.
        Configuration config = new Configuration();
        config.setLocale(locale);

        // Update resources
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        ActivityHelper.restartWith(this, new DispatchRunnable(this, 1));
    }

    /**
     * Compares boxes by reference and unchecks every box except the one passed in. A null argument
     * unchecks all nine. CompoundButton notifies its listener only when the state actually
     * changes, so calling setChecked(false) on a box that is already unchecked fires nothing.
     */
    public final void uncheckOthers(CheckBox checked) {
        if (checked != englishCheckBox) englishCheckBox.setChecked(false);
        if (checked != dutchCheckBox) dutchCheckBox.setChecked(false);
        if (checked != frenchCheckBox) frenchCheckBox.setChecked(false);
        if (checked != germanCheckBox) germanCheckBox.setChecked(false);
        if (checked != japaneseCheckBox) japaneseCheckBox.setChecked(false);
        if (checked != polishCheckBox) polishCheckBox.setChecked(false);
        if (checked != portugueseCheckBox) portugueseCheckBox.setChecked(false);
        if (checked != spanishCheckBox) spanishCheckBox.setChecked(false);
        if (checked != russianCheckBox) russianCheckBox.setChecked(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);

        languagePrefs = getSharedPreferences("language_pref", MODE_PRIVATE);
        englishCheckBox = findViewById(R.id.englishCheckBox);
        japaneseCheckBox = findViewById(R.id.japanCheckBox);
        germanCheckBox = findViewById(R.id.germanCheckBox);
        frenchCheckBox = findViewById(R.id.frenchCheckBox);
        spanishCheckBox = findViewById(R.id.spanishCheckBox);
        portugueseCheckBox = findViewById(R.id.portugueseCheckBox);
        polishCheckBox = findViewById(R.id.polishCheckBox);
        russianCheckBox = findViewById(R.id.russianCheckBox);
        dutchCheckBox = findViewById(R.id.dutchCheckBox);

        App app = ((App) getApplicationContext());
        // The comparison ignores case, so "DE" matches "de". A code not in this chain leaves every
        // box unchecked.
        String lang = languagePrefs.getString("language_key", "en");
        if (lang.equalsIgnoreCase("en")) {
            englishCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("ja")) {
            japaneseCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("de")) {
            germanCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("fr")) {
            frenchCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("es")) {
            spanishCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("pt")) {
            portugueseCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("pl")) {
            polishCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("ru")) {
            russianCheckBox.setChecked(true);
        } else if (lang.equalsIgnoreCase("nl")) {
            dutchCheckBox.setChecked(true);
        }
        AppCompatButton applyBtn = findViewById(R.id.applyBtn);

        // Listeners are attached after the saved box is checked above, so restoring the selection
        // notifies no listener. The index passed to each listener follows this call order, with
        // Russian 0 and English 1, and not the order the fields are declared in.
        russianCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 0));
        englishCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 1));
        dutchCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 2));
        frenchCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 3));
        germanCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 4));
        japaneseCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 5));
        polishCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 6));
        portugueseCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 7));
        spanishCheckBox.setOnCheckedChangeListener(new LanguageChipCheckListener(LanguageSelectionActivity.this, 8));

        applyBtn.setOnClickListener(new ClickDispatcher(this, 0));

        // Registered with this activity as the lifecycle owner, so the dispatcher drops the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityHelper.refresh(this);
    }

}
