package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ButtonBarBinding2 {
  /**
   * first becomes confirmButton and second becomes cancelButton, so swapping the two arguments
   * swaps which field each button lands in. The title is not kept.
   */
  public ButtonBarBinding2(@NonNull final ConstraintLayout rootView, @NonNull final Button first,
      @NonNull final Button second, @NonNull final TextView title) {
    this.root = rootView;
    this.confirmButton = first;
    this.cancelButton = second;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

}
