// Stand-in for a library internal copied into app/ui/listeners/ClickDispatcher; compile-only.
package settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemHolder extends RecyclerView.ViewHolder {
    public RecyclerView.Adapter<?> boundAdapter;
    public RecyclerView recyclerView;
    public SettingsFragment fragment;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
