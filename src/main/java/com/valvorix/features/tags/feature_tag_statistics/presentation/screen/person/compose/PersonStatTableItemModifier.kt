/*
 * Registers one match row of the stat table for bitmap capture; the lazy list applies it to the
 * inner row view, not to the Box around it that handles positioning.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.extensions.notNull
import com.valvorix.common.common_ui.presentation.bitmap.StatefulBitmapLoader
import com.valvorix.common_tool.share.bitmap_capture.compose.attachBitmapCapture

internal class PersonStatTableItemModifier(
    private val bitmapLoader: StatefulBitmapLoader?,
    private val item: ListItem,
    private val captureId: Int,
) {

    @Composable
    public fun Modifier.applyBitmapModifier(): Modifier {
        // Called only when a loader exists, so notNull is given a non-null value here.
        return attachBitmapCapture(bitmapLoader.notNull(), "person_stat_table", item.itemId, captureId)
    }
}
