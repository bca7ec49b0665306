/*
 * Builds HomeActivity through setup and checks that the first view of its layout shows the app
 * name.
 */
package com.lanteria.background.video.recorder.camera.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanteria.background.video.recorder.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void opensWithItsLayout() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The content frame's child 0 is the layout's root FrameLayout, whose child 0 must be the
        // TextView carrying app_name.
        FrameLayout root = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.app_name), ((TextView) root.getChildAt(0)).getText().toString());
    }
}
