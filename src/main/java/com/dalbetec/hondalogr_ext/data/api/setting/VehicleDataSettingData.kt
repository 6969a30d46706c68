package com.dalbetec.hondalogr_ext.data.api.setting

/**
 * 車両データ（ユーザー）設定のデータ
 *
 * @property displayLogR LogRに表示するデータの並び順
 * @property displayMeter メーターに表示するデータの並び順
 * @property limitValueWaterTemp 冷却水温度リミット値
 * @property limitValueOilTemp 油温リミット値
 * @property gMeterMaxScale Gメーターの最大目盛り
 */
data class VehicleDataSettingData (
    var displayLogR: List<DisplayItemData>,
    var displayMeter: List<DisplayItemData>,
    var limitValueWaterTemp: Int,
    var limitValueOilTemp: Int,
    var gMeterMaxScale: Int,
)
