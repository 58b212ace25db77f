package com.valvorix.common.common_models.domain.errors

/** An ad could not be loaded or shown. */
class AdException(message: String? = null) : Exception(message)
