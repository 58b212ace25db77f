/*
 * Tests two list builders directly, without a view model. TransferNewsMapper turns a
 * TransferNewsState into the news section of rows, using a ResourceManagerImpl over the
 * Robolectric application's resources. TagTransfersItemBuilder joins banners, transfer rows and
 * news into the page's final order.
 */
package com.valvorix.features.tags.feature_tag_transfers

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.valvorix.common.common_models.domain.BottomLoadingIndicator
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.features.tags.feature_tag_transfers.presentation.TagTransfersItemBuilder
import com.valvorix.common.common_ui.presentation.ui_model.FeatureTitleUIModel
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.TransferNewsState
import com.valvorix.features.tags.feature_tag_transfers.presentation.news.mapper.TransferNewsMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The transfers tab list: the news section (hidden until news load, one footer by state) and the page order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransfersListTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * ResourceManagerImpl receives the application's resources and a ViewContext whose context is
     * null.
     */
    private val mapper = TransferNewsMapper(ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    }))
    /**
     * Two news rows are reused by both tests; only their ids are compared.
     */
    private val news = listOf(SimpleItem("news_1"), SimpleItem("news_2"))

    @Test
    fun sectionAppearsWithNewsAndEndsWithTheFooterOfItsState() {
        // With no news loaded the section is empty, even when the error and loading flags are set.
        assertTrue(mapper.map(TransferNewsState(newsError = true, newsLoading = true)).isEmpty())

        val loaded = mapper.map(TransferNewsState(loadedNewsItems = news))
        // Two news rows give four items: one row before the title, the title at index 1, then the
        // two news rows.
        assertEquals(4, loaded.size)
        assertTrue(loaded[1] is FeatureTitleUIModel)
        assertEquals(news, loaded.subList(2, 4))

        // An error wins over loading: a retry row, not the loading row.
        val failed = mapper.map(TransferNewsState(loadedNewsItems = news, newsError = true, newsLoading = true))
        // With both flags set, index 4 holds the retry row rather than a loading row.
        assertEquals("news_bottom_retry_item_id", failed[4].id)
        assertTrue(failed[4] is SimpleItem)

        val more = mapper.map(TransferNewsState(loadedNewsItems = news, hasMoreNews = true))
        // When more news can load, the row after the news is a BottomLoadingIndicator, and the
        // section grows to six items.
        assertTrue(more[4] is BottomLoadingIndicator)
        assertEquals(6, more.size)
    }

    @Test
    fun transfersPageIsHeaderBannerTransfersNewsThenFooterBannerWhenAllowed() {
        val transfers = listOf(SimpleItem("transfer_1"))
        val builder = TagTransfersItemBuilder()
        // With both banners and showFooterBanner true, the order is header banner, transfers,
        // news, then footer banner, each banner keeping its ad unit id.
        val items = builder.buildItems(AdsHeaderBannerModel("header_unit"), AdsFooterBannerModel("footer_unit"), transfers, news, showFooterBanner = true)
        assertEquals(listOf("header_banner_item_id", "transfer_1", "news_1", "news_2", "footer_banner_item_id"), items.map { it.id })
        assertEquals("header_unit", (items.first() as AdsHeaderBannerUIModel).adUnitId)
        assertEquals("footer_unit", (items.last() as AdsFooterBannerUIModel).adUnitId)

        // A null header model adds no header banner, and showFooterBanner false drops the footer
        // even though its model is given.
        val noFooter = builder.buildItems(null, AdsFooterBannerModel("footer_unit"), transfers, news, showFooterBanner = false)
        assertEquals(listOf("transfer_1", "news_1", "news_2"), noFooter.map { it.id })
    }
}
