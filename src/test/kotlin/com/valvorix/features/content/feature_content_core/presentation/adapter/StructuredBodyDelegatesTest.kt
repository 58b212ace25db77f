/*
 * Registers the bullet list and image delegates of StructuredBodyDelegates in one
 * AsyncListDifferDelegationAdapter and shows a bullet list and an image block in a RecyclerView.
 * It then checks the rendered text, its bold spans, the image tap and the shown callbacks. The
 * listeners write into plain lists, which the assertions read after the rows are bound.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter

import android.app.Application
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyElement
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.features.content.feature_content_core.databinding.LogoBinding
import com.valvorix.features.content.feature_content_core.databinding.TextItemBinding
import com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.StructuredBodyDelegates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The body blocks need no app wiring: a plain Application hosts them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StructuredBodyDelegatesTest {

    @Test
    fun bulletListBoldsEachBulletAndImageTapOpensItsUrl() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        val opened = mutableListOf<String>()
        // Registered as the post, news and custom tab adapters register them.
        val adapter = AsyncListDifferDelegationAdapter<ListItem>(
            ItemDiffCallback(),
            StructuredBodyDelegates.createBulletListDelegate(textLinkListener = {}, structuredBodyShownListener = { shown += it }),
            StructuredBodyDelegates.createImageDelegate(structuredBodyShownListener = { shown += it }, imageClicked = { opened += it }),
        )
        // The list becomes the activity's content so that it is laid out and creates view holders
        // for both rows.
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val paragraph = { text: String -> StructuredBodyItem.ParagraphBlock(listOf(StructuredBodyElement.TextModel(text))) }
        adapter.items = listOf(
            StructuredBodyItem.BulletListItem(listOf(paragraph("One"), paragraph("Two")), id = "list"),
            StructuredBodyItem.ImageBlock(url = "https://img.test/a.png", aspectRatio = 2f, id = "image"),
        )
        // The adapter applies new items through AsyncListDiffer, which delivers them on the main
        // thread, so the main looper is idled before any view holder is looked up.
        ShadowLooper.idleMainLooper()

        val text = TextItemBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView).text.text as Spanned
        assertEquals("\u2022 One\n\u2022 Two", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).filter { it.style == Typeface.BOLD }
        // Only each bullet and the space after it are bold. In "• One\n• Two" the first bullet
        // spans 0 to 2. The first line takes indices 0 to 5 with its newline, so the second line
        // starts at 6 and its bullet spans 6 to 8.
        assertEquals(listOf(0 to 2, 6 to 8), bold.map { text.getSpanStart(it) to text.getSpanEnd(it) })

        LogoBinding.bind(list.findViewHolderForAdapterPosition(1)!!.itemView).logoImage.performClick()
        assertEquals(listOf("https://img.test/a.png"), opened)
        // Compared as a set, so only which ids reported themselves shown is checked, not how often
        // or in what order.
        assertEquals(setOf("list", "image"), shown.toSet())
    }
}
