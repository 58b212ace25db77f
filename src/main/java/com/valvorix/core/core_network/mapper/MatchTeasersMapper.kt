package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideMatchTeasersMapper (the only caller); nothing calls a
 * member of it yet.
 */
class MatchTeasersMapper(
    private val teaserMatchesMapper: TeaserMatchesMapper,
    private val commonMapper: NetworkMapper,
    private val matchHelperMapper: MatchHelperMapper,
)
