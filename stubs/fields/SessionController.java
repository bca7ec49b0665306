// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package fields;

public class SessionController {
    public void handleClick() {
    }
}
