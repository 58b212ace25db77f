/*
 * Holds two layout resource ids, one for the matches screen and one for its list item, as
 * reassignable public static ints.
 */
package com.valvorix.features.tags.feature_tag_matches;

public abstract class TagMatchesResources {
    public static int tagMatchesItemLayout = 2131558716;
    public static int tagMatchesLayout = 2131558715;
}
