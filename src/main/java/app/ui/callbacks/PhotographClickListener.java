/*
 * On click in the movie list, records the photographing button use, then builds and shows a
 * confirmation dialog whose OK action is a PhotographNavigation and whose cancel action is a
 * PhotographCancelAction, both bound to the same fragment. The dialog's title, texts, cancel flag
 * and callbacks are passed through static fields on NormalDialog, which are assigned before the
 * new dialog instance is created and shown.
 */
package app.ui.callbacks;

import android.view.View;

import com.dalbetec.hondalogr_ext.fragment.MovieListFragment;
import com.dalbetec.hondalogr_ext.fragment.PhotographCancelAction;
import com.dalbetec.hondalogr_ext.fragment.PhotographNavigation;

import app.analytics.Analytics;
import app.dialog.NormalDialog;
import app.screen.UiElementId;
import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhotographClickListener implements View.OnClickListener {
    public final MovieListFragment fragment;

    public PhotographClickListener(MovieListFragment movieListFragment) {
        this.fragment = movieListFragment;
    }

    @Override
    public final void onClick(View view) {
        MovieListFragment movieListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(movieListFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_PHOTOGRAPHING_BUTTON);
        // Strings come from the fragment's resources, so the fragment must be attached to a
        // context when the click arrives.
        String title = movieListFragment.getString(R.string.movieList_007_001);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.movieList_007_001)");
        // Two resource strings joined by a newline, so the message shows as two lines.
        String message = movieListFragment.getString(R.string.movieList_007_002) + "\n" + movieListFragment.getString(R.string.movieList_007_005);
        String okText = movieListFragment.getString(R.string.commonAccessError_003_003);
        Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.commonAccessError_003_003)");
        String cancelText = movieListFragment.getString(R.string.dataLog_009_006);
        Intrinsics.checkNotNullExpressionValue(cancelText, "getString(R.string.dataLog_009_006)");
        PhotographNavigation photographNavigation = new PhotographNavigation(movieListFragment);
        // Both actions capture the same fragment, so whichever button is pressed acts on the list
        // that opened the dialog.
        PhotographCancelAction photographCancelAction = new PhotographCancelAction(movieListFragment);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(okText, "okText");
        Intrinsics.checkNotNullParameter(cancelText, "cancelText");
        // These are static fields shared by every NormalDialog; each of the seven is overwritten
        // here, so values from an earlier dialog do not carry over for them.
        NormalDialog.title = title;
        NormalDialog.message = message;
        NormalDialog.okText = okText;
        NormalDialog.cancelText = cancelText;
        // Set to true so that the dialog offers the cancel option wired to photographCancelAction.
        NormalDialog.showCancel = true;
        NormalDialog.onOkClick = photographNavigation;
        NormalDialog.onCancelClick = photographCancelAction;
        // Shown through the parent fragment manager under the fragment's photograph dialog tag,
        // which lets FragmentManager find the dialog by that tag later.
        new NormalDialog().show(movieListFragment.getParentFragmentManager(), movieListFragment.getPhotographDialogTag());
    }
}
