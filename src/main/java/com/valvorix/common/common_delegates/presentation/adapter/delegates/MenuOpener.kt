/*
 * Opens the share menu anchored to the item's menu view when invoked as a no-argument function,
 * with reports routed through a ReportSubmitter built from onThirdActionWithValue and the holder.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.valvorix.common.common_delegates.databinding.DelegateContentBinding
import com.valvorix.common.common_ui.presentation.extensions.createShareMenu
import kotlin.jvm.internal.Ref

internal class MenuOpener(
    private val ref: Ref.ObjectRef<Any?>,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val binding: DelegateContentBinding,
    private val onThirdActionWithValue: (Any, Id) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Replaces whatever menu the shared reference held with the new share menu.
        ref.element = holder.context.createShareMenu(
            binding.menu,
            ReportSubmitter(onThirdActionWithValue, holder)
        )
    }
}
