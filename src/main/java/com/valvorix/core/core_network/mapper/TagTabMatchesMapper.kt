package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideTagTabMatchesMapper; its members come with the sources that
 * map through it (not written yet).
 */
class TagTabMatchesMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: NetworkMapper,
)
