package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideRegionsMapper (the only caller); nothing calls a member of
 * it yet.
 */
class RegionsMapper(private val countryMapper: CountryMapper)
