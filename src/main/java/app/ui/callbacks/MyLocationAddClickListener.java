/*
 * Handles the add button on the my-location list. If the stored location list has reached the
 * fragment's maximum, an error dialog is shown. Otherwise the location-register screen start is
 * logged and the app navigates to that screen. Nothing happens until the view model's location
 * LiveData holds a value.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.dialog.NormalDialog;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData;
import com.dalbetec.hondalogr_ext.fragment.MyLocationFragment;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class MyLocationAddClickListener implements View.OnClickListener {
    public final MyLocationFragment fragment;

    public MyLocationAddClickListener(MyLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MyLocationFragment this$0 = this.fragment;
        int i2 = MyLocationFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MyLocationData value = this$0.getSettingViewModel().getMyLocationLiveData().getValue();
        if (value != null) {
            int i3 = this$0.getMaxLocations();
            // The test is >=, so with a maximum of 5, a list of 5 entries already blocks adding,
            // while 4 entries still allow it.
            if (value.getMyLocationList().size() >= i3) {
                String string = this$0.getString(R.string.settingMyLocation_002_001);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settingMyLocation_002_001)");
                String string2 = this$0.getString(R.string.settingMyLocation_002_002);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.settingMyLocation_002_002)");
                SettingMyLocationNotRegisteredClick onOkClick = SettingMyLocationNotRegisteredClick.INSTANCE;
                Intrinsics.checkNotNullParameter(string, "title");
                Intrinsics.checkNotNullParameter(string2, "message");
                // NormalDialog is configured through static fields that are set just before an
                // instance is created and shown. Every field is assigned here, including the
                // cleared texts and callback, because values from an earlier use of these shared
                // fields would otherwise remain.
                NormalDialog.title = string;
                NormalDialog.message = string2;
                NormalDialog.okText = null;
                NormalDialog.cancelText = null;
                NormalDialog.showCancel = false;
                NormalDialog.onOkClick = onOkClick;
                NormalDialog.onCancelClick = null;
                // Shown on the parent fragment manager under the fragment's register-error tag.
                new NormalDialog().show(this$0.getParentFragmentManager(), this$0.getRegisterErrorTag());
                return;
            }
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logScreenStart(ScreenId.SETTING_LOCATION_REGIST);
            Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
            NavController navController = NavHostFragment.findNavController(this$0);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            // The register screen is opened with no arguments bundle.
            navController.navigate(R.id.action_my_location_to_location_register, (Bundle) null);
        }
    }
}
