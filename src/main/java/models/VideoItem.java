/*
 * Immutable value: all four fields are final and set only in the constructor, so changing any of
 * them means building a new item.
 */
package models;

import android.net.Uri;

/**
 * One recording in the My files list: its file name, "HH:MM:SS" duration, size (a byte count in
 * string form) and file Uri.
 */
public class VideoItem {
    public final String name;
    public final String duration;
    public final String size;
    public final Uri uri;

    public VideoItem(String name, String duration, String size, Uri uri) {
        this.name = name;
        this.duration = duration;
        this.size = size;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public String getDuration() {
        return duration;
    }

    public String getSize() {
        return size;
    }

    public Uri getUri() {
        return uri;
    }
}
