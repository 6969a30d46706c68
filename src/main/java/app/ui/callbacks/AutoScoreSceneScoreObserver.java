/*
 * Shows a score from LiveData in the fragment's summary text view: each emitted value is cast to
 * Integer, turned into its decimal string and written through the binding the fragment holds.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.binding.DashboardBinding;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment;

public final class AutoScoreSceneScoreObserver implements Observer {

  public final AutoScoreSceneFragment fragment;

  public AutoScoreSceneScoreObserver(AutoScoreSceneFragment autoScoreSceneFragment) {
    this.fragment = autoScoreSceneFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(Object obj) {
    AutoScoreSceneFragment fragment = this.fragment;
    Integer score = (Integer) obj;
    // The binding is read on every change, so the fragment's binding must be set while this
    // observer is active.
    DashboardBinding binding = fragment.binding;
    TextView scoreText = binding.summary;
    String text;
    // Shows "-" while no score is available
    if (score == null || (text = score.toString()) == null) {
      text = "-";
    }
    scoreText.setText(text);
  }
}
