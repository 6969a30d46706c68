/*
 * Binds the vehicle item order screen: a picture and a RecyclerView of items. Each of the two
 * constructors fills all six final fields and stores some views under two names. inflate() uses
 * the three-argument one, so list and rvVehicleItem are one RecyclerView, and emptyIcon and
 * vehicleItemImage are one ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

public final class ListScreenBinding {
    public final View divider;
    public final RecyclerView list;
    public final ImageView emptyIcon;
    public final ConstraintLayout root;
    public final ImageView vehicleItemImage;
    public final RecyclerView rvVehicleItem;

    /**
     * Ten-view form: it keeps the divider, the main layout, the RecyclerView under two names and
     * imgStampSelectLock under two names. The other six arguments are dropped.
     */
    public ListScreenBinding(
        @NonNull View viewBottomDivider3,
        @NonNull ConstraintLayout main,
        @NonNull ConstraintLayout rootStampSelect,
        @NonNull Guideline guidelineTop,
        @NonNull RecyclerView recyclerView3,
        @NonNull ScrollView nestedScrollView,
        @NonNull TextView textView16,
        @NonNull TextView toolbarTitle,
        @NonNull ImageView imgStampSelectLock,
        @NonNull Space space10
    ) {
        this.divider = viewBottomDivider3;
        this.list = recyclerView3;
        this.emptyIcon = imgStampSelectLock;
        this.root = main;
        this.vehicleItemImage = imgStampSelectLock;
        this.rvVehicleItem = recyclerView3;
    }

    /** The vehicle item order screen: its picture above the list of items. */
    public ListScreenBinding(@NonNull ConstraintLayout root, @NonNull ImageView vehicleItemImage, @NonNull RecyclerView rvVehicleItem) {
        this.root = root;
        this.vehicleItemImage = vehicleItemImage;
        this.rvVehicleItem = rvVehicleItem;
        // divider is set to the root layout, so anything done to divider, such as hiding it, acts
        // on the whole screen.
        this.divider = root;
        this.list = rvVehicleItem;
        this.emptyIcon = vehicleItemImage;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached, so the caller attaches root; the cast needs the layout's top view to
        // be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_vehicle_item_setting, null, false);
        return new ListScreenBinding(root, root.findViewById(R.id.vehicle_item_image), root.findViewById(R.id.rv_vehicle_item));
    }
}
