package com.valvorix.core.core_network.mapper

/**
 * Built by the network component for NetworkSourcesModule.provideTeamsSource; its members come
 * with the sources that map through it (not written yet).
 */
class CommonMatchesMapper(private val commonMapper: NetworkMapper)
