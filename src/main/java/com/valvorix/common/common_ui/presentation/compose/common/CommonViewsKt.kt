/*
 * Shared Compose building blocks for screens: a full-size centered spinner, an error panel with a
 * retry button, an empty-state card, a row of segmented toggle buttons, a search input and a
 * fading message banner. All of them except SearchField hold no state of their own; they draw what
 * their parameters say and report taps through callbacks, so callers own selection, visibility and
 * retry logic. SearchField keeps its own editing state and reports text to the caller through
 * onSearch. Colors come either from resource ids through colorResource or from theme keys through
 * getColor and getRes. The file-level opt-in lets SearchField use
 * TextFieldDefaults.TextFieldDecorationBox, which Material marks as experimental.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.valvorix.common.common_ui.presentation.compose.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.compose.getRes
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds

import compose.AppTypography
import compose.ThemeColors

/**
 * Fills all the space its parent allows and centers an accent-colored spinner in it. The caller's
 * modifier is applied before fillMaxSize, so size limits the caller sets still bound the box.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize()
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(ColorIds.accent)
        )
    }
}

/**
 * Shows a title, a message and a retry button, centered in the given space. onRetry defaults to a
 * no-op, so without a callback the button still appears but tapping it does nothing.
 */
@Composable
fun ErrorData(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {}
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The column may shrink to nothing but grows to at most 500dp; taller content, such as
        // long translated text at a large font scale, scrolls inside it instead of being cut off.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 0.dp, max = 500.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(StringResourceIds.errorTitle),
                textAlign = TextAlign.Center,
                style = AppTypography.title(),
                color = colorResource(ColorIds.primaryText)
            )
            Text(
                text = stringResource(StringResourceIds.errorMessage),
                modifier = Modifier.padding(top = 16.dp),
                textAlign = TextAlign.Center,
                style = AppTypography.caption(),
                color = colorResource(ColorIds.secondaryText)
            )
            // The click lambda calls onRetry when tapped, so the button invokes whatever callback
            // the caller supplied.
            FloatingActionButton(
                onClick = { onRetry() },
                modifier = Modifier.padding(top = 30.dp),
                backgroundColor = colorResource(ColorIds.accent),
                contentColor = colorResource(ColorIds.onAccent)
            ) {
                Icon(Icons.Filled.Refresh, contentDescription = null)
            }
        }
    }
}

/**
 * Empty-state card with a 48dp icon above a line of text, both given as resource ids and resolved
 * during composition, so they must be valid drawable and string ids. The padding comes after the
 * background in the modifier chain, so the 54dp vertical space lies inside the rounded card.
 */
@Composable
fun EmptyData(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    @StringRes text: Int
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(ColorIds.cardBackground),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(vertical = 54.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(48.dp)
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(text),
            textAlign = TextAlign.Center,
            style = AppTypography.body(),
            color = colorResource(ColorIds.primaryText)
        )
    }
}

/**
 * Draws one equal-width segment per model item using weight(1f); with three items each takes a
 * third of the row, and an empty list leaves an empty 40dp row. The function stores no selection.
 * A tap only passes that item's payload to onButtonSelect, and the highlight moves only when the
 * caller supplies a model with new selected flags. Nothing here forces a single selected item:
 * every item whose selected flag is set gets the selected colors.
 */
@Composable
fun ButtonsSwitcherRow(
    modifier: Modifier = Modifier,
    model: List<ButtonSwitcherUIModel>,
    onButtonSelect: (Any) -> Unit,
    selectedBackgroundColor: Color = getColor(ThemeColors.switcherSelectedBackground),
    selectedTextColor: Color = getColor(ThemeColors.switcherSelectedText),
    unselectedBackgroundColor: Color = getColor(ThemeColors.switcherUnselectedBackground),
    unselectedTextColor: Color = getColor(ThemeColors.switcherUnselectedText)
) {
    // Clipping the row to a 10dp rounded shape rounds the outer corners of the first and last
    // segment, because each segment's background is drawn inside this clip.
    Row(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(10.dp))
    ) {
        // Colors are chosen per item from its selected flag, so a selected item gets
        // selectedBackgroundColor and selectedTextColor, and every other item gets the unselected
        // pair.
        model.forEach { modelItem ->
            val backgroundColor =
                if (modelItem.selected) selectedBackgroundColor else unselectedBackgroundColor
            val textColor =
                if (modelItem.selected) selectedTextColor else unselectedTextColor
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(
                        color = backgroundColor
                    )
                    .clickableWithShape(
                        shape = RoundedCornerShape(10.dp)
                    ) {
                        // The payload is handed back typed as Any, so the caller must cast it to
                        // whatever type it put in the model.
                        onButtonSelect(modelItem.payload)
                    },
                contentAlignment = Alignment.Center

            ) {
                Text(
                    text = modelItem.title,
                    style = AppTypography.buttonLabel(),
                    color = textColor,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Single-line search input. The text parameter only seeds the first composition: the remembered
 * state has no key, so a later different text argument is ignored while this field stays in
 * composition. onSearch receives the full current string after each edit and an empty string when
 * cleared. Whether the clear button shows is left entirely to isClearVisible.
 */
@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    isClearVisible: Boolean,
    onSearch: (String) -> Unit
) {

    // This local state shadows the text parameter, so every later use of text in this function
    // refers to the TextFieldValue, not the original String.
    var text by remember { mutableStateOf(TextFieldValue(text)) }
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }

    // Theme keys are turned into resource ids with getRes and then into colors. The same object
    // supplies the background, text and cursor colors of the BasicTextField below, as well as the
    // colors passed to the decoration box.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(getRes(ThemeColors.searchText)),
        placeholderColor = colorResource(getRes(ThemeColors.searchHint)),
        cursorColor = colorResource(getRes(ThemeColors.searchAccent)),
        leadingIconColor = colorResource(getRes(ThemeColors.searchAccent)),
        trailingIconColor = colorResource(getRes(ThemeColors.searchAccent)),
        backgroundColor = colorResource(getRes(ThemeColors.searchBackground)),
        focusedIndicatorColor = colorResource(getRes(ThemeColors.searchFocusedIndicator)),
        unfocusedIndicatorColor = colorResource(getRes(ThemeColors.searchBackground))
    )

    // requiredHeight forces 40dp even if the parent's constraints ask for another height. The
    // cursor brush is a vertical gradient between two identical colors, which paints a solid
    // cursor in the search accent color.
    BasicTextField(
        value = text,
        onValueChange = {
            // Only report real text changes, not cursor or selection moves
            if (it.text != text.text) onSearch(it.text)
            text = it
        },
        modifier = modifier
            .fillMaxWidth()
            .requiredHeight(40.dp)
            .focusRequester(focusRequester)
            .background(
                colors.backgroundColor(true).value,
                RoundedCornerShape(8.dp)
            ),
        enabled = true,
        singleLine = true,
        textStyle = AppTypography.body().copy(color = colors.textColor(true).value),
        interactionSource = interactionSource,
        cursorBrush = Brush.verticalGradient(
            listOf(colors.cursorColor(false).value, colors.cursorColor(false).value)
        ),
    ) { innerTextField ->
        TextFieldDefaults.TextFieldDecorationBox(
            value = text.text,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            placeholder = {
                Text(
                    text = hint,
                    color = colors.placeholderColor(true).value,
                    style = AppTypography.body()
                )
            },
            leadingIcon = {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Filled.Search,
                    contentDescription = "Search",
                    tint = colors.leadingIconColor(true, false).value
                )
            },
            trailingIcon = {
                if (isClearVisible) {
                    // Clearing both reports an empty query and resets the local value. Both steps
                    // are needed because replacing the state in code does not trigger
                    // onValueChange, so the caller would otherwise never learn that the text was
                    // cleared.
                    IconButton(
                        onClick = {
                            onSearch("")
                            text = TextFieldValue()
                        }
                    ) {
                        Icon(
                            modifier = Modifier.size(16.dp),
                            imageVector = Icons.Filled.Close,
                            contentDescription = "Close",
                            tint = colors.trailingIconColor(true, false).value
                        )
                    }
                }
            },
            colors = colors,
            contentPadding = PaddingValues(0.dp)
        )
    }
}

/**
 * Shows the string held in state as a banner. It fades in over 500ms when the string turns
 * non-empty and fades out over 500ms when it becomes empty, so the caller shows and hides it only
 * by changing the string.
 */
@Composable
fun ComposeSnackbar(modifier: Modifier, state: State<String>) {

    AnimatedVisibility(
        visible = state.value.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(500)),
        exit = fadeOut(animationSpec = tween(500))
    ) {
        // animateContentSize smooths size changes when the message changes length while it is
        // visible. The outer padding keeps the banner 8dp from the sides and 16dp from the top and
        // bottom.
        Box(
            modifier = Modifier
                .animateContentSize()
                .padding(
                    horizontal = 8.dp,
                    vertical = 16.dp
                )
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = getColor(ThemeColors.snackbarBackground),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(
                        horizontal = 16.dp,
                        vertical = 14.dp
                    )
            ) {
                // This padding adds to the inner box's own padding, so the text sits 24dp (16 + 8)
                // from the banner's left and right edges and 22dp (14 + 8) from its top and
                // bottom.
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = state.value,
                    color = getColor(ThemeColors.snackbarText),
                    style = AppTypography.snackbar()
                )
            }
        }
    }
}
