/*
 * Draws a horizontally scrolling strip of filter chips for comment tags. CommentTagFiltersViews
 * lays out one CommentTagFilterItemView per model, keyed by tagId. It turns each chip's
 * parameterless click into a callback that carries that chip's model. A chip's colors depend only
 * on model.selected, so the caller must pass updated models to move the highlight.
 */
package com.valvorix.common.common_ui.presentation.compose.common.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.NetworkImage
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.resolveColor
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentTagFilterUIModel
import compose.AppColors
import compose.AppTypography

/**
 * One chip: a 32dp-high rounded box whose fill and text colors switch on selection, with an
 * optional logo before the title.
 */
@Composable
fun CommentTagFilterItemView(
    model: CommentTagFilterUIModel,
    onClick: () -> Unit
) {

    // Selected tags use their own background and text colors
    val (backgroundColor, textColor) = if (model.selected) {
        resolveColor(AppColors.selectedTagBackground) to resolveColor(AppColors.selectedTagText)
    } else {
        resolveColor(AppColors.tagBackground) to resolveColor(AppColors.tagText)
    }

    // A single shape is shared by background, border and click, so the painted, outlined and
    // tappable areas line up.
    val shape = RoundedCornerShape(8.dp)

    // The border color is the same in both states; only the fill and text colors change.
    Box(
        modifier = Modifier
            .height(32.dp)
            .background(backgroundColor, shape)
            .border(1.dp, resolveColor(AppColors.tagBorder), shape)
            .clickableWithShape(shape = shape) { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // This padding sits inside the clickable box, so taps on the chip's padding still count.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When tagLogo is null, neither the image nor the spacer is drawn, and the title
            // starts right after the padding.
            model.tagLogo?.let {
                NetworkImage(
                    Modifier
                        .size(20.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    it,
                    ImageSize(20, 20),
                    R.drawable.ic_image_placeholder
                )
                HorizontalSpacer(8.dp)
            }
            // The title always shows and takes the color chosen above.
            Text(
                text = model.title,
                style = AppTypography.filterTagText,
                color = textColor
            )
        }
    }
}

/**
 * Renders the chip strip. An empty list draws no chips, but the row still takes its top and bottom
 * padding.
 */
@Composable
fun CommentTagFiltersViews(
    items: List<CommentTagFilterUIModel>,
    onCommentsFilterClick: (CommentTagFilterUIModel) -> Unit
) {
    // contentPadding insets the first and last chips by 8dp from the edges, and spacedBy adds 8dp
    // between chips.
    LazyRow(
        modifier = Modifier
            .padding(top = 16.dp, bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // tagId must be unique within the list, because LazyRow rejects duplicate keys. Stable
        // keys also keep each chip matched to its tag when the list changes.
        items(items = items, key = { it.tagId }) { item ->
            CommentTagFilterItemView(item) { onCommentsFilterClick(item) }
        }
    }
}
