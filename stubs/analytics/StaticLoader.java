// Stand-in for a library internal copied into analytics/EventForwarder; compile-only.
package analytics;

import java.util.Set;

public class StaticLoader {
    public static Set<String> excludedEvents;
}
