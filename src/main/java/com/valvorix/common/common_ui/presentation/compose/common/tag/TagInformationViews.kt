/*
 * Renders a titled card of tag groups. drawWidget lays out the title and one wrapping row per
 * component, and drawWidgetComponent turns each entry into a bold header, an item or a "|"
 * divider. An item is styled as a link and made clickable when it has a non-empty id or a payload.
 * On click, handleItemClick sends the id to onTagClick or, without one, the payload's string to
 * onItemClick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.tag

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableItem
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagHeader
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagSeparator
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagUiModel
import compose.AppTypography
import compose.ThemeColors

// A tag id takes precedence over the item payload
private fun handleItemClick(
    item: TagInformationItemUIModel,
    onTagClick: (String) -> Unit,
    onItemClick: (String) -> Unit
) {
    val tagId = item.id
    // An empty id means no tag, so an item with id "" and a payload whose toString is "42" calls
    // onItemClick("42").
    if (tagId.isNotEmpty()) {
        onTagClick(tagId)
        // Returning here stops the payload callback from also firing when an item has both an id
        // and a payload.
        return
    }
    val payload = item.payload
    // With neither an id nor a payload nothing is called, and drawItem disables the click in that
    // case.
    if (payload != null) {
        onItemClick(payload.toString())
    }
}

@Composable
private fun drawDividerLine() {
    Text(
        text = "|",
        modifier = Modifier.padding(horizontal = 4.dp),
        color = getColor(ThemeColors.dividerText())
    )
}

@Composable
fun drawWidget(
    modifier: Modifier? = null,
    model: TagInformationUIModel,
    onTagClick: (String) -> Unit,
    onItemClick: (String) -> Unit
) {
    // The elvis applies to the whole chain, so a caller's modifier replaces all of the default
    // width, padding and rounded background instead of adding to them.
    val resultModifier = modifier ?: Modifier
        .fillMaxWidth()
        .padding(8.dp)
        .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
        .padding(8.dp)

    Box(
        modifier = resultModifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = model.title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = getColor(ThemeColors.primaryText()),
                style = AppTypography.headline()
            )
            // Components are drawn in list order, each as its own flow row below the title.
            model.components.forEach { component ->
                drawWidgetComponent(component, onTagClick, onItemClick)
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun drawWidgetComponent(
    component: TagUiModel,
    onTagClick: (String) -> Unit,
    onItemClick: (String) -> Unit
) {
    // FlowRow wraps entries onto new lines when width runs out, and the top padding separates
    // consecutive components.
    FlowRow(
        modifier = Modifier.padding(top = 8.dp)
    ) {
        component.itemList.forEach {
            // An entry that is none of these three types draws nothing.
            when (it) {
                is TagHeader -> drawTitle(it)
                is TagInformationItemUIModel -> drawItem(it, onTagClick, onItemClick)
                is TagSeparator -> drawDividerLine()
            }
        }
    }
}

@Composable
private fun drawTitle(header: TagHeader) {
    Text(
        text = header.text,
        color = getColor(ThemeColors.primaryText()),
        style = AppTypography.bodyBold()
    )
}

@Composable
private fun drawItem(
    item: TagInformationItemUIModel,
    onTagClick: (String) -> Unit,
    onItemClick: (String) -> Unit
) {
    // Bold marks items with a payload, while items with only an id keep regular body style but
    // still get the link color.
    val textStyle = if (item.payload != null) AppTypography.bodyBold() else AppTypography.body()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The logo is drawn only when present and non-empty, and the 15 by 15 request matches its
        // 15.dp display size.
        item.logo?.let {
            if (it.isNotEmpty()) {
                RemoteImageView(
                    modifier = Modifier.size(15.dp),
                    url = it.toString(),
                    size = RemoteImageSize(15, 15),
                    placeholder = DrawableIds.placeholderLogo
                )
            }
        }
        // The enabled condition matches the color condition below, so only link-colored text
        // responds to clicks and handleItemClick always has an id or a payload to deliver.
        Text(
            text = item.text,
            modifier = Modifier
                .clickableItem(
                    enabled = item.id.isNotEmpty() || item.payload != null,
                    onClick = {
                        handleItemClick(item, onTagClick, onItemClick)
                    }
                ),
            color = getColor(
                if (item.id.isNotEmpty() || item.payload != null) {
                    ThemeColors.linkText()
                } else {
                    ThemeColors.primaryText()
                }
            ),
            style = textStyle
        )
        // The optional icon follows the text and has no content description, so it is treated as
        // decorative.
        item.iconRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null
            )
        }
    }
}
