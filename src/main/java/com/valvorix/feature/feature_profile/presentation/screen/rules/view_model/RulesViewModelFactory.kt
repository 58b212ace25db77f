/*
 * Serves RulesViewModel only, built with an interactor taken from its provider when create runs; a
 * request for any other class fails the require with IllegalArgumentException.
 */
package com.valvorix.feature.feature_profile.presentation.screen.rules.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.feature.feature_profile.domain.interactor.rules.GetRulesInteractor
import javax.inject.Provider

/** Builds the rules screen's view model; only RulesViewModel is served. */
class RulesViewModelFactory(
    private val getRulesInteractor: Provider<GetRulesInteractor>,
) : ViewModelProvider.Factory {
    /**
     * The cast below is unchecked, but it holds because the require has already pinned T to
     * RulesViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        require(modelClass == RulesViewModel::class.java)
        return RulesViewModel(getRulesInteractor.get()) as T
    }
}
