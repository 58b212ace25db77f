package com.valvorix.common.common_models.domain.errors

/** The account's email address is not confirmed yet. */
class EmailNotVerifiedException(message: String? = null) : Exception(message)
