/*
 * Wraps an already inflated dialog view. bind casts it to ConstraintLayout and finds the title,
 * message, two button and cancel text views by id; the constructor only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for fragment_custom_dialog.
 */
public final class FragmentCustomDialogBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView button1Text;

  @NonNull
  public final TextView button2Text;

  @NonNull
  public final TextView cancelButtonText;

  public FragmentCustomDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView button1Text, @NonNull TextView button2Text, @NonNull TextView cancelButtonText) {
    this.root = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.button1Text = button1Text;
    this.button2Text = button2Text;
    this.cancelButtonText = cancelButtonText;
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View view) {
    // view must be the layout's root; any other view makes this cast throw ClassCastException.
    ConstraintLayout root = (ConstraintLayout) view;
    // findViewById returns null for an id not in the tree. The @NonNull marks are not checked at
    // runtime, so that null would reach the field.
    return new FragmentCustomDialogBinding(root, root.findViewById(R.id.title_text), root.findViewById(R.id.message_text), root.findViewById(R.id.button1_text), root.findViewById(R.id.button2_text), root.findViewById(R.id.cancel_button_text));
  }
}
