package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.analytics.Analytics;
import app.model.AnalyticsEvent.ScreenId;
import app.model.DataLogSettingType;
import app.ui.binding.ButtonBarBinding;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData;
import com.dalbetec.hondalogr_ext.fragment.LapLineFragment;

import e.a.a.a.FormatUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import jp.co.honda.logr2.R;

import java.util.List;
import app.map.location.CoroutineUtils;

/**
 * Runs once the map style is loaded: sets the style toggle, gathers the lap-line points, draws
 * markers and a line, fits the camera and logs the screen.
 */
public final class LapLineStyleLoadedListener implements Style.OnStyleLoaded {

    public final LapLineFragment fragment;
    public final MapboxMap mapboxMap;
    public final List presetLocationLatLngList;
    public final List presetLocationList;

    /**
     * latLngList receives the preset points and is appended to, never cleared, here.
     */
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
        Intrinsics.h(this$0, "this$0");
        Intrinsics.h(presetLocationList2, "$presetLocationList");
        Intrinsics.h(presetLocationLatLngList2, "$presetLocationLatLngList");
        Intrinsics.h(mapboxMap2, "$mapboxMap");
        Intrinsics.h(style, "it");
        ButtonBarBinding buttonBarBinding = this$0.binding;
        if (buttonBarBinding == null) {
            Intrinsics.o("binding");
            throw null;
        }
        buttonBarBinding.icon.setImageResource(this$0.getMapSettings().mapIconRes);
        ButtonBarBinding buttonBarBinding2 = this$0.binding;
        if (buttonBarBinding2 == null) {
            Intrinsics.o("binding");
            throw null;
        }
        buttonBarBinding2.icon.setOnClickListener(new MapStyleToggleListener(this$0, mapboxMap2));
        // Points come from saved locations when the flag is "MyLocation", otherwise from the
        // presets.
        if (Intrinsics.areEqual(this$0.getLapLineViewModel().getLocationFlag(), "MyLocation")) {
            MyLocationData myLocationData = this$0.getLocationViewModel().myLocationData.d();
            if (myLocationData != null) {
                int size = myLocationData.getMyLocationList().size();
                // Each matching location appends four points in order start1, start2, end1, end2;
                // indexes 0 and 1 form the first line, 2 and 3 the second.
                for (int i2 = 0; i2 < size; i2++) {
                    if (Intrinsics.areEqual(this$0.getLapLineViewModel().getLocationId(), myLocationData.getMyLocationList().get(i2).getLocationInfo().getLocationId())) {
                        // Saved coordinates are strings; a non-numeric value makes parseDouble
                        // throw NumberFormatException.
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLatitude1()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLongitude1())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLatitude2()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getStartLongitude2())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLatitude1()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLongitude1())));
                        this$0.pointList.add(new LatLng(Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLatitude2()), Double.parseDouble(myLocationData.getMyLocationList().get(i2).getLocationInfo().getEndLongitude2())));
                    }
                }
            }
            // Requires at least two points in pointList; the first two are read without a size
            // check.
            this$0.startPoint = (LatLng) this$0.pointList.get(0);
            this$0.endPoint = (LatLng) this$0.pointList.get(1);
        } else {
            // Same four-point order as above, built from the numeric preset fields.
            for (DataLogSettingType next : (Iterable<DataLogSettingType>) presetLocationList2) {
                if (this$0.getLapLineViewModel().getPresetId() == next.presetId) {
                    presetLocationLatLngList2.add(new LatLng(next.startLatitude1, next.startLongitude1));
                    presetLocationLatLngList2.add(new LatLng(next.startLatitude2, next.startLongitude2));
                    presetLocationLatLngList2.add(new LatLng(next.endLatitude1, next.endLongitude1));
                    presetLocationLatLngList2.add(new LatLng(next.endLatitude2, next.endLongitude2));
                }
            }
            // Requires a preset matching the selected ID; otherwise there is no index 0 to read.
            this$0.startPoint = (LatLng) presetLocationLatLngList2.get(0);
            this$0.endPoint = (LatLng) presetLocationLatLngList2.get(1);
        }
        LatLng latLng = this$0.startPoint;
        LatLng latLng2 = this$0.endPoint;
        ButtonBarBinding buttonBarBinding3 = this$0.binding;
        if (buttonBarBinding3 == null) {
            Intrinsics.o("binding");
            throw null;
        }
        MapView mapView = buttonBarBinding3.mvLocationMap;
        Intrinsics.g(mapView, "binding.mvLocationMap");
        e.f.f.t0.v.k_2 annotations = e.f.a.a.k_2.l(mapView);
        // One bitmap is decoded once and shared by both markers.
        Bitmap bitmap = BitmapFactory.decodeResource(this$0.y(), R.drawable.ic_start_cap_mini);
        Intrinsics.g(bitmap, "decodeResource(\n        …rt_cap_mini\n            )");
        e.f.f.t0.v.g_2 markerManager = e.f.a.a.k_2.h(annotations, 1);
        e.f.f.t0.v.r.f_2[] pointAnnotationOptionsArr = new e.f.f.t0.v.r.f_2[2];
        e.f.f.t0.v.r.f_2 pointAnnotationOptions = new e.f.f.t0.v.r.f_2();
        FormatUtils.pushLocationAndBitmap(latLng, pointAnnotationOptions, bitmap);
        pointAnnotationOptionsArr[0] = pointAnnotationOptions;
        e.f.f.t0.v.r.f_2 pointAnnotationOptions2 = new e.f.f.t0.v.r.f_2();
        FormatUtils.pushLocationAndBitmap(latLng2, pointAnnotationOptions2, bitmap);
        pointAnnotationOptionsArr[1] = pointAnnotationOptions2;
        markerManager.e(CollectionsKt.K(pointAnnotationOptionsArr));
        e.f.f.t0.v.g_2 lineManager = e.f.a.a.k_2.i(annotations, 1);
        e.f.f.t0.v.r.l_2 lineOptions = new e.f.f.t0.v.r.l_2();
        lineOptions.d(CollectionsKt.K(new Point[]{CoroutineUtils.toPoint(latLng), CoroutineUtils.toPoint(latLng2)}));
        lineOptions.b(-65536);
        lineOptions.c(3.0d);
        e.f.f.t0.v.r.i_2 line = (e.f.f.t0.v.r.i_2) lineManager.d(lineOptions);
        LatLng startPoint = this$0.startPoint;
        LatLng endPoint = this$0.endPoint;
        // Fits both points with insets of 5 top and bottom and 10 left and right.
        mapboxMap2.setCamera(e.f.a.a.k_2.f(mapboxMap2, CollectionsKt.K(new Point[]{CoroutineUtils.toPoint(startPoint), CoroutineUtils.toPoint(endPoint)}),
                new EdgeInsets(5.0d, 10.0d, 5.0d, 10.0d), null, null, 12, null));
        // A fitted zoom of 14.5 or more is set back to 14.5, e.g. 16.8 becomes 14.5.
        if (mapboxMap2.getCameraState().getZoom() >= 14.5d) {
            FormatUtils.setCameraZoom(14.5d, new CameraOptions.Builder(), "Builder().apply(block).build()", mapboxMap2);
        }
        // Applied after the fit and the cap, so an enabled user zoom level wins over both.
        if (this$0.getMapSettings().zoomEnabled) {
            CameraOptions.Builder builder = new CameraOptions.Builder();
            FormatUtils.setCameraZoom(this$0.getMapSettings().zoomLevel, builder, "Builder().apply(block).build()", mapboxMap2);
        }
        // A second line exists only when its points differ from the first line
        if (Intrinsics.areEqual(this$0.getLapLineViewModel().getLocationFlag(), "MyLocation")) {
            // Reading index 2, and 3 when they differ, requires the full four points of a match.
            if (!Intrinsics.areEqual(this$0.pointList.get(0), this$0.pointList.get(2))) {
                this$0.secondStart = (LatLng) this$0.pointList.get(2);
                LatLng secondEnd = this$0.secondEnd = (LatLng) this$0.pointList.get(3);
                this$0.showSecondLapLine(this$0.secondStart, secondEnd);
                // Refits the camera to all four points, replacing the two-point fit above.
                this$0.fitCameraToLapLines(mapboxMap2, this$0.startPoint, this$0.endPoint, this$0.secondStart, this$0.secondEnd);
            }
        } else if (!Intrinsics.areEqual(presetLocationLatLngList2.get(0), presetLocationLatLngList2.get(2))) {
            this$0.secondStart = (LatLng) presetLocationLatLngList2.get(2);
            LatLng secondEnd = this$0.secondEnd = (LatLng) presetLocationLatLngList2.get(3);
            this$0.showSecondLapLine(this$0.secondStart, secondEnd);
            this$0.fitCameraToLapLines(mapboxMap2, this$0.startPoint, this$0.endPoint, this$0.secondStart, this$0.secondEnd);
        }
        // Reached only if everything above completes; an exception earlier skips this log.
        Analytics.logScreenComplete(ScreenId.SETTING_LAP_LINE);
    }
}
