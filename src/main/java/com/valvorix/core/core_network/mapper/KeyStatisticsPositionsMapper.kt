package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideKeyStatisticsPositionsMapper; its members come with the
 * sources that map through it (not written yet).
 */
class KeyStatisticsPositionsMapper(
    private val keyStatisticsMapper: PlayerStatsMapper,
    private val commonMapper: NetworkMapper,
    private val playerPositionsMapper: PlayerPositionsMapper,
)
