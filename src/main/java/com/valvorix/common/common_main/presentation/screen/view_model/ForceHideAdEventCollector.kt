package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.extensions.asBoolean
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ForceHideAdEventCollector(
    private val scope: SimpleSyntax<MainActivityState, MainScreenEffect>,
    private val model: MainActivityViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        if (value !is BooleanEvent) return
        val hidden = value.value.asBoolean
        scope.reduce { state.copy(adsForceHidden = hidden) }
        if (hidden) {
            model.hideCatfishAd()
            model.hideCatfishPromo()
        } else {
            model.loadCatfishAd()
        }
    }
}
