package com.valvorix.common.common_models.domain.errors

/** The server rejected the arguments of the named operation. */
class InvalidArgumentException(operation: String = "") : Exception("Invalid argument: $operation")
