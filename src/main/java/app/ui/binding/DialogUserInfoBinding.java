/*
 * Inflates the user-info dialog layout and keeps its root and four child views, each found once by
 * id in the private constructor. inflate is therefore the only way to get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/** The views of fragment_user_info_dialog (UserInfoDialog). */
public final class DialogUserInfoBinding {
    public final LinearLayout root;
    public final TextView id;
    public final TextView name;
    public final TextView comment;
    public final Button confirmBtn;

    private DialogUserInfoBinding(LinearLayout root) {
        this.root = root;
        this.id = root.findViewById(R.id.user_info_dialog_id);
        this.name = root.findViewById(R.id.user_info_dialog_name);
        this.comment = root.findViewById(R.id.user_info_dialog_comment);
        this.confirmBtn = root.findViewById(R.id.user_info_dialog_confirm_button);
    }

    @NonNull
    public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the view unattached and its layout_ attributes unapplied, so the
        // caller must attach it.
        View view = inflater.inflate(R.layout.fragment_user_info_dialog, null, false);
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new DialogUserInfoBinding((LinearLayout) view);
    }
}
