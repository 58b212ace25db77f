package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.providePlayerPositionsMapper; its members come with the sources
 * that map through it (not written yet).
 */
class PlayerPositionsMapper
