package com.valvorix.common.common_models.domain

/**
 * Success's type parameter is not on Result2, so callers match Success<*> and cast data.
 */
sealed class Result2 {
    data class Error(val error: Throwable) : Result2()
    data class Success<T>(val data: T) : Result2()
}
