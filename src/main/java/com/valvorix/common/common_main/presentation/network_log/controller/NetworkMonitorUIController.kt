/*
 * Collects network-call events from EventMediator into two maps keyed by call id and draws a
 * Compose list from them. show starts the collection in the view's lifecycle scope and sets the
 * content; each event passes through onCall, which rebuilds entries with NetworkLogScreenMapper.
 * Because entries is snapshot state, each rebuild recomposes the list.
 */
package com.valvorix.common.common_main.presentation.network_log.controller

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valvorix.common.common_main.presentation.network_log.compose.JsTreeView
import com.valvorix.common.common_main.presentation.network_log.mapper.NetworkLogScreenMapper
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallRequest
import com.valvorix.common.common_models.domain.inner_tools.NetworkCallResponse
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * The network monitor (a debug setting): collects the calls core_network's interceptor publishes
 * ("network_call_request" / "network_call_response") and lists them, newest first, in the
 * activity's overlay; a tap on the header folds the list, a tap on a call shows its body.
 */
class NetworkMonitorUIController(
    private val eventMediator: EventMediator,
    private val networkLogScreenMapper: NetworkLogScreenMapper,
    private val dispatcherProvider: CoroutineDispatchers,
) {
    /**
     * LinkedHashMap keeps insertion order; a request arriving again under the same id replaces its
     * value but keeps its first position.
     */
    private val requests = LinkedHashMap<String, NetworkCallRequest>()
    /**
     * Responses are only looked up by request id, so a response whose request never arrived is
     * stored but never listed.
     */
    private val responses = HashMap<String, NetworkCallResponse>()
    /**
     * Snapshot-state list read by NetworkMonitor; each change recomposes it.
     */
    private val entries = mutableStateListOf<NetworkLogScreenMapper.Entry>()

    fun show(composeView: ComposeView) {
        // If the view has no lifecycle owner yet, nothing is collected, while setContent below
        // still runs and the header shows "Network (0)".
        composeView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // flowOn moves only the upstream observation to the background dispatcher; collect,
            // and so onCall, runs in lifecycleScope's context.
            merge(
                eventMediator.observe<Any>("network_call_request"),
                eventMediator.observe<Any>("network_call_response"),
            ).flowOn(dispatcherProvider.background).collect(::onCall)
        }
        composeView.setContent { NetworkMonitor() }
    }

    private fun onCall(call: Any) {
        when (call) {
            is NetworkCallRequest -> requests[call.id] = call
            is NetworkCallResponse -> responses[call.id] = call
        }
        // Every event rebuilds the whole list. After request A, request B, then A's response, the
        // list is B, then A, with A now showing its status.
        entries.clear()
        requests.values.reversed().forEach { entries += networkLogScreenMapper.map(it, responses[it.id]) }
    }

    @androidx.compose.runtime.Composable
    private fun NetworkMonitor() {
        var expanded by remember { mutableStateOf(false) }
        var opened by remember { mutableStateOf<String?>(null) }
        Column(Modifier.fillMaxWidth().background(Color(0xE6202020)).padding(8.dp)) {
            Text("Network (${entries.size})", color = Color.White, modifier = Modifier.clickable { expanded = !expanded })
            if (expanded) {
                Column(Modifier.heightIn(max = 320.dp).verticalScroll(rememberScrollState())) {
                    entries.forEach { entry ->
                        Text(
                            entry.title,
                            color = if (entry.isError) Color(0xFFFF6E6E) else Color(0xFFB9F6CA),
                            modifier = Modifier.padding(vertical = 4.dp).clickable {
                                // takeUnless yields null when the tapped entry is already open, so
                                // a second tap closes it and a tap on another entry switches to
                                // that one.
                                opened = entry.id.takeUnless { it == opened }
                            },
                        )
                        // At most one body is shown. It is the response body once the response has
                        // arrived, and otherwise the request payload.
                        if (opened == entry.id) JsTreeView(entry.body, Color.White)
                    }
                }
            }
        }
    }
}
