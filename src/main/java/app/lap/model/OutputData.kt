package app.lap.model

/**
 * Per tire, forces along three axes plus a slip warning flag; tires FL, FR, RL, RR are numbered 1
 * to 4.
 */
data class OutputData(
    var Fx_for_Drawing_FL: Double, //FL タイヤ1 前後方向
    var Fx_for_Drawing_FR: Double, //FR タイヤ2 前後方向
    var Fx_for_Drawing_RL: Double, //RL タイヤ3 前後方向
    var Fx_for_Drawing_RR: Double, //RR タイヤ4 前後方向
    var Fy_for_Drawing_FL: Double, //FL タイヤ1 横方向
    var Fy_for_Drawing_FR: Double, //FR タイヤ2 横方向
    var Fy_for_Drawing_RL: Double, //RL タイヤ3 横方向
    var Fy_for_Drawing_RR: Double, //RR タイヤ4 横方向
    var Fz_for_Drawing_FL: Double, //FL タイヤ1 上下方向
    var Fz_for_Drawing_FR: Double, //FR タイヤ2 上下方向
    var Fz_for_Drawing_RL: Double, //RL タイヤ3 上下方向
    var Fz_for_Drawing_RR: Double, //RR タイヤ4 上下方向
    var Flag_Warning_FL: Int, //FL タイヤ1 スリップワーニング
    var Flag_Warning_FR: Int, //FR タイヤ2 スリップワーニング
    var Flag_Warning_RL: Int, //RL タイヤ3 スリップワーニング
    var Flag_Warning_RR: Int //RR タイヤ4 スリップワーニング
)
