// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package capability;

public interface CapabilityChecker {
    boolean isAvailable(int command);
}
