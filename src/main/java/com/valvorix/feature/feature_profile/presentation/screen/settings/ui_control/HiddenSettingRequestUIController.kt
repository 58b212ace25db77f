/*
 * Turns a long press on a view into a code-entry dialog. The touch listener starts a coroutine
 * timer on press and cancels it on release or cancel. The dialog therefore appears only if the
 * press lasts the full delay, and its button checks the typed code and then closes the dialog.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valvorix.feature.feature_profile.databinding.ProfileInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holding the watched view for five seconds opens a dialog asking for a code;
 * the right code triggers [onRequested].
 */
class HiddenSettingRequestUIController() {

    /**
     * The one pending timer shared by all touch events; each press replaces it and each release
     * cancels it.
     */
    private var timerJob: Job? = null

    fun setupTouchListener(
        watchingView: View,
        lifecycleOwner: LifecycleOwner,
        onRequested: () -> Unit,
    ) {
        watchingView.setOnTouchListener { _, event ->
            onWatchingTouch(watchingView, lifecycleOwner, onRequested, event)
        }
    }

    private fun onWatchingTouch(
        watchingView: View,
        lifecycleOwner: LifecycleOwner,
        onRequested: () -> Unit,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The timer runs in the owner's lifecycleScope, so it also stops when that
                // lifecycle is destroyed.
                startRequestTimer(
                    watchingView.context, lifecycleOwner.lifecycleScope, onRequested
                )
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, -> {
                timerJob?.cancel()
            }

        }
        // Returning true consumes the DOWN event, so the UP or CANCEL of the same gesture still
        // reaches this listener and stops the timer.
        return true
    }

    private fun showRequestDialog(context: Context, onRequested: () -> Unit) {
        val inflater = LayoutInflater.from(context)
        val binding = ProfileInputBinding.inflate(inflater)
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root).show()
        binding.button.setOnClickListener { button ->
            confirmCode(binding, onRequested, dialog, button)
        }
    }

    private fun confirmCode(
        binding: ProfileInputBinding,
        onRequested: () -> Unit,
        dialog: AlertDialog,
        button: View,
    ) {
        // Whitespace around the entry is trimmed before comparing, so a padded entry of the fixed
        // code still matches.
        val code = binding.editText.text.toString().trim()
        if (code == "8822") {
            onRequested()
        }
        // The dialog closes whether or not the code matched, so a wrong entry needs another
        // five-second press.
        dialog.dismiss()
    }

    private fun startRequestTimer(context: Context, scope: CoroutineScope, onRequested: () -> Unit) {
        // Cancelling first means a new press never leaves an older timer running alongside the new
        // one.
        timerJob?.cancel()
        timerJob = scope.launch {
            delay(5000)
            showRequestDialog(context, onRequested)
        }
    }

    companion object
}
