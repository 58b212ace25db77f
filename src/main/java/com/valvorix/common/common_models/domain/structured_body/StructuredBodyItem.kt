package com.valvorix.common.common_models.domain.structured_body

import com.valvorix.common.common_models.domain.ListItem
import java.util.UUID

/**
 * One block of an article or post body, in reading order. Media blocks carry their loading state
 * (isLoading, loaded) and the content blocker's flag, which its overlay (visible) follows.
 */
sealed class StructuredBodyItem(id: String) : ListItem(id) {

    data class TextBlock(
        val text: String,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class ParagraphBlock(
        val elements: List<StructuredBodyElement>,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class SubtitleBlock(
        val elements: List<StructuredBodyElement>,
        val level: Int = 2,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class QuoteBlock(
        val elements: List<StructuredBodyElement>,
        val meta: String? = null,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class BulletListItem(
        val items: List<ParagraphBlock>,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class ImageBlock(
        val url: String,
        val aspectRatio: Float = DEFAULT_RATIO,
        val caption: String = "",
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        val visible: Boolean get() = flag
        val ratio: Float get() = aspectRatio
    }

    /** A link preview: the linked page's image and address. */
    data class IFrameBlock(
        val image: ImageBlock,
        val link: String,
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        val visible: Boolean get() = flag
    }

    data class LinkBlock(
        val text: String = "",
        val image: ImageBlock? = null,
        val link: String = "",
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        val visible: Boolean get() = flag
    }

    data class LinkedImageBlock(
        val image: ImageBlock,
        val link: String,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    /** Raw embed HTML; source names the embedded post, when known, to swap in its resolved form. */
    data class EmbedBlock(
        val html: String,
        val source: String? = null,
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        val visible: Boolean get() = flag
    }

    /** A web page shown from its HTML. */
    data class WebPageBlock(
        val html: String,
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        /** The form the tweet resolver builds it in, from a link block whose visible follows its flag. */
        constructor(html: String, flag: Boolean, isLoading: Boolean, loaded: Boolean, visible: Boolean, id: String) : this(html, flag, isLoading, loaded, id)

        val visible: Boolean get() = flag
    }

    /** An embedded frame of a social network that a content blocker may hide. */
    data class ContentBlockerBlock(
        val html: String,
        val iframeType: IframeType,
        val url: String = "",
        val flag: Boolean = false,
        val isLoading: Boolean = false,
        val loaded: Boolean = true,
        override val id: String = newId(),
    ) : StructuredBodyItem(id) {
        val visible: Boolean get() = flag
        val type: IframeType get() = iframeType
    }

    data class InstagramBlock(
        val html: String,
        val visible: Boolean = false,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class VideoBlock(
        val url: String,
        val startTime: Int = 0,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    data class YoutubeBlock(
        val videoId: String,
        val startTime: Int = 0,
        val visible: Boolean = false,
        override val id: String = newId(),
    ) : StructuredBodyItem(id)

    private companion object {
        const val DEFAULT_RATIO = 16f / 10f

        fun newId(): String = UUID.randomUUID().toString()
    }
}
