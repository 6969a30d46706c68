/*
 * Handles the user change button: it logs the tap and fills the shared dialog fields with a title,
 * message and button labels from resources. It then shows a confirmation dialog whose OK refreshes
 * the user info through the fragment and whose cancel runs another callback bound to the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.NormalDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;

import jp.co.honda.logr2.R;

public final class UserInfoChangeClickListener implements View.OnClickListener {

  public final UserInfoFragment fragment;

  public UserInfoChangeClickListener(UserInfoFragment userInfoFragment) {
    this.fragment = userInfoFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    UserInfoFragment fragment = this.fragment;
    Analytics.INSTANCE.logControlUse(UiElementId.SETTING_USER_CHANGE);
    String title = fragment.getString(R.string.settingUser_002_001);
    String message = fragment.getString(R.string.settingUser_002_002);
    String okText = fragment.getString(R.string.commonAccessError_003_003);
    String cancelText = fragment.getString(R.string.dataLog_009_006);
    // Both callbacks are created anew on each click and hold this fragment.
    UserInfoRefreshCallback onOk = new UserInfoRefreshCallback(fragment);
    UserInfoChangeCancelTracker onCancel = new UserInfoChangeCancelTracker(fragment);
    // The dialog reads its content from static fields when it is shown
    NormalDialog.title = title;
    NormalDialog.message = message;
    NormalDialog.okText = okText;
    NormalDialog.cancelText = cancelText;
    NormalDialog.showCancel = true;
    NormalDialog.onOkClick = onOk;
    NormalDialog.onCancelClick = onCancel;
    // show must follow the static assignments above; the fragment supplies the dialog tag.
    new NormalDialog().show(fragment.getParentFragmentManager(), fragment.getChangeDialogTag());
  }
}
