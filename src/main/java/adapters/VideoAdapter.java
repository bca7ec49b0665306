/*
 * Shows VideoItem entries in a RecyclerView. Each holder remembers the item it was last bound to.
 * Its click listener is set once when the holder is created and opens whichever recording the
 * recycled row shows at the moment of the click.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanteria.background.video.recorder.camera.R;
import com.lanteria.background.video.recorder.camera.ui.MyFilesActivity;
import com.lanteria.background.video.recorder.camera.ui.VideoPlayerActivity;

import java.util.ArrayList;

import models.VideoItem;

/**
 * Rows of the My files list. Each row shows a recording's name, duration and size, and a tap opens
 * it in VideoPlayerActivity. The list is the activity's own, so its notifyDataSetChanged calls show
 * what it appends.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    public final ArrayList<VideoItem> items;
    public final MyFilesActivity activity;

    public VideoAdapter(ArrayList<VideoItem> items, MyFilesActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new VideoHolder(row, activity);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        // Holders are recycled, so the item is reassigned on every bind; onClick reads this field
        // at click time and opens the row's current recording.
        VideoItem item = items.get(position);
        holder.item = item;
        holder.nameText.setText(item.getName());
        holder.durationText.setText(item.getDuration());
        holder.sizeText.setText(item.getSize());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds one row's views and the item bound to it; the row's click opens that item.
     */
    public static class VideoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final MyFilesActivity activity;
        public final TextView nameText, durationText, sizeText;
        public VideoItem item;

        public VideoHolder(View row, MyFilesActivity activity) {
            super(row);
            this.activity = activity;
            nameText = row.findViewById(R.id.video_name_text);
            durationText = row.findViewById(R.id.video_duration_text);
            sizeText = row.findViewById(R.id.video_size_text);
            // The listener is attached once per holder rather than per bind; this works because
            // onClick reads item only when the click happens.
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // BaseVideoPlayerActivity reads both extras as Strings.
            Intent intent = new Intent(activity, VideoPlayerActivity.class);
            intent.putExtra("video_uri", item.getUri().toString());
            intent.putExtra("video_name", item.getName());
            // Started from the files activity, so Back from the player returns to the list.
            activity.startActivity(intent);
        }
    }
}
