package com.valvorix.common.common_models.domain.posts

/** The post's tag logo and, for teams and persons, an extra label such as the country. */
data class PostLinks(
    val logo: PostLabel,
    val extra: PostLabel?,
)
