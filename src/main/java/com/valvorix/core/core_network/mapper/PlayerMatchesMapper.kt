package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.providePlayerMatchesMapper (the only caller); nothing calls a
 * member of it yet.
 */
class PlayerMatchesMapper(private val matchHelperMapper: MatchHelperMapper)
