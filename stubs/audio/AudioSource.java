// Stand-in for a camera library internal copied into app/preview; compile-only.
package audio;

public class AudioSource {
    public int state;
    public boolean pendingStart;

    public void setState(int state) {
    }

    public void stopSending() {
    }

    public void startSending() {
    }
}
