// Stand-in for a Google Mobile Ads background runnable that initializes the SDK.
package H;

import a4.D0_2;

import android.content.Context;

public class f implements Runnable {
    public final D0_2 settingManager;
    public final Context context;

    public f(D0_2 settingManager, int kind, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        this.settingManager.n(this.context);
    }
}
