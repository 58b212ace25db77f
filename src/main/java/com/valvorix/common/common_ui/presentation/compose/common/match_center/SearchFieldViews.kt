/*
 * Provides two search surfaces for the match center, each drawn on a top-rounded main background:
 * a tappable bar that only looks like a search field, and a real text field.
 * SearchMatchCenterFieldView wraps the private SearchField in that background. SearchField keeps
 * its own TextFieldValue, seeded once from searchText. It takes focus as soon as it enters
 * composition and reports edits upward only when the text itself changes. The bar and the field
 * share the same hint string and search icon, so swapping one for the other keeps the look steady.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.compose.themeColorRes
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

import compose.AppTypography
import compose.ThemeColors

@Composable
fun SearchButtonMatchCenterView(
    modifier: Modifier = Modifier,
    onButtonClick: (() -> Unit)?,
) {
    // Modifier order sets the layers: 8dp outer gap, main background, 8dp inset, then the
    // field-colored rounded rectangle. The click handler sits after that rectangle, so taps in the
    // surrounding padding do nothing. The last padding only spaces the label and icon inside the
    // rectangle.
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp)
            .background(themeColor(ThemeColors.fieldBackground), RoundedCornerShape(10.dp))
            .clickableWithNoEffect(onClick = { onButtonClick?.invoke() })
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The weight lets the label take all space left after the icon, which keeps the icon at
        // the right edge.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(StringResourceIds.search),
            style = AppTypography.label,
            color = themeColor(ThemeColors.textSecondary),
        )
        val icon = painterResource(id = DrawableIds.icSearch)
        Image(
            painter = icon,
            contentDescription = "",
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SearchField(
    modifier: Modifier = Modifier,
    searchText: String,
    hint: String,
    onSearchTextChanged: (String) -> Unit,
) {
    // The remember has no key, so searchText only seeds the first value. Later changes to
    // searchText from the caller are not shown while this field stays in composition.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(searchText)) }
    // One interaction source is shared by the text field, decoration box and border box, so all
    // three see the same focus state for the focused and unfocused colors.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this once per entry into composition. It runs after the focusRequester
    // modifier below is attached, so the field is focused and ready for typing when shown.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // Setting the unfocused indicator to the field background hides the border until focus. It
    // then switches to focusedBorder.
    val colors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(themeColorRes(ThemeColors.textPrimary)),
        backgroundColor = colorResource(themeColorRes(ThemeColors.fieldBackground)),
        cursorColor = colorResource(themeColorRes(ThemeColors.accent)),
        focusedIndicatorColor = colorResource(themeColorRes(ThemeColors.focusedBorder)),
        unfocusedIndicatorColor = colorResource(themeColorRes(ThemeColors.fieldBackground)),
        leadingIconColor = colorResource(themeColorRes(ThemeColors.accent)),
        trailingIconColor = colorResource(themeColorRes(ThemeColors.accent)),
        placeholderColor = colorResource(themeColorRes(ThemeColors.textSecondary)),
    )
    BasicTextField(
        value = textFieldValue,
        onValueChange = {
            if (it.text != textFieldValue.text) {
                onSearchTextChanged(it.text)
            }
            textFieldValue = it
        },
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .focusRequester(focusRequester)
            .background(
                colors.backgroundColor(true).value,
                shape = RoundedCornerShape(8.dp),
            ),
        enabled = true,
        singleLine = true,
        textStyle = AppTypography.body.copy(color = colors.textColor(true).value),
        interactionSource = interactionSource,
        cursorBrush = Brush.verticalGradient(
            listOf(colors.cursorColor(false).value, colors.cursorColor(false).value)
        ),
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = textFieldValue.text,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = {
                    MaterialText(
                        text = hint,
                        color = colors.placeholderColor(true).value,
                        style = AppTypography.body,
                    )
                },
                trailingIcon = {
                    Image(
                        painter = painterResource(id = DrawableIds.icSearch),
                        contentDescription = "",
                    )
                },
                colors = colors,
                contentPadding = PaddingValues(start = 16.dp),
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled = true,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = colors,
                        shape = RoundedCornerShape(8.dp),
                    )
                },
            )
        },
    )
}

@Composable
fun SearchMatchCenterFieldView(
    modifier: Modifier = Modifier,
    searchText: String,
    onSearchTextChanged: (String) -> Unit,
) {
    // This Box builds its own modifier chain, while the caller's modifier goes to SearchField. As
    // a result, size or padding passed in shapes the text field, not the background around it.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 8.dp)
            .applyMainBackground(BackgroundMainType.TOP_ROUNDED)
            .padding(8.dp),
        contentAlignment = Alignment.Companion.Center,
    ) {
        // The hint uses the same string resource as SearchButtonMatchCenterView's label, so moving
        // from the bar to the field keeps the same placeholder text.
        SearchField(
            modifier = modifier,
            searchText = searchText,
            hint = stringResource(StringResourceIds.search),
            onSearchTextChanged = onSearchTextChanged,
        )
    }
}
