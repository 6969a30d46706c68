package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mapbox.maps.MapView;

import jp.co.honda.logr2.R;

/** The views of fragment_location_register: search, start line, finish line and name pages over one map. */
public final class LocationRegisterBinding {
    public ConstraintLayout root;
    public MapView map;
    public ImageView mapTypeSwitchButton;
    public ImageView currentPlaceButton;
    public LinearLayout header;
    public LinearLayout linearLayoutSearchArea;
    public SearchView searchLocationName;
    public ImageView closeSearchLocationInputArea;
    public ImageView clearButton;
    public LinearLayout linearLayoutButtonArea;
    public Button btnSearchLocation;
    public LinearLayout linearLayoutSelectStart;
    public ConstraintLayout overlayStart;
    public Button btnSettingLapMeasurementFinishPoint;
    public Button btnOrbitalCourse;
    public LinearLayout linearLayoutSelectEnd;
    public ConstraintLayout overlayFinish;
    public Button btnFinishLocation;
    public LinearLayout linearLayoutNameRegisterArea;
    public LinearLayout linearLayoutSettingLocation;
    public EditText locationRegisterLocationNameInput;
    public ImageView closeNameRegisterArea;
    public Button btnLocationRegisterFinish;
    public FrameLayout frameLayoutRed;
    public FrameLayout frameLayoutBlue;
    public FrameLayout panelView;
    public FrameLayout inputOverlay;

    /** Inflates fragment_location_register and binds its views. */
    @NonNull
    public static LocationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_location_register, null, false);
        LocationRegisterBinding b = new LocationRegisterBinding();
        b.root = (ConstraintLayout) view;
        b.map = view.findViewById(R.id.location_register_map);
        b.mapTypeSwitchButton = view.findViewById(R.id.location_register_map_type_switch_button);
        b.currentPlaceButton = view.findViewById(R.id.location_register_current_place_button);
        b.header = view.findViewById(R.id.location_register_header);
        b.linearLayoutSearchArea = view.findViewById(R.id.location_register_search_area);
        b.searchLocationName = view.findViewById(R.id.location_register_search_location_name);
        b.closeSearchLocationInputArea = view.findViewById(R.id.location_register_close_search_input_area);
        b.clearButton = view.findViewById(R.id.location_register_clear_button);
        b.linearLayoutButtonArea = view.findViewById(R.id.location_register_button_area);
        b.btnSearchLocation = view.findViewById(R.id.location_register_btn_search_location);
        b.linearLayoutSelectStart = view.findViewById(R.id.location_register_select_start);
        b.overlayStart = view.findViewById(R.id.location_register_overlay_start);
        b.btnSettingLapMeasurementFinishPoint = view.findViewById(R.id.location_register_btn_finish_point);
        b.btnOrbitalCourse = view.findViewById(R.id.location_register_btn_orbital_course);
        b.linearLayoutSelectEnd = view.findViewById(R.id.location_register_select_end);
        b.overlayFinish = view.findViewById(R.id.location_register_overlay_finish);
        b.btnFinishLocation = view.findViewById(R.id.location_register_btn_finish_location);
        b.linearLayoutNameRegisterArea = view.findViewById(R.id.location_register_name_register_area);
        b.linearLayoutSettingLocation = view.findViewById(R.id.location_register_setting_location);
        b.locationRegisterLocationNameInput = view.findViewById(R.id.location_register_location_name_input);
        b.closeNameRegisterArea = view.findViewById(R.id.location_register_close_name_register_area);
        b.btnLocationRegisterFinish = view.findViewById(R.id.location_register_btn_finish);
        b.frameLayoutRed = view.findViewById(R.id.location_register_frame_red);
        b.frameLayoutBlue = view.findViewById(R.id.location_register_frame_blue);
        b.panelView = view.findViewById(R.id.location_register_panel);
        b.inputOverlay = view.findViewById(R.id.location_register_input_overlay);
        return b;
    }
}
