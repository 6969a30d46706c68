/*
 * Wraps an inflated dialog view with one OK and one cancel text. bind casts the view to
 * ConstraintLayout and looks up the title, message, OK and cancel text views by id; the
 * constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for fragment_normal_dialog.
 */
public final class FragmentNormalDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView okButtonText;

  @NonNull
  public final TextView cancelButtonText;

  public FragmentNormalDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView okButtonText, @NonNull TextView cancelButtonText) {
    this.root = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.okButtonText = okButtonText;
    this.cancelButtonText = cancelButtonText;
  }

  @NonNull
  public static FragmentNormalDialogBinding bind(@NonNull View view) {
    // Only the layout's root view passes this cast.
    ConstraintLayout root = (ConstraintLayout) view;
    // An id missing from the layout gives a null field despite the @NonNull marks.
    return new FragmentNormalDialogBinding(root, root.findViewById(R.id.title_text), root.findViewById(R.id.message_text), root.findViewById(R.id.ok_button_text), root.findViewById(R.id.cancel_button_text));
  }
}
