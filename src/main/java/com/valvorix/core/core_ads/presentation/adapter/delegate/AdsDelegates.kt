package com.valvorix.core.core_ads.presentation.adapter.delegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_models.domain.ads.AdNativeModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.toColor
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentAdBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentNativeAdUIModel
import com.valvorix.core.core_ads.presentation.compose.footer.AdsFooterComponent
import com.valvorix.core.core_ads.presentation.compose.header.AdHeaderBanner
import compose.AppTypography
import compose.ThemeColors

/**
 * List delegates for the ad items that feature lists hold (the ad UI models of common_ui), each
 * drawn in a ComposeView with the core_ads banner composables. Generic in the list's item type, so
 * one delegate serves adapters of ListItem, Item or Any.
 */
object AdsDelegates {
    // Ad views are kept per lifecycle owner and this key (getOrCreateView), so a rebind reuses them.
    private const val LIST_SCREEN_KEY = "ads_list"

    /** The header banner (AdsHeaderBannerUIModel). */
    fun <T> headerBannerDelegate(): AdapterDelegate<List<T>> =
        composeDelegate<AdsHeaderBannerUIModel, T> { HeaderBanner(it) }

    /** The footer banner (AdsFooterBannerUIModel). */
    fun <T> footerBannerDelegate(): AdapterDelegate<List<T>> =
        composeDelegate<AdsFooterBannerUIModel, T> { AdsFooterComponent(screenName = LIST_SCREEN_KEY, item = it) }

    /**
     * Either banner of a list that holds both (header or footer), a comment list's banner, and the native ad slots the feeds
     * insert (AdNativeModel), which stay empty: the ad network's native ads are not rebuilt.
     */
    fun <T> bannerAdDelegate(): AdapterDelegate<List<T>> =
        composeDelegate<Any, T>(on = { it is AdsHeaderBannerUIModel || it is AdsFooterBannerUIModel || it is CommentAdBannerUIModel || it is AdNativeModel }) {
            when (it) {
                is AdsHeaderBannerUIModel -> HeaderBanner(it)
                is AdsFooterBannerUIModel -> AdsFooterComponent(screenName = LIST_SCREEN_KEY, item = it)
                is CommentAdBannerUIModel -> AdHeaderBanner(screenKey = LIST_SCREEN_KEY, ad = HeaderAdsBannerUIModel(it.id, it.adUnitId, 0))
            }
        }

    /** A native ad card (icon, title, text, button); a tap goes to the model's onClick. */
    fun <T> nativeAdDelegate(): AdapterDelegate<List<T>> =
        composeDelegate<CommentNativeAdUIModel, T> { ad ->
            AdCard(ad.icon, ad.title, null, null, ad.onClick, ad.text, ad.buttonText)
        }

    /** The ad teaser at the end of a match teaser card (AdTeaserModel); a tap goes to onClickAd. */
    fun <T> createAdsDelegate(): AdapterDelegate<List<T>> =
        composeDelegate<AdTeaserModel, T> { ad ->
            AdCard(ad.logo, ad.text, ad.backgroundColor, ad.textColor, ad.onClickAd)
        }

    @Composable
    private fun HeaderBanner(item: AdsHeaderBannerUIModel) = AdHeaderBanner(
        modifier = Modifier.padding(top = item.topMarginDp.dp),
        screenKey = LIST_SCREEN_KEY,
        ad = HeaderAdsBannerUIModel(item.id, item.adUnitId, item.bottomMarginDp),
    )

    @Composable
    private fun AdCard(
        iconUrl: String,
        title: String,
        backgroundColor: Int?,
        textColor: Int?,
        onClick: () -> Unit,
        text: String? = null,
        buttonText: String? = null,
    ) = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(backgroundColor?.let { Color(it) } ?: ThemeColors.backgroundMain().toColor())
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RemoteImageView(url = iconUrl, size = RemoteImageSize(24, 24), modifier = Modifier.padding(end = 8.dp))
        val color = textColor?.let { Color(it) } ?: ThemeColors.textPrimary.toColor()
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = color, maxLines = 2, style = AppTypography.body)
            text?.let { Text(text = it, color = color, maxLines = 3, style = AppTypography.body) }
        }
        buttonText?.let { Text(text = it, color = color, style = AppTypography.body) }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified I : Any, T> composeDelegate(
        noinline on: (Any) -> Boolean = { it is I },
        noinline content: @Composable (I) -> Unit,
    ): AdapterDelegate<List<T>> =
        adapterDelegateViewBinding<I, Any, ComposeBinding>(
            viewBinding = { inflater, parent -> ComposeBinding.inflate(inflater, parent, false) },
            on = { item, _, _ -> on(item) },
        ) {
            bind { binding.composeView.setContent { content(item) } }
        } as AdapterDelegate<List<T>>
}
