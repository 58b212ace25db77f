/*
 * Converts fragment body blocks into domain structured-body items. mapBody sends each block
 * through mapBlock, which picks at most one per-kind mapper by checking the block's optional
 * fields in a fixed order. The helpers below turn inline text and link runs, text formatting,
 * embeds, images and videos into their domain forms. The class holds no state.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.structured_body.IframeType
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyElement
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.structured_body.TextStyleModel
import com.valvorix.core.core_network.fragment.BettingOddsOutcomeFragment
import com.valvorix.core.core_network.fragment.BodyContentFragment
import com.valvorix.core.core_network.fragment.ImageLinkFragment
import com.valvorix.core.core_network.fragment.TextBlockFragment
import com.valvorix.core.core_network.fragment.ParagraphElementFragment
import com.valvorix.core.core_network.fragment.TextFormat
import com.valvorix.core.core_network.type.BodyParagraphPlatform

/**
 * Maps body blocks from [BettingOddsOutcomeFragment] to domain [StructuredBodyItem].
 */
class StructuredBodyMapper {

    /**
     * Output keeps the input order, and any block that yields null is removed, so the result can
     * be shorter than the input.
     */
    fun mapBody(body: List<BettingOddsOutcomeFragment>): List<StructuredBodyItem> =
        body.mapNotNull {
            mapBlock(it)
        }

    fun mapBlock(block: BettingOddsOutcomeFragment?): StructuredBodyItem? {
        val value = block?.value ?: return null
        // An ad shown only on other platforms, or with null platforms, is skipped and the later
        // fields are still tried.
        value.bodyAd?.let { ad ->
            if (ad.platforms?.contains(BodyParagraphPlatform.android) == true) {
                return mapText(ad)
            }
        }
        // When several fields are set, the first non-null one in this order wins. Each branch
        // returns its mapper's result directly, so a present field whose mapper gives null, such
        // as an empty paragraph list or an empty embed, ends the search with null instead of
        // trying later fields.
        value.bettingOddsOutcomes?.let { return mapBulletList(it) }
        value.sourceData?.let { return mapIframe(it) }
        value.bodyImage?.let { return mapImage(it) }
        value.bodyList?.let { return mapList(it) }
        value.textBlock?.let { return mapGroup(it) }
        value.idFragment?.let { return mapHeading(it) }
        value.bodyInstagram?.let { return mapRawText(it) }
        value.startSourceData?.let { return mapVideo(it) }
        value.link?.let { return mapLink(it) }
        return null
    }

    private fun mapText(data: BettingOddsOutcomeFragment.Data): StructuredBodyItem =
        StructuredBodyItem.TextBlock(text = data.name.orEmpty())

    /**
     * Returns null only when the wrapped markup is empty. For pass-through types that happens only
     * when the source string itself is empty.
     */
    private fun mapIframe(data: BettingOddsOutcomeFragment.SourceData): StructuredBodyItem? {
        val type = detectIframeType(data.source)
        val html = wrapEmbedHtml(data.source, type)
        if (html.isEmpty()) return null
        return StructuredBodyItem.ContentBlockerBlock(html = html, iframeType = type)
    }

    private fun mapImage(data: BettingOddsOutcomeFragment.Image): StructuredBodyItem =
        StructuredBodyItem.ImageBlock(
            url = data.source,
            aspectRatio = aspectRatio(width = data.width, height = data.height),
        )

    private fun mapBulletList(data: BettingOddsOutcomeFragment.BettingOddsOutcomes): StructuredBodyItem? {
        // Elements whose link and text are both missing or empty are dropped; if none remain, the
        // whole block is null.
        val elements = data.elements.mapNotNull { mapBodyPart(it.body.value) }
        if (elements.isEmpty()) return null
        return StructuredBodyItem.ParagraphBlock(elements = elements)
    }

    private fun mapList(data: BodyContentFragment.BodyList): StructuredBodyItem {
        // Each list item becomes its own ParagraphBlock without filtering, so an item whose
        // elements all drop out still appears as an empty entry.
        val items = data.items.map {
            StructuredBodyItem.ParagraphBlock(elements = mapBodyItems(it.elements))
        }
        return StructuredBodyItem.BulletListItem(items = items)
    }

    /**
     * When no element survives mapping, the subtitle falls back to its plain text so it is never
     * empty.
     */
    private fun mapGroup(data: TextBlockFragment.TextBlock): StructuredBodyItem {
        val elements = mapBodyItems(data.elements)
        return StructuredBodyItem.SubtitleBlock(
            elements = elements.ifEmpty { listOf(StructuredBodyElement.TextModel(text = data.text)) },
            level = data.level,
        )
    }

    private fun mapHeading(data: BettingOddsOutcomeFragment.IdFragment): StructuredBodyItem =
        StructuredBodyItem.LinkBlock(text = data.id)

    private fun mapRawText(data: BettingOddsOutcomeFragment.Url): StructuredBodyItem =
        StructuredBodyItem.EmbedBlock(html = data.url?.toString().orEmpty())

    /**
     * A start value in the query string overrides the fragment's start, which in turn overrides 0.
     * For example, source "clip?start=30&x=1" gives url "clip" and startTime 30, while "clip" with
     * a start of 12 gives 12.
     */
    private fun mapVideo(data: BettingOddsOutcomeFragment.StartSourceData): StructuredBodyItem {
        val startFromQuery = extractStartTime(data.source)
        val clean = stripQuery(data.source)
        val startTime = startFromQuery ?: data.start ?: 0
        return StructuredBodyItem.VideoBlock(url = clean, startTime = startTime)
    }

    private fun mapLink(data: ImageLinkFragment.Link): StructuredBodyItem =
        StructuredBodyItem.LinkedImageBlock(
            image = StructuredBodyItem.ImageBlock(
                url = data.image.source,
                aspectRatio = aspectRatio(width = data.image.width, height = data.image.height),
            ),
            link = data.href,
        )

    // ------------------------------------------------------------------ //
    // Helpers below — body-element mappers & utilities
    // ------------------------------------------------------------------ //

    private fun mapBodyItems(elements: List<BettingOddsOutcomeFragment.Item>): List<StructuredBodyElement> =
        elements.mapNotNull {
            mapBodyPart(it.paragraphElementFragment.value)
        }

    private fun mapBodyPart(
        raw: ParagraphElementFragment.BodyElementValue,
    ): StructuredBodyElement? {
        val link = raw.onBodyLink
        val text = raw.onBodyText
        // A link run takes precedence over a text run in the same element, and either one counts
        // only when its text is non-empty.
        if (link != null && link.text.isNotEmpty()) {
            return StructuredBodyElement.LinkModel(
                text = link.text,
                url = link.href,
                textStyle = mapMeta(link.format?.textFormatFragment),
            )
        }
        if (text != null && text.text.isNotEmpty()) {
            return StructuredBodyElement.TextModel(
                text = text.text,
                textStyle = mapMeta(text.format?.textFormatFragment),
            )
        }
        return null
    }

    private fun mapMeta(raw: TextFormat?): TextStyleModel? {
        if (raw == null) return null
        // A format with none of the three fields set counts as no style. Once any field is set, a
        // missing bold or italic becomes false, and a color that is not a String is dropped.
        if (raw.bold == null && raw.italic == null && raw.color == null) return null
        return TextStyleModel(
            bold = raw.bold == true,
            italic = raw.italic == true,
            color = raw.color as? String,
        )
    }

    /**
     * Removes everything from the first question mark to the end, so "a?b=1#t" becomes "a".
     */
    private fun stripQuery(url: String): String = url.replace(Regex("\\?.*"), "")

    /**
     * The leading word boundary means "restart=5" does not match. Digits too large for an Int give
     * null, and the caller then falls back to the fragment's start.
     */
    private fun extractStartTime(url: String): Int? =
        Regex("\\bstart=(\\d+)\\b").find(url)?.groupValues?.getOrNull(1)?.toIntOrNull()

    /**
     * Missing or zero dimensions fall back to 16:10, which is 1.6; otherwise 1200 by 800, for
     * example, gives 1.5.
     */
    private fun aspectRatio(width: Int?, height: Int?): Float {
        if (width == null || height == null) return 16f / 10f
        if (width == 0 || height == 0) return 16f / 10f
        return width.toFloat() / height.toFloat()
    }

    /**
     * These are case-sensitive substring tests tried in this order, so a url containing both
     * "streamable" and "facebook" is typed STREAMABLE.
     */
    private fun detectIframeType(url: String): IframeType = when {
        url.contains("streamable") -> IframeType.STREAMABLE
        url.contains("facebook") -> IframeType.FACEBOOK
        url.contains("tiktok") -> IframeType.TIKTOK
        url.contains("t.me/") -> IframeType.TELEGRAM
        else -> IframeType.UNKNOWN
    }

    private fun wrapEmbedHtml(url: String, type: IframeType): String = when (type) {
        IframeType.STREAMABLE -> buildStreamableHtml(url)
        // Only the part after "t.me/" is passed on, and it is empty if that marker is absent.
        // Facebook, TikTok and unknown urls go through unchanged as the html.
        IframeType.TELEGRAM -> buildTelegramHtml(url.substringAfter("t.me/", ""))
        else -> url
    }

    /**
     * Inserts the whole source url, unchanged, as the iframe src inside a full-width, relatively
     * positioned wrapper.
     */
    private fun buildStreamableHtml(videoId: String): String =
        "<div style=\"width: 100%; height: 0px; position: relative; padding-bottom: 56.389%;\">" +
            "<iframe src=\"$videoId\" frameborder=\"0\" width=\"100%\" height=\"100%\" allowfullscreen" +
            " style=\"width: 100%; height: 100%; position: absolute;\"></iframe></div>"

    private fun buildTelegramHtml(messageId: String): String =
        "<html><body><div class=\"container\"></div>" +
            "<script async src=\"https://telegram.org/js/telegram-widget.js?21\" " +
            "data-telegram-post=\"$messageId\" data-width=\"100%\"></script></body></html>"

    private companion object
}
