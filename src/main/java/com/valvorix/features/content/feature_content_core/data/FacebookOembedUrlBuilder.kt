/*
 * Turns a Facebook link from a content-blocker block into a Graph API oEmbed request URL. The link
 * is sorted by regex into a video, a post or a generic Facebook page, and the matching endpoint
 * name goes into the URL together with the encoded link and a token built from the app id and
 * client token.
 */
package com.valvorix.features.content.feature_content_core.data

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import java.net.URLEncoder

object FacebookOembedUrlBuilder {
    private val postUrlPatterns = listOf(
        "https://www\\.facebook\\.com/.+/posts/.+",
        "https://www\\.facebook\\.com/.+/activity/.+",
        "https://www\\.facebook\\.com/photo\\.php\\?fbid=.+",
        "https://www\\.facebook\\.com/photos/.+",
        "https://www\\.facebook\\.com/permalink\\.php\\?story_fbid=.+&id=.+",
        "https://www\\.facebook\\.com/media/set\\?set=.+",
        "https://www\\.facebook\\.com/questions/.+",
        "https://www\\.facebook\\.com/.{1,}/videos/.+",
        "https://www\\.facebook\\.com/notes/.+/.+/.+"
    )

    private val videoUrlPatterns = listOf(
        "https://www\\.facebook\\.com/.+\\/videos/.+",
        "https://www\\.facebook\\.com/video\\.php\\?id=.+",
        "https://www\\.facebook\\.com/video\\.php\\?v=.+"
    )

    private fun String.isFacebookUrl() = Regex("https://www\\.facebook\\.com/.+").containsMatchIn(this)

    /**
     * Each pattern is compiled on every check and tested with containsMatchIn, so a match anywhere
     * in the string is enough; a full match is not needed.
     */
    private fun String.matchesPostUrl() = postUrlPatterns.any { pattern ->
        val regex = pattern.toRegex()
        regex.containsMatchIn(this)
    }

    private fun String.matchesVideoUrl() = videoUrlPatterns.any { pattern ->
        val regex = pattern.toRegex()
        regex.containsMatchIn(this)
    }

    fun buildOembedUrl(
        facebookSource: StructuredBodyItem.ContentBlockerBlock,
        appId: String,
        clientToken: String
    ): String {
        val url = facebookSource.url
        // Video patterns are checked first because some video links also match post patterns
        val endpoint = when {
            url.matchesVideoUrl() -> {
                "oembed_video"
            }
            url.matchesPostUrl() -> {
                "oembed_post"
            }
            url.isFacebookUrl() -> {
                "oembed_page"
            }
            else -> {
                ""
            }
        }

        // The link is form-encoded as UTF-8 so that its own ? and & stay inside the url parameter,
        // and the token is the app id and client token joined by a pipe.
        return "https://graph.facebook.com/v15.0/$endpoint?url=${URLEncoder.encode(url, "UTF-8")}&access_token=$appId|$clientToken"
    }
}
