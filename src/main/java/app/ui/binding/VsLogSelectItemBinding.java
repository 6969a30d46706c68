package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.honda.logr2.R;

/** One row of item_vs_log_select_list (DataLogDateAdapter). */
public final class VsLogSelectItemBinding {
    public final LinearLayout root;
    public final LinearLayout vsLogDateLayout;
    public final LinearLayout settingLayout;
    public final ImageView vsLogFavoriteButtonImage;
    public final TextView nicknameText;
    public final TextView userIdText;
    public final TextView dayText;
    public final TextView timeText;
    public final TextView lapScoreText;
    public final TextView lapNoText;

    private VsLogSelectItemBinding(LinearLayout root) {
        this.root = root;
        this.vsLogDateLayout = root;
        this.settingLayout = root.findViewById(R.id.vs_log_setting_layout);
        this.vsLogFavoriteButtonImage = root.findViewById(R.id.vs_log_favorite_button_image);
        this.nicknameText = root.findViewById(R.id.vs_log_nickname_text);
        this.userIdText = root.findViewById(R.id.vs_log_user_id_text);
        this.dayText = root.findViewById(R.id.vs_log_day_text);
        this.timeText = root.findViewById(R.id.vs_log_time_text);
        this.lapScoreText = root.findViewById(R.id.vs_log_lap_score_text);
        this.lapNoText = root.findViewById(R.id.vs_log_lap_no_text);
    }

    @NonNull
    public static VsLogSelectItemBinding bind(@NonNull View view) {
        return new VsLogSelectItemBinding((LinearLayout) view);
    }
}
