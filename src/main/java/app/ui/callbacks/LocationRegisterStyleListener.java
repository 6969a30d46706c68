/*
 * Once the map style loads on the register screen, builds a bounding box from the start and finish
 * coordinates held in the register view model and moves fragment.mMap to show it. The portrait and
 * landscape branches build the same bounds and differ only in the padding passed to
 * cameraForCoordinateBounds. After the camera is set, the fragment's adjustCameraZoom receives the
 * same map and bounds, so any zoom change it makes starts from the fitted camera.
 */
package app.ui.callbacks;

import android.content.res.Configuration;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import app.map.location.CoroutineUtils;

/**
 * After the style loads, frames the registered line points in mMap, but only when pageIndex is
 * 4. Any other mode leaves the camera unchanged.
 */
public final class LocationRegisterStyleListener implements Style.OnStyleLoaded {
    /**
     * Everything is read through this reference when the style loads, so coordinates changed after
     * construction are still used.
     */
    public final LocationRegisterFragment fragment;

    @Override
    public final void onStyleLoaded(Style style) {
        LocationRegisterFragment fragment = this.fragment;
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = LocationRegisterFragment.zeroIndex;
        // スタイルをロードした際のカメラ操作をするようにする
        if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // カメラが領域になるように少し調整
            if (fragment.getLocationRegisterViewModel().pageIndex == 4) {
                LatLngBounds latLngBounds;
                // A zoomStep of 0 frames both the start and end points. Any other value
                // frames only the start points.
                if (fragment.getLocationRegisterViewModel().zoomStep == 0) {
                    // The builder grows a box to contain every included point. For example, start
                    // latitudes 35.0 and 35.1 with finish latitude 35.3 give a box spanning
                    // latitudes 35.0 to 35.3.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().finishLatitudeA,
                                    fragment.getLocationRegisterViewModel().finishLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().finishLatitudeB,
                                    fragment.getLocationRegisterViewModel().finishLongitudeB
                            )
                    );

                    // The builder always holds at least two points here, so build() has a box to
                    // return.
                    latLngBounds = builder.build();
                } else {
                    // Start A and B are each included twice. A point already inside the box does
                    // not change it, so the result is the box around the two start points alone.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    latLngBounds = builder.build();
                }

                // カメラ位置を設定
                MapboxMap map = fragment.mMap;
                // CoroutineUtils converts the Google bounds to Mapbox coordinate bounds before
                // fitting. The insets are top, left, bottom and right in pixels: 400 above and
                // below with 100 at the sides keeps the box in the middle band of a tall screen.
                map.setCamera(
                        map.cameraForCoordinateBounds(
                                CoroutineUtils.toCoordinateBounds(latLngBounds),
                                new EdgeInsets(400.0, 100.0, 400.0, 100.0),
                                null,
                                null,
                                null,
                                null
                        )
                );
                // Called after setCamera so it works from the fitted camera, with the same bounds
                // that were fitted.
                fragment.adjustCameraZoom(fragment.mMap, latLngBounds);
            }
        } else {
            // カメラが領域になるように少し調整
            if (fragment.getLocationRegisterViewModel().pageIndex == 4) {
                LatLngBounds latLngBounds;
                // Same zoomStep rule as in portrait: 0 also includes the finish points, any other
                // value only the start points.
                if (fragment.getLocationRegisterViewModel().zoomStep == 0) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().finishLatitudeA,
                                    fragment.getLocationRegisterViewModel().finishLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().finishLatitudeB,
                                    fragment.getLocationRegisterViewModel().finishLongitudeB
                            )
                    );

                    latLngBounds = builder.build();
                } else {
                    // The repeated start includes give the same start-only box as in portrait.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeA,
                                    fragment.getLocationRegisterViewModel().startLongitudeA
                            )
                    );
                    builder.include(
                            new LatLng(
                                    fragment.getLocationRegisterViewModel().startLatitudeB,
                                    fragment.getLocationRegisterViewModel().startLongitudeB
                            )
                    );

                    latLngBounds = builder.build();
                }

                // カメラ位置を設定
                MapboxMap map = fragment.mMap;
                // Landscape uses 100 pixels above and below and 250 at the sides, which gives a
                // wide screen more horizontal margin.
                map.setCamera(
                        map.cameraForCoordinateBounds(
                                CoroutineUtils.toCoordinateBounds(latLngBounds),
                                new EdgeInsets(100.0, 250.0, 100.0, 250.0),
                                null,
                                null,
                                null,
                                null
                        )
                );
                // Same order as in portrait: the fit first, then the zoom adjustment.
                fragment.adjustCameraZoom(fragment.mMap, latLngBounds);
            }
        }
    }

    /**
     * On page 4 the fragment's mMap and view model must already exist, because onStyleLoaded reads
     * them without null checks.
     */
    public LocationRegisterStyleListener(LocationRegisterFragment fragment) {
        this.fragment = fragment;
    }
}
