/*
 * Shows the activity_home_v2 layout when created and adds no behaviour beyond what
 * AppCompatActivity provides.
 */
package com.lanteria.background.video.recorder.camera.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanteria.background.video.recorder.camera.R;

public class HomeActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_v2);
    }
}
