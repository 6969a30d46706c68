/*
 * Derives axis bounds from lap times in milliseconds. minLapSeconds is the fastest lap's whole
 * seconds rounded down to a step, and axisMax is a margin above it on the same step. Both are
 * converted to milliseconds at the end. The step is 1 below 120 s, 2 below 240 s, 5 below 600 s
 * and 10 above. An empty list makes minOf throw.
 */
package app.chart2

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.roundToLong

class LapAxisScale(lapTimes: List<Int>) {
    var lapTimes = listOf<Int>()
    var minLapSeconds : Int = 0
    var axisMax : Int = 0

    init {
        this.lapTimes = lapTimes

        var Lap_mm : MutableList<Int> = mutableListOf()
        for (i in lapTimes) {
            // Integer division truncates, so 83999 ms becomes 83.
            Lap_mm.add(i / 1000)
        }
        var minLap_mm = Lap_mm.minOf { it }
        var minLap_ss = 0
        // Round the fastest lap down to the step size, then derive the axis maximum
        if (minLap_mm < 45) {
            // For whole seconds this lands one step below: 83 gives 82, and 0 gives -1, which max
            // lifts to 0. Below 45 s the axis is 3 above.
            minLap_mm = (((minLap_mm - 0.2 * 1.0) / 1.0 - 0.5).roundToLong() * 1).toInt()
            minLap_ss = 0
            minLapSeconds = max(minLap_mm, minLap_ss)
            axisMax = minLapSeconds + 3

        } else if (minLap_mm < 60) {
            minLap_mm = (((minLap_mm - 0.2 * 1.0) / 1.0 - 0.5).roundToLong() * 1).toInt()
            minLapSeconds = minLap_mm
            // A value of 50 becomes 49, and 49 × 1.06 + 0.49 = 52.43 rounds to 52.
            axisMax = (minLapSeconds*1.06/1.0 + 0.49).roundToInt() * 1
        } else if (minLap_mm < 120) {
            minLap_mm = (((minLap_mm - 0.2 * 1.0) / 1.0 - 0.5).roundToLong() * 1).toInt()
            minLapSeconds = minLap_mm
            axisMax = (minLapSeconds*1.05/1.0 + 0.49).roundToInt() * 1
        } else if (minLap_mm < 240) {
            // With step 2, 150 gives 148 and 151 gives 150.
            minLap_mm = (((minLap_mm - 0.2 * 2.0) / 2.0 - 0.5).roundToLong() * 2).toInt()
            minLapSeconds = minLap_mm
            axisMax = (minLapSeconds*1.05/2.0 + 0.49).roundToInt() * 2
        } else if (minLap_mm < 600) {
            minLap_mm = (((minLap_mm - 0.2 * 5.0) / 5.0 - 0.5).roundToLong() * 5).toInt()
            minLapSeconds = minLap_mm
            axisMax = (minLapSeconds*1.05/5.0 + 0.49).roundToInt() * 5
        } else {
            // From 600 s the bound is capped at 5900 and the axis at 6000.
            minLap_mm = (((minLap_mm - 0.2 * 10.0) / 10.0 - 0.5).roundToLong() * 10).toInt()
            minLap_ss=5900
            minLapSeconds = min(minLap_mm, minLap_ss)
            var minLap_axisMax_ss = ((minLapSeconds*1.05/10.0 + 0.49).roundToInt() * 10)
            var minLap_axisMax = 6000
            axisMax = min(minLap_axisMax_ss, minLap_axisMax)
        }
        minLapSeconds *= 1000
        axisMax *= 1000
    }
    companion object{
        val lapSteps = listOf(
            30, 32, 34, 36, 38,
            40, 42, 44, 45, 50,
            55, 60, 70, 80, 90,
            100, 110, 119, 120, 140,
            160, 180, 200, 220, 239,
            240, 260, 280, 300, 320,
            340, 360, 380, 400, 420,
            440, 460, 480, 500, 520,
            540, 560, 580, 599, 600,
            650, 700, 750, 800, 850,
            900, 950, 999)
    }
}
