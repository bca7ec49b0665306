// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class ComponentHolder {
    public Object context;
    public Object component;

    public static SharedPreferences getPreferences(Context context) {
        throw new UnsupportedOperationException();
    }
}
