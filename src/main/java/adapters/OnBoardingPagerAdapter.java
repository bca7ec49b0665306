/*
 * Binds fixed title and body strings into inflated onboarding pages for a ViewPager2. The texts
 * are picked by cycling through two parallel arrays by position. The page count is read live from
 * the activity's indicator layout.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.OnBoardingActivity;

/**
 * The onboarding pages of the ViewPager2. There are as many pages as indicatorLayout has dots; the
 * texts repeat if the layout has more dots than texts.
 */
public class OnBoardingPagerAdapter extends RecyclerView.Adapter<OnBoardingPagerAdapter.PageHolder> {
    /**
     * TITLES and TEXTS are read by the same position, so page i pairs TITLES[i % 3] with TEXTS[i %
     * 3]; keep both arrays the same length or titles and bodies stop matching.
     */
    public static final int[] TITLES = {R.string.onboarding_title_background, R.string.onboarding_title_schedule, R.string.onboarding_title_files};
    public static final int[] TEXTS = {R.string.onboarding_text_background, R.string.onboarding_text_schedule, R.string.onboarding_text_files};

    public final OnBoardingActivity activity;

    public OnBoardingPagerAdapter(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewPager2 requires every page to fill it: the page layout's root is match_parent.
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_onboarding_page, parent, false);
        return new PageHolder(page);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // The modulo keeps the index in range: with three texts, position 4 shows index 1.
        holder.titleText.setText(TITLES[position % TITLES.length]);
        holder.bodyText.setText(TEXTS[position % TEXTS.length]);
    }

    /**
     * Counted from the layout, not from the field: the adapter is set before the activity assigns
     * indicatorLayout.
     */
    @Override
    public int getItemCount() {
        ViewGroup dots = activity.findViewById(R.id.indicatorLayout);
        // Before the content view holding indicatorLayout is set, findViewById gives null and the
        // pager has no pages; the count follows the dots, so the adapter must be notified when
        // dots change.
        return dots == null ? 0 : dots.getChildCount();
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, bodyText;

        public PageHolder(View page) {
            super(page);
            // Both ids must exist in item_onboarding_page, or these fields are null and
            // onBindViewHolder throws.
            titleText = page.findViewById(R.id.onboarding_page_title);
            bodyText = page.findViewById(R.id.onboarding_page_text);
        }
    }
}
