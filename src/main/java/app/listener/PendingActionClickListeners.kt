package app.listener

import android.view.View
import com.dalbetec.hondalogr_ext.activity.MainActivity

/**
 * A tab or title-bar button of MainActivity: runs the handler the current screen put in its
 * pendingAction slot, or else the button's own action, if it has one.
 */
open class PendingActionClickListener(
    private val pendingAction: () -> (() -> Unit)?,
    private val otherwise: () -> Unit = {},
) : View.OnClickListener {
    override fun onClick(v: View?) {
        pendingAction()?.invoke() ?: otherwise()
    }
}

/** The Auto Score tab; without a handler it opens Auto Score. */
class RCallbackClickListener(activity: MainActivity) :
    PendingActionClickListener({ activity.pendingActionR }, activity::navigateToAutoScore)

/** The Data Log tab; without a handler it opens Data Log. */
class SCallbackClickListener(activity: MainActivity) :
    PendingActionClickListener({ activity.pendingActionS }, activity::navigateToDataLog)

/** The Movie tab; without a handler it opens the movie list. */
class TCallbackClickListener(activity: MainActivity) :
    PendingActionClickListener({ activity.pendingActionT }, activity::navigateToMovieList)

/** The Setting tab; without a handler it opens the settings. */
class UCallbackClickListener(activity: MainActivity) :
    PendingActionClickListener({ activity.pendingActionU }, activity::navigateToSettings)

/** The Download edit tab. */
class VCallbackClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionV })

/** The Public edit tab. */
class WCallbackClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionW })

/** The Private edit tab. */
class XCallbackClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionX })

/** The Delete edit tab. */
class YCallbackClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionY })

/** The Bulk edit tab (select all / release all). */
class BulkTabClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionZ })

/** The End edit tab, which leaves the selection mode. */
class EndTabClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionA0 })

/** The title bar's cancel text. */
class CancelButtonClickListener(activity: MainActivity) : PendingActionClickListener({ activity.pendingActionB0 })
