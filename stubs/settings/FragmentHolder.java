// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package settings;

public class FragmentHolder {
    public SettingsFragment fragment;
}
