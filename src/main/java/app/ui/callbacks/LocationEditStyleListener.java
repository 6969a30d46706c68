/*
 * Once the map style loads, wires up the style-switch button, gathers the saved line coordinates
 * for the location being edited, and draws them as Mapbox annotations. Coordinates arrive as
 * strings in the setting view model's my-location data. They are parsed into LatLng values and
 * appended to the fragment's pointList, whose first four entries become pointOne to pointFour. The
 * start pair is always drawn with markers and a red line; the end pair is drawn in blue only when
 * pointOne differs from pointThree. The camera is then fitted to the drawn points, capped at zoom
 * 14.5, and replaced by the view model's zoom step while editing.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.annotation.AnnotationPlugin;
import com.mapbox.maps.plugin.annotation.AnnotationPluginImplKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManagerKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManagerKt;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions;
import com.dalbetec.hondalogr_ext.data.api.setting.LocationInfoData;
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData;
import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;

import java.util.Arrays;
import java.util.Objects;

import app.map.location.CoroutineUtils;
import jp.co.honda.logr2.R;

public final class LocationEditStyleListener implements Style.OnStyleLoaded {
    public final LocationEditFragment fragment;
    public final MapboxMap mapboxMap;

    @Override
    public final void onStyleLoaded(Style style) {
        LocationEditFragment fragment = this.fragment;
        MapboxMap mapboxMap = this.mapboxMap;
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = LocationEditFragment.NO_VALUE;

        // コントローラの表示と待受け
        fragment.binding.image.setOnClickListener(new MapStyleSwitchListener(fragment, mapboxMap));
        fragment.binding.image.setImageResource(fragment.getLocationEditViewModel().getSwitchIconRes());

        // When this value is null the loop is skipped, so pointList keeps only what it already
        // held before this call.
        MyLocationData data = fragment.getSettingViewModel().getMyLocationLiveData().getValue();
        if (data != null) {
            int size = data.getMyLocationList().size();
            for (int i = 0; i < size; i++) {
                LocationInfoData locationInfoData = data.getMyLocationList().get(i).getLocationInfo();

                // 引数のロケーションIDと一致するロケーションの座標を格納
                if (Objects.equals(fragment.getNavArgs().getMyLocationId(), locationInfoData.getLocationId())) {
                    // Double.parseDouble throws NumberFormatException on non-numeric text and
                    // NullPointerException on null, which ends the whole callback before anything
                    // is drawn.
                    fragment.pointList.add(
                            new LatLng(
                                    Double.parseDouble(locationInfoData.getStartLatitude1()),
                                    Double.parseDouble(locationInfoData.getStartLongitude1())
                            )
                    );
                    fragment.pointList.add(
                            new LatLng(
                                    Double.parseDouble(locationInfoData.getStartLatitude2()),
                                    Double.parseDouble(locationInfoData.getStartLongitude2())
                            )
                    );
                    fragment.pointList.add(
                            new LatLng(
                                    Double.parseDouble(locationInfoData.getEndLatitude1()),
                                    Double.parseDouble(locationInfoData.getEndLongitude1())
                            )
                    );
                    fragment.pointList.add(
                            new LatLng(
                                    Double.parseDouble(locationInfoData.getEndLatitude2()),
                                    Double.parseDouble(locationInfoData.getEndLongitude2())
                            )
                    );
                    // Records the matched entry's ID; with several matches the last one wins.
                    fragment.uuid =
                            data.getMyLocationList().get(i).getLocationInfo().getLocationId();
                }
            }
        }

        // Needs at least four points, or get throws IndexOutOfBoundsException. Indices 0 and 1 are
        // the start line and 2 and 3 the end line, following the append order above.
        fragment.pointOne = fragment.pointList.get(0);
        fragment.pointTwo = fragment.pointList.get(1);
        fragment.pointThree = fragment.pointList.get(2);
        fragment.pointFour = fragment.pointList.get(3);

        // スタートラインのマーカーと線を描画
        LatLng start1LatLng = fragment.pointOne;
        LatLng start2LatLng = fragment.pointTwo;

        MapView mapView = fragment.binding.mapView;
        // The start annotations below share this plugin, and each create call makes a separate
        // annotation manager on it.
        AnnotationPlugin pointAnnotationPlugin = AnnotationPluginImplKt.getAnnotations(mapView);
        Bitmap pickedBmp = BitmapFactory.decodeResource(fragment.getResources(),
                R.drawable.ic_start_cap_mini);

        // Both start markers use one decoded bitmap; CoroutineUtils.toPoint turns each LatLng into
        // the Point that withPoint takes.
        PointAnnotationManagerKt.createPointAnnotationManager(pointAnnotationPlugin, null).create(
                Arrays.asList(
                        new PointAnnotationOptions()
                                .withPoint(CoroutineUtils.toPoint(start1LatLng))
                                .withIconImage(pickedBmp),
                        new PointAnnotationOptions()
                                .withPoint(CoroutineUtils.toPoint(start2LatLng))
                                .withIconImage(pickedBmp)));
        // A red polyline of width 3 that joins exactly the two start points.
        PolylineAnnotationManagerKt.createPolylineAnnotationManager(pointAnnotationPlugin, null)
                .create(new PolylineAnnotationOptions()
                        .withPoints(Arrays.asList(CoroutineUtils.toPoint(start1LatLng), CoroutineUtils.toPoint(start2LatLng)))
                        .withLineColor(Color.RED)
                        .withLineWidth(3.0));

        // LatLng equality compares latitude and longitude. When the first end point sits exactly
        // on the first start point, only the start line is drawn and framed. pointTwo and
        // pointFour are not compared.
        if (Objects.equals(fragment.pointOne, fragment.pointThree)) {
            LatLng pos1 = fragment.pointOne;
            LatLng pos2 = fragment.pointTwo;

            // スタートラインの座標が収まるようにカメラ位置を調整
            mapboxMap.setCamera(
                    mapboxMap.cameraForCoordinates(
                            Arrays.asList(CoroutineUtils.toPoint(pos1), CoroutineUtils.toPoint(pos2)),
                            new EdgeInsets(5.0, 10.0, 5.0, 10.0),
                            null,
                            null
                    )
            );

            // Reads back the zoom that the fit chose. For example, a fit at 17.2 is cut to 14.5,
            // while 12.0 is left as it is.
            double zoom = mapboxMap.getCameraState().getZoom();
            if (zoom >= 14.5) {
                zoom = 14.5;
                mapboxMap.setCamera(new CameraOptions.Builder().zoom(zoom).build());
            }
            // Runs after the cap, so while editing the view model's zoom step replaces whatever
            // the fit or the cap produced, even a value above 14.5.
            if (fragment.getLocationEditViewModel().isEditing()) {
                mapboxMap.setCamera(
                        new CameraOptions.Builder().zoom(
                                fragment.getLocationEditViewModel().getZoomStep()
                        ).build()
                );
            }
        } else {
            // ゴールラインのマーカーと線を描画
            LatLng pos3 = fragment.pointThree;
            LatLng pos4 = fragment.pointFour;

            MapView finishMapView = fragment.binding.mapView;
            AnnotationPlugin finishAnnotationPlugin = AnnotationPluginImplKt.getAnnotations(finishMapView);
            Bitmap finishBmp = BitmapFactory.decodeResource(fragment.getResources(),
                    R.drawable.ic_finish_cap_mini);

            // Same pattern as the start line, but with the finish icon and a blue polyline.
            PointAnnotationManagerKt.createPointAnnotationManager(finishAnnotationPlugin, null).create(
                    Arrays.asList(
                            new PointAnnotationOptions()
                                    .withPoint(CoroutineUtils.toPoint(pos3))
                                    .withIconImage(finishBmp),
                            new PointAnnotationOptions()
                                    .withPoint(CoroutineUtils.toPoint(pos4))
                                    .withIconImage(finishBmp)));
            PolylineAnnotationManagerKt.createPolylineAnnotationManager(finishAnnotationPlugin, null)
                    .create(new PolylineAnnotationOptions()
                            .withPoints(Arrays.asList(CoroutineUtils.toPoint(pos3), CoroutineUtils.toPoint(pos4)))
                            .withLineColor(Color.BLUE)
                            .withLineWidth(3.0));

            // スタートとゴールの座標が収まるようにカメラ位置を調整
            LatLng pos1 = fragment.pointOne;
            LatLng pos2 = fragment.pointTwo;
            LatLng pos3Camera = fragment.pointThree;
            LatLng pos4Camera = fragment.pointFour;
            // Frames all four points with the same 5/10/5/10 insets used for the start-only case.
            mapboxMap.setCamera(
                    mapboxMap.cameraForCoordinates(
                            Arrays.asList(
                                    CoroutineUtils.toPoint(pos1),
                                    CoroutineUtils.toPoint(pos2),
                                    CoroutineUtils.toPoint(pos3Camera),
                                    CoroutineUtils.toPoint(pos4Camera)
                            ),
                            new EdgeInsets(5.0, 10.0, 5.0, 10.0),
                            null,
                            null
                    )
            );

            // Same 14.5 cap and editing override as the start-only branch, in the same order.
            double zoom = mapboxMap.getCameraState().getZoom();
            if (zoom >= 14.5) {
                zoom = 14.5;
                mapboxMap.setCamera(new CameraOptions.Builder().zoom(zoom).build());
            }
            if (fragment.getLocationEditViewModel().isEditing()) {
                mapboxMap.setCamera(
                        new CameraOptions.Builder().zoom(
                                fragment.getLocationEditViewModel().getZoomStep()
                        ).build()
                );
            }
        }
    }

    /**
     * mapboxMap receives every camera change and is also handed to MapStyleSwitchListener for the
     * button.
     */
    public LocationEditStyleListener(LocationEditFragment fragment, MapboxMap mapboxMap) {
        this.fragment = fragment;
        this.mapboxMap = mapboxMap;
    }
}
