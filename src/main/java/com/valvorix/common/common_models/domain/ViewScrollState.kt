package com.valvorix.common.common_models.domain

/** A view's horizontal scroll (by view id), shared between table rows through ScrollChangeMediator. */
data class ViewScrollState(
    val id: String = "",
    val x: Int = 0,
    val y: Int = 0,
)
