/*
 * Holds one timestamped vehicle sample stored in Realm under a DataLog, which turns it into a
 * VehicleLog.
 */
package com.dalbetec.hondalogr_ext.data.realm.datalog

import io.realm.RealmObject

/**
 * Date and gps are non-null Longs that default to 0. Every reading is nullable, so a missing value
 * stays null until DataLog's conversion replaces it with zero.
 */
open class DataLogRecord(
    var date: Long = 0L,
    var gps: Long = 0L,
    var speed: Float? = null,
    var angle: Int? = null,
    var latG: Float? = null,
    var lonG: Float? = null,
    var gear: Int? = null,
    var rev: Int? = null,
    var coolant: Int? = null,
    var yawRate: Int? = null,
    var outTemp: Int? = null,
    var atmos: Int? = null,
    var app: Int? = null,
    var iats: Int? = null,
    var odometer: Int? = null,
    var brake: Int? = null,
    var cpp: Int? = null,
    var boost: Int? = null,
    var lon: Double? = null,
    var lat: Double? = null,
) : RealmObject()
