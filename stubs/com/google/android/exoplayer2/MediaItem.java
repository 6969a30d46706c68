// Stand-in for ExoPlayer 2's MediaItem (com.google.android.exoplayer2), not the library: one
// piece of media to play, by its URI.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaItem && uri.equals(((MediaItem) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
