/*
 * Renders the chat screen from a ChatRenderState: an optional top bar, then either a retry error,
 * a shimmer skeleton, or the message area with the input panel under it. ChatScreen picks one
 * branch on each recomposition and passes every callback down unchanged, to MessageThread (and
 * through it to ChatMessageItem) or to BottomInput and InputField. The composables here only read
 * ChatRenderState, and scroll position lives in the caller's LazyListState. Notices arrive as a
 * State<String> that ComposeSnackbar shows over either the list or the empty view.
 */
package com.valvorix.feature_chat.presentation.screen.chat.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.ComposeSnackbar
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatAvatar
import com.valvorix.common.common_ui.presentation.compose.common.chat.ChatWelcomeMessage
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithRipple
import com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior
import com.valvorix.common.common_ui.presentation.compose.extensions.shimmer
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatPageErrorUIModel
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatHighlightState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatInputState
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatItemList
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState

/**
 * Keeps the typed text in local state, seeded from text on first composition. After that, the
 * parent's text is applied only when it becomes empty, which is how the caller clears the field.
 * onValueChange reports only edits that change the text, and onClick fires when a press starts,
 * not on release.
 */
@Composable
private fun InputField(
    text: String,
    isError: Boolean,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // remember has no key, so a later non-empty text from the parent, for example a restored
    // draft, does not replace what is shown.
    var textState by remember { mutableStateOf(text) }
    // сброс локального текста, когда поле очищено извне
    LaunchedEffect(text) { if (text.isEmpty()) textState = text }
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = getColor(ThemeColors.text),
        cursorColor = getColor(ThemeColors.secondary),
        focusedBorderColor = getColor(ThemeColors.borderFocused),
        unfocusedBorderColor = getColor(ThemeColors.borderUnfocused),
        errorBorderColor = getColor(ThemeColors.error),
        placeholderColor = getColor(ThemeColors.hint)
    )
    // нажатие на поле ввода считается кликом по нему
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The effect restarts whenever the pressed flag changes, but it acts only when the flag turns
    // true. So onClick runs once per press, at press-down, and a long press still counts once.
    LaunchedEffect(isPressed) { if (isPressed) onClick() }
    // The parent is notified only when the new text differs from the local copy. textState is
    // updated either way. maxLines = 15 lets the field grow to fifteen lines before it scrolls
    // inside.
    OutlinedTextField(
        value = textState,
        onValueChange = { newText ->
            if (textState != newText) onValueChange(newText)
            textState = newText
        }, modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 40.dp)
            .padding(end = 8.dp)
            .focusRequester(focusRequester),
        textStyle = AppTypography.body,
        placeholder = {
            Text(
                text = stringResource(StringResourceIds.chat_input_hint),
                color = textFieldColors.placeholderColor(true).value,
                style = AppTypography.body
            )
        },
        isError = isError,
        maxLines = 15,
        interactionSource = interactionSource,
        shape = RoundedCornerShape(8.dp),
        colors = textFieldColors
    )

}

/**
 * The Box draws the list first, so the scroll-to-latest button and the snackbar sit on top of it,
 * with the snackbar topmost. Each row is rendered by ChatMessageItem, which gets the whole
 * ChatItemList and its index.
 */
@Composable
private fun MessageThread(
    state: ChatItemList,
    modifier: Modifier,
    listState: LazyListState,
    bottomNotificationState: State<String>,
    onDeleteClick: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onAuthorClick: (String) -> Unit,
    onScrolledToStart: () -> Unit,
    onScrolledToEnd: () -> Unit,
    onPageLoadRetryClick: (ChatPageErrorUIModel.Position) -> Unit,
    onScrollToLatestMessageClick: () -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
    highlightItemState: State<ChatHighlightState>,
    onMessageMenuClick: (String) -> Unit,
    onUnreadMessageSeparatorShow: () -> Unit,
    onPremiumClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onPositionBind: (Int) -> Unit
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // reverseLayout = true puts index 0 at the bottom, next to the input panel, and the list
        // starts there. So items at the front of the list appear at the bottom.
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            state = listState,
            reverseLayout = true,
            flingBehavior = limitedScrollSpeedFlingBehavior()
        ) {
            // Keys come from itemId, so Compose keeps each item's state and the scroll anchor when
            // items are added at either end. itemIds must be unique within the list, because
            // LazyColumn throws on a repeated key.
            items(
                count = state.items.size,
                key = { index -> getMessageItemId(state, index) }
            ) { index ->
                ChatMessageItem(
                    chatItems = state,
                    index = index,
                    highlightItemState = highlightItemState,
                    onDeleteClick = onDeleteClick,
                    onReplyClick = onReplyClick,
                    onReportClick = onReportClick,
                    onAuthorClick = onAuthorClick,
                    onScrolledToStart = onScrolledToStart,
                    onScrolledToEnd = onScrolledToEnd,
                    onPageLoadRetryClick = onPageLoadRetryClick,
                    onQuotedMessageClick = onQuotedMessageClick,
                    onTempBanClick = onTempBanClick,
                    onPermanentBanClick = onPermanentBanClick,
                    onMessageMenuClick = onMessageMenuClick,
                    onUnreadMessageSeparatorShow = onUnreadMessageSeparatorShow,
                    onPremiumClick = onPremiumClick,
                    onLinkClick = onLinkClick,
                    onPositionBind = onPositionBind
                )
            }
        }
        // Shown once item 0 has scrolled fully out of view. While any part of it is visible,
        // firstVisibleItemIndex is still 0 and the button stays hidden. Fades take 250ms each way.
        AnimatedVisibility(
            visible = listState.firstVisibleItemIndex != 0,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = fadeIn(animationSpec = tween(durationMillis = 250)),
            exit = fadeOut(animationSpec = tween(durationMillis = 250))
        ) {
            GoToLastMassageButton(modifier = Modifier, onClick = onScrollToLatestMessageClick)
        }
        // Overlays the bottom centre of the list; its text comes from bottomNotificationState.
        ComposeSnackbar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            state = bottomNotificationState
        )
    }
}

/**
 * Called only as the key lambda, which LazyColumn invokes with indices from 0 to size minus one.
 */
private fun getMessageItemId(items: ChatItemList, index: Int): Any = items.items[index].itemId

/**
 * Reply preview: an accent bar, a title line and a one-line excerpt, with a close icon that calls
 * onClick. IntrinsicSize.Min on the Box and Row lets the 2dp bar match the height of the two text
 * lines exactly. animateContentSize animates any size change.
 */
@Composable
private fun QuoteBlock(
    onClick: () -> Unit,
    title: String,
    text: String,
) {
    Box(
        modifier = Modifier
            .animateContentSize()
            .height(IntrinsicSize.Min)
    ) {
        // The icon is drawn over the Row, not beside it, so the title reserves 48dp at its end to
        // keep clear of the icon.
        Image(
            painter = painterResource(id = DrawableIds.ic_close),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(5.dp)
                .clickableWithRipple(onClick = onClick),
            alignment = Alignment.CenterStart,
            colorFilter = ColorFilter.tint(getColor(ThemeColors.secondary))
        )
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .padding(vertical = 12.dp)
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // Without the Row's intrinsic height, fillMaxHeight would stretch this bar to the full
            // height the parent allows.
            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp)
                    .background(getColor(ThemeColors.accent), RoundedCornerShape(2.dp))
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
            ) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 48.dp),
                    color = getColor(ThemeColors.accentText),
                    style = AppTypography.caption
                )
                // Cut to one line with an ellipsis, however long the quoted message is.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    color = getColor(ThemeColors.text),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.caption
                )
            }
        }
    }
}

/**
 * Placeholder shown while the chat reloads: ten rows under a single shimmer. Each row has a 32dp
 * round avatar pinned to the top, a 130dp bubble taking the remaining width, and two 24dp squares.
 * With 8dp gaps, the rows total 10 × 130 + 9 × 8 = 1372dp.
 */
@Composable
fun ReloadProgress() {
    Column(
        modifier = Modifier.shimmer(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        repeat(10) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(8.dp))
                Spacer(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .size(32.dp)
                        .background(getColor(ThemeColors.skeleton), CircleShape)
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(130.dp)
                        .background(getColor(ThemeColors.skeleton), RoundedCornerShape(8.dp))
                )
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    repeat(2) {
                        Spacer(
                            modifier = Modifier
                                .size(24.dp)
                                .background(
                                    getColor(ThemeColors.skeleton),
                                    RoundedCornerShape(4.dp)
                                )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Tinted with the primary colour. Whether it appears is decided by BottomInput through
 * showSendButton.
 */
@Composable
private fun SendButton(onClick: () -> Unit) {
    Image(
        painter = painterResource(id = DrawableIds.ic_send),
        contentDescription = "",
        modifier = Modifier
            .animateContentSize()
            .clickableWithRipple(onClick = onClick),
        alignment = Alignment.CenterStart,
        colorFilter = ColorFilter.tint(getColor(ThemeColors.primary))
    )
}

/**
 * The 8dp padding inside the 40dp size leaves a 24dp spinner. It appears whenever showSendProgress
 * is set.
 */
@Composable
private fun SendProgress() {
    CircularProgressIndicator(
        modifier = Modifier
            .size(40.dp)
            .padding(8.dp),
        color = getColor(ThemeColors.primary),
        strokeWidth = 2.dp
    )
}

/**
 * The icon's clickable comes before its 16dp padding, so the touch and ripple area includes the
 * padding: 32dp wider and taller than the icon itself.
 */
@Composable
private fun TopBar(title: String, onBackClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 8.dp)
            .background(getColor(ThemeColors.background)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_back),
            contentDescription = "",
            modifier = Modifier
                .clickableWithRipple(onClick = onBackClick)
                .padding(16.dp),
            alignment = Alignment.CenterStart
        )

        Text(
            text = title,
            color = getColor(ThemeColors.text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.title
        )
    }
}

/**
 * From top to bottom: a separator, an optional quote block with its own separator, optional error
 * text, then a row with the user's avatar, the text field and the send controls, with 8dp of space
 * above and below the row. The send button and the spinner each follow only their own flag in
 * ChatInputState.
 */
@Composable
private fun BottomInput(
    state: ChatInputState,
    onSendClick: () -> Unit,
    onInputTextChanged: (String) -> Unit,
    onQuoteCloseClick: () -> Unit,
    onInputClick: () -> Unit
) {
    Column {
        HorizontalSeparator()
        if (state.showQuoteBlock) {
            QuoteBlock(
                onClick = onQuoteCloseClick,
                title = state.quoteReplyToText,
                text = state.quoteMessageText,
            )
            HorizontalSeparator()
        }
        Spacer(modifier = Modifier.height(8.dp))
        if (state.showInputError) {
            Text(
                text = state.inputErrorText,
                modifier = Modifier.padding(8.dp),
                color = getColor(ThemeColors.error),
                style = AppTypography.caption
            )
        }
        // IntrinsicSize.Min sizes the row from its children, so the avatar and send controls stay
        // centred as the text field gains lines.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            ChatAvatar(url = state.selfIcon)
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the field all the width left over. The same error flag that shows
            // the text above also turns its border to the error colour.
            InputField(
                text = state.inputText,
                isError = state.showInputError,
                onValueChange = onInputTextChanged,
                modifier = Modifier.weight(1f),
                onClick = onInputClick
            )
            if (state.showSendButton) SendButton(onClick = onSendClick)
            if (state.showSendProgress) SendProgress()
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * The effect's key is a constant, so onChatEmptyShow runs once each time this view enters the
 * composition, not on every recomposition. If the chat becomes empty again after showing messages,
 * the callback runs again.
 */
@Composable
fun ChatEmpty(
    modifier: Modifier,
    bottomNotificationState: State<String>,
    messageText: String,
    onChatEmptyShow: () -> Unit
) {
    LaunchedEffect(key1 = "ChatEmpty", block = {
        onChatEmptyShow.invoke()
    })
    Box(
        modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        ChatWelcomeMessage(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 8.dp, vertical = 16.dp),
            messageText = messageText
        )
        // Uses the same bottomNotificationState as the list, so notices still show when there are
        // no messages.
        ComposeSnackbar(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            state = bottomNotificationState
        )
    }
}

/**
 * The branch order decides what shows. A reload error wins over reloading, and content appears
 * only when neither is set, so the input panel is hidden in both of those states. For example,
 * with showReloadError and showReloading both true, only ErrorData appears. ChatEmpty and
 * MessageThread each take weight(1f), which fills the space above BottomInput and keeps the input
 * panel at the bottom.
 */
@Composable
fun ChatScreen(
    state: ChatRenderState,
    chatListState: LazyListState,
    bottomNotificationState: State<String>,
    onReloadRetry: () -> Unit,
    onBackClick: () -> Unit,
    onSendClick: () -> Unit,
    onScrollToLatestMessageClick: () -> Unit,
    onInputTextChanged: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    onReplyClick: (String) -> Unit,
    onReportClick: (String, String) -> Unit,
    onQuoteCloseClick: () -> Unit,
    onAuthorClick: (String) -> Unit,
    onScrolledToStart: () -> Unit,
    onScrolledToEnd: () -> Unit,
    onPageLoadRetryClick: (ChatPageErrorUIModel.Position) -> Unit,
    onQuotedMessageClick: (String) -> Unit,
    onTempBanClick: (String) -> Unit,
    onPermanentBanClick: (String) -> Unit,
    onInputClick: () -> Unit,
    onMessageMenuClick: (String) -> Unit,
    onUnreadMessageSeparatorShow: () -> Unit,
    onLinkClick: (String) -> Unit,
    onChatEmptyShow: () -> Unit,
    onPremiumClick: () -> Unit,
    highlightItemState: State<ChatHighlightState>,
    onPositionBind: (Int) -> Unit
) {

    // The nested-scroll interop connection forwards scroll deltas from the Compose content to an
    // enclosing Android View that supports nested scrolling.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(getColor(ThemeColors.background))
            .nestedScroll(rememberNestedScrollInteropConnection())
    ) {

        if (state.showTopBar) TopBar(state.title, onBackClick = onBackClick)
        when {
            state.showReloadError -> ErrorData(onRetry = onReloadRetry)
            state.showReloading -> ReloadProgress()
            else -> {
                // Checks the raw item list, so any entry at all makes the thread render instead of
                // the welcome view.
                if (state.items.items.isEmpty()) {
                    ChatEmpty(
                        modifier = Modifier.weight(1f), bottomNotificationState,
                        messageText = state.emptyChatText, onChatEmptyShow = onChatEmptyShow
                    )
                } else {
                    MessageThread(
                        state = state.items,
                        modifier = Modifier.weight(1f),
                        listState = chatListState,
                        bottomNotificationState = bottomNotificationState,
                        onDeleteClick = onDeleteClick,
                        onReplyClick = onReplyClick,
                        onReportClick = onReportClick,
                        onAuthorClick = onAuthorClick,
                        onScrolledToStart = onScrolledToStart,
                        onScrolledToEnd = onScrolledToEnd,
                        onPageLoadRetryClick = onPageLoadRetryClick,
                        onScrollToLatestMessageClick = onScrollToLatestMessageClick,
                        onQuotedMessageClick = onQuotedMessageClick,
                        onTempBanClick = onTempBanClick,
                        onPermanentBanClick = onPermanentBanClick,
                        highlightItemState = highlightItemState,
                        onMessageMenuClick = onMessageMenuClick,
                        onUnreadMessageSeparatorShow = onUnreadMessageSeparatorShow,
                        onPremiumClick = onPremiumClick,
                        onLinkClick = onLinkClick,
                        onPositionBind = onPositionBind
                    )

                }

                // Rendered for both the empty and the non-empty chat, so the first message can be
                // typed from the empty view.
                BottomInput(
                    state = state.inputState,
                    onSendClick = onSendClick,
                    onInputTextChanged = onInputTextChanged,
                    onQuoteCloseClick = onQuoteCloseClick,
                    onInputClick = onInputClick
                )
            }
        }
    }
}

/**
 * A 40dp round button. offset shifts it 8dp left and 24dp up from the list's bottom-end corner
 * without changing layout, so it draws over the list without pushing anything aside. Because
 * clickable gets CircleShape, the ripple stays inside the circle.
 */
@Composable
private fun GoToLastMassageButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .offset(x = (-8).dp, y = (-24).dp)
            .size(40.dp)
            .background(
                color = getColor(ThemeColors.background),
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = getColor(ThemeColors.border),
                shape = CircleShape
            )
            .clickableWithRipple(shape = CircleShape) { onClick() }
    ) {
        Image(
            painter = painterResource(id = DrawableIds.ic_arrow_down),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center),
            colorFilter = ColorFilter.tint(getColor(ThemeColors.text))
        )
    }
}

/**
 * A 1dp full-width line in the border colour, drawn above the input panel and under the quote
 * block.
 */
@Composable
private fun HorizontalSeparator() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(getColor(ThemeColors.border))
    )
}
