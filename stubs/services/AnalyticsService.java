// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package services;

public class AnalyticsService {
    public ServiceLogger logger;
    public ConfigFlags config;
    public TaskScheduler scheduler;

    public static void checkActive(Object component) {
    }
}
