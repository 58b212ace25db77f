/*
 * Handles a click on a comment's menu view by building the comment menu through
 * CommentsDelegates.createMenu, storing it in a shared reference, and then disabling the clicked
 * view for 500 ms. The same reference goes to the MenuOpener passed as the menu's third-action
 * opener, so opening the share menu later replaces the stored menu. Re-enabling is posted as a
 * ViewEnabler. A ViewDetachListener calls removeCallbacks for it and re-enables the view at once
 * when the view detaches first; a view not in a window is re-enabled at once.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.valvorix.common.common_delegates.databinding.DelegateContentBinding
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_ui.presentation.extensions.FunctionRunnableE
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val ref: Ref.ObjectRef<Any?>,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val binding: DelegateContentBinding,
    private val onFirstAction: (id: Any) -> Unit,
    private val onFirstActionWithValue: (Any, Id) -> Unit,
    private val onSecondAction: (id: Any) -> Unit,
    private val onSecondActionWithValue: (Any, Id) -> Unit,
    private val onThirdAction: (id: Any) -> Unit,
    private val onThirdActionWithValue: (Any, Id) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        ref.element = CommentsDelegates.createMenu(
            holder.context,
            binding.menu,
            holder.item as ParentCommentModel,
            onFirstAction,
            onFirstActionWithValue,
            onSecondAction,
            onSecondActionWithValue,
            onThirdAction,
            MenuOpener(ref, holder, binding, onThirdActionWithValue),
        )
        // Block repeated clicks until the view is re-enabled 500 ms later
        v.isEnabled = false
        val viewEnabler = FunctionRunnableE(ViewEnabler(v))
        val v2 = v
        v2.postDelayed(viewEnabler, 500)
        v2.run {
            if (!isAttachedToWindow) {
                removeCallbacks(viewEnabler)
                viewEnabler.run()
            } else {
                addOnAttachStateChangeListener(
                    ViewDetachListener(v, v, viewEnabler)
                )
            }
        }
    }
}
