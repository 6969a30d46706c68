/*
 * Holds a settings row with a toggle Switch, its label and left and right panels under a
 * FrameLayout root; callers supply the views.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SwitchBinding {
    public final LinearLayout leftPanel;

    public final Switch toggleSwitch;

    public final FrameLayout root;

    public final TextView labelText;

    public final LinearLayout rightPanel;

    /**
     * headerPanel is accepted but not kept; the other arguments go to fields of the same name.
     */
    public SwitchBinding(@NonNull FrameLayout root, @NonNull LinearLayout headerPanel, @NonNull LinearLayout leftPanel, @NonNull Switch toggleSwitch, @NonNull TextView labelText, @NonNull LinearLayout rightPanel) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.toggleSwitch = toggleSwitch;
        this.labelText = labelText;
        this.rightPanel = rightPanel;
    }
}
