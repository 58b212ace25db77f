/*
 * Shows one Compose snackbar message at a time. showMessage runs a timed sequence that writes into
 * a state flow, and composables read the current text through state. Each call cancels the running
 * sequence, so only the latest message appears. The sequence runs in the owner's lifecycleScope.
 */
package com.valvorix.common.common_ui.presentation.ui_control

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ComposeSnackbarUIController {

    private val messageState = MutableStateFlow("")
    /**
     * Collected from inside composition, so it can only be read from a composable.
     */
    val state: State<String>
        @Composable get() {
            return messageState.collectAsState()
        }

    private var messageJob: Job? = null

    fun showMessage(text: String, lifecycleOwner: LifecycleOwner) {
        messageJob?.cancel()
        messageJob = lifecycleOwner.lifecycleScope.launch {
            // Clearing first and waiting 300 ms lets an identical repeated text still register as
            // a change, since a StateFlow skips equal values. The text then stays for 2000 ms
            // before being cleared.
            messageState.value = ""
            delay(300)
            messageState.value = text
            delay(2000)
            messageState.value = ""
        }
    }
}
