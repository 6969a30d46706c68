/*
 * Inflates the log-management layout and holds its root FrameLayout with seventeen child views.
 * The private constructor looks each one up once by id, so callers read fields instead of
 * searching the tree. inflate is the only way to get a binding; there is no bind for a view
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for fragment_log_management.
 */
public final class FragmentLogManagementBinding {
  @NonNull public final FrameLayout root;
  @NonNull public final LinearLayout logManagementAllDelete;
  @NonNull public final View logManagementLine2;
  @NonNull public final View logManagementLine3;
  @NonNull public final TextView logAutomaticDeletionSetting;
  @NonNull public final View logManagementLine4;
  @NonNull public final LinearLayout logManagementDataLog;
  @NonNull public final Switch swLogManagementDataLog;
  @NonNull public final View logManagementLine5;
  @NonNull public final LinearLayout logManagementAutoScore;
  @NonNull public final Switch swLogManagementAutoScore;
  @NonNull public final View logManagementLine6;
  @NonNull public final TextView logManagementDescription;
  /**
   * A Space draws nothing and only takes room in the layout.
   */
  @NonNull public final Space logManagementSpace;
  @NonNull public final LinearLayout logManagementStorageDataLog;
  @NonNull public final TextView tvLogManagementStorageDataLog;
  @NonNull public final LinearLayout logManagementStorageAutoScore;
  @NonNull public final TextView tvLogManagementStorageAutoScore;

  /**
   * Each findViewById searches the whole tree under root, so if an id repeats, the first match
   * wins.
   */
  private FragmentLogManagementBinding(@NonNull FrameLayout root) {
    this.root = root;
    // A missing id yields null here; the @NonNull marks on the fields do not stop that.
    logManagementAllDelete = root.findViewById(R.id.log_management_all_delete);
    logManagementLine2 = root.findViewById(R.id.log_management_line2);
    logManagementLine3 = root.findViewById(R.id.log_management_line3);
    logAutomaticDeletionSetting = root.findViewById(R.id.log_automatic_deletion_setting);
    logManagementLine4 = root.findViewById(R.id.log_management_line4);
    logManagementDataLog = root.findViewById(R.id.log_management_data_log);
    swLogManagementDataLog = root.findViewById(R.id.sw_log_management_data_log);
    logManagementLine5 = root.findViewById(R.id.log_management_line5);
    logManagementAutoScore = root.findViewById(R.id.log_management_auto_score);
    swLogManagementAutoScore = root.findViewById(R.id.sw_log_management_auto_score);
    logManagementLine6 = root.findViewById(R.id.log_management_line6);
    logManagementDescription = root.findViewById(R.id.log_management_description);
    logManagementSpace = root.findViewById(R.id.log_management_space);
    logManagementStorageDataLog = root.findViewById(R.id.log_management_storage_data_log);
    tvLogManagementStorageDataLog = root.findViewById(R.id.tv_log_management_storage_data_log);
    logManagementStorageAutoScore = root.findViewById(R.id.log_management_storage_auto_score);
    tvLogManagementStorageAutoScore = root.findViewById(R.id.tv_log_management_storage_auto_score);
  }

  @NonNull
  public static FragmentLogManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view stays unattached and the root's layout_
    // attributes are dropped, so the caller must attach it. The cast throws if the layout's root
    // is not a FrameLayout.
    return new FragmentLogManagementBinding((FrameLayout) inflater.inflate(R.layout.fragment_log_management, null, false));
  }
}
