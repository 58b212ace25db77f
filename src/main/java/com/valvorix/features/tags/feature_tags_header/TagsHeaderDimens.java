/*
 * Holds one dimension resource id in a static, non-final field.
 */
package com.valvorix.features.tags.feature_tags_header;

public abstract class TagsHeaderDimens {
    public static int dimenTagsHeader = 2131166160;
}
