/*
 * Rewrites a list of content items so that each link block with a non-empty tweet id (its text)
 * becomes a block carrying a full HTML page. That page loads the Twitter widget script around a blockquote that links to the
 * block's value. resolveTwitterEmbeds walks the list once and builds each page with wrapEmbedHtml, which runs
 * the value through escapeHtml before putting it into the href. It returns a new list of the same
 * order and size, and all other items pass through as the same objects.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.twitter;

import com.valvorix.common.common_models.domain.ListItem;
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.WebPageBlock;
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem.LinkBlock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

public final class TwitterInteractorImpl implements TwitterInteractor {
    /**
     * trimIndent strips the common leading whitespace and the blank first and last lines, so the
     * page begins at the doctype line; the argument lands right after the status path of the link.
     */
    private final String wrapEmbedHtml(String tweetId) {
        return StringsKt.trimIndent("\n            <!DOCTYPE html>\n            <html lang=\"en\">\n            <head>\n                <meta charset=\"UTF-8\">\n                <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n                <title>Embedded Tweet</title>\n                <script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>\n            </head>\n            <body>\n                <blockquote class=\"twitter-tweet\">\n                    <a href=\"https://twitter.com/twitter/status/"
                + escapeHtml(tweetId) + "\"></a>\n                </blockquote>\n            </body>\n            </html>\n        ");
    }

    // Escapes characters that could end the attribute value or open markup
    private static String escapeHtml(String value) {
        // The ampersand is replaced first so the entities added by the later replacements are not
        // escaped a second time; for example, a"b becomes a&quot;b, not a&amp;quot;b.
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("'", "&#39;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public Object resolveTwitterEmbeds(List list, Continuation continuation) {
        Iterator iterator = list.iterator();
        // Presizes the result to the list's size because a List is a Collection; the default of 10
        // applies only to iterables that are not collections.
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        while (iterator.hasNext()) {
            Object item = iterator.next();
            ListItem listItem = (ListItem) item;
            // Non-empty Twitter blocks get a page that renders the tweet through the widget script
            if ((listItem instanceof LinkBlock) && ((LinkBlock) listItem).getText().length() > 0) {
                LinkBlock linkBlock = (LinkBlock) listItem;
                // The block's text is the tweet id; it is replaced by a page block (the one the
                // Twitter delegate renders) with the same id and flags; the original is not modified.
                item = new WebPageBlock(wrapEmbedHtml(linkBlock.getText()), linkBlock.getFlag(),
                        linkBlock.isLoading(), linkBlock.getLoaded(), linkBlock.getVisible(), linkBlock.getId());
            }
            result.add(item);
        }
        // The list is returned directly without suspending, and the Continuation is never used.
        return result;
    }
}
