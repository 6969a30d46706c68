/*
 * Logs the delete-all control use, then asks the fragment to show the dialog held under its
 * deleteDialogTag. Nothing is deleted in this listener itself.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

/**
 * ログ一括削除ボタン タップリスナ
 */
public final class LogManagementDeleteAllClickListener implements View.OnClickListener {
	public final LogManagementFragment fragment;

	@Override
	public final void onClick(View v) {
		app.analytics.Analytics.INSTANCE.logControlUse(app.screen.UiElementId.SETTING_LOG_MANAGEMENT_ALL_DELETE);
		// The tag comes from the fragment itself, so this listener and the fragment always refer
		// to the same dialog.
		fragment.showDialog(fragment.deleteDialogTag);
	}

	public LogManagementDeleteAllClickListener(LogManagementFragment fragment) {
		this.fragment = fragment;
	}
}
