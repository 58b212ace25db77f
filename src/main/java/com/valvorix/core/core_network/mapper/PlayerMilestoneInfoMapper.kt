package com.valvorix.core.core_network.mapper

/**
 * Built by NetworkMapperModule.providePlayerMilestoneInfoMapper (the only caller); nothing calls
 * a member of it yet.
 */
class PlayerMilestoneInfoMapper
