// Stand-in for a camera library internal copied into app/preview; compile-only.
package video;

import audio.AudioSource;

public class AudioCallback {
    public AudioSource audioSource;
}
