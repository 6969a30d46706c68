package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy: the progress dialog, a spinner over its text.
 */
public final class ProgressDialogFragmentBinding {
  public ProgressDialogFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView progressText) {
    this.root = rootView;
    this.progressText = progressText;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView progressText;

  /** Inflates fragment_progress_dialog. */
  @NonNull
  public static ProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_progress_dialog, null, false);
    return new ProgressDialogFragmentBinding(root, root.findViewById(R.id.progress_text));
  }
}
