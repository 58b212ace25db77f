/*
 * Holds the content of a career screen: optional ad slots, the person's type and positions, club,
 * national-team and coach career periods, and injuries. Every field has a default, so an empty
 * instance means no data yet: empty lists, null ads, personType UNKNOWN and playersPosition
 * FORWARD.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.career.CareerPeriodModel
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.FootballPersonType
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPosition

/**
 * Immutable apart from its lists' contents, so each update makes a new value through copy().
 */
data class CareerScreenData(
    val adModel: ListItem? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val playersPosition: PlayersPosition = PlayersPosition.FORWARD,
    val personType: FootballPersonType = FootballPersonType.UNKNOWN,
    val playerPositions: List<PlayerPosition> = emptyList(),
    val careerPeriodsClub: List<CareerPeriodModel> = emptyList(),
    val careerPeriodsNational: List<CareerPeriodModel> = emptyList(),
    val careerPeriodsCoach: List<CareerPeriodModel> = emptyList(),
    val playerInjuries: List<PlayerInjuryData> = emptyList(),
)
