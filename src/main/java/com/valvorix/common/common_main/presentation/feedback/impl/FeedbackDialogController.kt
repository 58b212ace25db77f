/*
 * Shows a text-input feedback dialog on an AppCompatActivity and hands the typed text to the
 * caller. showFeedbackDialog checks the context, any open dialog and the lifecycle state, then
 * showDialog inflates the layout, adds an attach listener, builds and shows an AlertDialog and
 * wires the buttons. The attach listener opens the keyboard once the input reaches a window and
 * hides it again on detach. The dialog field is shared state: it blocks a second dialog while one
 * is visible, and both buttons dismiss through it.
 */
package com.valvorix.common.common_main.presentation.feedback.impl

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.valvorix.common.common_main.databinding.CommonInputBinding
import com.valvorix.common.common_main.presentation.feedback.FeedbackPresenter
import com.valvorix.common.common_ui.presentation.extensions.hideKeyboard
import com.valvorix.common.common_ui.presentation.extensions.showKeyboard
import kotlin.jvm.internal.Ref

internal class FeedbackDialogController : FeedbackPresenter {
    private var dialog: Dialog? = null

    override fun showFeedbackDialog(context: Context, onSendClick: (String) -> Unit, onShown: () -> Unit) {
        // Any other context is ignored silently, and onShown is not called.
        if (context !is AppCompatActivity) return
        // A dialog that is still visible is never replaced or stacked; the call returns without
        // calling onShown.
        if (dialog?.isShowing == true) return

        // Below RESUMED nothing is shown and onShown is skipped, with no retry later.
        if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            showDialog(context, onSendClick)
            onShown()
        }
    }

    private fun showDialog(context: Context, onSendClick: (String) -> Unit) {
        val binding = inflateBinding(context)
        val builder = AlertDialog.Builder(context)
        // The listener is added before show() so it catches the attach that happens when the
        // dialog window appears.
        installAttachListener(binding)
        dialog = builder
            .setView(binding.root)
            .create()
            .also {
                it.show()
            }
        setupClickListeners(binding = binding, onSendClick = onSendClick)
    }

    private fun inflateBinding(context: Context) = CommonInputBinding.inflate(LayoutInflater.from(context))

    private fun installAttachListener(binding: CommonInputBinding) {
        // Each dialog gets its own holder, shared by the attach and detach callbacks so a detach
        // can cancel a runnable that has not run yet.
        val ref = Ref.ObjectRef<Runnable?>()
        binding.input.addOnAttachStateChangeListener(ViewAttachListener(ref))
    }

    private fun setupClickListeners(binding: CommonInputBinding, onSendClick: (String) -> Unit) {
        addTextWatcher(binding)
        binding.icon.setOnClickListener { onCancelClick(binding, this, it) }
        binding.button.setOnClickListener { onSendButtonClick(binding, onSendClick, this, it) }
    }

    private fun addTextWatcher(binding: CommonInputBinding) {
        binding.input.addTextChangedListener(LengthTextWatcher(binding))
    }

    private fun onCancelClick(binding: CommonInputBinding, dialogController: FeedbackDialogController, it: View) {
        binding.input.hideKeyboard()
        dialogController.dialog?.dismiss()
    }

    private fun onSendButtonClick(binding: CommonInputBinding, onSendClick: (String) -> Unit, dialogController: FeedbackDialogController, it: View) {
        binding.input.hideKeyboard()
        // The text is passed untrimmed; the length range is enforced only through the button's
        // enabled state.
        onSendClick(binding.input.text.toString())
        dialogController.dialog?.dismiss()
    }

    private class ViewAttachListener(
        private val ref: Ref.ObjectRef<Runnable?>
    ) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            val runnable = Runnable { runPostedAction(v) }
            ref.element = runnable
            // Posting delays opening the keyboard until the attach pass has finished.
            v.post(runnable)
        }

        override fun onViewDetachedFromWindow(v: View) {
            ref.element?.let { v.removeCallbacks(it) }
            v.hideKeyboard()
        }

        private fun runPostedAction(view: View) {
            view.showKeyboard()
        }
    }

    private class LengthTextWatcher(
        private val binding: CommonInputBinding
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Enabled only for 15 to 110 characters inclusive: 14 disables, 15 enables, 111
            // disables; a null sequence gives false.
            binding.button.isEnabled = s?.length in 15..110
        }

        override fun afterTextChanged(s: Editable?) {
            // No-op
        }
    }
}
