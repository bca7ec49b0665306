// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package settings;

import android.content.res.Resources;
import android.view.View;
import android.widget.PopupWindow;

import host.CameraSessionHost;

public class SettingsFragment {
    public CameraSessionHost sessionHost;
    public OptionsAdapter optionsAdapter;
    public PopupWindow settingsWindow;
    public View anchorView;
    public Object primaryOptionsAdapter;
    public Object secondaryOptionsAdapter;

    public static void handleClick(SettingsFragment fragment) {
    }

    public Resources getResources() {
        throw new UnsupportedOperationException();
    }

    public void showSettings(Object adapter, View anchor) {
    }
}
