/*
 * Builds the adapter delegates that draw the trophies section of a career screen as a list of
 * mixed item types. Each delegate matches one UI model class and binds its fields into a view
 * binding or a fixed layout. The adapter picks a delegate by each element's runtime type, so the
 * screen supplies a List<Any> made of these models. The switcher and team-row factories take
 * callbacks that send the user's category choice and row clicks back out, and the delegates keep
 * no state beyond each row's binding.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import android.graphics.Rect
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.ButtonsSwitcherRow
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.TextChunk
import com.valvorix.common.common_ui.presentation.extensions.setColoredChunks
import com.valvorix.common.common_ui.presentation.extensions.setVectorDrawable
import com.valvorix.features.tags.feature_tag_career.LayoutIds
import com.valvorix.features.tags.feature_tag_career.databinding.ItemTagCareerBinding
import com.valvorix.features.tags.feature_tag_career.databinding.ItemTagCareerDetailBinding
import com.valvorix.features.tags.feature_tag_career.databinding.ItemTagCareerTextBinding
import com.valvorix.features.tags.feature_tag_career.databinding.ItemTagCareerValueBinding
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.DividerItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesButtonSwitcherUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesByTeamUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesByTournamentUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesFooterUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TrophiesTitleUIModel

object CareerTrophiesDelegate {

    /**
     * The switcher row is drawn with Compose inside a ComposeBinding. The chosen category reaches
     * onTrophiesCategorySelect typed only as Any, so the receiver must cast it to the type it
     * expects.
     */
    fun trophiesButtonSwitcher(
        onTrophiesCategorySelect: (trophiesCategory: Any) -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<
            TrophiesButtonSwitcherUIModel,
            Any,
            ComposeBinding,
            >(
        viewBinding = { layoutInflater, root ->
            ComposeBinding.inflate(
                layoutInflater,
                root,
                false,
            )
        },
    ) {
        bind {
            // setContent runs on every bind and replaces the composition with one built from the
            // current item's buttons, so a recycled view never shows the previous item's
            // selection.
            binding.composeView.setContent {
                ButtonsSwitcherRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 8.dp,
                        )
                        .padding(
                            top = 16.dp,
                        ),
                    model = item.buttons,
                    onButtonSelect = onTrophiesCategorySelect,
                )
            }
        }
    }

    fun title(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<
            TrophiesTitleUIModel,
            Any,
            ItemTagCareerDetailBinding,
            >(
        viewBinding = { layoutInflater, root ->
            ItemTagCareerDetailBinding.inflate(
                layoutInflater,
                root,
                false,
            )
        },
    ) {
        bind {
            // The model's indicator fills titleText and its title fills subtitleText.
            binding.titleText.text = item.indicator
            binding.subtitleText.text = item.title
        }
    }

    fun itemByTeam(
        onTrophiesByTeamItemClick: (
            id: String,
            rowTopPx: Int,
        ) -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<
            TrophiesByTeamUIModel,
            Any,
            ItemTagCareerBinding,
            >(
        viewBinding = { layoutInflater, root ->
            ItemTagCareerBinding.inflate(
                layoutInflater,
                root,
                false,
            )
        },
    ) {
        bind {
            // The listener is set again on every bind so that it reads the item bound at that
            // moment, not the one a recycled view held before.
            binding.root.setOnClickListener {
                // getGlobalVisibleRect fills rect with the visible part of the row in window
                // coordinates, and the callback receives its vertical center rather than its top
                // edge. For example, a row visible from y=400 to y=520 reports 460.
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                onTrophiesByTeamItemClick(
                    item.id,
                    rect.centerY(),
                )
            }

            binding.iconStart.loadImageSimple(
                url = item.teamIcon,
                placeholder = DrawableIds.teamPlaceholder,
            )

            binding.titleText.text = item.teamName
            binding.subtitleText.text = item.trophiesNumber

            // Both branches set a drawable, so a recycled row never keeps the previous item's
            // arrow. An arrow pointing up marks an expanded row.
            if (item.expanded) {
                binding.iconEnd.setVectorDrawable(DrawableIds.arrowUp)
            } else {
                binding.iconEnd.setVectorDrawable(DrawableIds.arrowDown)
            }
        }
    }

    /**
     * DividerItem is bound to a fixed layout with an empty block. No data from the item reaches
     * the view, so the item only marks where the layout goes in the list.
     */
    fun header(): AdapterDelegate<List<Any>> =
        adapterDelegate<
                DividerItem,
                Any,
                >(
            LayoutIds.layoutTagTitle,
        ) {}

    fun itemByTournament(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<
            TrophiesByTournamentUIModel,
            Any,
            ItemTagCareerTextBinding,
            >(
        viewBinding = { layoutInflater, root ->
            ItemTagCareerTextBinding.inflate(
                layoutInflater,
                root,
                false,
            )
        },
    ) {
        bind {
            // tournamentName fills subtitleText and seasons fills titleText, while valueText holds
            // the trophy count.
            binding.subtitleText.text = item.tournamentName
            binding.valueText.text = item.trophiesNumber
            binding.titleText.text = item.seasons
        }
    }

    fun footer(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<
            TrophiesFooterUIModel,
            Any,
            ItemTagCareerValueBinding,
            >(
        viewBinding = { layoutInflater, root ->
            ItemTagCareerValueBinding.inflate(
                layoutInflater,
                root,
                false,
            )
        },
    ) {
        bind {
            // filterIsInstance drops any element of textChunks that is not a TextChunk, and the
            // spread operator passes the rest as varargs. An empty list calls setColoredChunks
            // with no chunks.
            binding.valueText.setColoredChunks(*item.textChunks.filterIsInstance<TextChunk>().toTypedArray())
        }
    }
}
