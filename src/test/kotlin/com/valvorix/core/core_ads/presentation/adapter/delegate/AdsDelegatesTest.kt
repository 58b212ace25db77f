/*
 * Puts the ads adapter delegates into a delegation adapter backed by AsyncListDiffer, shows three
 * ad items in a RecyclerView, and checks that each row is a ComposeView. A tap on the teaser is
 * simulated through Compose semantics. The tree is walked to the node showing the teaser's text,
 * then up to the nearest ancestor with a click action, whose action is invoked directly. The
 * recorded list shows whether the teaser's onClickAd ran.
 */
package com.valvorix.core.core_ads.presentation.adapter.delegate

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsDelegatesTest {

    @Test
    fun listAdsDrawTheirBannersAndTheTeaserAdOpensOnTap() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opened = mutableListOf<String>()
        // As the tag table and match teaser card lists build theirs: the ad delegates beside the others.
        val adapter = AsyncListDifferDelegationAdapter<Any>(
            ItemDiffCallback<Any>(),
            AdsDelegates.bannerAdDelegate(),
            AdsDelegates.createAdsDelegate(),
        )
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        // The differ computes the update off the main thread and applies it through the main
        // looper, so rows exist only after idling.
        adapter.items = listOf(
            AdsHeaderBannerUIModel("header_banner_item_id", "/header-unit", 16),
            AdTeaserModel("bet", "https://example.org/bet", "", null, null, "Odds of the day", onClickAd = { opened += "bet" }),
            AdsFooterBannerUIModel("footer_banner_item_id", "/footer-unit", 16, 0),
        )
        ShadowLooper.idleMainLooper()

        // Each of the three items is expected to produce its own row.
        assertEquals(3, list.childCount)
        assertTrue((0..2).all { list.findViewHolderForAdapterPosition(it)!!.itemView is ComposeView })
        val teaser = list.findViewHolderForAdapterPosition(1)!!.itemView as ComposeView
        // The ComposeView's first child is the Compose root. Its unmerged semantics tree keeps
        // text and click actions on separate nodes.
        val root = (teaser.getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // all() flattens the tree depth-first, so the first node whose text list holds the teaser
        // title is chosen.
        var node: SemanticsNode? = all(root).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Odds of the day" } == true
        }
        // Climbs parents until a node with a click action is found. If none exists, node ends as
        // null and the next line fails.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Invoking the semantics action runs the click handler without dispatching any touch
        // events.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("bet"), opened)
    }
}
