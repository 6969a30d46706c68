/*
 * Handles the tap that moves location registration from the start line to the finish line. It
 * takes a finish line either from two screen points or from a finish line the view model already
 * holds, and saves the current camera. It then fits the camera around all four line end points,
 * stores the resulting centre, zoom and bearing in the view model, and switches the fragment to
 * its finish state. The shared state read and written here is the fragment's latitudeA to
 * longitudeB fields and the view model's start and finish coordinates.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import app.analytics.Analytics;
import app.map.location.CoroutineUtils;
import app.screen.UiElementId;
import app.ui.binding.LocationRegisterBinding;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;
import com.dalbetec.hondalogr_ext.viewmodel.LocationRegisterViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterNextClickListener implements View.OnClickListener {
    public final LocationRegisterBinding binding;
    public final LocationRegisterFragment fragment;

    public LocationRegisterNextClickListener(LocationRegisterFragment fragment, LocationRegisterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int zeroIndex = LocationRegisterFragment.zeroIndex;
        LocationRegisterFragment fragment = this.fragment;
        LocationRegisterBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_REGIST_NEXT_END_POINT);
        MapboxMap mapboxMap = fragment.mMap;

        if (mapboxMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mMap");
        }

        // This is captured before any camera change below, so finishCameraPos keeps the camera as
        // the user left it, not the fitted one.
        CameraState cameraStateB = mapboxMap.getCameraState();
        FrameLayout map = binding.map;
        Intrinsics.checkNotNullExpressionValue(map, "bind.map");
        int width = map.getWidth();
        int height = map.getHeight();
        // Integer division: a 401 px panel gives 200.
        int bottomPanelHeightHalf = binding.frameLayoutBlue.getHeight() / 2;
        double halfWidth = (double)width / 2.0;
        double halfHeight = (double)height / 2.0;
        // map coordinates above and below the screen centre, half the bottom panel height apart
        Point topLeft = mapboxMap.coordinateForPixel(new ScreenCoordinate(halfWidth, halfHeight - ((double)bottomPanelHeightHalf)));
        // Example: a 1080 by 1920 map with a 400 px panel gives a half height of 200, so the
        // points fall at pixels (540, 760) and (540, 1160), 400 px apart on the vertical centre
        // line.
        Point bottomRight = mapboxMap.coordinateForPixel(new ScreenCoordinate(halfWidth, ((double)bottomPanelHeightHalf) + halfHeight));

        // Only finishLatitudeA is tested. When it is set, the other three finish values are copied
        // as they are, and the screen points above go unused.
        if (fragment.getLocationRegisterViewModel().finishLatitudeA == null) {
            fragment.latitudeA = topLeft.latitude();
            fragment.longitudeA = topLeft.longitude();
            fragment.latitudeB = bottomRight.latitude();
            fragment.longitudeB = bottomRight.longitude();
        } else {
            fragment.latitudeA = fragment.getLocationRegisterViewModel().finishLatitudeA;
            fragment.longitudeA = fragment.getLocationRegisterViewModel().finishLongitudeA;
            fragment.latitudeB = fragment.getLocationRegisterViewModel().finishLatitudeB;
            fragment.longitudeB = fragment.getLocationRegisterViewModel().finishLongitudeB;
        }

        LocationRegisterViewModel locationRegisterViewModel2 = fragment.getLocationRegisterViewModel();
        Objects.requireNonNull(locationRegisterViewModel2);
        Intrinsics.checkNotNullParameter(cameraStateB, "<set-?>");
        locationRegisterViewModel2.finishCameraPos = cameraStateB;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Double lat1 = fragment.getLocationRegisterViewModel().startLatitudeA;
        // The start line must already be in the view model; a null start coordinate throws here,
        // before the camera moves.
        Intrinsics.checkNotNull(lat1);
        Double lng1 = fragment.getLocationRegisterViewModel().startLongitudeA;
        Intrinsics.checkNotNull(lng1);
        builder.include(new LatLng(lat1, lng1));
        Double lat2 = fragment.getLocationRegisterViewModel().startLatitudeB;
        Intrinsics.checkNotNull(lat2);
        Double lng2 = fragment.getLocationRegisterViewModel().startLongitudeB;
        Intrinsics.checkNotNull(lng2);
        builder.include(new LatLng(lat2, lng2));
        Double lat3 = fragment.latitudeA;
        Intrinsics.checkNotNull(lat3);
        Double lng3 = fragment.longitudeA;
        Intrinsics.checkNotNull(lng3);
        builder.include(new LatLng(lat3, lng3));
        Double lat4 = fragment.latitudeB;
        Intrinsics.checkNotNull(lat4);
        Double lng4 = fragment.longitudeB;
        Intrinsics.checkNotNull(lng4);
        builder.include(new LatLng(lat4, lng4));
        // The bounds enclose all four end points, start and finish.
        LatLngBounds latLngBounds = builder.build();
        double topPadding;
        double rightPadding;
        int orientation = fragment.getResources().getConfiguration().orientation;

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Portrait gets 400 px insets at top
        // and bottom and 100 px at the sides; any other orientation gets 100 and 250.
        if (orientation == 1) {
            topPadding = 400.0;
            rightPadding = 100.0;
        } else {
            topPadding = 100.0;
            rightPadding = 250.0;
        }

        Intrinsics.checkNotNullExpressionValue(latLngBounds, "latLngBounds");
        // EdgeInsets takes top, left, bottom, right, so rightPadding is applied to both sides.
        CameraOptions cameraOptions = mapboxMap.cameraForCoordinateBounds(CoroutineUtils.toCoordinateBounds(latLngBounds),
                new EdgeInsets(topPadding, rightPadding, topPadding, rightPadding), null, null, null, null);
        mapboxMap.setCamera(cameraOptions);
        // The view model values below are read after adjustCameraZoom, so they record the final
        // camera rather than the first fit.
        fragment.adjustCameraZoom(mapboxMap, latLngBounds);
        fragment.getLocationRegisterViewModel().latitude = mapboxMap.getCameraState().getCenter().latitude();
        fragment.getLocationRegisterViewModel().longitude = mapboxMap.getCameraState().getCenter().longitude();
        fragment.getLocationRegisterViewModel().zoom = mapboxMap.getCameraState().getZoom();
        fragment.getLocationRegisterViewModel().bearing = mapboxMap.getCameraState().getBearing();
        fragment.enterFinishState(binding);
        fragment.mainHandler.postDelayed(fragment.mapRefreshRunnable, 10);
    }
}
