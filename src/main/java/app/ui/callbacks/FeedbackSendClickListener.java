/*
 * Starts sending the text typed into the feedback dialog when the send button is clicked. It
 * records the click and trims the input. It then launches a coroutine in the SettingViewModel's
 * scope that runs SendFeedbackContinuation with that text, and stores the Job as the view model's
 * active job. Later clicks check that stored job, so this listener starts no second send while one
 * is active.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.dalbetec.hondalogr_ext.fragment.SettingFeedbackBoxFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.EditTextDialogBinding;
import app.viewmodel.jobs.SendFeedbackContinuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final SettingFeedbackBoxFragment fragment;
    public final EditTextDialogBinding binding;

    public FeedbackSendClickListener(SettingFeedbackBoxFragment settingFeedbackBoxFragment, EditTextDialogBinding editTextDialogBinding) {
        this.fragment = settingFeedbackBoxFragment;
        this.binding = editTextDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        SettingFeedbackBoxFragment settingFeedbackBoxFragment = this.fragment;
        EditTextDialogBinding editTextDialogBinding = this.binding;
        // Logged on every click, including clicks that the active-job check below drops.
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_FEEDBACK_BOX_SEND);
        SettingViewModel settingViewModel = (SettingViewModel) settingFeedbackBoxFragment.viewModel.getValue();
        // Leading and trailing whitespace is removed, so two spaces, "hi" and a newline become
        // "hi"; blank input becomes an empty string, which is not rejected here.
        String message = StringsKt.trim(editTextDialogBinding.input.getText().toString()).toString();
        Job job = settingViewModel.getActiveJob();
        boolean running = false;
        // A null job, meaning nothing has been launched yet, or a finished one counts as not
        // running.
        if (job != null && job.isActive()) {
            running = true;
        }
        // Only start a new send while no earlier one is still active.
        if (!running) {
            // Context and start mode are the defaults. The new job
            // replaces the null or finished one in activeJob. A click during an active send is
            // dropped, not queued.
            settingViewModel.setActiveJob(BuildersKt.launch(ViewModelKt.getViewModelScope(settingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SendFeedbackContinuation(settingViewModel, message).execute(continuation)));
        }
    }
}
