/*
 * Handles a tap on the lap number button. It logs the tap, builds picker items from the lap detail
 * view model's laps and shows them in a LapPickerDialog on the fragment's child fragment manager.
 * Each item shows a title built from the lap's heading value, carries the lap's start stamp as its
 * value, and is marked current when its heading equals that of the view model's current lap. A
 * selection goes to LapDetailSelectAction and a cancel goes to LapDetailSelectCancelAction.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.data.prefs.PrefsSnapshot;
import app.dialog.LapPickerDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment;

import kotlin.jvm.internal.Intrinsics;
import jp.co.honda.logr2.R;

import java.util.ArrayList;

public final class LapDetailRapNumClickListener implements View.OnClickListener {

    public final LapDetailFragment fragment;

    public LapDetailRapNumClickListener(LapDetailFragment lapDetailFragment) {
        this.fragment = lapDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        LapDetailFragment this$0 = this.fragment;
        int i = LapDetailFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_RAP_NUM_BUTTON);
        LapPickerDialog.Companion companion = LapPickerDialog.Companion;
        LapDetailSelectAction onSelectListener = new LapDetailSelectAction(this$0);
        LapDetailSelectCancelAction onCancelListener = LapDetailSelectCancelAction.INSTANCE;
        Iterable<PrefsSnapshot> iterable = this$0.getLapDetailViewModel().getLaps();
        ArrayList<LapPickerDialog.ItemData> arrayList = new ArrayList<>();
        // Only laps with both a start stamp and a lap number become picker items
        for (PrefsSnapshot prefsSnapshot : iterable) {
            LapPickerDialog.ItemData itemData = null;
            if (prefsSnapshot.getStartStamp() != null && prefsSnapshot.getHeading() != null) {
                Integer lapNo = prefsSnapshot.getHeading();
                String title = this$0.getString(R.string.lapDetail_004_001, lapNo != null ? lapNo.intValue() : 0);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.lapDe\u2026l_004_001, it.lapNo ?: 0)");
                Integer itemLapNo = prefsSnapshot.getHeading();
                PrefsSnapshot currentLap = this$0.getLapDetailViewModel().currentLap.getValue();
                // If no current lap is set, the comparison is against null; every listed lap has a
                // non-null heading, so in that case no item is marked.
                boolean isCurrent = Intrinsics.areEqual(itemLapNo, currentLap == null ? null : currentLap.getHeading());
                Long startStamp = prefsSnapshot.getStartStamp();
                // This check cannot fail here, because the guard above already required a start
                // stamp.
                Intrinsics.checkNotNull(startStamp);
                itemData = new LapPickerDialog.ItemData(title, startStamp.longValue(), isCurrent);
            }
            if (itemData != null) {
                arrayList.add(itemData);
            }
        }
        // The dialog still opens when no lap qualifies, with an empty item list.
        companion.newInstance("", onSelectListener, onCancelListener, arrayList).show(this$0.getChildFragmentManager(), null);
    }
}
