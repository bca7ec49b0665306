// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package audio;

import android.content.Context;
import android.content.Intent;

import common.AudioSettings;

public class AudioOutputSupport {
    public static AudioOutputSupport fromIntent(Context context, Intent intent, AudioSettings settings, AudioDevice device) {
        throw new UnsupportedOperationException();
    }
}
