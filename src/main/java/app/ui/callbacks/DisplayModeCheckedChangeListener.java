/*
 * Reacts to the day/night radio group under a movie overlay. It logs which button was picked, then
 * maps the same checked id to a display mode and applies that mode as the overlay's background
 * tint. An id that matches neither button throws before anything is logged or tinted.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.view.MovieOverlayView;

import jp.co.honda.logr2.R;

public final class DisplayModeCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

  public final MovieOverlayView overlayView;

  public DisplayModeCheckedChangeListener(MovieOverlayView movieOverlayView) {
    this.overlayView = movieOverlayView;
  }

  @Override // android.widget.RadioGroup.OnCheckedChangeListener
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    try {
      MovieOverlayView overlayView = this.overlayView;
      UiElementId element;
      if (i != R.id.day_mode_radio_button) {
        if (i != R.id.night_mode_radio_button) {
          // Any other id ends here, so the mode mapping below only ever sees the day or night id.
          throw new Exception("\u30e9\u30b8\u30aa\u30b0\u30eb\u30fc\u30d7\u306b\u5b58\u5728\u3057\u306a\u3044\u306f\u305a\u306eID");
        }
        element = UiElementId.MOVIE_PLAY_SETUP_NIGHTMODE_RADIO_BUTTON;
      } else {
        element = UiElementId.MOVIE_PLAY_SETUP_DAYMODE_RADIO_BUTTON;
      }
      Analytics.INSTANCE.logControlUse(element);
      MovieLogDisplayMode mode;
      // The id is tested a second time to choose the mode; at this point it can only be one of the
      // two buttons.
      if (i != R.id.day_mode_radio_button) {
        if (i != R.id.night_mode_radio_button) {
          mode = null;
        } else {
          mode = MovieLogDisplayMode.NIGHT_MODE;
        }
      } else {
        mode = MovieLogDisplayMode.DAY_MODE;
      }
      overlayView.applyBackgroundTint(mode);
    } catch (Throwable thrown) {
      // Any throwable from the body, checked or not, leaves this method as is, even though the
      // method declares none.
      throw rethrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
