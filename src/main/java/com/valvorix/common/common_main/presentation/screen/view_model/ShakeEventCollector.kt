package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class ShakeEventCollector(
    private val scope: SimpleSyntax<MainActivityState, MainScreenEffect>,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        scope.postSideEffect(MainScreenEffect.ReloadContent)
    }
}
