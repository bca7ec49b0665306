// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package settings;

import android.view.View;

public class OptionsPicker {
    public static void handleClick(OptionsPicker picker, View view) {
    }
}
