/*
 * On each settings update, checks the fragment's switch when the data log lap measurement id is 0
 * and unchecks it otherwise. It then attaches a fresh AutoMeasurementCheckedListener to that
 * switch.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.data.api.setting.SettingData;
import com.dalbetec.hondalogr_ext.fragment.DataLogSettingFragment;

import androidx.lifecycle.Observer;

import app.ui.binding.SwitchBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DataLogSettingObserver2 implements Observer {
    public final DataLogSettingFragment fragment;

    public DataLogSettingObserver2(DataLogSettingFragment dataLogSettingFragment) {
        this.fragment = dataLogSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DataLogSettingFragment dataLogSettingFragment = this.fragment;
        SettingData settingData = (SettingData) obj;
        int i2 = DataLogSettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(dataLogSettingFragment, "this$0");
        SwitchBinding switchBinding = dataLogSettingFragment.binding;
        if (switchBinding != null) {
            // setChecked runs before the new listener is attached. On later updates, though, the
            // listener attached by the previous update is still in place, so a state change here
            // fires it.
            switchBinding.toggleSwitch.setChecked(settingData.getDataLogSetting().getLapMeasurementId() == 0);
            SwitchBinding switchBinding2 = dataLogSettingFragment.binding;
            if (switchBinding2 != null) {
                // Each update creates a new listener object that replaces the previous one. A null
                // binding at either read throws UninitializedPropertyAccessException.
                switchBinding2.toggleSwitch.setOnCheckedChangeListener(new AutoMeasurementCheckedListener(dataLogSettingFragment));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
