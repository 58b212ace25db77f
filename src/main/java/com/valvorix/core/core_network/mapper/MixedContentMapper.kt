package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideMixedContentMapper; its members come with the sources that
 * map through it (not written yet).
 */
class MixedContentMapper(
    private val newsMapper: NewsMapper,
    private val postsMapper: PostMapper,
)
