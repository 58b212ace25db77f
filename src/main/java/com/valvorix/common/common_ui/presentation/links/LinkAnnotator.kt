package com.valvorix.common.common_ui.presentation.links

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString

/** Finds the web links in a text and makes them tappable. */
object LinkAnnotator {

    /** The text with each web link drawn in [style] and opening its url when tapped. */
    fun annotate(text: String, style: SpanStyle): AnnotatedString = buildAnnotatedString {
        append(text)
        val matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group().let { found ->
                if (listOf("http://", "https://", "rtsp://").any { found.startsWith(it, ignoreCase = true) }) found else "http://$found"
            }
            addLink(LinkAnnotation.Url(url, TextLinkStyles(style)), matcher.start(), matcher.end())
        }
    }

    /** The same for a classic TextView. */
    object LinkHighlighter {
        fun highlightLinks(textView: TextView) {
            Linkify.addLinks(textView, Linkify.WEB_URLS)
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
