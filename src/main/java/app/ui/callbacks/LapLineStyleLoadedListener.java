/*
 * Runs once the map style has loaded and draws the lap line for a location on the lap line screen.
 * It wires the button bar's style-toggle icon. It then collects four coordinate pairs, either from
 * the saved location that matches the screen arguments (when the flag is "MyLocation") or from the
 * matching preset, and stores the first two as the fragment's start and end points. Next it places
 * a start-cap marker at each end, draws a line between them and fits the camera to both. If the
 * second pair differs from the first, it draws a second line through drawLapLine and refits the
 * camera to all four points. Finally it logs that the screen is complete.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.analytics.Analytics;
import app.screen.ScreenId;
import app.model.DataLogSettingType;
import app.ui.binding.ButtonBarBinding;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationPluginImplKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManagerKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManagerKt;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions;
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData;
import com.dalbetec.hondalogr_ext.fragment.LapLineFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import jp.co.honda.logr2.R;

import java.util.List;
import app.map.location.CoroutineUtils;

public final class LapLineStyleLoadedListener implements Style.OnStyleLoaded {

    public final LapLineFragment fragment;
    public final MapboxMap mapboxMap;
    /**
     * Receives the matching preset's four LatLng values. Indices 0 to 3 are read as that preset's
     * points, so the list should be empty when it is passed in.
     */
    public final List presetLocationLatLngList;
    /**
     * Preset definitions, scanned for the one whose name resource id equals the screen argument.
     */
    public final List presetLocationList;

    public LapLineStyleLoadedListener(LapLineFragment lapLineFragment, List list, List latLngList, MapboxMap mapboxMap2) {
        this.fragment = lapLineFragment;
        this.presetLocationList = list;
        this.presetLocationLatLngList = latLngList;
        this.mapboxMap = mapboxMap2;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        LapLineFragment this$0 = this.fragment;
        List presetLocationList2 = this.presetLocationList;
        List presetLocationLatLngList2 = this.presetLocationLatLngList;
        MapboxMap mapboxMap2 = this.mapboxMap;
        int i = LapLineFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(presetLocationList2, "$presetLocationList");
        Intrinsics.checkNotNullParameter(presetLocationLatLngList2, "$presetLocationLatLngList");
        Intrinsics.checkNotNullParameter(mapboxMap2, "$mapboxMap");
        Intrinsics.checkNotNullParameter(style, "it");
        ButtonBarBinding buttonBarBinding = this$0.binding;
        // The binding must be set before the style loads; an unset binding throws an
        // uninitialized-property exception and nothing is drawn.
        if (buttonBarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The icon shows the view model's current switch icon, and tapping it toggles the map
        // style through MapStyleToggleListener.
        buttonBarBinding.icon.setImageResource(this$0.getLapLineViewModel().getSwitchIconRes());
        ButtonBarBinding buttonBarBinding2 = this$0.binding;
        if (buttonBarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        buttonBarBinding2.icon.setOnClickListener(new MapStyleToggleListener(this$0, mapboxMap2));
        // In the saved-location branch, coordinates come from the entry whose location id equals
        // the argument's id. They are stored as strings and parsed with Double.parseDouble, so a
        // non-numeric value throws NumberFormatException.
        if (Intrinsics.areEqual(this$0.getArgs().getLocationFlag(), "MyLocation")) {
            MyLocationData myLocationData = this$0.getSettingViewModel().getMyLocationLiveData().getValue();
            if (myLocationData != null) {
                int size = myLocationData.getMyLocationList().size();
                for (int i2 = 0; i2 < size; i2++) {
                    if (Intrinsics.areEqual(this$0.getArgs().getLocationId(), myLocationData.getMyLocationList().get(i2).getLocationInfo().getLocationId())) {
                        // Points are appended in the order start1, start2, end1, end2. Indices 0
                        // and 1 form the first line and indices 2 and 3 the second.
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLatitude1()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLongitude1())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLatitude2()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLongitude2())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLatitude1()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLongitude1())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLatitude2()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLongitude2())));
                    }
                }
            }
            // pointList must hold at least two points here; if no saved location matched, or the
            // data was not loaded, get(0) throws IndexOutOfBoundsException.
            this$0.startPoint = (LatLng) this$0.pointList.get(0);
            this$0.endPoint = (LatLng) this$0.pointList.get(1);
        } else {
            for (DataLogSettingType next : (Iterable<DataLogSettingType>) presetLocationList2) {
                // A preset matches when its name resource id equals the argument's preset name id.
                // Each match appends four points, so only the first match's points sit at indices
                // 0 to 3.
                if (this$0.getArgs().getPresetLocationName() == next.getNameResId()) {
                    presetLocationLatLngList2.add(new LatLng(next.startLatitude1, next.startLongitude1));
                    presetLocationLatLngList2.add(new LatLng(next.startLatitude2, next.startLongitude2));
                    presetLocationLatLngList2.add(new LatLng(next.endLatitude1, next.endLongitude1));
                    presetLocationLatLngList2.add(new LatLng(next.endLatitude2, next.endLongitude2));
                }
            }
            // At least one preset must match, or get(0) throws IndexOutOfBoundsException.
            this$0.startPoint = (LatLng) presetLocationLatLngList2.get(0);
            this$0.endPoint = (LatLng) presetLocationLatLngList2.get(1);
        }
        LatLng latLng = this$0.startPoint;
        LatLng latLng2 = this$0.endPoint;
        ButtonBarBinding buttonBarBinding3 = this$0.binding;
        if (buttonBarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MapView mapView = buttonBarBinding3.mvLocationMap;
        Intrinsics.checkNotNullExpressionValue(mapView, "binding.mvLocationMap");
        AnnotationPlugin annotations = AnnotationPluginImplKt.getAnnotations(mapView);
        // One bitmap is decoded and shared by both markers.
        Bitmap bitmap = BitmapFactory.decodeResource(this$0.getResources(), R.drawable.ic_start_cap_mini);
        Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(\n        …rt_cap_mini\n            )");
        // A new marker manager and a new line manager are created on the map view's annotation
        // plugin each time this callback runs.
        PointAnnotationManager markerManager = PointAnnotationManagerKt.createPointAnnotationManager(annotations, null);
        PointAnnotationOptions[] pointAnnotationOptionsArr = new PointAnnotationOptions[2];
        PointAnnotationOptions pointAnnotationOptions = new PointAnnotationOptions();
        pointAnnotationOptions.withPoint(CoroutineUtils.toPoint(latLng)).withIconImage(bitmap);
        pointAnnotationOptionsArr[0] = pointAnnotationOptions;
        PointAnnotationOptions pointAnnotationOptions2 = new PointAnnotationOptions();
        pointAnnotationOptions2.withPoint(CoroutineUtils.toPoint(latLng2)).withIconImage(bitmap);
        pointAnnotationOptionsArr[1] = pointAnnotationOptions2;
        markerManager.create(CollectionsKt.listOf(pointAnnotationOptionsArr));
        PolylineAnnotationManager lineManager = PolylineAnnotationManagerKt.createPolylineAnnotationManager(annotations, null);
        PolylineAnnotationOptions lineOptions = new PolylineAnnotationOptions();
        // This line joins only the first pair of points; the second line is drawn through
        // drawLapLine further down.
        lineOptions.withPoints(CollectionsKt.listOf(new Point[]{CoroutineUtils.toPoint(latLng), CoroutineUtils.toPoint(latLng2)}));
        lineOptions.withLineColor(-65536);
        lineOptions.withLineWidth(3.0d);
        PolylineAnnotation line = lineManager.create(lineOptions);
        LatLng startPoint = this$0.startPoint;
        LatLng endPoint = this$0.endPoint;
        // Fits the camera to both points with 5 units of padding at the top and bottom and 10 at
        // the left and right (EdgeInsets takes top, left, bottom, right).
        mapboxMap2.setCamera(mapboxMap2.cameraForCoordinates(CollectionsKt.listOf(new Point[]{CoroutineUtils.toPoint(startPoint), CoroutineUtils.toPoint(endPoint)}),
                new EdgeInsets(5.0d, 10.0d, 5.0d, 10.0d), null, null));
        // Caps the fitted zoom when two nearby points would zoom in too far. For example, a fit
        // that gives 16.2 is reset to 14.5, while 12.0 is left alone. The zoom-only CameraOptions
        // keeps the fitted centre.
        if (mapboxMap2.getCameraState().getZoom() >= 14.5d) {
            mapboxMap2.setCamera(new CameraOptions.Builder().zoom(14.5d).build());
        }
        // When following the vehicle, the view model's zoom level overrides both the fitted zoom
        // and the capped zoom.
        if (this$0.getLapLineViewModel().isFollowingVehicle()) {
            CameraOptions.Builder builder = new CameraOptions.Builder();
            mapboxMap2.setCamera(builder.zoom(this$0.getLapLineViewModel().getZoomLevel()).build());
        }
        // A second line exists only when its points differ from the first line
        if (Intrinsics.areEqual(this$0.getArgs().getLocationFlag(), "MyLocation")) {
            // Only the first point of each pair is compared (start1 against end1); if those two
            // are equal, the second line is skipped even when the other points differ.
            if (!Intrinsics.areEqual(this$0.pointList.get(0), this$0.pointList.get(2))) {
                this$0.secondStart = (LatLng) this$0.pointList.get(2);
                LatLng secondEnd = this$0.secondEnd = (LatLng) this$0.pointList.get(3);
                this$0.drawLapLine(this$0.secondStart, secondEnd);
                // updateCamera receives all four points, so the view is refitted to both lines
                // after the zoom steps above.
                this$0.updateCamera(mapboxMap2, this$0.startPoint, this$0.endPoint, this$0.secondStart, this$0.secondEnd);
            }
        } else if (!Intrinsics.areEqual(presetLocationLatLngList2.get(0), presetLocationLatLngList2.get(2))) {
            this$0.secondStart = (LatLng) presetLocationLatLngList2.get(2);
            LatLng secondEnd = this$0.secondEnd = (LatLng) presetLocationLatLngList2.get(3);
            this$0.drawLapLine(this$0.secondStart, secondEnd);
            this$0.updateCamera(mapboxMap2, this$0.startPoint, this$0.endPoint, this$0.secondStart, this$0.secondEnd);
        }
        // The screen-complete event is logged only after drawing and camera setup have finished.
        Analytics.INSTANCE.logScreenComplete(ScreenId.SETTING_LAP_LINE);
    }
}
