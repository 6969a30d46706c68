package app.model.scene

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.Analytics
import app.dialog.NormalDialog
import app.screen.UiElementId
import jp.co.honda.logr2.R

/**
 * The dialogs of the Auto Score screens: each type has its message, whether it asks (OK and
 * Cancel) or only tells (OK), the controls its buttons log, and the dialog now showing for it.
 */
enum class AutoScoreDialogType(
    val textId: Int,
    val asks: Boolean = false,
    /** Logged when the dialog's OK is tapped. */
    val pendingAction: UiElementId? = null,
    /** Logged when the dialog's Cancel is tapped. */
    val lastAction: UiElementId? = null,
) {
    downloadCheck(R.string.autoScore_alert_download_check, true,
        UiElementId.AUTO_SCORE_DOWNLOAD_DIALOG_OK, UiElementId.AUTO_SCORE_DOWNLOAD_DIALOG_CANCEL),
    downloadProgress(R.string.autoScore_alert_download_progress),
    downloadSuccess(R.string.autoScore_alert_download_success,
        pendingAction = UiElementId.AUTO_SCORE_DOWNLOAD_COMPLETE_DIALOG_OK),
    downloadDeleteSuccess(R.string.autoScore_alert_download_delete_success,
        pendingAction = UiElementId.AUTO_SCORE_DOWNLOAD_COMPLETE_DIALOG_OK),
    downloadFailure(R.string.autoScore_alert_download_failure,
        pendingAction = UiElementId.AUTO_SCORE_DOWNLOAD_FAILED_DIALOG_OK),
    downloadDeleteFailure(R.string.autoScore_alert_download_delete_failure,
        pendingAction = UiElementId.AUTO_SCORE_DOWNLOAD_FAILED_DIALOG_OK),
    deleteCheck(R.string.autoScore_alert_delete_check, true,
        UiElementId.AUTO_SCORE_DELETE_DIALOG_OK, UiElementId.AUTO_SCORE_DELETE_DIALOG_CANCEL),
    deleteProgress(R.string.autoScore_alert_delete_progress),
    deleteSuccess(R.string.autoScore_alert_delete_success),
    deleteFailure(R.string.autoScore_alert_delete_failure),
    procError(R.string.autoScore_alert_proc_error),
    serverError(R.string.autoScore_alert_server_error),
    tokenError(R.string.autoScore_alert_token_error);

    /** The fragment tag the dialog is shown under. */
    val tag: String get() = "AutoScoreAlert.$name"

    /**
     * Shows this dialog over [fragment]; OK runs [onOk] (and any action [observe] bound since).
     * Nothing is shown when the fragment is not attached. While this type's dialog still shows
     * over the same screens, no second one is stacked on it: its OK runs [onOk] instead.
     */
    fun show(fragment: Fragment, onOk: (() -> Unit)? = null) {
        val fragmentManager = if (fragment.isAdded) fragment.parentFragmentManager else return
        actions[this] = onOk
        val showing = dialogs[this]
        if (showing != null && managers[this] === fragmentManager && !showing.isRemoving &&
            showing.lifecycle.currentState != Lifecycle.State.DESTROYED) return
        val context = fragment.requireContext()
        val ok = {
            pendingAction?.let { Analytics.logControlUse(it) }
            dialogs.remove(this)
            managers.remove(this)
            actions.remove(this)?.invoke()
            Unit
        }
        val dialog = if (asks) {
            NormalDialog.newWithCancel("", context.getString(textId), context.getString(R.string.dialog_ok),
                context.getString(R.string.dialog_cancel), ok) {
                lastAction?.let { Analytics.logControlUse(it) }
                dialogs.remove(this)
                managers.remove(this)
                actions.remove(this)
            }
        } else {
            NormalDialog.newMessageOnly("", context.getString(textId), false, ok)
        }
        dialog.show(fragmentManager, tag)
        dialogs[this] = dialog
        managers[this] = fragmentManager
    }

    fun execute(fragment: Fragment, onOk: (() -> Unit)? = null) = show(fragment, onOk)

    fun handle(fragment: Fragment, onOk: (() -> Unit)? = null) = show(fragment, onOk)

    /** Closes this type's dialog if one is showing. */
    fun dismiss(fragment: Fragment) {
        managers.remove(this)
        val dialog = dialogs.remove(this)
            ?: (if (fragment.isAdded) fragment.parentFragmentManager.findFragmentByTag(tag) else null)
        (dialog as? DialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * Binds [onOk] as the OK action of this type's dialog while [owner] lives, so a dialog still
     * showing after its screen was made anew acts on the new screen.
     */
    fun observe(owner: LifecycleOwner, onOk: () -> Unit) {
        if (dialogs.containsKey(this)) {
            actions[this] = onOk
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && actions[this] === onOk) {
                actions[this] = null
            }
        })
    }

    /** The scene detail's error dialogs: a screen going away closes those shown over it. */
    object sceneDetailCallbacks {
        fun unregister(fragment: Fragment) {
            serverError.dismiss(fragment)
            tokenError.dismiss(fragment)
        }
    }

    companion object {
        /** The dialog showing for each type. */
        @JvmField
        val dialogs = mutableMapOf<AutoScoreDialogType, Fragment>()

        private val actions = mutableMapOf<AutoScoreDialogType, (() -> Unit)?>()

        /** The fragment manager each type's dialog was shown in. */
        private val managers = mutableMapOf<AutoScoreDialogType, FragmentManager>()
    }
}
