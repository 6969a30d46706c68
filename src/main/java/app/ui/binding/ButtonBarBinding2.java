/*
 * Holds the views of the terms country selection layout: the static inflate method inflates it,
 * looks each view up by id from the root and passes them to the constructor, which keeps the root
 * and two buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

/**
 * Value holder binding for generated view hierarchy.
 */
public final class ButtonBarBinding2 {
  /**
   * The title view is accepted but not kept in any field.
   */
  public ButtonBarBinding2(@NonNull final ConstraintLayout rootView, @NonNull final Button first,
      @NonNull final Button second, @NonNull final TextView title) {
    this.root = rootView;
    this.confirmButton = first;
    // cancelButton keeps whatever is passed second; inflate passes the view found by
    // select_country_button here.
    this.cancelButton = second;
  }

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  /** Inflates fragment_terms_select_country: the country button and the confirm button. */
  @NonNull
  public static ButtonBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_terms_select_country, null, false);
    return new ButtonBarBinding2(root, root.findViewById(R.id.confirm_button),
        root.findViewById(R.id.select_country_button), root.findViewById(R.id.select_country_title));
  }
}
