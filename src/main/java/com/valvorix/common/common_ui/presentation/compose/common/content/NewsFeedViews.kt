/*
 * Renders one news card for a feed, made of an optional image, an optional sport badge, the title,
 * and a footer with the time, an optional special label and the comments chip. A tap anywhere on
 * the card calls onNewsClick with model.id. The comments chip has its own handler that calls
 * onNewsCommentsClick with the same id. Each optional part is skipped when its string is empty,
 * and the card collapses around it.
 */
package com.valvorix.common.common_ui.presentation.compose.common.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.common.ImageViewWithWatermark
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.ui_model.feed.NewsFeedItemUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun NewsFeedItemView(
    model: NewsFeedItemUIModel,
    onNewsClick: (newsId: String) -> Unit,
    onNewsCommentsClick: (newsId: String) -> Unit
) {
    // The background and the ripple share the 12dp shape so the ripple stays inside the rounded
    // card. The column has no padding of its own, so the image runs edge to edge and each child
    // adds its own 8dp inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                ThemeColors.bgDefault.color,
                RoundedCornerShape(12.dp)
            )
            .clickableWithRipple(shape = RoundedCornerShape(12.dp)) {
                onNewsClick(model.id)
            },
        verticalArrangement = Arrangement.Top,
    ) {

        // Image
        if (model.image.isNotEmpty()) {
            // The image is drawn only when the URL string is non-empty, at full width and a fixed
            // 193dp height.
            ImageViewWithWatermark(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(193.dp),
                imageUrl = model.image,
            )
        }
        //Sport Name Label
        if (model.sportName.isNotEmpty()) {
            // Padding wraps the background on both sides: the first 8dp is a margin outside the
            // coloured badge, and the inner 8dp by 4dp padding sits inside it.
            Text(
                text = model.sportName,
                style = AppTypography.bodyXSBoldSmallcap,
                color = ThemeColors.walkoutTextFont.color,
                modifier =
                Modifier
                    .padding(
                        start = 8.dp,
                        top = 8.dp,
                        end = 8.dp,
                    )
                    .background(
                        ThemeColors.mainDefault.color,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }

        // New Title
        Text(
            text = model.title,
            style = AppTypography.bodyTitleH4,
            color = ThemeColors.secondaryTextFont.color,
            modifier =
            Modifier
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
        )

        // The footer row has 8dp padding on every side and centres the shorter time text against
        // the 32dp comments chip.
        Row(
            modifier = Modifier
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Time
            Text(
                text = model.time,
                style = AppTypography.timeText,
                color = ThemeColors.tertiaryTextFont.color,
            )

            // Special label
            if (model.specialLabel.isNotEmpty()) {
                // The spacer sits inside the condition so no stray 4dp gap remains when there is
                // no label.
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text =  model.specialLabel,
                    style = AppTypography.bodyXSBoldSmallcap,
                    color = ThemeColors.specialLabelTextFont.color,
                )
            }

            // weight(1f) takes up all remaining width, which pushes the comments chip to the right
            // end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The chip's nested clickable handles its own taps, so tapping it calls
            // onNewsCommentsClick instead of the card's onNewsClick. The lambda supplies model.id
            // because the chip itself has no knowledge of ids.
            ContentCommentsView(
                commentsCount = model.commentsCount,
                onCommentsClick = {
                    onNewsCommentsClick(model.id)
                },
                hasComments = model.hasComments
            )
        }
    }
}
