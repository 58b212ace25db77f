package com.valvorix.common.common_models.domain.tags

data class PersonHeaderData(
    val id: String,
    val name: String,
    val logo: String = "",
    val tags: List<TagModel> = emptyList(),
)
