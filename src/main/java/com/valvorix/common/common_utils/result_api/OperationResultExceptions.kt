package com.valvorix.common.common_utils.result_api

/** A zip of results failed; [errors] holds each failed argument's error under its position (0-based). */
class ZipOperationResultsException(val errors: Map<Int, Throwable>) :
    Exception("Zipped results failed at ${errors.keys}", errors.values.firstOrNull())

/** A successful result was turned down by [filter]. */
class OperationResultFailedException : Exception("Result rejected by filter")
