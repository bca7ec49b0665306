// Stand-in for the Firebase Sessions coroutine that sends the queued messages.
package p6;

import java.util.ArrayList;

public class Q_2 {
    public Q_2(l6.p_2 client, ArrayList messages, Object continuation) {
    }
}
