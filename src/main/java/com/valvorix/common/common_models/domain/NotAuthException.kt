package com.valvorix.common.common_models.domain

/** The action needs a signed-in user; screens answer it by opening the sign-in screen. */
class NotAuthException(message: String? = null) : Exception(message)
