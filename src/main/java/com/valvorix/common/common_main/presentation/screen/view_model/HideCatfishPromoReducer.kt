package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class HideCatfishPromoReducer {

    suspend operator fun invoke(intent: SimpleSyntax<MainActivityState, MainScreenEffect>) {
        intent.reduce { state.copy(catfishPromoVisible = false) }
    }
}
