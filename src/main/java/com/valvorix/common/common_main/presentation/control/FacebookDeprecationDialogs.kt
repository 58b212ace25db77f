/*
 * Builds two sheet-style dialog bodies in Compose: one asks the user for an email and confirms it,
 * the other offers a password restore or a cancel. Both pass their content to the private
 * DialogContainer, which draws the background with rounded top corners and the handle bar, and
 * adds fixed spacing above and below. The email dialog keeps the typed text in remembered state.
 * It hands that state to EmailInputField, which writes each edit back, and reads it only when the
 * confirm button is pressed. The field's error look depends only on the caller's error string: any
 * non-empty value turns the border red and shows that text below the field.
 */
package com.valvorix.common.common_main.presentation.control

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.colorRes
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.common.SpacerH
import com.valvorix.common.common_ui.presentation.compose.common.SpacerV
import com.valvorix.common.common_ui.presentation.compose.extensions.noRippleClickable
import compose.AppTypography
import compose.ThemeColors

/**
 * Shows a warning card with the given title, a description, an email field and a confirm button.
 * The caller supplies the starting email and any validation message and receives the final text
 * through onConfirm.
 */
@Composable
fun FacebookDeprecationDialogView(
    title: String,
    email: String,
    emailError: String,
    onConfirm: (String) -> Unit,
) {
    // The remember block has no key, so the email argument seeds the field only on first
    // composition. If the caller later passes a different email while this view stays composed,
    // the typed text is not replaced.
    val emailText: MutableState<TextFieldValue> = remember {
        mutableStateOf(TextFieldValue(email))
    }
    DialogContainer {
        SpacerV(10.dp)
        // Background comes before padding in this chain, so the secondary colour fills the 10dp
        // padding as well and the icon and title sit inside a tinted card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(ThemeColors.bgSecondary.colorRes()),
                    RoundedCornerShape(8.dp)
                )
                .padding(10.dp)
        ) {
            Text(
                text = "⚠️",
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterHorizontally),
                fontSize = 20.sp,
            )
            SpacerV(10.dp)
            // The title is passed as a format argument to the facebook_deprecation_title resource,
            // so its placement in the sentence is decided by the resource string.
            Text(
                text = stringResource(R.string.facebook_deprecation_title, title),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ThemeColors.textSecondary.colorRes()),
                textAlign = TextAlign.Center,
                style = AppTypography.regularSm,
            )
        }
        SpacerV(10.dp)
        Text(
            text = stringResource(R.string.facebook_deprecation_description),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ThemeColors.textPrimary.colorRes()),
            textAlign = TextAlign.Center,
            style = AppTypography.regularSm,
        )
        SpacerV(20.dp)
        Text(
            text = stringResource(R.string.facebook_deprecation_email_label),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ThemeColors.textTertiary.colorRes()),
            style = AppTypography.regularMd,
        )
        SpacerV(5.dp)
        // The field receives the same MutableState object, so every keystroke it writes back
        // recomposes this view with the new text.
        EmailInputField(Modifier.fillMaxWidth(), emailText, emailError)
        SpacerV(24.dp)
        // The lambda reads emailText at click time, so onConfirm gets the current typed text
        // rather than the initial email. The text is passed as typed, even when empty, and no
        // check is made here.
        RoundedButton(
            text = stringResource(R.string.facebook_deprecation_confirm),
            onClick = { onConfirm(emailText.value.text) }
        )
    }
}

/**
 * Stateless restore dialog: it holds no state of its own and only forwards its two actions to the
 * caller through onRestore and onCancel.
 */
@Composable
fun RestorePassDialogView(
    hint: String,
    onRestore: () -> Unit,
    onCancel: () -> Unit,
) {
    DialogContainer {
        SpacerV(10.dp)
        Text(
            text = stringResource(R.string.restore_pass_title),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ThemeColors.textPrimary.colorRes()),
            textAlign = TextAlign.Center,
            style = AppTypography.boldMdLg,
        )
        SpacerV(16.dp)
        Text(
            text = stringResource(R.string.restore_pass_description),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(ThemeColors.textSecondary.colorRes()),
            textAlign = TextAlign.Center,
            style = AppTypography.regularMd,
        )
        SpacerV(5.dp)
        // The hint and cancel texts each have weight 1f, so they split the width left after the
        // 21dp of spacers and divider (10 + 1 + 10) equally. With End and Start alignment the two
        // texts meet at the divider from both sides.
        Row {
            Text(
                text = hint,
                modifier = Modifier.weight(1f),
                color = colorResource(ThemeColors.textPrimary.colorRes()),
                textAlign = TextAlign.End,
                style = AppTypography.regularMd,
            )
            SpacerH(10.dp)
            // vertical divider between the hint and the action
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(1.dp)
                    .height(10.dp)
                    .background(
                        colorResource(ThemeColors.divider.colorRes()),
                        RoundedCornerShape(1.dp)
                    )
            )
            SpacerH(10.dp)
            // Only the cancel text's own weighted area reacts to taps, and noRippleClickable is
            // used so no press highlight is drawn.
            Text(
                text = stringResource(R.string.restore_pass_cancel),
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { onCancel() },
                color = colorResource(ThemeColors.textPrimary.colorRes()),
                textAlign = TextAlign.Start,
                style = AppTypography.regularMd,
            )
        }
        SpacerV(24.dp)
        // This card is built the same way as the warning card in the email dialog, with a settings
        // icon above a secondary-colour hint.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(ThemeColors.bgSecondary.colorRes()),
                    RoundedCornerShape(8.dp)
                )
                .padding(10.dp)
        ) {
            Text(
                text = "⚙️",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                fontSize = 20.sp,
            )
            SpacerV(10.dp)
            Text(
                text = stringResource(R.string.restore_pass_settings_hint),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(ThemeColors.textSecondary.colorRes()),
                textAlign = TextAlign.Center,
                style = AppTypography.regularSm,
            )
        }
        SpacerV(24.dp)
        // onRestore is passed straight through, so a tap calls the caller's callback with nothing
        // else done here.
        RoundedButton(
            text = stringResource(R.string.restore_pass_confirm),
            onClick = onRestore
        )
    }
}

/**
 * Shared frame for both dialogs. The content lambda runs in ColumnScope, so callers can use align
 * and other column modifiers directly on their children.
 */
@Composable
private fun DialogContainer(content: @Composable ColumnScope.() -> Unit) {
    // Background comes before fillMaxWidth and padding, so the rounded background spans the full
    // width while the 16dp horizontal padding insets only the children.
    Column(
        modifier = Modifier
            .background(
                colorResource(ThemeColors.bgPrimary.colorRes()),
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        SpacerV(5.dp)
        // drag handle at the top of the sheet
        Box(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(36.dp)
                .height(5.dp)
                .alpha(0.5f)
                .background(
                    colorResource(ThemeColors.textTertiary.colorRes()),
                    RoundedCornerShape(8.dp)
                )
        )
        SpacerV(5.dp)
        // Caller content is placed between the handle spacing and the fixed bottom gap, so every
        // dialog gets the same top and bottom layout.
        content()
        // The fixed 45dp gap after the content keeps the last element, such as a button, away from
        // the bottom edge of the sheet.
        SpacerV(45.dp)
    }
}

/**
 * Uses BasicTextField with the Material outlined decoration instead of OutlinedTextField, so the
 * height can be forced to 40dp while keeping the outlined border, placeholder and error styling.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun EmailInputField(
    modifier: Modifier = Modifier,
    emailState: MutableState<TextFieldValue>,
    error: String,
) {
    // The same remembered interaction source goes to the text field, the decoration box and the
    // border box. Focus events from typing therefore reach the border and switch it to the focused
    // colour.
    val interactionSource = remember { MutableInteractionSource() }
    val focusRequester = remember { FocusRequester() }
    // The colour set is rebuilt on each composition. Its error entries are used only when isError
    // is true, which happens exactly when the error string is non-empty.
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = colorResource(ThemeColors.textPrimary.colorRes()),
        placeholderColor = colorResource(ThemeColors.textHint.colorRes()),
        cursorColor = colorResource(ThemeColors.accent.colorRes()),
        leadingIconColor = colorResource(ThemeColors.accent.colorRes()),
        trailingIconColor = colorResource(ThemeColors.accent.colorRes()),
        backgroundColor = colorResource(ThemeColors.bgPrimary.colorRes()),
        focusedBorderColor = colorResource(ThemeColors.borderActive.colorRes()),
        unfocusedBorderColor = colorResource(ThemeColors.bgSecondary.colorRes()),
        errorBorderColor = colorResource(ThemeColors.textError.colorRes()),
        errorLabelColor = colorResource(ThemeColors.textError.colorRes()),
    )
    Column(modifier = modifier.fillMaxWidth()) {
        // The value is read from and written to the shared state, so the parent always holds the
        // latest TextFieldValue, including selection and cursor position.
        BasicTextField(
            value = emailState.value,
            onValueChange = { value -> emailState.value = value },
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(40.dp)
                .focusRequester(focusRequester)
                .background(colors.backgroundColor(true).value, RoundedCornerShape(8.dp)),
            enabled = true,
            textStyle = AppTypography.boldMd.copy(color = colors.textColor(true).value),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = Brush.verticalGradient(
                listOf(colors.cursorColor(false).value, colors.cursorColor(false).value)
            ),
            decorationBox = { innerTextField ->
                TextFieldDefaults.OutlinedTextFieldDecorationBox(
                    value = emailState.value.text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = error.isNotEmpty(),
                    placeholder = {
                        Text(
                            text = stringResource(R.string.email_placeholder),
                            color = colors.placeholderColor(true).value,
                            style = AppTypography.boldMd,
                        )
                    },
                    colors = colors,
                    contentPadding = PaddingValues(start = 16.dp),
                    border = {
                        TextFieldDefaults.BorderBox(
                            enabled = true,
                            isError = error.isNotEmpty(),
                            interactionSource = interactionSource,
                            colors = colors,
                            shape = RoundedCornerShape(8.dp),
                        )
                    },
                )
            },
        )
        // When an error is present, a 4dp spacer and the message are added below the field. The
        // column grows in height by that amount, and it shrinks again once the error string
        // becomes empty.
        if (error.isNotEmpty()) {
            SpacerV(4.dp)
            Text(
                text = error,
                color = colorResource(ThemeColors.textError.colorRes()),
                textAlign = TextAlign.Start,
                style = AppTypography.regularXxs,
            )
        }
    }
}
