/*
 * Holds the views of a layout built around a map view: the root, two buttons, an image, the map
 * and a search field. There is no inflate or bind method, so callers supply every view.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.mapbox.maps.MapView;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class MapBinding {
  /**
   * The two LinearLayout arguments, menu and panel, are accepted but not stored.
   */
  public MapBinding(@NonNull final FrameLayout rootView, @NonNull final Button saveBtn,
      @NonNull final Button cancelBtn, @NonNull final LinearLayout menu,
      @NonNull final LinearLayout panel, @NonNull final ImageView image,
      @NonNull final MapView map, @NonNull final EditText search) {
    this.root = rootView;
    this.buttonFirst = saveBtn;
    this.buttonSecond = cancelBtn;
    this.image = image;
    this.mapView = map;
    this.searchField = search;
  }

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button buttonFirst;

  @NonNull
  public final Button buttonSecond;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final EditText searchField;

}
