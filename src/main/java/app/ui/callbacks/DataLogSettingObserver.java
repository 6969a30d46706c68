/*
 * Observes a string value and shows each emitted value as the label text of the fragment's switch
 * binding.
 */
package app.ui.callbacks;

import app.ui.binding.SwitchBinding;
import com.dalbetec.hondalogr_ext.fragment.DataLogSettingFragment;

/**
 * データログ設定画面のラベルを表示するクラス
 */
public final class DataLogSettingObserver implements androidx.lifecycle.Observer {

    public final DataLogSettingFragment fragment;

    public DataLogSettingObserver(DataLogSettingFragment dataLogSettingFragment) {
        this.fragment = dataLogSettingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        DataLogSettingFragment fragment = this.fragment;
        // The cast assumes the observed data holds a String, so any other type throws
        // ClassCastException; a null value reaches setText unchanged.
        String label = (String) value;
        SwitchBinding switchBinding = fragment.binding;
        switchBinding.labelText.setText(label);
    }
}
