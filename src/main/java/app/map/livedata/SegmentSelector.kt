/*
 * Drives a two-button segmented control. bind wires each button to a left or right slot and a
 * click listener, and updateButtons restyles both buttons from the current direction. The colors
 * for the selected and unselected looks are read once from resources at construction. Styling
 * changes only when updateButtons runs.
 */
package app.map.livedata

import android.content.res.Resources
import android.view.View
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import jp.co.honda.logr2.R

class SegmentSelector(resources: Resources) {
    var direction = Direction.left

    var leftControl: ButtonBinding? = null
    var rightControl: ButtonBinding? = null

    val selectedColors: ColorPair
    val unselectedColors: ColorPair

    /**
     * Groups the clicked button, the view whose background shows the state, and the callback that
     * takes a Boolean.
     */
    class ButtonBinding(
        button: Button,
        view: View,
        function: (Boolean) -> Unit
    ) {
        val button: Button
        val view: View
        val function: (Boolean) -> Unit

        init {
            this.button = button
            this.view = view
            this.function = function
        }
    }

    init {
        var foreColor = ResourcesCompat.getColor(
            resources,
            R.color.auto_score_segment_select_fore_color,
            null
        )
        var backColor = ResourcesCompat.getColor(
            resources,
            R.color.auto_score_segment_select_back_color,
            null
        )
        selectedColors = ColorPair(foreColor, backColor)

        foreColor = ResourcesCompat.getColor(
            resources,
            R.color.auto_score_segment_anselect_fore_color,
            null
        )
        backColor = ResourcesCompat.getColor(
            resources,
            R.color.auto_score_segment_anselect_back_color,
            null
        )
        unselectedColors = ColorPair(foreColor, backColor)
    }

    enum class Direction {
        left,
        right
    }

    class ColorPair(textColor: Int, backColor: Int) {
        val backColor: Int
        val textColor: Int

        init {
            this.textColor = textColor
            this.backColor = backColor
        }
    }

    /**
     * Binding the same direction again replaces the stored control, while a previously bound
     * button keeps its listener.
     */
    fun bind(direction: Direction, button:Button, view: View, function: (Boolean) -> Unit) {
        val control = ButtonBinding(button, view, function)
        button.setOnClickListener(DirectionClickListener(this, direction, control))
        if(direction == Direction.left) {
            this.leftControl = control
        } else {
            this.rightControl = control
        }
    }

    /**
     * The button matching direction gets the selected colors and is disabled so it cannot be
     * reselected; the other gets the unselected colors and is enabled, and unbound sides are
     * skipped.
     */
    fun updateButtons() {
        this.leftControl?.let {
            it.button.isEnabled = direction != Direction.left
            val colors = if(direction == Direction.left) selectedColors else unselectedColors
            it.button.setTextColor(colors.textColor)
            it.view.setBackgroundColor(colors.backColor)
        }
        this.rightControl?.let {
            it.button.isEnabled = direction != Direction.right
            val colors = if(direction == Direction.right) selectedColors else unselectedColors
            it.button.setTextColor(colors.textColor)
            it.view.setBackgroundColor(colors.backColor)
        }
    }

}
