/*
 * Holds the views of a layout with two buttons, an icon and a Mapbox map view under one
 * constraint-layout root; each is set once by the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.maps.MapView;

public final class ButtonBarBinding {
    public final ImageView icon;
    public final Button leftButton;
    public final MapView mvLocationMap;
    public final Button rightButton;
    public final ConstraintLayout root;

    /**
     * Arguments are stored as given, with no lookups or null checks here.
     */
    public ButtonBarBinding(ConstraintLayout rootView, Button leftButton, Button rightButton, LinearLayout linearLayout, ImageView icon, MapView mapView) {
        this.root = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.icon = icon;
        this.mvLocationMap = mapView;
    }
}
