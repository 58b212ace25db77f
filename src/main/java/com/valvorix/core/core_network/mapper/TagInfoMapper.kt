package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideTagInfoMapper (the only caller); nothing calls a member of
 * it yet.
 */
class TagInfoMapper(
    private val commonMapper: NetworkMapper,
    private val countryMapper: CountryMapper,
)
