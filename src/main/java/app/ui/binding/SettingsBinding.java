/*
 * Holds a settings table in a FrameLayout: five rows, five dividers, a spacer, two sections, two
 * switches and two labels. The binding is built only by its constructor, which stores eighteen of
 * its nineteen views and drops the header divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SettingsBinding {
    public final FrameLayout root;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final Space spacer;
    public final LinearLayout section1;
    public final LinearLayout section2;
    public final Switch switch1;
    public final Switch switch2;
    public final TextView label1;
    public final TextView label2;

    public SettingsBinding(
        @NonNull FrameLayout rootView,
        @NonNull LinearLayout layoutTableRow1,
        @NonNull LinearLayout layoutTableRow2,
        @NonNull LinearLayout layoutTableRow3,
        @NonNull LinearLayout layoutTableRow4,
        @NonNull LinearLayout layoutTableRow5,
        @NonNull View viewTableHeaderDivider,
        @NonNull View viewTableDivider1,
        @NonNull View viewTableDivider2,
        @NonNull View viewTableDivider3,
        @NonNull View viewTableDivider4,
        @NonNull View viewTableDivider5,
        @NonNull Space space9,
        @NonNull LinearLayout structureRoot,
        @NonNull LinearLayout structureSection,
        @NonNull Switch switchPaidMode,
        @NonNull Switch switchPaidMode2,
        @NonNull TextView textTableRow1,
        @NonNull TextView textTableRow2
    ) {
        this.root = rootView;
        this.row1 = layoutTableRow1;
        this.row2 = layoutTableRow2;
        this.row3 = layoutTableRow3;
        this.row4 = layoutTableRow4;
        this.row5 = layoutTableRow5;
        // divider1 is viewTableDivider1, not viewTableHeaderDivider. The header divider passed
        // before it is not stored, so dividers 1 to 5 match the numbered parameters.
        this.divider1 = viewTableDivider1;
        this.divider2 = viewTableDivider2;
        this.divider3 = viewTableDivider3;
        this.divider4 = viewTableDivider4;
        this.divider5 = viewTableDivider5;
        this.spacer = space9;
        this.section1 = structureRoot;
        this.section2 = structureSection;
        // switch1 and switch2 share one type, so passing the two Switch arguments in the other
        // order still compiles but swaps which view each field refers to.
        this.switch1 = switchPaidMode;
        this.switch2 = switchPaidMode2;
        this.label1 = textTableRow1;
        this.label2 = textTableRow2;
    }
}
