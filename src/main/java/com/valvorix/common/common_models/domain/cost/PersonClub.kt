package com.valvorix.common.common_models.domain.cost

data class PersonClub(
    val logo: String,
    val tagId: String,
)
