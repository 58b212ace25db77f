package com.valvorix.common.common_models.domain.season

data class Season(
    val id: String,
    val name: String,
    val order: Int = 0,
)
