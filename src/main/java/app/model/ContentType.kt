/*
 * Lists the three kinds of content: map, vehicle record and vehicle model.
 */
package app.model

enum class ContentType {
    /**
     * 地図情報
     */
    MapBox,
    /**
     * 車記録
     */
    VehicleRecord,
    /**
     * 車種
     */
    VehicleModel
}
