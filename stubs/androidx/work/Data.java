// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package androidx.work;

import java.util.Map;

public class Data {
    public Map<String, Object> a;
}
