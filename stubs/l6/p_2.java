// Stand-in for the Firebase Sessions lifecycle client (X context, Y service messenger, Z queued messages).
package l6;

import android.os.Messenger;

import java.util.concurrent.LinkedBlockingDeque;

public class p_2 {
    public Object X;
    public Messenger Y;
    public final Object Z = new LinkedBlockingDeque<>();
}
