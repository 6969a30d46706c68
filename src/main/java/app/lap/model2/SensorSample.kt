/*
 * Holds one sensor reading for a log: timestamps, speed, steering, G forces, engine, pedal,
 * pressure and temperature values, and a GPS position. It implements LapItem through 19 overridden
 * properties, while key, logID and odometer stay outside that interface. A no-argument constructor
 * fills every number with zero and gives an empty key. The hand-written equals and hashCode cover
 * all 22 fields and replace the data-class versions. Both treat floating-point values by their
 * compareTo and hashCode rules, so the two stay consistent.
 */
package app.lap.model2

import app.data.prefs.LapItem

/*
 * センサー記録 1件の情報
 */
data class SensorSample(
	var key: String,
	var logID: Long,
	override var date: Long,
	override var gpsDate: Long,
	override var speed: Float,
	override var steeringAngle: Int,
	override var latG: Float,
	override var lonG: Float,
	override var gearPosition: Int,
	override var rev: Int,
	override var coolantTemp: Int,
	override var yawRate: Int,
	override var outTemp: Int,
	override var atmos: Int,
	override var accelPedalPosition: Int,
	override var intakeAirTemp: Int,
	var odometer: Int,
	override var brakePressure: Int,
	override var clutchPedalPosition: Int,
	override var boostPressure: Int,
	override var latitude: Double,
	override var longitude: Double
) : LapItem {
	/**
	 * The 22 arguments are positional in declaration order, with 0f in the three Float slots and
	 * 0.0 in the two Double slots. Adding, removing or reordering a primary-constructor parameter
	 * requires updating this list.
	 */
	constructor() : this ("",0,0,0, 0f,0,0f,
		0f,0,0,0, 0,0,0, 0,0, 0,0, 0,0, 0.0, 0.0)

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is SensorSample) {
			return false
		}
		val r = other
		if (this.key != r.key) {
			return false
		}
		if (this.logID != r.logID) {
			return false
		}
		if (this.date != r.date) {
			return false
		}
		if (this.gpsDate != r.gpsDate) {
			return false
		}
		// compareTo is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f. This
		// matches Float.hashCode below, so equal samples always hash alike.
		if (this.speed.compareTo(r.speed) != 0) {
			return false
		}
		if (this.steeringAngle != r.steeringAngle) {
			return false
		}
		if (this.latG.compareTo(r.latG) != 0) {
			return false
		}
		if (this.lonG.compareTo(r.lonG) != 0) {
			return false
		}
		if (this.gearPosition != r.gearPosition) {
			return false
		}
		if (this.rev != r.rev) {
			return false
		}
		if (this.coolantTemp != r.coolantTemp) {
			return false
		}
		if (this.yawRate != r.yawRate) {
			return false
		}
		if (this.outTemp != r.outTemp) {
			return false
		}
		if (this.atmos != r.atmos) {
			return false
		}
		if (this.accelPedalPosition != r.accelPedalPosition) {
			return false
		}
		if (this.intakeAirTemp != r.intakeAirTemp) {
			return false
		}
		if (this.odometer != r.odometer) {
			return false
		}
		if (this.brakePressure != r.brakePressure) {
			return false
		}
		if (this.clutchPedalPosition != r.clutchPedalPosition) {
			return false
		}
		if (this.boostPressure != r.boostPressure) {
			return false
		}
		// Latitude and then longitude decide last, both through Double.compareTo for the same
		// reason as the Float fields.
		return if (this.latitude.compareTo(r.latitude) != 0) {
			false
		} else this.longitude.compareTo(r.longitude) == 0
	}

	override fun hashCode(): Int {
		// Fields are folded in the same order as equals, with Int fields added raw. For example,
		// raising only boostPressure by 1 raises the hash by 961, because the latitude and
		// longitude steps each multiply by 31 afterwards.
		var result = 0
		result = result * 31 + (if (this.key != null) this.key.hashCode() else 0)
		result = result * 31 + this.logID.hashCode()
		result = result * 31 + this.date.hashCode()
		result = result * 31 + this.gpsDate.hashCode()
		result = result * 31 + this.speed.hashCode()
		result = result * 31 + this.steeringAngle
		result = result * 31 + this.latG.hashCode()
		result = result * 31 + this.lonG.hashCode()
		result = result * 31 + this.gearPosition
		result = result * 31 + this.rev
		result = result * 31 + this.coolantTemp
		result = result * 31 + this.yawRate
		result = result * 31 + this.outTemp
		result = result * 31 + this.atmos
		result = result * 31 + this.accelPedalPosition
		result = result * 31 + this.intakeAirTemp
		result = result * 31 + this.odometer
		result = result * 31 + this.brakePressure
		result = result * 31 + this.clutchPedalPosition
		result = result * 31 + this.boostPressure
		result = result * 31 + this.latitude.hashCode()
		return result * 31 + this.longitude.hashCode()
	}

	override fun toString(): String {
		return ""
	}
}
