// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package fields;

import android.widget.EditText;

public class ClearableField {
    public EditText editText;

    public void updateState() {
    }
}
