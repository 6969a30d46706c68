/*
 * Marks a log source as local or server, with an empty companion object.
 */
package com.dalbetec.hondalogr_ext.enum_class

enum class LogReferenceType {
    LOCAL,
    SERVER;

    companion object {}
}
