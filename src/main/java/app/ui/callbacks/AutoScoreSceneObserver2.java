/*
 * Redraws the scene detail map whenever a new map item arrives. The map is cleared first. If there
 * is no real position, it shows an empty map. Otherwise it fits the camera to every point and
 * draws the whole track in the scene's fade color. It then draws the points inside the item's time
 * window in the scene color, adds a start marker labelled with the scene number and reapplies any
 * saved map state. In both branches the MapBox panel's visibility flag ends up TRUE.
 */
package app.ui.callbacks;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.mapbox.geojson.Point;
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel.MapItem;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel.PointItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.model.ContentType;
import app.model.scene.AutoScoreScene;
import e.a.a.a.FormatUtils;

import jp.co.honda.logr2.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.map.location.CoroutineUtils;

public final class AutoScoreSceneObserver2 implements Observer {
    public final AutoScoreSceneDetailFragment fragment;

    public AutoScoreSceneObserver2(AutoScoreSceneDetailFragment autoScoreSceneDetailFragment) {
        this.fragment = autoScoreSceneDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AutoScoreSceneDetailFragment autoScoreSceneDetailFragment = this.fragment;
        MapItem mapItem = (MapItem) obj;
        AutoScoreSceneDetailFragment autoScoreSceneDetailFragment2 = autoScoreSceneDetailFragment;
        int i = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        ContentType contentType = ContentType.MapBox;
        Intrinsics.checkNotNullParameter(autoScoreSceneDetailFragment2, "this$0");
        // Clearing first keeps lines and markers from an earlier item off the map when a new one
        // is drawn.
        autoScoreSceneDetailFragment2.mapFragment.clearMap();
        Iterable<PointItem> iterable = mapItem.getPoints();
        // true when there are no points or every point sits at 0,0
        boolean z = false;
        // A Collection is tested with isEmpty. Any other Iterable is walked, and the first point
        // that is not at 0,0 ends the walk. For example, points (0,0) and (35.1,139.2) give false,
        // so the map is drawn.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            z = true;
        } else {
            z = true;
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PointItem pointItem = (PointItem) it.next();
                // A point is real if either coordinate is non-zero, so (0,12.5) counts as a
                // position.
                if (pointItem.getLatitude() != 0.0d || pointItem.getLongitude() != 0.0d) {
                    z = false;
                    break;
                }
            }
        }
        if (z) {
            autoScoreSceneDetailFragment2.mapFragment.showEmptyMap();
            // The panel is marked visible even for an empty map, so that the placeholder is shown.
            MutableLiveData mutableLiveData = autoScoreSceneDetailFragment2.getViewModel().getVisibilityByPanel().get(contentType);
            if (mutableLiveData != null) {
                mutableLiveData.setValue(Boolean.TRUE);
            }
        } else {
            Iterable<PointItem> iterable2 = mapItem.getPoints();
            Collection arrayList2 = new ArrayList(CoroutineUtils.collectionSizeOrDefault(iterable2, 10));
            for (PointItem longitude : iterable2) {
                arrayList2.add(Double.valueOf(longitude.getLongitude()));
            }
            Iterable<PointItem> iterable3 = mapItem.getPoints();
            Collection arrayList3 = new ArrayList(CoroutineUtils.collectionSizeOrDefault(iterable3, 10));
            for (PointItem latitude : iterable3) {
                arrayList3.add(Double.valueOf(latitude.getLatitude()));
            }
            // The camera is fitted to the longitudes and latitudes of all points, not only the
            // scene part, with a 0.2 margin set before the position is applied.
            MapBoxViewFragment.CameraPosition cameraFit = new MapBoxViewFragment.CameraPosition((List) arrayList2, (List) arrayList3);
            cameraFit.setMargin(0.2d);
            autoScoreSceneDetailFragment2.mapFragment.setCameraPosition(cameraFit);
            Iterable<PointItem> iterable4 = mapItem.getPoints();
            Collection arrayList4 = new ArrayList(CoroutineUtils.collectionSizeOrDefault(iterable4, 10));
            for (PointItem pointItem2 : iterable4) {
                arrayList4.add(Point.fromLngLat(pointItem2.getLongitude(), pointItem2.getLatitude()));
            }
            List mutableList = CollectionsKt.toMutableList((List) arrayList4);
            Context applicationContext = autoScoreSceneDetailFragment2.mainActivity;
            String str = "all_line";
            if (applicationContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                applicationContext = null;
            }
            Context context = applicationContext.getApplicationContext();
            // The view model's category data must hold a scene here. Otherwise checkNotNull throws
            // before anything is drawn.
            AutoScoreScene autoScoreScene = (AutoScoreScene) autoScoreSceneDetailFragment2.getViewModel().getCategoryData().getValue();
            Intrinsics.checkNotNull(autoScoreScene);
            int color = ContextCompat.getColor(context, autoScoreScene.getFadeColorId());
            // The full track goes to "all_line"/"layer_line_1" as a copy of the point list, in the
            // fade color.
            autoScoreSceneDetailFragment2.mapFragment.drawLine(str, "layer_line_1", new ArrayList<Point>(mutableList), color);
            Iterable<PointItem> iterable5 = mapItem.getPoints();
            Collection arrayList5 = new ArrayList();
            for (Object next : iterable5) {
                PointItem pointItem3 = (PointItem) next;
                // The window is inclusive at both ends. With start 100 and end 200, points dated
                // 100 and 200 are kept and a point dated 201 is dropped.
                if (mapItem.getStartTime() <= pointItem3.getDate() && pointItem3.getDate() <= mapItem.getEndTime()) {
                    arrayList5.add(next);
                }
            }
            Iterable<PointItem> iterable6 = arrayList5;
            Collection arrayList6 = new ArrayList(CoroutineUtils.collectionSizeOrDefault(iterable6, 10));
            for (PointItem pointItem4 : iterable6) {
                arrayList6.add(Point.fromLngLat(pointItem4.getLongitude(), pointItem4.getLatitude()));
            }
            List mutableList2 = CollectionsKt.toMutableList((List) arrayList6);
            Context applicationContext2 = autoScoreSceneDetailFragment2.mainActivity;
            if (applicationContext2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
                applicationContext2 = null;
            }
            Context context2 = applicationContext2.getApplicationContext();
            AutoScoreScene autoScoreScene2 = (AutoScoreScene) autoScoreSceneDetailFragment2.getViewModel().getCategoryData().getValue();
            Intrinsics.checkNotNull(autoScoreScene2);
            int color2 = ContextCompat.getColor(context2, autoScoreScene2.getColorId());
            // The marker label is the sceneList_001_003 string formatted with the view model's
            // current scene number as its one argument.
            String format = autoScoreSceneDetailFragment2.getString(R.string.sceneList_001_003);
            Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.sceneList_001_003)");
            Object[] objArr = new Object[1];
            String str6 = "scene_line";
            objArr[0] = autoScoreSceneDetailFragment2.getViewModel().getSceneNumber().getValue();
            String addMarker = FormatUtils.formatChecked(objArr, 1, format, "format(format, *args)");
            MapBoxViewFragment mapFragment = autoScoreSceneDetailFragment2.mapFragment;
            // The scene part is drawn on its own source and layer, so it sits apart from the
            // full-track line and uses the stronger scene color.
            mapFragment.drawLine(str6, "layer_line_2", new ArrayList<Point>(mutableList2), color2);
            // The start marker sits on the first point in the time window. If no point falls in
            // the window, first throws NoSuchElementException.
            Point point = (Point) CollectionsKt.first((List) mutableList2);
            Intrinsics.checkNotNullExpressionValue(point, "sceneData.first()");
            mapFragment.addMarker("start_marker", "marker_layer_1", point, addMarker, color2, 12.0f);
            Bundle pageData = autoScoreSceneDetailFragment2.getViewModel().getSavedState();
            // The saved state is restored only when the saved-state bundle holds a
            // "currentMapState" bundle. It is applied last, after the fitted camera has been set.
            if ((pageData != null ? pageData.getBundle("currentMapState") : null) != null) {
                MapBoxViewFragment mapFragment2 = autoScoreSceneDetailFragment2.mapFragment;
                Bundle pageData2 = autoScoreSceneDetailFragment2.getViewModel().getSavedState();
                Intrinsics.checkNotNull(pageData2);
                Bundle bundle = pageData2.getBundle("currentMapState");
                Intrinsics.checkNotNull(bundle);
                mapFragment2.restoreMapState(bundle);
            }
            MutableLiveData mutableLiveData2 = autoScoreSceneDetailFragment2.getViewModel().getVisibilityByPanel().get(contentType);
            if (mutableLiveData2 != null) {
                mutableLiveData2.setValue(Boolean.TRUE);
            }
        }
    }
}
