// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package com.google.android.material.datepicker;

public class l_2 {
    public void Q() {
    }
}
