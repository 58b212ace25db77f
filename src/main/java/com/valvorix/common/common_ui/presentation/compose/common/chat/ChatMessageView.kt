package com.valvorix.common.common_ui.presentation.compose.common.chat

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuDelete
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuPermanentBan
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuReport
import com.valvorix.common.common_ui.presentation.compose.common.DropDownMenuTemporaryBan
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.common.ComplainsDropDownMenu
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatAdNativeBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatQuotedMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.DeletedChatMessageUIModel
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import compose.AppTypography
import compose.ThemeColors
import compose.ThemeDimens

@Composable
fun ChatAvatar(
    modifier: Modifier = Modifier,
    url: String,
) {
    RemoteImageView(
        url = url,
        modifier =
            modifier
                .size(32.dp)
                .clip(CircleShape),
        size = RemoteImageSize(32, 32),
        placeholder = DrawableIds.ic_avatar_placeholder,
    )
}

@Composable
fun ChatPagingError(
    position: ChatPageErrorUIModel.Position,
    onClick: (ChatPageErrorUIModel.Position) -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier =
                Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(color = getColor(ThemeColors.secondaryBackground), shape = CircleShape)
                    .clickableWithLightRipple(
                        onClick = { onClick(position) },
                    ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                modifier = Modifier.size(32.dp),
                imageVector =
                    ImageVector.vectorResource(
                        DrawableIds.ic_retry,
                    ),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ChatPagingLoading() {
    // 56dp minus 2 × 12dp padding leaves a 32dp area for the spinner. This keeps the same 56dp
    // footprint as the retry button in ChatPagingError, so swapping between them does not shift
    // the list.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            color = getColor(ThemeColors.progressIndicator),
            strokeWidth = 3.dp,
        )
    }
}

@Composable
fun ChatWelcomeMessage(
    modifier: Modifier,
    messageText: String,
) {
    Box(
        modifier =
            modifier
                .background(color = getColor(ThemeColors.secondaryBackground), shape = RoundedCornerShape(8.dp))
                .padding(8.dp),
    ) {
        Text(
            text = messageText,
            color = getColor(ThemeColors.primaryText),
            style = AppTypography.body,
        )
    }
}

@Composable
fun DeletedChatMessage(
    message: DeletedChatMessageUIModel,
    modifier: Modifier,
    onAuthorClick: (String) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
            modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 8.dp),
    ) {
        ChatAvatar(
            modifier =
                Modifier
                    .clickableWithLightRipple(
                        shape = CircleShape,
                        onClick = { onAuthorClick(message.author.id) },
                    ),
            url = message.author.icon,
        )
        DeletedChatMessageBubble(
            modifier = Modifier.weight(1f),
            messageText = message.text,
            isSelf = message.selfMessage,
        )
        // This 40dp matches the fixed width of MessageControls. A deleted bubble therefore ends at
        // the same right edge as a text bubble, even though it has no controls.
        Spacer(
            modifier =
                Modifier
                    .width(40.dp),
        )
    }
}

@Composable
private fun DeletedChatMessageBubble(
    modifier: Modifier,
    messageText: String,
    isSelf: Boolean,
) {
    Box(
        modifier =
            modifier
                .background(
                    color =
                        if (isSelf) {
                            getColor(ThemeColors.selfMessageBackground)
                        } else {
                            getColor(ThemeColors.secondaryBackground)
                        },
                    shape = RoundedCornerShape(8.dp),
                ).padding(8.dp),
    ) {
        Text(
            text = messageText,
            color =
                if (isSelf) {
                    getColor(ThemeColors.selfMessageText)
                } else {
                    getColor(ThemeColors.primaryText)
                },
            style = AppTypography.body,
        )
    }
}

@Composable
fun ChatAdNativeBanner(
    modifier: Modifier = Modifier,
    model: ChatAdNativeBannerUIModel,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
            modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth()
                .clickableWithLightRipple(onClick = { model.onClick() }),
    ) {
        Spacer(
            modifier =
                Modifier
                    .background(getColor(ThemeColors.divider))
                    .height(1.dp)
                    .fillMaxWidth(),
        )
        Row {
            RemoteImageView(
                url = model.icon,
                modifier = Modifier.size(32.dp).clip(CircleShape),
                size = RemoteImageSize(32, 32),
            )
            Spacer(
                modifier =
                    Modifier
                        .width(8.dp),
            )
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row {
                    // The title takes the leftover width and is cut to one ellipsized line, so the
                    // ad label always keeps its full width.
                    Text(
                        text = model.title,
                        modifier = Modifier.weight(1f),
                        color = getColor(ThemeColors.primaryText),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.subtitle,
                    )
                    Text(
                        text = stringResource(StringResourceIds.ad_label),
                        color = getColor(ThemeColors.secondaryText),
                        style = AppTypography.caption,
                    )
                }
                Row {
                    // This text takes the leftover width and wraps freely. The button keeps its
                    // natural width, at least 100dp.
                    Text(
                        text = model.text,
                        modifier = Modifier.weight(1f),
                        color = getColor(ThemeColors.tertiaryText),
                        overflow = TextOverflow.Ellipsis,
                        style = AppTypography.body,
                    )
                    Spacer(
                        modifier =
                            Modifier
                                .width(8.dp),
                    )
                    val buttonShape = RoundedCornerShape(8.dp)
                    Box(
                        modifier =
                            Modifier
                                .background(getColor(ThemeColors.buttonBackground), buttonShape)
                                .clip(buttonShape)
                                .clickableWithLightRipple(
                                    onClick = { model.onClick() },
                                ),
                    ) {
                        Text(
                            text = model.buttonText,
                            modifier =
                                Modifier
                                    .padding(horizontal = 8.dp, vertical = 8.dp)
                                    .defaultMinSize(minWidth = 100.dp),
                            color = getColor(ThemeColors.buttonText),
                            textAlign = TextAlign.Center,
                            style = AppTypography.caption,
                        )
                    }
                }
            }
        }
        Spacer(
            modifier =
                Modifier
                    .background(getColor(ThemeColors.divider))
                    .height(1.dp)
                    .fillMaxWidth(),
        )
    }
}

@Composable
fun TextChatMessage(
    modifier: Modifier,
    message: TextChatMessageUIModel,
    onDeleteClick: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onAuthorClick: (String) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    onMenuClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    highlight: Boolean = false,
) {
    val scale = remember { Animatable(1f) }
    // The effect uses a constant key, so the pulse plays once when the message enters composition
    // with highlight set. Later recompositions that keep highlight true do not replay it. Setting
    // highlight to false and then true again removes and relaunches the effect, so it plays again.
    if (highlight) {
        // Briefly enlarges the message and springs it back to draw attention to it
        LaunchedEffect("highlight") {
            // With a damping ratio of 0.5 the spring overshoots past 1.1 before settling.
            // animateTo suspends until it settles, so the shrink back to 1 starts only after the
            // grow finishes.
            scale.animateTo(targetValue = 1.1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))
            scale.animateTo(targetValue = 1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier =
            modifier
                .optional(highlight) { this.scale(scale.value) }
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(horizontal = 8.dp),
    ) {
        ChatAvatar(
            modifier =
                Modifier
                    .clickableWithLightRipple(
                        shape = CircleShape,
                        onClick = { onAuthorClick(message.author.id) },
                    ),
            url = message.author.icon,
        )
        // Avatar (32dp) and controls (40dp) are fixed, and the bubble takes the rest. On a 360dp
        // row that is 360 - 16 padding - 32 - 40 - 2 × 8 spacing = 256dp.
        TextMessageBubble(
            message = message,
            modifier = Modifier.weight(1f),
            onQuotedMessageClick = onQuotedMessageClick,
            onAuthorClick = onAuthorClick,
            onPremiumClick = onPremiumClick,
            onLinkClick = onLinkClick,
        )
        MessageControls(
            isSelf = message.selfMessage,
            canDeleteAnyMessage = message.currentUserCanDeleteAnyMessage,
            canBanAnyUser = message.currentUserCanBanAnyUser,
            messageId = message.entityId,
            messageAuthorId = message.author.id,
            modifier = Modifier.align(Alignment.CenterVertically),
            onDeleteClick = onDeleteClick,
            onReportClick = onReportClick,
            onReplyClick = onReplyClick,
            onTempBanClick = onTempBanClick,
            onPermanentBanClick = onPermanentBanClick,
            onMenuClick = onMenuClick,
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TextMessageBubble(
    message: TextChatMessageUIModel,
    modifier: Modifier,
    onQuotedMessageClick: (String) -> Unit,
    onAuthorClick: (String) -> Unit,
    onPremiumClick: () -> Unit,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier =
            modifier
                .defaultMinSize(minHeight = 64.dp)
                .background(
                    color =
                        if (message.selfMessage) {
                            getColor(ThemeColors.selfMessageBackground)
                        } else {
                            getColor(ThemeColors.secondaryBackground)
                        },
                    shape = RoundedCornerShape(8.dp),
                ).padding(8.dp),
    ) {
        val titleColor =
            if (message.selfMessage) {
                getColor(ThemeColors.selfMessageText)
            } else {
                getColor(ThemeColors.primaryText)
            }

        Row(modifier = Modifier.fillMaxWidth()) {
            // The flow takes the leftover width, so the time text is never squeezed. Long tag
            // lists wrap onto further lines instead.
            FlowRow(
                modifier =
                    Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // Each tag is a separate tap target, and every one of them opens the same author.
                message.author.splitName.forEach { tag ->
                    Text(
                        text = tag,
                        modifier =
                            Modifier.clickableWithLightRipple(
                                shape = RoundedCornerShape(6.dp),
                                onClick = { onAuthorClick(message.author.id) },
                            ),
                        color = titleColor,
                        style = AppTypography.subtitle,
                    )
                }
                if (message.author.hasActivePremium) {
                    Image(
                        painter = painterResource(DrawableIds.ic_premium),
                        contentDescription = null,
                        modifier =
                            Modifier.clickableWithLightRipple(
                                onClick = { onPremiumClick() },
                            ),
                        colorFilter = ColorFilter.tint(getColor(message.premiumIconColor)),
                    )
                }
            }
            val timeColor =
                if (message.selfMessage) {
                    getColor(ThemeColors.selfMessageText)
                } else {
                    getColor(ThemeColors.secondaryText)
                }
            HorizontalSpace(5.dp)
            Text(
                text = message.date,
                modifier = Modifier.wrapContentWidth(),
                color = timeColor,
                style = AppTypography.caption,
            )
        }
        if (message.chatQuotedMessage != null) {
            Spacer(
                modifier =
                    Modifier
                        .height(8.dp),
            )
            TextQuote(
                quote = message.chatQuotedMessage,
                isSelf = message.selfMessage,
                onClick = onQuotedMessageClick,
                premiumIconColor = message.premiumIconColor,
                onPremiumClick = onPremiumClick,
            )
        }
        Spacer(
            modifier =
                Modifier
                    .height(8.dp),
        )
        SelectionContainer {
            ClickableText(
                text = message.annotatedText,
                style = AppTypography.body.copy(color = titleColor),
                onClick = { offset ->
                    message.annotatedText
                        .getStringAnnotations("VALVORIX_URL", offset, offset)
                        .firstOrNull()
                        ?.let {
                            onLinkClick(it.item)
                        }
                },
            )
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TextQuote(
    quote: ChatQuotedMessageUIModel,
    isSelf: Boolean,
    onClick: (String) -> Unit,
    premiumIconColor: ThemeDimens,
    onPremiumClick: () -> Unit,
) {
    val lineColor =
        if (isSelf) {
            getColor(ThemeColors.selfMessageText)
        } else {
            getColor(ThemeColors.quoteLine)
        }
    // IntrinsicSize.Min gives the row a definite height, so the 2dp quote line's fillMaxHeight
    // stretches exactly to the quoted content rather than to the parent's maximum.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
    ) {
        Spacer(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .background(
                        color = lineColor,
                        shape = RoundedCornerShape(2.dp),
                    ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The clip comes before the clickable so the ripple stays inside the rounded content area.
        var contentModifier: Modifier =
            Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
        // A deleted quoted message cannot be opened
        if (!quote.deleted) {
            contentModifier =
                contentModifier.clickableWithLightRipple(
                    shape = RoundedCornerShape(6.dp),
                    onClick = { onClick(quote.id) },
                )
        }
        Column(
            modifier = contentModifier,
        ) {
            val textColor =
                if (isSelf) {
                    getColor(ThemeColors.selfMessageText)
                } else {
                    getColor(ThemeColors.primaryText)
                }
            val nameColor =
                if (isSelf) {
                    getColor(ThemeColors.selfMessageText)
                } else {
                    getColor(ThemeColors.secondaryText)
                }
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // Each name piece is its own Text, so the flow row can break the name between
                // pieces.
                quote.splitAuthorName.forEach {
                    Text(
                        text = it,
                        color = nameColor,
                        style = AppTypography.caption,
                    )
                }
                if (quote.authorHasActivePremium) {
                    Image(
                        painter = painterResource(DrawableIds.ic_premium),
                        contentDescription = null,
                        modifier =
                            Modifier.clickableWithLightRipple(
                                onClick = { onPremiumClick() },
                            ),
                        colorFilter = ColorFilter.tint(getColor(premiumIconColor)),
                    )
                }
            }
            SelectionContainer {
                Text(
                    text = quote.text,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .animateContentSize(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.body,
                )
            }
        }
    }
}

@Composable
private fun MessageControls(
    isSelf: Boolean,
    canDeleteAnyMessage: Boolean,
    canBanAnyUser: Boolean,
    messageId: String,
    messageAuthorId: String,
    modifier: Modifier,
    onDeleteClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onReplyClick: (String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
    onMenuClick: (String) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
            modifier
                .width(40.dp)
                .padding(
                    horizontal = 4.dp,
                ),
    ) {
        // This state is shared with MessageDropDownMenu. The button only opens the menu, and the
        // menu clears the flag itself on dismiss or on any item tap.
        var expanded = remember { mutableStateOf(false) }
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .clickableWithLightRipple(
                        onClick = {
                            onMenuClick(messageId)
                            expanded.value = true
                        },
                    ).size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_more),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
        Box(
            modifier =
                Modifier
                    .clip(CircleShape)
                    .clickableWithLightRipple(
                        onClick = { onReplyClick(messageId) },
                    ).size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(DrawableIds.ic_reply),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }

        MessageDropDownMenu(
            expanded = expanded,
            isSelf = isSelf,
            canDeleteAnyMessage = canDeleteAnyMessage,
            canBanAnyUser = canBanAnyUser,
            messageAuthorId = messageAuthorId,
            messageId = messageId,
            onDeleteClick = onDeleteClick,
            onReportClick = onReportClick,
            onTempBanClick = onTempBanClick,
            onPermanentBanClick = onPermanentBanClick,
        )
    }
}

@Composable
fun MessageDropDownMenu(
    expanded: MutableState<Boolean>,
    isSelf: Boolean,
    canDeleteAnyMessage: Boolean,
    canBanAnyUser: Boolean,
    messageAuthorId: String,
    messageId: String,
    onDeleteClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
) {
    // The report flow uses its own state. Tapping Report closes the main menu and sets this flag.
    // The reason chosen afterwards reaches onReportClick together with this message's id.
    val showReport = remember { mutableStateOf(false) }

    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.background(getColor(ThemeColors.menuBackground)),
        offset = DpOffset(0.dp, (-50).dp),
    ) {
        // Delete appears for the author's own messages, or for anyone's when the user may delete
        // any message. Report and both ban items never appear on the user's own messages. A plain
        // user viewing someone else's message sees only Report.
        if (isSelf || canDeleteAnyMessage) {
            DropDownMenuDelete(
                onClick = {
                    expanded.value = false
                    onDeleteClick(messageId)
                },
            )
        }

        if (!isSelf) {
            DropDownMenuReport(
                onClick = {
                    expanded.value = false
                    showReport.value = true
                },
            )
        }
        // Bans target the message author's id, not the message id.
        if (canBanAnyUser && !isSelf) {
            DropDownMenuTemporaryBan(
                onClick = {
                    expanded.value = false
                    onTempBanClick(messageAuthorId)
                },
            )
            DropDownMenuPermanentBan(
                onClick = {
                    expanded.value = false
                    onPermanentBanClick(messageAuthorId)
                },
            )
        }
    }
    ComplainsDropDownMenu(showReport) { reason ->
        onReportClick(messageId, reason)
    }
}

@Composable
fun UnreadMessageSeparator(onUnreadMessageSeparatorShow: () -> Unit) {
    // The constant key means the callback fires once each time the separator enters composition,
    // not on every recomposition. The lambda is the one captured at launch, so a new lambda passed
    // later is not called.
    LaunchedEffect("UnreadMessageSeparator") {
        onUnreadMessageSeparatorShow()
    }
    Row(
        modifier =
            Modifier
                .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(StringResourceIds.unread_messages_separator),
            color = getColor(ThemeColors.unreadSeparator),
            style = AppTypography.body,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.wrapContentWidth(),
        )
        Spacer(
            modifier =
                Modifier
                    .width(8.dp),
        )
        // In a Row, fillMaxWidth here takes only the width left after the label and spacer, so the
        // line runs from the text to the end.
        Spacer(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(getColor(ThemeColors.unreadSeparator)),
        )
    }
}
