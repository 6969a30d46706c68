/*
 * Carries one sample of vehicle and sensor readings; every field is nullable and defaults to null,
 * so any subset may be set.
 */
package com.dalbetec.hondalogr_ext.data.web.autoscore

/**
 * A plain class rather than a data class, so it has no generated equals, hashCode or copy.
 */
class AutScoreRecordRawData (
    val date: Long? = null,
    val speed: Float? = null,
    val angle: Int? = null,
    val latG: Float? = null,
    val lonG: Float? = null,
    val gear: Int? = null,
    val yawRate: Int? = null,
    val app: Int? = null,
    val odometer: Int? = null,
    val brake: Int? = null,
    val cpp: Int? = null,
    val accX: Float? = null,
    val accY: Float? = null,
    val accZ: Float? = null,
    val accXyAbs: Float? = null,
    val xSnap: Float? = null,
    val ySnap: Float? = null
)
