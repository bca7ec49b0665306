// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package settings;

public class OptionsAdapter {
    public String[] subTexts;
}
