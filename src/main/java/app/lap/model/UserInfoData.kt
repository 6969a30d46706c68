package app.lap.model

import java.util.Date

/**
 * ユーザー情報のデータ
 */
data class UserInfoData(
    var userId: String = "",
    var token: String = "",
    var tokenPeriod: Date = Date()
)
