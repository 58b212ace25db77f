package com.valvorix.common.common_models.domain.tags

data class TeamHeaderData(
    val id: String,
    val name: String,
    val logo: String = "",
    val tags: List<TagModel> = emptyList(),
)
