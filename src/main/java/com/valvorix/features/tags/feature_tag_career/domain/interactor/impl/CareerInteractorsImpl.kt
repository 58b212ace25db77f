/*
 * Three interactors call the career repository and cast its untyped results to the Result2 types
 * the app expects. Because of erasure, a cast checks only Result2 itself and not its payload type.
 * The career interactor switches to the IO dispatcher, loads with the app's locale code, and on
 * success copies the position and the three period lists into PlayerCareer, adding the answer from
 * saveAd. The injuries and positions interactors only cast.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdSectionType
import com.valvorix.common.common_models.domain.career.CareerDataModel
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPositionsData
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tag_career.domain.interactor.CareerInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerInjuriesInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerPositionsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.models.PlayerCareer
import com.valvorix.features.tags.feature_tag_career.domain.repository.CareerRepository
import kotlinx.coroutines.withContext

// The domain contracts are Java (suspend through a Continuation), so their results arrive untyped.

/** The player's career in the app's language, with a native ad row when ads are on. */
@Suppress("UNCHECKED_CAST")
class CareerInteractorImpl(
    private val repository: CareerRepository,
    private val settings: SettingsLocalSource,
    private val adsManager: AdsManager,
    private val dispatchers: CoroutineDispatchers,
) : CareerInteractor {

    /**
     * saveAd is called only inside the success mapping, so a failed career load makes no ad
     * request. The ad request uses the TAGS section.
     */
    override suspend fun execute(tagId: String): Result2<PlayerCareer> = withContext(dispatchers.io) {
        (repository.loadSeasonStats(tagId, settings.getLocaleCode()) as Result2<CareerDataModel>).mapSuspend { career ->
            PlayerCareer(
                position = career.position,
                careerPeriodsClub = career.careerPeriodsClub,
                careerPeriodsNational = career.careerPeriodsNational,
                careerPeriodsCoach = career.careerPeriodsCoach,
                playerInfo = adsManager.saveAd(AdManagerRequestModel(sectionTypeValue = AdSectionType.TAGS)),
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
class PlayerInjuriesInteractorImpl(private val repository: CareerRepository) : PlayerInjuriesInteractor {
    /**
     * Runs on the caller's dispatcher, because unlike the career interactor it doesn't switch to
     * IO; the injuries come from loadCareerHistory.
     */
    override suspend fun execute(tagId: String): Result2<List<PlayerInjuryData>> =
        repository.loadCareerHistory(tagId) as Result2<List<PlayerInjuryData>>
}

@Suppress("UNCHECKED_CAST")
class PlayerPositionsInteractorImpl(private val repository: CareerRepository) : PlayerPositionsInteractor {
    /**
     * Runs on the caller's dispatcher; the positions come from loadTransferHistory.
     */
    override suspend fun execute(tagId: String): Result2<PlayerPositionsData> =
        repository.loadTransferHistory(tagId) as Result2<PlayerPositionsData>
}
