/*
 * Creating the container runs one intent that fetches the rules URL. Success sets loadState to
 * NONE and then emits OpenUrl with the URL. Failure sets ERROR and emits nothing. loadRules is
 * only reached from onCreate, so a failed load is not retried by this view model.
 */
package com.valvorix.feature.feature_profile.presentation.screen.rules.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.domain.interactor.rules.GetRulesInteractor
import com.valvorix.feature.feature_profile.presentation.screen.rules.RulesSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.rules.state.RulesState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Asks for the rules page address once, when the screen is created, and hands it to the screen.
 */
class RulesViewModel(
    private val getRulesInteractor: GetRulesInteractor,
) : ViewModel(), ContainerHost<RulesState, RulesSideEffect> {

    override val container = container<RulesState, RulesSideEffect>(
        initialState = RulesState(),
        onCreate = { loadRules() },
    )

    private fun loadRules() = intent {
        getRulesInteractor.execute()
            .onSuccessSuspend { url ->
                reduce { state.copy(loadState = LoadUIStateType.NONE) }
                // The reduce comes first, so loadState is already NONE when the view handles
                // OpenUrl.
                postSideEffect(RulesSideEffect.OpenUrl(url))
            }
            .onErrorSuspend { reduce { state.copy(loadState = LoadUIStateType.ERROR) } }
    }
}
