/*
 * Builds AlertDialogs from view-binding layouts and wires their buttons to the caller's callbacks.
 * These functions do not show the dialogs, so callers must call show() on the returned dialog.
 * Each function inflates its binding, creates the dialog around binding.root, and fills in the
 * texts. It then attaches click listeners that capture the dialog so they can dismiss it.
 */
package com.valvorix.common.common_ui.presentation.extensions.domain

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.databinding.ButtonTextBinding
import com.valvorix.common.common_ui.databinding.ButtonTwoTextBinding
import com.valvorix.common.common_ui.databinding.CheckBoxButtonBinding
import com.valvorix.common.common_ui.databinding.TwoButtonTextBinding
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

fun Context.createTwoButtonDialog(
    title: String,
    text: String,
    positiveAnswerText: String = getString(StringResourceIds.defaultPositiveAnswerText),
    negativeAnswerText: String = getString(StringResourceIds.defaultNegativeAnswerText),
    positiveAnswerListener: () -> Unit,
    negativeAnswerListener: () -> Unit = {},
    cancelable: Boolean = false
): AlertDialog {
    val binding = TwoButtonTextBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(cancelable)
        .create()
    // The body view's visibility state follows text.isNotEmpty(). The title goes into secondText
    // and the body into firstText.
    binding.firstText.setVisibilityState(text.isNotEmpty())
    binding.secondText.text = title
    binding.firstText.text = text
    binding.firstButton.text = negativeAnswerText
    binding.secondButton.text = positiveAnswerText
    // firstButton is the negative answer and secondButton the positive one, and each runs its
    // listener before dismissing. When cancelable is true, pressing back closes the dialog without
    // calling either listener.
    binding.firstButton.setOnClickListener {
        negativeAnswerListener()
        dialog.dismiss()
    }
    binding.secondButton.setOnClickListener {
        positiveAnswerListener()
        dialog.dismiss()
    }
    return dialog
}

fun Context.createSingleButtonDialog(
    title: String,
    text: String,
    answerText: String = getString(StringResourceIds.defaultAnswerText),
    answerListener: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog {
    val binding = ButtonTwoTextBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(cancelable)
        .create()
    binding.secondText.text = title
    binding.firstText.text = text
    binding.button.text = answerText
    binding.button.setOnClickListener { dialog.dismiss() }
    // answerListener is tied to dismissal rather than to the button. It therefore also fires when
    // the dialog is cancelled by back or an outside touch, because cancelling dismisses the
    // dialog.
    dialog.setOnDismissListener { answerListener() }
    return dialog
}

fun Context.createRepeatDialog(
    title: String,
    text: String,
    repeatNextTimes: (Boolean) -> Unit,
    onOkClick: (() -> Unit)? = null
): AlertDialog {
    val binding = CheckBoxButtonBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(true)
        .create()
    binding.secondText.text = title
    binding.firstText.text = text
    // With onOkClick, secondButton runs onOkClick and then reports the checkbox, and button is
    // made visible to report the checkbox alone. Without onOkClick, only secondButton is wired
    // here.
    if (onOkClick != null) {
        binding.secondButton.setOnClickListener {
            dialog.dismiss()
            onOkClick()
            repeatNextTimes(binding.checkBox.isChecked)
        }
        binding.button.setVisibilityState(true)
        binding.button.setOnClickListener {
            dialog.dismiss()
            repeatNextTimes(binding.checkBox.isChecked)
        }
    } else {
        binding.secondButton.setOnClickListener {
            dialog.dismiss()
            repeatNextTimes(binding.checkBox.isChecked)
        }
    }
    // Cancelling with back or an outside touch calls no callback, so repeatNextTimes only learns
    // the checkbox state from a button press.
    return dialog
}

fun Context.createOpenSettingsDialog(
    openSettingsListener: () -> Unit
): AlertDialog {
    val binding = ButtonTextBinding.inflate(LayoutInflater.from(this))
    val dialog = AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(true)
        .create()
    // The listener runs before dismiss, so anything it starts happens while the dialog is still
    // showing.
    binding.button.setOnClickListener {
        openSettingsListener()
        dialog.dismiss()
    }
    return dialog
}
