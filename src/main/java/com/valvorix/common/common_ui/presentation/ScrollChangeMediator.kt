/*
 * Shares the latest scroll position through a state flow. scrollChanged and clear publish from
 * coroutines launched in the given scope, and collect starts a job that passes each value to a
 * callback.
 */
package com.valvorix.common.common_ui.presentation

import com.valvorix.common.common_models.domain.ViewScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ScrollChangeMediator(private val scope: CoroutineScope) {

    /**
     * Starts from a default ViewScrollState, which clear restores; a new collector first receives
     * the current value.
     */
    private val stateFlow = MutableStateFlow(ViewScrollState())

    fun clear() {
        scope.launch { stateFlow.emit(ViewScrollState()) }
    }

    /**
     * A state flow never completes, so this Job runs until it or the scope is cancelled.
     */
    fun collect(collector: (ViewScrollState) -> Unit): Job = scope.launch {
        stateFlow.collect { collector(it) }
    }

    fun scrollChanged(id: String, x: Int, y: Int) {
        scope.launch {
            stateFlow.emit(ViewScrollState(id, x, y))
        }
    }
}
