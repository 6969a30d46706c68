package app.logging

import timber.log.Timber

/**
 * The app's debug log: one object that every screen and job logs through. It hands each message on
 * to Timber, as the rest of the code does.
 */
object Logger {
    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable) = Timber.e(throwable)

    @JvmStatic
    fun e(throwable: Throwable) = Timber.e(throwable)
}
