// Stand-in for a library internal copied into app/ui/listeners/ActionReceiver; compile-only.
package services;

public class ServiceLogger {
    public LogChannel warning;
    public LogChannel verbose;
}
