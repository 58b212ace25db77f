package com.valvorix.common.common_models.domain

data class ScrollState2(
    val index: Int = 0,
    val offset: Int = 0,
)
