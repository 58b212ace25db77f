package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.provideMatchTimelineMapper (the only caller); nothing calls a
 * member of it yet.
 */
class MatchTimelineMapper(
    private val matchHelperMapper: MatchHelperMapper,
    private val playersMapper: MatchLineUpMapper,
    private val eventsMapper: MatchEventsMapper,
)
