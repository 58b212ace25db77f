/*
 * Calls the view model's reloadData whenever invoked, whatever the given list holds.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

internal class ReloadAfterLoadIntent(
    private val viewModel: ClubMatchesViewModel,
) {
    suspend operator fun invoke(list: List<*>) {
        viewModel.reloadData()
    }
}
