/*
 * Thin wrappers over android.util.Log; the many names are aliases that map onto four levels:
 * debug, info, warning and error.
 */
package com.valvorix.common.common_utils.logger

import android.util.Log

/**
 * The app's log front. Callers use it through its companion (`Logger.log(...)`, or
 * `Logger.instance` / `Logger.ErrorLogger` from where a receiver object is wanted); everything goes
 * to Logcat under one tag.
 */
class Logger private constructor() {

    companion object ErrorLogger {
        private const val TAG = "Valvorix"

        /**
         * Returns the companion object itself, not a new instance.
         */
        val instance: ErrorLogger
            get() = this

        @JvmStatic
        fun log(message: String) {
            Log.d(TAG, message)
        }

        /**
         * Routes to the throwable error overload with no message, so the text comes from the
         * throwable.
         */
        @JvmStatic
        fun log(throwable: Throwable?) = error(throwable)

        @JvmStatic
        fun debug(message: String) {
            Log.d(TAG, message)
        }

        @JvmStatic
        fun info(message: String) {
            Log.i(TAG, message)
        }

        @JvmStatic
        fun logInfo(message: String) = info(message)

        @JvmStatic
        fun warning(message: String) {
            Log.w(TAG, message)
        }

        @JvmStatic
        fun warn(message: String) = warning(message)

        @JvmStatic
        fun error(message: String) {
            Log.e(TAG, message)
        }

        /**
         * JvmOverloads also exposes error(throwable) to Java callers.
         */
        @JvmStatic
        @JvmOverloads
        fun error(throwable: Throwable?, message: String? = null) {
            // The logged text is message when given, else the throwable's message, else an empty
            // string; a null throwable logs no stack trace.
            Log.e(TAG, message ?: throwable?.message.orEmpty(), throwable)
        }

        @JvmStatic
        fun logError(error: Throwable?) = error(error, null)

        @JvmStatic
        fun logError(message: String) = error(message)

        @JvmStatic
        fun logException(throwable: Throwable?) = error(throwable)
    }
}
