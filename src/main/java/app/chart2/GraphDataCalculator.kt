/*
 * Turns recorded lap samples into per-sample tyre force vectors, capped wheel loads and grip-limit
 * flags. toCalcData converts LapItem records to SensorInputData. calculate then walks the samples
 * in order and carries the signals, the previous yaw rate and four hysteresis flags from one
 * sample to the next, so input must be in time order. Each step estimates wheel loads from the
 * accelerations and splits longitudinal and lateral force over the wheels. It then rates force
 * against load as grip, caps loads and forces, updates the flags and emits one OutputData.
 */
package app.chart2

import android.annotation.SuppressLint
import app.data.prefs.LapItem
import app.lap.model.OutputData
import app.lap.model.SensorInputData
import java.io.IOException
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt

class GraphDataCalculator {
    /**
     * Returns one OutputData per input sample, in input order. An empty input gives an empty list.
     */
    @SuppressLint("NewApi")
    fun calculate(calcData : List<SensorInputData>) : List<OutputData>{

        var sensorOutputStorage = mutableListOf<OutputData>()

        var speedKphLpfFilterStorage = mutableListOf<Double>()
        var accelForwardLpfFilterStorageMS2 = mutableListOf<Double>()
        var accelLateralLpfFilterStorageMS2 = mutableListOf<Double>()
        var yawRateDegpsLpfFilterStorage = mutableListOf<Double>()
        var yawRateRadpe2sStorage = mutableListOf<Double>()

        var loadsFLSK2Storage = mutableListOf<Double>()
        var loadsFRSK2Storage = mutableListOf<Double>()
        var loadsRLSK2Storage = mutableListOf<Double>()
        var loadsRRSK2Storage = mutableListOf<Double>()

        var forceXFLStorage = mutableListOf<Double>()
        var forceXFRStorage = mutableListOf<Double>()
        var forceXRLStorage = mutableListOf<Double>()
        var forceXRRStorage = mutableListOf<Double>()
        var forceYFLStorage = mutableListOf<Double>()
        var forceYFRStorage = mutableListOf<Double>()
        var forceYRLStorage = mutableListOf<Double>()
        var forceYRRStorage = mutableListOf<Double>()

        var gripLimitFLStorage = mutableListOf<Int>()
        var gripLimitFRStorage = mutableListOf<Int>()
        var gripLimitRLStorage = mutableListOf<Int>()
        var gripLimitRRStorage = mutableListOf<Int>()

        // timeCount is both the index of the current sample in calcData and the first-sample
        // marker, which makes the loop seed state instead of updating it.
        var timeCount = 0
        var gripLimitFL = 0
        var gripLimitFR = 0
        var gripLimitRL = 0
        var gripLimitRR = 0
        var speedKph = 0.0
        var accelForwardMS2 = 0.0
        var accelLateralMS2 = 0.0
        var yawRateDegps = 0.0
        var prevYawRateRadps = 0.0

        for (sensor in calcData) {
            // LPF_START
            if (timeCount == 0){
                // The first sample seeds each signal directly. Accelerations are converted from g
                // to m/s² using standard gravity, 9.80665.
                speedKph = calcData.get(timeCount).speedKph
                accelForwardMS2 = calcData.get(timeCount).axG*9.80665
                accelLateralMS2 = calcData.get(timeCount).ayG*9.80665
                yawRateDegps = calcData.get(timeCount).yawRateDegps
            }else{
                speedKph = (calcData.get(timeCount).speedKph - speedKph) / 0.1 * 0.1 + speedKph
                accelForwardMS2 = (calcData.get(timeCount).axG*9.80665 - accelForwardMS2) / 0.1 * 0.1 + accelForwardMS2
                accelLateralMS2 = (calcData.get(timeCount).ayG*9.80665 - accelLateralMS2) / 0.1 * 0.1 + accelLateralMS2
                yawRateDegps = (calcData.get(timeCount).yawRateDegps - yawRateDegps) / 0.1 * 0.1 + yawRateDegps
            }

            // Speed goes from km/h to m/s. Both accelerations are negated for the load and force
            // formulas below.
            val speedMps = speedKph / 3.6
            val invAccelForwardMS2 = -accelForwardMS2
            val invAccelLateralMS2 = -accelLateralMS2
            // deg/s -> rad/s with the sign flipped
            val yawRateRadps = -0.017453292519943295 * yawRateDegps
            // LPF_END

            // WheelLoads_START
            val frontLoadBase = -518.9 / 2.0 / 2700.0 * invAccelForwardMS2 * 1415.6 + 4298.254695
            // With zero forward acceleration each front wheel carries 4298.254695. Each 1 m/s² of
            // invAccelForwardMS2 moves about 136.03 from each front wheel to each rear wheel,
            // giving about 4162.2 front and 2778.9 rear. No static load goes below 0.
            val frontLeftStatic = maxOf(frontLoadBase, 0.0)
            val frontRightStatic = maxOf(frontLoadBase, 0.0)
            val rearLoadBase = 518.9 / 2.0 / 2700.0 * invAccelForwardMS2 * 1415.6 + 2642.892175
            val rearLeftStatic = maxOf(rearLoadBase, 0.0)
            val rearRightStatic = maxOf(rearLoadBase, 0.0)

            // Each 1 m/s² of invAccelLateralMS2 moves about 229.55 from the front left wheel to
            // the front right. Negative values move load the other way.
            val frontTransfer = 0.16215625 * invAccelLateralMS2 * 1415.6
            val frontLeftRaw = frontLeftStatic - frontTransfer
            val frontRightRaw = frontRightStatic + frontTransfer
            // A wheel whose raw load is negative is floored at 0, and its deficit is added to the
            // other wheel, which keeps the axle total. Raw loads of 5000 and -200 give 5200 and 0.
            val wheelLoadFL = maxOf(frontLeftRaw, 0.0) - minOf(frontRightRaw, 0.0)
            val wheelLoadFR = maxOf(frontRightRaw, 0.0) - minOf(frontLeftRaw, 0.0)

            // The rear transfer is about 230.27 per 1 m/s². It uses the same sign and the same
            // floor-and-carry rule as the front.
            val rearTransfer = (1 - 0.5) * 518.9 / 1595.0 * invAccelLateralMS2 * 1415.6
            val rearLeftRaw = rearLeftStatic - rearTransfer
            val rearRightRaw = rearRightStatic + rearTransfer
            val wheelLoadRL = maxOf(rearLeftRaw, 0.0) - minOf(rearRightRaw, 0.0)
            val wheelLoadRR = maxOf(rearRightRaw, 0.0) - minOf(rearLeftRaw, 0.0)
            // WheelLoads_END

            // WheelForces_START
            val forceXTotal = 0.678 * speedMps * speedMps + invAccelForwardMS2 * 1415.6
            // forceXTotal adds a speed-squared term to the acceleration term. At 20 m/s with zero
            // acceleration it is 0.678 × 400 = 271.2.
            val forceXFL: Double
            val forceXFR: Double
            val forceXRL: Double
            val forceXRR: Double
            // A non-negative total goes wholly to the front wheels, since the rear share is
            // multiplied by 0.0. It is split left and right by 0.025 per m/s² of
            // invAccelLateralMS2, so at 4 m/s² the left gets 0.4 and the right 0.6.
            if (forceXTotal >= 0.0) {
                val driveForce = forceXTotal * 1.0
                val lateralShift = 0.025 * invAccelLateralMS2
                val leftRatio = 0.5 - lateralShift
                forceXFL = driveForce * leftRatio
                val rightRatio = lateralShift + 0.5
                forceXFR = driveForce * rightRatio
                val rearDriveForce = forceXTotal * 0.0
                forceXRL = leftRatio * rearDriveForce - 0.0
                forceXRR = rearDriveForce * rightRatio - 0.0
            } else {
                // A negative total is split 86.3% front and 13.7% rear, half to each side, so left
                // and right match on each axle.
                forceXFL = 0.863 * forceXTotal * 0.5
                forceXRL = forceXTotal * 0.137 * 0.5 - 0.0
                forceXRR = forceXRL
                forceXFR = forceXFL
            }

            // On the first sample the previous yaw rate equals the current one, so the yaw
            // acceleration starts at 0.
            if (timeCount == 0){
                prevYawRateRadps = yawRateRadps
            }
            // The yaw rate difference is divided by 0.1 as the spacing between samples.
            val yawRateRadpe2s = (yawRateRadps - prevYawRateRadps)/0.1
            val yawMomentForce = 951.6296296296296 * yawRateRadpe2s
            // The lateral coefficients, 876.6 front and 539.0 rear, sum to 1415.6. The yaw term is
            // taken from the front and added to the rear.
            val frontLateralForce = 876.6 * invAccelLateralMS2 - yawMomentForce
            val forceYFL: Double
            val forceYFR: Double
            val forceYRL: Double
            val forceYRR: Double
            // Each axle's lateral force is shared by load. The wheel that gains load takes its
            // load share minus 1.2e-05 per unit of its load. For example, FL 3000 and FR 5600 give
            // FR 0.6512 - 0.0672 = 0.584 of the front force and FL 0.416.
            if (invAccelLateralMS2 >= 0.0) {
                val frontRatio = wheelLoadFR / (wheelLoadFL + wheelLoadFR) - wheelLoadFR * 1.2e-05
                forceYFL = (1.0 - frontRatio) * frontLateralForce
                forceYFR = frontLateralForce * frontRatio
                val rearLateralForce = invAccelLateralMS2 * 539.0 + yawMomentForce
                val rearRatio = wheelLoadRR / (wheelLoadRL + wheelLoadRR) - 1.2e-05 * wheelLoadRR
                forceYRL = (1.0 - rearRatio) * rearLateralForce - 0.0
                forceYRR = rearLateralForce * rearRatio + 0.0
            } else {
                // This mirrors the branch above: with negative lateral acceleration the left
                // wheels gain load and take the reduced share.
                val frontRatio = wheelLoadFL / (wheelLoadFL + wheelLoadFR) - wheelLoadFL * 1.2e-05
                forceYFL = frontLateralForce * frontRatio
                forceYFR = frontLateralForce * (1.0 - frontRatio)
                val rearLateralForce = invAccelLateralMS2 * 539.0 + yawMomentForce
                val rearRatio = wheelLoadRL / (wheelLoadRL + wheelLoadRR) - 1.2e-05 * wheelLoadRL
                forceYRR = (1.0 - rearRatio) * rearLateralForce + 0.0
                forceYRL = rearLateralForce * rearRatio - 0.0
            }
            // WheelForces_END

            // WheelGrip_START
            val gripScale = 100.0
            val forceScale = gripScale / 100.0

            // Each component is divided by its grip factor: 1.05 and 1.24 at the front, 1.14 and
            // 1.35 at the rear. Grip is the combined magnitude as a percentage of wheel load,
            // clamped to 0..100. normYFL 3000 and normXFL 0 on a 5000 load give 60.
            var normXFL = forceXFL / forceScale / 1.05
            var normYFL = forceYFL / forceScale / 1.24
            val gripFL = maxOf(minOf(sqrt(normYFL.pow(2.0) + normXFL.pow(2.0)) / wheelLoadFL * gripScale, 100.0), 0.0)

            var normXFR = forceXFR / forceScale / 1.05
            var normYFR = forceYFR / forceScale / 1.24
            val gripFR = maxOf(minOf(sqrt(normYFR.pow(2.0) + normXFR.pow(2.0)) / wheelLoadFR * gripScale, 100.0), 0.0)

            var normXRL = forceXRL / forceScale / 1.14
            var normYRL = forceYRL / forceScale / 1.35
            val gripRL = maxOf(minOf(sqrt(normYRL.pow(2.0) + normXRL.pow(2.0)) / wheelLoadRL * gripScale, 100.0), 0.0)

            var normXRR = forceXRR / forceScale / 1.14
            var normYRR = forceYRR / forceScale / 1.35
            val gripRR = maxOf(minOf(sqrt(normYRR.pow(2.0) + normXRR.pow(2.0)) / wheelLoadRR * gripScale, 100.0), 0.0)
            // WheelGrip_END

            // Load caps (SK2)
            val loadCapFL = if (wheelLoadFL > 4298.254695) {
                // When front load exceeds the static 4298.254695, the excess is scaled by 1.28,
                // and the result is clamped to 10..9000. A load of 5000 gives about 5196.5.
                maxOf(minOf((wheelLoadFL - 4298.254695) * 1.28 + 4298.254695, 9000.0), 10.0)
            } else {
                maxOf(minOf(wheelLoadFL, 9000.0), 10.0)
            }
            val loadCapFR = if (wheelLoadFR > 4298.254695) {
                maxOf(minOf((wheelLoadFR - 4298.254695) * 1.28 + 4298.254695, 9000.0), 10.0)
            } else {
                maxOf(minOf(wheelLoadFR, 9000.0), 10.0)
            }
            val loadCapRL = if (wheelLoadRL > 2642.892175) {
                // When rear load exceeds the static 2642.892175, the excess is scaled by 0.9, and
                // the result is clamped to 10..6000. A load of 3000 gives about 2964.3.
                maxOf(minOf((wheelLoadRL - 2642.892175) * 0.9 + 2642.892175, 6000.0), 10.0)
            } else {
                maxOf(minOf(wheelLoadRL, 6000.0), 10.0)
            }
            val loadCapRR = if (wheelLoadRR > 2642.892175) {
                maxOf(minOf((wheelLoadRR - 2642.892175) * 0.9 + 2642.892175, 6000.0), 10.0)
            } else {
                maxOf(minOf(wheelLoadRR, 6000.0), 10.0)
            }

            // Force vectors limited by the load caps
            if (abs(normXFL) > 4298.254695) {
                // Force components beyond the static load get the same excess remap as the load
                // cap. The sign of the unscaled force is then restored.
                normXFL = ((abs(normXFL) - 4298.254695) * 1.28 + 4298.254695) * sign(forceXFL)
            }
            if (abs(normYFL) > 4298.254695) {
                normYFL = ((abs(normYFL) - 4298.254695) * 1.28 + 4298.254695) * sign(forceYFL)
            }
            // The magnitude is floored at 10, so the divisions below cannot divide by zero. The
            // output keeps its direction, is shortened to the load cap when longer, and has its X
            // sign flipped. normX 3000, normY 4000 and cap 4000 give -2400 and 3200.
            val forceMagFL = maxOf(sqrt(normYFL.pow(2.0) + normXFL.pow(2.0)), 10.0)
            val outXFL = minOf(loadCapFL, forceMagFL) * -normXFL / forceMagFL
            val outYFL = minOf(loadCapFL, forceMagFL) * normYFL / forceMagFL

            if (abs(normXFR) > 4298.254695) {
                normXFR = ((abs(normXFR) - 4298.254695) * 1.28 + 4298.254695) * sign(forceXFR)
            }
            if (abs(normYFR) > 4298.254695) {
                normYFR = ((abs(normYFR) - 4298.254695) * 1.28 + 4298.254695) * sign(forceYFR)
            }
            val forceMagFR = maxOf(sqrt(normYFR.pow(2.0) + normXFR.pow(2.0)), 10.0)
            val outXFR = minOf(loadCapFR, forceMagFR) * -normXFR / forceMagFR
            val outYFR = minOf(loadCapFR, forceMagFR) * normYFR / forceMagFR

            // The rear wheels use the rear threshold and factor 0.9, as the rear load caps do.
            if (abs(normXRL) > 2642.892175) {
                normXRL = ((abs(normXRL) - 2642.892175) * 0.9 + 2642.892175) * sign(forceXRL)
            }
            if (abs(normYRL) > 2642.892175) {
                normYRL = ((abs(normYRL) - 2642.892175) * 0.9 + 2642.892175) * sign(forceYRL)
            }
            val forceMagRL = maxOf(sqrt(normYRL.pow(2.0) + normXRL.pow(2.0)), 10.0)
            val outXRL = minOf(loadCapRL, forceMagRL) * -normXRL / forceMagRL
            val outYRL = minOf(loadCapRL, forceMagRL) * normYRL / forceMagRL

            if (abs(normXRR) > 2642.892175) {
                normXRR = ((abs(normXRR) - 2642.892175) * 0.9 + 2642.892175) * sign(forceXRR)
            }
            if (abs(normYRR) > 2642.892175) {
                normYRR = ((abs(normYRR) - 2642.892175) * 0.9 + 2642.892175) * sign(forceYRR)
            }
            val forceMagRR = maxOf(sqrt(normYRR.pow(2.0) + normXRR.pow(2.0)), 10.0)
            val outXRR = minOf(loadCapRR, forceMagRR) * -normXRR / forceMagRR
            val outYRR = minOf(loadCapRR, forceMagRR) * normYRR / forceMagRR

            // Grip limit flags with hysteresis
            if (timeCount == 0) {
                gripLimitFR = 0
                gripLimitRL = 0
                gripLimitRR = 0
                gripLimitFL = 0
            }
            // The flag uses hysteresis. A clear front flag sets at grip 76 with a cap of at least
            // 5760. A set flag holds down to grip 71 with a cap of at least 4860. Grip 73 with cap
            // 6000 therefore keeps whatever state the flag had.
            val limitFL = if (gripLimitFL == 0) {
                gripFL >= 76 && loadCapFL >= 64 * 9000.0 / 100.0
            } else {
                gripFL >= 71 && loadCapFL >= 54 * 9000.0 / 100.0
            }
            gripLimitFL = if (limitFL) 1 else 0
            val limitFR = if (gripLimitFR == 0) {
                gripFR >= 76 && loadCapFR >= 64 * 9000.0 / 100.0
            } else {
                gripFR >= 71 && loadCapFR >= 54 * 9000.0 / 100.0
            }
            gripLimitFR = if (limitFR) 1 else 0
            // The rear flags set at 75 with 4320 and stay set at 70 with 3720.
            val limitRL = if (gripLimitRL == 0) {
                gripRL >= 75.0 && loadCapRL >= 4320.0
            } else {
                gripRL >= 70.0 && loadCapRL >= 3720.0
            }
            gripLimitRL = if (limitRL) 1 else 0
            val limitRR = if (gripLimitRR == 0) {
                gripRR >= 75.0 && loadCapRR >= 4320.0
            } else {
                gripRR >= 70.0 && loadCapRR >= 3720.0
            }
            gripLimitRR = if (limitRR) 1 else 0

            speedKphLpfFilterStorage.add(speedKph)
            accelForwardLpfFilterStorageMS2.add(accelForwardMS2)
            accelLateralLpfFilterStorageMS2.add(accelLateralMS2)
            yawRateDegpsLpfFilterStorage.add(yawRateDegps)
            yawRateRadpe2sStorage.add(yawRateRadpe2s)
            forceXFLStorage.add(outXFL)
            forceXFRStorage.add(outXFR)
            forceXRLStorage.add(outXRL)
            forceXRRStorage.add(outXRR)
            forceYFLStorage.add(outYFL)
            forceYFRStorage.add(outYFR)
            forceYRLStorage.add(outYRL)
            forceYRRStorage.add(outYRR)
            loadsFLSK2Storage.add(loadCapFL)
            loadsFRSK2Storage.add(loadCapFR)
            loadsRLSK2Storage.add(loadCapRL)
            loadsRRSK2Storage.add(loadCapRR)
            gripLimitFLStorage.add(gripLimitFL)
            gripLimitFRStorage.add(gripLimitFR)
            gripLimitRLStorage.add(gripLimitRL)
            gripLimitRRStorage.add(gripLimitRR)

            timeCount += 1

            // The arguments run in this order: longitudinal forces, lateral forces, load caps,
            // flags. Each group is ordered FL, FR, RL, RR.
            sensorOutputStorage.add(OutputData(
                    outXFL, outXFR, outXRL, outXRR,
                    outYFL, outYFR, outYRL, outYRR,
                    loadCapFL, loadCapFR, loadCapRL, loadCapRR,
                    gripLimitFL, gripLimitFR, gripLimitRL, gripLimitRR))

            // This is saved last, so the next sample's yaw difference is taken against this one.
            prevYawRateRadps = yawRateRadps
        }

        return sensorOutputStorage
    }

    /**
     * Builds one SensorInputData per record, in record order, from its speed, lonG, latG and
     * yawRate converted to Double.
     */
    fun toCalcData(listRecord :List<LapItem>) : List<SensorInputData>{
        val getSensorList = mutableListOf<SensorInputData>()
        try {
            for(record in listRecord){
                getSensorList.add(SensorInputData(record.speed.toDouble(),record.lonG.toDouble(),record.latG.toDouble(),record.yawRate.toDouble()))
            }
        }catch(e: IOException){
            print(e)
        }
        return getSensorList
    }
}
