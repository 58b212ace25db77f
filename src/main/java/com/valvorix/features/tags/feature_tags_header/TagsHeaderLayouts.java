/*
 * Layout ids for the header: TagsHeaderBinding inflates layoutTagsHeader and
 * TagsHeaderAlternateBinding inflates layoutTagsHeaderAlt through their inflate methods.
 */
package com.valvorix.features.tags.feature_tags_header;

public abstract class TagsHeaderLayouts {
    public static int layoutTagsHeader = 2131558544;
    public static int layoutTagsHeaderAlt = 2131558545;
    public static int layoutTagsHeaderFifth = 2131558948;
    public static int layoutTagsHeaderFourth = 2131558942;
    public static int layoutTagsHeaderThird = 2131558546;
}
