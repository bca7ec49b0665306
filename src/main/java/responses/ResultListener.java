/*
 * Only stores an int kind passed at construction; no code here reads it or acts on it.
 */
package responses;

/**
 * The consume-response listener handed to shared.BackgroundTask and timeouts.TimeoutHandler for a
 * purchase's consume call. The app does nothing with the consume result.
 */
public final class ResultListener {
    public final int kind;

    public ResultListener(int kind) {
        this.kind = kind;
    }
}
