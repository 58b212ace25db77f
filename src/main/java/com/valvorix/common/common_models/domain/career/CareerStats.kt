package com.valvorix.common.common_models.domain.career

data class CareerStats(
    val playerFirstStat: Int = 0,
    val fieldPlayerSecondStat: Int = 0,
    val fieldPlayerThirdStat: Int = 0,
    val goalkeeperSecondStat: Int = 0,
    val goalkeeperThirdStat: Int = 0,
    val managerFirstStat: Int = 0,
    val managerSecondStat: Int = 0,
    val managerThirdStat: Int = 0,
)
