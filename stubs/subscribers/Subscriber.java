// Stand-in for a library internal copied into analytics/EventForwarder; compile-only.
package subscribers;

public class Subscriber {
    public Object relay;
}
