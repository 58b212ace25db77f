/*
 * Holds one layout resource id in a public static int that is not final, so other code may
 * reassign it.
 */
package com.valvorix.features.tags.feature_tag_custom_tab;

public abstract class TagCustomTabResources {
    public static int tagCustomTabLayout = 2131558634;
}
