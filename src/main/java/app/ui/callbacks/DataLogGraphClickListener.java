/*
 * Switches the data log screen to graph view on click. It hands the calendar and graph buttons and
 * their views from the binding to highlightSelectedButton, then sets the main view model's graph
 * mode to ViewMode.Graph. After that it resets the main menus, reloads the logs and records the
 * control use, in that order, all on the same fragment.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.Button;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import app.analytics.Analytics;
import app.model.ViewMode;
import app.screen.UiElementId;
import app.ui.binding.SettingsBinding2;

public final class DataLogGraphClickListener implements View.OnClickListener {
    public final DataLogFragment fragment;
    public final SettingsBinding2 binding;

    public DataLogGraphClickListener(DataLogFragment dataLogFragment, SettingsBinding2 settingsBinding2) {
        this.fragment = dataLogFragment;
        this.binding = settingsBinding2;
    }

    @Override
    public final void onClick(View view) {
        DataLogFragment dataLogFragment = this.fragment;
        SettingsBinding2 settingsBinding2 = this.binding;
        Button calendarChangeButton = settingsBinding2.calendarChangeButton;
        View calendarChangeButtonView = settingsBinding2.calendarChangeButtonView;
        Button graphChangeButton = settingsBinding2.graphChangeButton;
        View graphChangeButtonView = settingsBinding2.graphChangeButtonView;
        dataLogFragment.highlightSelectedButton(calendarChangeButton, calendarChangeButtonView, graphChangeButton, graphChangeButtonView);
        dataLogFragment.getMainViewModel().setGraphMode(ViewMode.Graph);
        dataLogFragment.resetMainMenus();
        // Both arguments are null, which are also their defaults.
        dataLogFragment.loadLogs(null, null);
        // Analytics comes last, so if any earlier step throws, the click is not recorded.
        Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_GRAPH);
    }
}
