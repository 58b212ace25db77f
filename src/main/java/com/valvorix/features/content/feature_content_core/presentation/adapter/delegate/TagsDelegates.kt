/*
 * Provides two view-binding adapter delegates for tags. The first renders one TagModel as an
 * avatar item, with a placeholder image picked by tag category and a click that reports the bound
 * item. The second renders a TagsModel as a nested RecyclerView: it wires a TagsAdapter, built
 * with the same click listener, into a wrapping flexbox layout.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.features.content.feature_content_core.databinding.AvatarItemBinding
import com.valvorix.features.content.feature_content_core.databinding.RecyclerListBinding
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_core.presentation.adapter.TagsAdapter

object TagsDelegates {

    fun createTagDelegate(tagClickListener: (Any?) -> Unit) =
        adapterDelegateViewBinding<TagModel, Any, AvatarItemBinding>(
            { inflater, root -> AvatarItemBinding.inflate(inflater, root, false) }
        ) {
            // Set once when the holder is created, outside bind; the lambda reads item when
            // tapped, so it reports whichever tag was bound last.
            binding.root.setOnClickListener {
                tagClickListener.invoke(item)
            }
            bind {
                // Placeholder image depends on the tag's category
                val imageRes = when (item.tagCategory) {
                    // Football and non-football variants share one placeholder. For example,
                    // NON_FOOTBALL_PERSON gives placeholderPerson, and any unlisted category falls
                    // through to placeholderTag.
                    TagCategory.FOOTBALL_TEAM,
                    TagCategory.NON_FOOTBALL_TEAM -> DrawableIds.placeholderTeam
                    TagCategory.FOOTBALL_TOURNAMENT,
                    TagCategory.NON_FOOTBALL_TOURNAMENT -> DrawableIds.placeholderTournament
                    TagCategory.FOOTBALL_PERSON,
                    TagCategory.NON_FOOTBALL_PERSON -> DrawableIds.placeholderPerson
                    else -> DrawableIds.placeholderTag
                }
                binding.dateText.text = item.name
                binding.avatarImage.loadImage(item.logo, imageRes)
            }
        }

    fun createTagsDelegate(tagClickListener: (Any?) -> Unit) =
        adapterDelegateViewBinding<TagsModel, Any, RecyclerListBinding>(
            { inflater, root -> RecyclerListBinding.inflate(inflater, root, false) }
        ) {
            // The adapter and layout manager are built once per holder, so each rebind only
            // replaces the tag list in the existing nested adapter.
            val adapter = TagsAdapter(tagClickListener)
            binding.recyclerView.adapter = adapter
            // ROW with WRAP lays tags out left to right and starts a new line when a row runs out
            // of width.
            binding.recyclerView.layoutManager =
                FlexboxLayoutManager(binding.recyclerView.context, FlexDirection.ROW, FlexWrap.WRAP)

            bind {
                adapter.setTags(item.tags)
            }
        }
}
