/*
 * Handles a tap that lets the user pick a scene. It logs the tap, turns the view model's current
 * scene list into picker items and shows them in a LapPickerDialog on the fragment's child
 * fragment manager. Each item carries its scene id and is marked when its scene number equals the
 * view model's current scene number. A selection goes to AutoScoreSceneSelectAction and a cancel
 * goes to SceneDetailSelectCancelAction.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.LapPickerDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreSceneDetailViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import jp.co.honda.logr2.R;

import java.util.ArrayList;
import app.map.location.CoroutineUtils;

public final class AutoScoreSceneDetailClickListener implements View.OnClickListener {

    public final AutoScoreSceneDetailFragment fragment;

    public AutoScoreSceneDetailClickListener(AutoScoreSceneDetailFragment autoScoreSceneDetailFragment) {
        this.fragment = autoScoreSceneDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        AutoScoreSceneDetailFragment this$0 = this.fragment;
        int i = AutoScoreSceneDetailFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SCENE_DETAIL_NOW_SCENE);
        AutoScoreSceneDetailViewModel.SceneList sceneList = this$0.getViewModel().sceneListData.getValue();
        // If no scene list has loaded yet, the tap is still logged but no dialog appears.
        if (sceneList != null) {
            Iterable<AutoScoreSceneDetailViewModel.SceneList.SceneEntry> scenes = sceneList.scenes;
            ArrayList arrayList = new ArrayList(CoroutineUtils.collectionSizeOrDefault(scenes, 10));
            for (AutoScoreSceneDetailViewModel.SceneList.SceneEntry sceneEntry : scenes) {
                // Scene numbers are zero-padded to two digits, so scene 7 reads "#07" and scene 12
                // stays "#12".
                String s = StringsKt.padStart(String.valueOf(sceneEntry.sceneNo), 2, '0');
                String string = this$0.getString(R.string.sceneList_001_002_1) + " #" + s;
                int sceneNo = sceneEntry.sceneNo;
                Integer currentSceneNo = this$0.getViewModel().getSceneNumber().getValue();
                // When the current scene number is null, no item is marked as current.
                arrayList.add(new LapPickerDialog.ItemData(string, sceneEntry.sceneId, currentSceneNo != null && sceneNo == currentSceneNo.intValue()));
            }
            LapPickerDialog.Companion.newInstance("", new AutoScoreSceneSelectAction(this$0), SceneDetailSelectCancelAction.INSTANCE, arrayList).show(this$0.getChildFragmentManager(), null);
        }
    }
}
