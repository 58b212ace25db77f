package com.valvorix.features.tags.feature_tag_career.di;

import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerFragment;

/**
 * The career graph as the fragment sees it: it only injects the fragment.
 */
public abstract class TagCareerComponentBase {
    public abstract void inject(CareerFragment fragment);
}
