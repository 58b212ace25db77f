/*
 * Renders each AppLanguageUiModel as a radio row: the localized language name, the country code,
 * the checked state from selected, and two divider views; a tap reports the row's model to the
 * caller.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.RadioRowBinding
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel

/** The app language rows (language picker screen and dialog): name, code and a radio mark. */
object LanguageDelegates {

    fun createLanguageDelegate(languageSelected: (AppLanguageUiModel) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<AppLanguageUiModel, Any, RadioRowBinding>(
            { inflater, root -> RadioRowBinding.inflate(inflater, root, false) }
        ) {
            // Set once per holder; reads the item bound at tap time.
            binding.root.setOnClickListener { languageSelected(item) }
            // All five views are set on every bind because recycled holders still show the
            // previous row's values.
            bind {
                binding.primaryText.text = getString(languageName(item.value))
                binding.secondaryText.text = item.value.countryCode
                binding.radioButton.isChecked = item.selected
                // isVisible false makes the view GONE; selectorView follows hasTopDivider and
                // separatorView follows hasBottomDivider.
                binding.selectorView.isVisible = item.hasTopDivider
                binding.separatorView.isVisible = item.hasBottomDivider
            }
        }

    /**
     * An exhaustive when expression with no else, so adding a LanguageValue fails to compile until
     * it gets a string id here; the shown name comes from string resources, not from the value's
     * code.
     */
    private fun languageName(value: LanguageValue): Int = when (value) {
        LanguageValue.BE -> StringResourceIds.be
        LanguageValue.RU -> StringResourceIds.ru
        LanguageValue.UK -> StringResourceIds.uk
        LanguageValue.EN -> StringResourceIds.en
        LanguageValue.DE -> StringResourceIds.de
        LanguageValue.ES -> StringResourceIds.es
        LanguageValue.FR -> StringResourceIds.fr
        LanguageValue.IT -> StringResourceIds.it
        LanguageValue.AR -> StringResourceIds.ar
    }
}
