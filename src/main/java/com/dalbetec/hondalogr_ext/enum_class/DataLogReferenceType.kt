package com.dalbetec.hondalogr_ext.enum_class

/**
 * id is only a constructor parameter, not a property, so it cannot be read back.
 */
enum class DataLogReferenceType(id : Int) {
    // 表示元
    LOCAL   (0), // 自身のDB
    SERVER_SELF (1), // サーバ（自分のログ）
    SERVER_OTHER(2)  // サーバ（他人のログ）
}
