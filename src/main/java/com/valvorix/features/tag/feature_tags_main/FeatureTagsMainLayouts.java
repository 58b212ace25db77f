package com.valvorix.features.tag.feature_tags_main;

// Layout ids used by this module.
public abstract class FeatureTagsMainLayouts {
    /**
     * Layout id, kept apart from the view ids in FeatureTagsMainIds.
     */
    public static int shimmerLayout = 2131558543;
}
