package com.valvorix.common.common_models.domain.errors

/** A request was dropped because a newer one replaced it. */
class RequestCanceledException(message: String? = null) : Exception(message)
