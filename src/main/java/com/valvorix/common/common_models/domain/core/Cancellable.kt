package com.valvorix.common.common_models.domain.core

/** Something started that can be stopped, such as a shown popup. */
fun interface Cancellable {
    fun cancel()
}
