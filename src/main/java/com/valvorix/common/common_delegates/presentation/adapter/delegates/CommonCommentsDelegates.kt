/*
 * Builds an adapter delegate for a comment input row: commentInput combines a ProfileEditBinding
 * inflater, a matcher, the holder setup in bindDelegate and CommentInputInflater. bindDelegate
 * forwards edits of the input field to textChanged through a CommentTextWatcher and calls
 * sendComment when the send icon is clicked.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ProfileEditBinding

object CommonCommentsDelegates {
    /**
     * Inflates without attaching to the parent, as RecyclerView requires for item views.
     */
    private val inflateBinding = { inflater: LayoutInflater, root: ViewGroup ->
        ProfileEditBinding.inflate(inflater, root, false)
    }

    private fun bindDelegate(
        textChanged: (String) -> Unit,
        sendComment: () -> Unit,
        holder: AdapterDelegateViewBindingViewHolder<*, *>,
    ) {
        // The holder setup runs once per created view holder, so each holder gets its own watcher
        // and click listener.
        val textWatcher = CommentTextWatcher(textChanged)
        with((holder.binding as ProfileEditBinding)) {
            inputText.addTextChangedListener(textWatcher)
            primaryImage.setOnClickListener { sendComment() }
        }
        // The matcher never accepts an item, so this binding always fails
        holder.bind {
            (holder.binding as ProfileEditBinding).primaryImage
            holder.item
            throw NullPointerException()
        }
    }

    fun commentInput(
        textChanged: (String) -> Unit,
        sendComment: () -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<Any, Any, ProfileEditBinding>(
        viewBinding = inflateBinding,
        on = { _, _, _ -> false },
        layoutInflater = CommentInputInflater,
        block = { bindDelegate(textChanged, sendComment, this) },
    )
}
