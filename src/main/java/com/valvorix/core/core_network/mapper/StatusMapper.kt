package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideStatusMapper (the only caller); nothing calls a member of
 * it yet.
 */
class StatusMapper(private val commonMapper: NetworkMapper)
