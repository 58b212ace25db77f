/*
 * Adapter that hands languageSelected to its single language delegate for AppLanguageUiModel
 * items; new lists are diffed on a background thread by the library's differ using
 * ItemDiffCallback.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.LanguageDelegates
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.language.AppLanguageUiModel

class LanguageAdapter(
    languageSelected: (AppLanguageUiModel) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback<Any>(),
    AdapterDelegatesManager(
        LanguageDelegates.createLanguageDelegate(languageSelected)
    )
)
