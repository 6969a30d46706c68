/*
 * Refreshes the coolant and oil temperature limit views whenever the setting data changes. It
 * copies both limits and the temperature unit from the settings view model into the fragment. It
 * writes each limit into its text view and rebuilds the two option lists the fragment offers for
 * picking a limit. Last, it shows or hides the unit labels. Unit 0 takes the ℃ ranges and symbol,
 * and any other unit takes the ℉ ones. The fragment's binding and the view model's current setting
 * data must both be set, or the Kotlin checks throw.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.MenuGridBinding;

import com.dalbetec.hondalogr_ext.data.api.setting.SettingData;
import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LimitSettingObserver implements Observer {
    public final LimitSettingFragment fragment;

    public LimitSettingObserver(LimitSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LimitSettingFragment limitSettingFragment = this.fragment;
        SettingData settingData = (SettingData) obj;
        LimitSettingFragment limitSettingFragment2 = limitSettingFragment;
        int i = LimitSettingFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(limitSettingFragment2, "this$0");
        MenuGridBinding menuGridBinding = limitSettingFragment2.binding;
        if (menuGridBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            menuGridBinding = null;
        }
        LimitSettingFragment limitSettingFragment3 = limitSettingFragment2;
        // Each value is read from the view model's current setting data, and checkNotNull throws
        // if that data is null.
        Object pageData = limitSettingFragment3.getSettingViewModel().getSettingData().getValue();
        Intrinsics.checkNotNull(pageData);
        limitSettingFragment2.coolantLimit = ((SettingData) pageData).getVehicleDataSetting().getLimitValueWaterTemp();
        Object pageData2 = limitSettingFragment3.getSettingViewModel().getSettingData().getValue();
        Intrinsics.checkNotNull(pageData2);
        limitSettingFragment2.oilLimit = ((SettingData) pageData2).getVehicleDataSetting().getLimitValueOilTemp();
        Object pageData3 = limitSettingFragment3.getSettingViewModel().getSettingData().getValue();
        Intrinsics.checkNotNull(pageData3);
        limitSettingFragment2.temperatureUnit = ((SettingData) pageData3).getUnitSetting().getTemparatureUnit();
        // Both lists are cleared first, so each change rebuilds them instead of appending a second
        // copy of every entry.
        limitSettingFragment2.coolantOptions.clear();
        limitSettingFragment2.oilOptions.clear();
        if (limitSettingFragment2.temperatureUnit == 0) {
            int temperatureForSetting = limitSettingFragment2.coolantLimit;
            // In ℃, the coolant value 79 and the value 0 both show "OFF". Any other value shows as
            // a bare number, so 95 becomes "95".
            if (temperatureForSetting == 79 || temperatureForSetting == 0) {
                CharSequence charSequence = "OFF";
                menuGridBinding.tvCoolantLimit.setText(charSequence);
            } else {
                TextView textView = menuGridBinding.tvCoolantLimit;
                CharSequence valueOf = String.valueOf(temperatureForSetting);
                textView.setText(valueOf);
            }
            int i2 = 79;
            int i3 = i2;
            // Builds 42 coolant options for 79 through 120: position 0 is "OFF", then "80℃" to
            // "120℃". Position p therefore stands for the value 79 + p.
            while (i3 < 121) {
                int idx = i3;
                if (idx == 79) {
                    String str = "OFF";
                    limitSettingFragment2.coolantOptions.add(str);
                } else {
                    ArrayList arrayList = limitSettingFragment2.coolantOptions;
                    String str2 = idx + "℃";
                    arrayList.add(str2);
                }
                i3++;
            }
            int coolantLimit = limitSettingFragment2.oilLimit;
            // Oil follows the same rule, with 89 and 0 showing "OFF".
            if (coolantLimit == 89 || coolantLimit == 0) {
                CharSequence charSequence2 = "OFF";
                menuGridBinding.tvOilLimit.setText(charSequence2);
            } else {
                TextView textView2 = menuGridBinding.tvOilLimit;
                CharSequence valueOf2 = String.valueOf(coolantLimit);
                textView2.setText(valueOf2);
            }
            int i4 = 89;
            int i5 = i4;
            // Builds 42 oil options: "OFF" for 89, then "90℃" to "130℃". Position p stands for 89
            // + p.
            while (i5 < 131) {
                int idx2 = i5;
                if (idx2 == 89) {
                    String str3 = "OFF";
                    limitSettingFragment2.oilOptions.add(str3);
                } else {
                    ArrayList arrayList2 = limitSettingFragment2.oilOptions;
                    String str4 = idx2 + "℃";
                    arrayList2.add(str4);
                }
                i5++;
            }
        } else {
            int temperatureForSetting2 = limitSettingFragment2.coolantLimit;
            // In ℉, the coolant value 169 and the value 0 show "OFF".
            if (temperatureForSetting2 == 169 || temperatureForSetting2 == 0) {
                CharSequence charSequence3 = "OFF";
                menuGridBinding.tvCoolantLimit.setText(charSequence3);
            } else {
                TextView textView3 = menuGridBinding.tvCoolantLimit;
                CharSequence valueOf3 = String.valueOf(temperatureForSetting2);
                textView3.setText(valueOf3);
            }
            if (Intrinsics.areEqual((Object) menuGridBinding.tvCoolantLimit.getText(), (Object) "0℉")) {
                CharSequence charSequence4 = "OFF";
                menuGridBinding.tvCoolantLimit.setText(charSequence4);
            }
            int i6 = 169;
            int i7 = i6;
            // Builds 82 coolant options: "OFF" for 169, then "170℉" to "250℉". Position p stands
            // for 169 + p.
            while (i7 < 251) {
                int idx3 = i7;
                if (idx3 == 169) {
                    String str5 = "OFF";
                    limitSettingFragment2.coolantOptions.add(str5);
                } else {
                    ArrayList arrayList3 = limitSettingFragment2.coolantOptions;
                    String str6 = idx3 + "℉";
                    arrayList3.add(str6);
                }
                i7++;
            }
            int oilLimit = limitSettingFragment2.oilLimit;
            // The ℉ oil values 189 and 0 show "OFF".
            if (oilLimit == 189 || oilLimit == 0) {
                CharSequence charSequence5 = "OFF";
                menuGridBinding.tvOilLimit.setText(charSequence5);
            } else {
                TextView textView4 = menuGridBinding.tvOilLimit;
                CharSequence valueOf4 = String.valueOf(oilLimit);
                textView4.setText(valueOf4);
            }
            if (Intrinsics.areEqual((Object) menuGridBinding.tvOilLimit.getText(), (Object) "0℉")) {
                CharSequence charSequence6 = "OFF";
                menuGridBinding.tvOilLimit.setText(charSequence6);
            }
            int i8 = 189;
            int i9 = i8;
            // Builds 82 oil options: "OFF" for 189, then "190℉" to "270℉". Position p stands for
            // 189 + p.
            while (i9 < 271) {
                int idx4 = i9;
                if (idx4 == 189) {
                    String str7 = "OFF";
                    limitSettingFragment2.oilOptions.add(str7);
                } else {
                    ArrayList arrayList4 = limitSettingFragment2.oilOptions;
                    String str8 = idx4 + "℉";
                    arrayList4.add(str8);
                }
                i9++;
            }
        }
        // The limit text holds only the number, so the unit has its own view. That view is made
        // visible only when the limit is not "OFF", and invisible otherwise.
        if (!Intrinsics.areEqual((Object) menuGridBinding.tvCoolantLimit.getText(), (Object) "OFF")) {
            menuGridBinding.tvCoolantLimitUnit.setVisibility(0);
            // The symbol uses the same unit test as the ranges, so the label matches the suffixes
            // in the option lists.
            if (limitSettingFragment2.temperatureUnit == 0) {
                CharSequence charSequence7 = "℃";
                menuGridBinding.tvCoolantLimitUnit.setText(charSequence7);
            } else {
                CharSequence charSequence8 = "℉";
                menuGridBinding.tvCoolantLimitUnit.setText(charSequence8);
            }
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            menuGridBinding.tvCoolantLimitUnit.setVisibility(4);
        }
        if (!Intrinsics.areEqual((Object) menuGridBinding.tvOilLimit.getText(), (Object) "OFF")) {
            menuGridBinding.tvOilLimitUnit.setVisibility(0);
            if (limitSettingFragment2.temperatureUnit == 0) {
                CharSequence charSequence9 = "℃";
                menuGridBinding.tvOilLimitUnit.setText(charSequence9);
            } else {
                CharSequence charSequence10 = "℉";
                menuGridBinding.tvOilLimitUnit.setText(charSequence10);
            }
        } else {
            menuGridBinding.tvOilLimitUnit.setVisibility(4);
        }
    }
}
