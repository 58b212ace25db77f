/*
 * Supplies roster years: a non-null list is wrapped as a success with no further call, while null
 * makes the view model's team roster years interactor fetch them for its tag object id.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.ValvorixResult
import com.valvorix.common.common_utils.result_api.success

internal class RosterYearsLoader(
    private val model: SquadViewModel
) {
    suspend operator fun invoke(list: List<String>?): ValvorixResult<List<String>?> {
        return if (list != null) {
            success(list)
        } else {
            model.teamRosterYearsInteractor.execute(model.tagObjectId)
        }
    }
}
