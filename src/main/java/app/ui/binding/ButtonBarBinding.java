package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.maps.MapView;

public final class ButtonBarBinding {
    public final ImageView icon;
    public final Button leftButton;
    public final MapView mapView;
    public final Button rightButton;
    public final ConstraintLayout rootView;

    /**
     * leftButton and rightButton are adjacent Button parameters; passing them swapped compiles but
     * reverses the two buttons.
     */
    public ButtonBarBinding(ConstraintLayout rootView, Button leftButton, Button rightButton, LinearLayout linearLayout, ImageView icon, MapView mapView) {
        this.rootView = rootView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.icon = icon;
        this.mapView = mapView;
    }
}
