/*
 * Shows a bottom sheet that asks why a subscription is being cancelled, then thanks the user.
 * SubscriptionCancelFeedbackModalView tracks which of the two screens is shown. The feedback
 * screen keeps its own copy of the reasons list and replaces it with a new list on every checkbox
 * tap, row tap or text edit, using the private list helpers. Continue sends a copy of the model
 * carrying those reasons to the caller, then moves to the thank-you screen. Dismissing the sheet
 * and the Close button both call onDismiss.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_main.presentation.feedback_subscription.model.FeedbackReasonUIModel
import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionCancelFeedbackModalView(
    feedbackModel: SubscriptionCancelFeedbackUIModel,
    onDismiss: () -> Unit,
    onContinue: (SubscriptionCancelFeedbackUIModel) -> Unit
) {
    // Held above AnimatedContent so the choice outlives each content swap. It starts at FEEDBACK
    // and is only ever set to THANK_YOU, so the sheet never returns to the form.
    var currentScreen by remember { mutableStateOf(SubscriptionCancelFeedbackScreen.FEEDBACK) }

    ModalBottomSheet(
        containerColor = ThemeColors.sheetBackground().getColor(),
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        AnimatedContent(
            targetState = currentScreen,
            label = "Modal Transition"
        ) { screen ->
            when (screen) {
                SubscriptionCancelFeedbackScreen.FEEDBACK -> {
                    SubscriptionCancelFeedbackView(
                        onContinue = { modifiedModel ->
                            onContinue(modifiedModel)
                            currentScreen = SubscriptionCancelFeedbackScreen.THANK_YOU
                        },
                        feedbackModel = feedbackModel
                    )
                }

                SubscriptionCancelFeedbackScreen.THANK_YOU -> {
                    // Close reuses the sheet's dismiss callback, so tapping it behaves like
                    // swiping the sheet away.
                    SubscriptionCancelThankYouView(onClose = onDismiss)
                }
            }
        }
    }
}

@Composable
private fun SubscriptionCancelFeedbackView(
    onContinue: (SubscriptionCancelFeedbackUIModel) -> Unit,
    feedbackModel: SubscriptionCancelFeedbackUIModel
) {
    // Seeded once from feedbackModel.reasons, since remember has no key, so later changes to the
    // passed model do not reach this list. Each edit assigns a whole new list, which recomposes
    // the rows and both derived flags.
    val items = remember { mutableStateOf(feedbackModel.reasons) }
    // The text input is only usable while a selected reason accepts custom text
    val isInputEnabled = remember {
        derivedStateOf {
            items.value.any { it.isCustomReason && it.isSelected }
        }
    }
    // Continue needs at least one selected reason, plus non-blank custom text whenever a custom
    // reason is selected. For example, if only the custom reason is selected with text "   ", then
    // hasSelected is true, isInputEnabled is true and hasCustomText is false, so the button is
    // disabled. Once "Too pricey" is typed, hasCustomText becomes true and the button is enabled.
    val isEnabled = remember {
        derivedStateOf {
            val hasSelected = items.value.any { it.isSelected }
            val hasCustomText = items.value.any { it.isCustomReason && it.customReasonText.isNotBlank() }
            hasSelected && !(isInputEnabled.value && !hasCustomText)
        }
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = stringResource(StringResourceIds.subscription_cancel_feedback_title),
            style = AppTypography.title(),
            color = ThemeColors.textPrimary().getColor()
        )
        VerticalSpace(height = 16.dp)
        Text(
            text = stringResource(StringResourceIds.subscription_cancel_feedback_subtitle),
            style = AppTypography.subtitle(),
            color = ThemeColors.textPrimary().getColor()
        )
        VerticalSpace(height = 8.dp)
        // Rows are tied to list positions. Tapping the row flips the item, while the checkbox
        // stores the exact value it reports; both paths replace the whole list.
        items.value.forEachIndexed { index, subscriptionFeedbackReasons ->
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clickableWithLightRipple { items.value = items.value.toggleItem(index = index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(4.dp),
                    checked = subscriptionFeedbackReasons.isSelected,
                    onCheckedChange = { isChecked ->
                        items.value =
                            items.value.setItemChecked(index = index, isChecked = isChecked)
                    },
                    colors = CheckboxDefaults.colors(
                        checkedColor = ThemeColors.checkboxChecked().getColor()
                    )
                )
                HorizontalSpace(width = 8.dp)
                Text(
                    text = subscriptionFeedbackReasons.title,
                    style = AppTypography.body(),
                    color = ThemeColors.textPrimary().getColor()
                )
            }
            VerticalSpace(height = 8.dp)
        }
        // The field owns its text. The text reaches the list only on edits, so selecting a custom
        // reason after typing does not copy the text already in the field into that item.
        InputField(
            isError = false,
            onChange = { text ->
                items.value = items.value.applyTextToSelected(text = text)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = isInputEnabled.value
        )
        VerticalSpace(height = 16.dp)
        val text = stringResource(id = StringResourceIds.subscription_cancel_feedback_continue)
        // copy keeps every other field of the incoming model and swaps in only the edited reasons.
        RoundedButton(
            text = text,
            onClick = {
                val modifiedModel =
                    feedbackModel.copy(reasons = items.value)
                onContinue(modifiedModel)
            },
            enabled = isEnabled.value
        )
        VerticalSpace(height = 30.dp)
    }
}

/**
 * Writes the text into every item that is both custom and selected and leaves the others
 * unchanged. It returns a new list of the same length.
 */
private fun List<FeedbackReasonUIModel>.applyTextToSelected(
    text: String
): List<FeedbackReasonUIModel> = map { item ->
    if (item.isCustomReason && item.isSelected) {
        item.copy(customReasonText = text)
    } else item
}

/**
 * Sets the selection to the given value instead of flipping it, so a checkbox callback can never
 * invert a stale state. An index outside the list leaves every item as it was.
 */
private fun List<FeedbackReasonUIModel>.setItemChecked(
    index: Int,
    isChecked: Boolean
): MutableList<FeedbackReasonUIModel> {
    return this.mapIndexed { i, item ->
        if (i == index) {
            item.copy(isSelected = isChecked)
        } else {
            item
        }
    }.toMutableList()
}

/**
 * Flips one item's selection, for example index 2 goes from unselected to selected. The other
 * items keep their state.
 */
private fun List<FeedbackReasonUIModel>.toggleItem(index: Int): List<FeedbackReasonUIModel> =
    mapIndexed { i, it ->
        if (i == index) {
            it.copy(isSelected = !it.isSelected)
        } else {
            it
        }
    }


@Composable
private fun SubscriptionCancelThankYouView(onClose: () -> Unit) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResourceIds.subscription_cancel_thank_you_title),
            style = AppTypography.title(),
            color = ThemeColors.textPrimary().getColor()
        )
        VerticalSpace(height = 16.dp)
        Text(
            text = stringResource(StringResourceIds.subscription_cancel_thank_you_message),
            style = AppTypography.body(),
            color = ThemeColors.textSecondary().getColor()
        )
        VerticalSpace(height = 40.dp)
        RoundedButton(
            text = stringResource(StringResourceIds.close),
            onClick = onClose
        )
        VerticalSpace(height = 30.dp)
    }
}


/**
 * An outlined text field whose text lives in local state. It is capped at maxLength characters and
 * reports each accepted value through onChange.
 */
@Composable
private fun InputField(
    isError: Boolean = false,
    onChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    maxLength: Int = 200
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val focusRequester = remember { FocusRequester() }
    // Starts empty every time and is never filled from the model's existing customReasonText.
    var inputText by remember { mutableStateOf("") }
    val colors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = ThemeColors.textPrimary().getColor(),
        cursorColor = ThemeColors.cursor().getColor(),
        focusedBorderColor = ThemeColors.borderFocused().getColor(),
        unfocusedBorderColor = ThemeColors.borderUnfocused().getColor(),
        errorBorderColor = ThemeColors.borderError().getColor(),
        placeholderColor = ThemeColors.textPlaceholder().getColor(),
    )

    Column(
        modifier = modifier
    ) {
        OutlinedTextField(
            value = inputText,
            onValueChange = {
                if (it.length <= maxLength) {
                    inputText = it
                    onChange(inputText)
                }
            },
            colors = colors,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 40.dp)
                .padding(end = 8.dp)
                .focusRequester(focusRequester),
            enabled = enabled,
            isError = isError,
            textStyle = AppTypography.input(),
            placeholder = {
                androidx.compose.material.Text(
                    text = stringResource(StringResourceIds.subscription_cancel_feedback_input_placeholder),
                    style = AppTypography.input(),
                    color = colors.placeholderColor(enabled = true).value
                )
            },
            interactionSource = interactionSource,
            shape = RoundedCornerShape(8.dp)
        )
    }
}
