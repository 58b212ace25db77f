package com.valvorix.common.common_models.domain

/**
 * The outcome of an operation: Success with its data, or Error with what was thrown.
 */
sealed class Result2<out T> {
    data class Error(val error: Throwable) : Result2<Nothing>()
    data class Success<out T>(val data: T) : Result2<T>()
}
