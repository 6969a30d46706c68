package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for fragment_progress_dialog.
 */
public final class ProgressDialogFragmentBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  public ProgressDialogFragmentBinding(@NonNull ConstraintLayout root, @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.root = root;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static ProgressDialogFragmentBinding bind(@NonNull View view) {
    ConstraintLayout root = (ConstraintLayout) view;
    return new ProgressDialogFragmentBinding(root, root.findViewById(R.id.progress_bar), root.findViewById(R.id.progress_text));
  }

  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_progress_dialog, null, false));
  }
}
