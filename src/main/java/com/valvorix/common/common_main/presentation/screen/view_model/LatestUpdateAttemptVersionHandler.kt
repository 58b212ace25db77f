package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class LatestUpdateAttemptVersionHandler(private val intent: SimpleSyntax<MainActivityState, MainScreenEffect>) {

    suspend operator fun invoke(latestVersionCode: Int) {
        intent.postSideEffect(MainScreenEffect.TryAppUpdate(latestVersionCode))
    }
}
