// Stand-in for a library internal copied into app/ui/listeners/DispatchRunnable; compile-only.
package measurement;

public class ServiceLogger {
    public LogChannel debugLog;
    public LogChannel infoLog;
    public LogChannel errorLog;
    public LogChannel verboseLog;
    public LogChannel warningLog;
}
