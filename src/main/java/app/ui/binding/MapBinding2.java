package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalbetec.hondalogr_ext.view.CustomMapView;

public final class MapBinding2 {
    public final ImageView markerIcon;
    public final CustomMapView mapView;
    public final FrameLayout root;
    public final TextView addressText;

    /**
     * The TextView parameter imageView1 is stored as addressText, and imageView as markerIcon.
     * Every argument becomes a field.
     */
    public MapBinding2(@NonNull FrameLayout root, @NonNull CustomMapView customMapView, @NonNull ImageView imageView, @NonNull TextView imageView1) {
        this.root = root;
        this.mapView = customMapView;
        this.markerIcon = imageView;
        this.addressText = imageView1;
    }
}
