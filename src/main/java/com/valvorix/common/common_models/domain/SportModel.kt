package com.valvorix.common.common_models.domain

data class SportModel(
    val id: String,
    val name: String = "",
    val isDefault: Boolean = false,
)
