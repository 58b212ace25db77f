/*
 * Provides three Compose dropdown menus built on one control pattern. The caller owns a
 * MutableState<Boolean> that opens the menu, and the menu sets it back to false when it is
 * dismissed or an entry is chosen. ComplainsDropDownMenu builds its entries from an inflated menu
 * resource and reports the chosen title string. DropDownColumn and DropDownLazyColumn show a
 * caller-supplied list through toString and pass the original item object back. The column variant
 * composes every row at once, while the lazy variant fixes a scrolling viewport whose height
 * follows the item count, capped at half the screen.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.MenuIds
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithNoEffect
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.extensions.inflateMenu
import compose.AppTypography
import compose.ThemeColors

/**
 * Dropdown menu which gets values of items from Menu-res xml. Use for complaints.
 *
 * @param expanded expanded state of menu
 * @param onClick click item event handler
 */
@Composable
fun ComplainsDropDownMenu(
    expanded: MutableState<Boolean>,
    onClick: (String) -> Unit,
) {
    // The menu is visible while expanded.value is true, and onDismissRequest resets it to false,
    // so an outside tap leaves the caller's state matching what is shown.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier
            .background(color = ThemeColors.backgroundColor.getColor())
    ) {
        val context = LocalContext.current
        // The resource is inflated inside the menu content without remember, so it is read again
        // whenever this content recomposes.
        val menu = context.inflateMenu(MenuIds.allComplaints)
        // Entries are read by index in resource order, and an empty menu resource yields an empty
        // dropdown.
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            // Only the title string reaches onClick, so two entries with the same title cannot be
            // told apart by the handler.
            DropdownMenuItem(
                onClick = {
                    onClick(item.title.toString())
                    expanded.value = false
                },
            ) {
                Text(
                    text = item.title.toString(),
                    style = AppTypography.menuItemText,
                    color = ThemeColors.primaryTextColor.getColor(),
                )
            }
        }
    }
}

/**
 * Dropdown menu which gets values of items from list items using given container width.
 *
 * @param items list of items for menu
 * @param expanded expanded state of menu
 * @param width menu width
 * @param onItemSelected item selection handler
 */
@Composable
fun DropDownColumn(
    items: List<Any>,
    expanded: MutableState<Boolean>,
    width: Float,
    onItemSelected: (item: kotlin.Any) -> Unit,
) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp),
    ) {
        // Overriding the medium shape gives the DropdownMenu surface 8dp rounded corners that
        // match the border drawn on it.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(8.dp)),
        ) {
            // The width parameter is read as a dp count, so 200f gives a 200dp-wide menu.
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .background(color = ThemeColors.backgroundColor.getColor())
                    .width(width.dp)
                    .border(
                        width = Dp.Hairline,
                        color = ThemeColors.borderColor.getColor(),
                        shape = RoundedCornerShape(8.dp)
                    ),
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Every item is composed in one go with no height limit of its own, unlike the
                    // capped viewport in DropDownLazyColumn.
                    for (item in items) {
                        Text(
                            text = item.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(8.dp))
                                .clickableWithNoEffect {
                                    // The menu is marked closed before the handler runs, so a
                                    // handler that sets expanded back to true reopens it instead
                                    // of being overwritten.
                                    expanded.value = false
                                    onItemSelected(item)
                                }
                                .padding(horizontal = 16.dp, vertical = 10.dp),
                            style = AppTypography.smallRegular,
                            color = ThemeColors.primaryColor.getColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Dropdown menu which gets values of items from LazyList using default item height and container width.
 *
 * @param items list of items for menu
 * @param expanded expanded state of menu
 * @param width menu width
 * @param onItemSelected item selection handler
 */
@Composable
fun DropDownLazyColumn(
    items: List<Any>,
    expanded: MutableState<Boolean>,
    width: Float,
    onItemSelected: (item: kotlin.Any) -> Unit,
) {
    // The assumed row height must stay equal to the fixed 40.dp given to each row below, or the
    // computed viewport will not fit the rows exactly.
    val itemHeight: MutableState<Dp> = remember { mutableStateOf(40.dp) }
    val configuration = LocalConfiguration.current
    // remember has no key here, so the first screen height is kept even if the configuration later
    // changes while this composable stays in composition.
    val maxHeight: MutableState<Dp> =
        remember { mutableStateOf(configuration.screenHeightDp.dp / 2) }
    // Menu grows with the item count but never exceeds half of the screen height
    val dropDownHeight: MutableState<Dp> = remember(items.size) {
        // Only items.size is a key, so the height is recomputed when the count changes. With 5
        // items the total is 5 × 40 = 200dp, and on an 800dp-tall screen the cap is 400dp, so the
        // result is 200dp. With 15 items the total would be 600dp, which is clipped to 400dp, and
        // the list scrolls. An empty list gives a 0dp height.
        mutableStateOf(minOf((itemHeight.value.value * items.size).dp, maxHeight.value))
    }

    Box(
        modifier = Modifier.padding(top = 2.dp),
    ) {
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(medium = RoundedCornerShape(8.dp)),
        ) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .background(color = ThemeColors.backgroundColor.getColor())
                    .border(
                        width = 1.dp,
                        color = ThemeColors.borderColor.getColor(),
                        shape = RoundedCornerShape(8.dp)
                    ),
            ) {
                // widthIn sets a 130dp minimum before width is applied, so a requested width of
                // 100f is coerced up to 130dp, while larger values are used as given.
                Box(
                    modifier = Modifier
                        .height(dropDownHeight.value)
                        .widthIn(min = 130.dp)
                        .width(width.dp),
                ) {
                    LazyColumn {
                        // No key is supplied, so rows are identified by their position in the
                        // list.
                        items(items) { item ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .clickableWithNoEffect {
                                        // As in DropDownColumn, the menu closes before
                                        // onItemSelected receives the original item object, not
                                        // its display string.
                                        expanded.value = false
                                        onItemSelected(item)
                                    }
                                    .padding(horizontal = 16.dp, vertical = 8.dp)) {
                                // CenterStart centers the single ellipsized line vertically inside
                                // the 40dp row after its padding.
                                Text(
                                    text = AnnotatedString(item.toString()),
                                    modifier = Modifier.align(Alignment.CenterStart),
                                    style = AppTypography.smallRegular,
                                    color = ThemeColors.primaryColor.getColor(),
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
