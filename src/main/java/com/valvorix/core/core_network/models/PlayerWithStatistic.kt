package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_models.domain.player.PlayerModel

/** A person tag's player (with the team of their season) and their key statistic for that season. */
data class PlayerWithStatistic(
    val keyStatistic: PlayerKeyStatisticModel?,
    val teamSeason: PlayerModel,
)
