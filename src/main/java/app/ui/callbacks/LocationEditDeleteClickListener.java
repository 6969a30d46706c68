/*
 * Handles the delete button on the location edit screen. It logs the tap and loads the dialog
 * title, message and button labels from string resources. It then shows a confirmation dialog
 * whose OK runs the fragment's delete action and whose cancel runs a shared cancel action.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.NormalDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LocationEditFragment;

import jp.co.honda.logr2.R;

public final class LocationEditDeleteClickListener implements View.OnClickListener {

  public final LocationEditFragment fragment;

  public LocationEditDeleteClickListener(LocationEditFragment locationEditFragment) {
    this.fragment = locationEditFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    LocationEditFragment fragment = this.fragment;
    Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOCATION_UPDATE_DELETE);
    String title = fragment.getString(R.string.settingLocationUpdate_002_001);
    String message = fragment.getString(R.string.settingLocationUpdate_002_002);
    String okText = fragment.getString(R.string.commonAccessError_003_003);
    String cancelText = fragment.getString(R.string.dataLog_009_006);
    // A new delete action is made for each tap and bound to this fragment, while the cancel action
    // is one shared instance.
    LocationEditFragment.DeleteLocationAction onOk = new LocationEditFragment.DeleteLocationAction(fragment);
    LocationEditFragment.DeleteDialogCancelAction onCancel = LocationEditFragment.DeleteDialogCancelAction.INSTANCE;
    // The dialog reads its content from static fields when it is shown
    NormalDialog.title = title;
    NormalDialog.message = message;
    NormalDialog.okText = okText;
    NormalDialog.cancelText = cancelText;
    NormalDialog.showCancel = true;
    NormalDialog.onOkClick = onOk;
    NormalDialog.onCancelClick = onCancel;
    // The static fields must all be set before show; because they are shared, any dialog set up
    // later through these fields replaces them. The fragment supplies the tag that identifies this
    // dialog.
    new NormalDialog().show(fragment.getParentFragmentManager(), fragment.getDeleteDialogTag());
  }
}
