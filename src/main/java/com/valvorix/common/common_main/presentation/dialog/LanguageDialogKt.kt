/*
 * Builds an AlertDialog that lists languages, where a tap only moves the highlight and the button
 * commits the choice. The pending choice is a local variable shared by the adapter callback and
 * the button listener.
 */
package com.valvorix.common.common_main.presentation.dialog

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.valvorix.common.common_delegates.presentation.adapter.LanguageAdapter
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_ui.databinding.RecyclerListBinding
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel

fun Context.createLanguageDialog(
    appLanguageModels: List<AppLanguageModel>,
    languageSelectedListener: (LanguageValue?) -> Unit,
): AlertDialog {
    // This starts from the first model flagged selected, or null if none is.
    var dialogSelectedLanguage: LanguageValue? = appLanguageModels.firstOrNull { it.selected }?.value
    val binding = RecyclerListBinding.inflate(LayoutInflater.from(this))

    return AlertDialog.Builder(this)
        .setView(binding.root)
        .setCancelable(true)
        .create()
        .apply {
            // A tap rebuilds the list with only the tapped value marked. For example, with models
            // A (selected) and B, tapping B gives A false and B true, and the pending choice
            // becomes B.
            binding.recyclerView.adapter = LanguageAdapter(
                languageSelected = { selectedLanguage ->
                    dialogSelectedLanguage = selectedLanguage.value
                    (binding.recyclerView.adapter as LanguageAdapter).setItems(
                        appLanguageModels.map {
                            AppLanguageUiModel(it.value, it.value == selectedLanguage.value, false, false)
                        }
                    )
                }
            )
            (binding.recyclerView.adapter as LanguageAdapter).setItems(
                appLanguageModels.map { AppLanguageUiModel(it.value, it.selected, false, false) }
            )
            // Closing the dialog with back or an outside tap never calls the listener. Only this
            // button reports the choice, then dismisses.
            binding.button.setOnClickListener {
                languageSelectedListener.invoke(dialogSelectedLanguage)
                dismiss()
            }
        }
}
