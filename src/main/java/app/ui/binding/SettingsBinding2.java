package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds twenty-one of the thirty-two views passed to the constructor.
 */
public final class SettingsBinding2 {
    public final Button nextButton;
    public final Button backButton;

    public final View divider;

    public final Button deleteButton;

    public final LinearLayout bottomBar;

    public final TextView titleText;

    public final EditText inputField;

    public final Button saveButton;

    public final FrameLayout overlayFrame;

    public final ConstraintLayout listLayout;

    public final ConstraintLayout root;

    public final TextView messageText;
    public final Spinner secondSpinner;

    public final ConstraintLayout formLayout;

    public final ConstraintLayout headerLayout;

    public final RecyclerView itemList;

    public final TextView statusText;

    public final View footerDivider;

    public final Spinner firstSpinner;

    public final ProgressBar progressBar;

    public final LinearLayout topBar;

    /**
     * Fields do not follow parameter names. The titleText parameter is dropped and date2 fills the
     * titleText field. cancelButton and presenter become the first and second spinners, root2
     * becomes saveButton, chartView becomes topBar, the TextView titleLayout becomes messageText
     * and resources becomes inputField. The Spinner primaryTextView and the ProgressBar getDataAt
     * are not kept.
     */
    public SettingsBinding2(@NonNull ConstraintLayout root, @NonNull Button offsetTextViewRes, @NonNull View secondButton, @NonNull Button bindCallback, @NonNull ConstraintLayout filterButton, @NonNull Spinner primaryTextView, @NonNull ConstraintLayout date, @NonNull LinearLayout titleText2, @NonNull LinearLayout updateTextView, @NonNull LinearLayout secondText, @NonNull Button okButton, @NonNull LinearLayout labelText, @NonNull Spinner cancelButton, @NonNull Spinner presenter, @NonNull ConstraintLayout monthText, @NonNull Button root2, @NonNull View emptyView, @NonNull FrameLayout numberTextView, @NonNull ConstraintLayout stationButton, @NonNull TextView titleText3, @NonNull ConstraintLayout text, @NonNull ProgressBar getDataAt, @NonNull ConstraintLayout formattedDate, @NonNull TextView date2, @NonNull RecyclerView minuteTextView, @NonNull ProgressBar logClickHandler, @NonNull TextView titleText, @NonNull TextView statusTextView, @NonNull LinearLayout bottomBar, @NonNull LinearLayout chartView, @NonNull TextView titleLayout, @NonNull EditText resources) {
        this.root = root;
        this.nextButton = offsetTextViewRes;
        this.divider = secondButton;
        this.backButton = bindCallback;
        this.deleteButton = okButton;
        this.firstSpinner = cancelButton;
        this.secondSpinner = presenter;
        this.headerLayout = monthText;
        this.saveButton = root2;
        this.footerDivider = emptyView;
        this.overlayFrame = numberTextView;
        this.listLayout = text;
        this.formLayout = formattedDate;
        // Takes date2, not the titleText parameter.
        this.titleText = date2;
        this.itemList = minuteTextView;
        this.progressBar = logClickHandler;
        this.statusText = statusTextView;
        this.bottomBar = bottomBar;
        this.topBar = chartView;
        this.messageText = titleLayout;
        this.inputField = resources;
    }
}
