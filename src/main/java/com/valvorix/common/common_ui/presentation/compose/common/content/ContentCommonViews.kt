/*
 * Draws two small chips, each 32dp tall with a 1dp rounded border in the stroke colour and 4dp
 * inner padding. One shows a comments icon with an optional count and passes taps to the caller.
 * The other shows a heart icon with a vote rating and has no click handling. Neither keeps any
 * state, so callers supply the text and flags on every recomposition.
 */
package com.valvorix.common.common_ui.presentation.compose.common.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.color
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.ui_model.feed.ContentVoteRatingUIModel
import compose.AppTypography
import compose.ThemeColors

@Composable
fun ContentCommentsView(
    commentsCount: String,
    onCommentsClick: () -> Unit,
    hasComments: Boolean
){
    // Modifier order matters here: the border is drawn first, then the ripple is clipped to the
    // same 8dp shape, and the padding is applied last so the 4dp inset stays inside the tappable
    // area.
    Row (
        modifier = Modifier
            .height(32.dp)
            .border(
                1.dp,
                ThemeColors.strokeMain.color,
                RoundedCornerShape(8.dp)
            )
            .clickableWithRipple(shape = RoundedCornerShape(8.dp)) { onCommentsClick() }
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        // hasComments picks the icon, so a count of "0" with hasComments false shows only the
        // no-comments icon.
        Image(
            painter = painterResource(id = if(hasComments) DrawableIds.ic_comments else DrawableIds.ic_no_comments),
            contentDescription = null,
            modifier = Modifier.padding(2.dp)
        )
        // When hasComments is false, commentsCount is ignored and the chip shrinks to the icon's
        // width.
        if (hasComments){
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = commentsCount,
                color = ThemeColors.secondaryTextFont.color,
                style = AppTypography.bodyXSRegularItalic
            )
        }
    }
}

/**
 * Uses the same border and height as the comments chip, but has no clickable modifier, so it only
 * displays data.
 */
@Composable
fun ContentVoteRatingView(voteRatingModel: ContentVoteRatingUIModel){
    Row (
        modifier = Modifier
            .height(32.dp)
            .border(
                1.dp,
                ThemeColors.strokeMain.color,
                RoundedCornerShape(8.dp)
            )
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        Image(
            painter = painterResource(id = DrawableIds.ic_hearts_alt),
            contentDescription = null,
        )

        // The rating is shown through its toString, with no formatting, so a rating of 12 renders
        // as "12".
        Text(
            text = voteRatingModel.voteRating.toString(),
            modifier = Modifier.padding(end = 8.dp),
            color = ThemeColors.secondaryTextFont.color,
            style = AppTypography.bodyXSRegularItalic
        )
    }
}
