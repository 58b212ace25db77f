package com.valvorix.features.tags.feature_tag_career.di;

/**
 * Declares no members and, being abstract, cannot be instantiated directly.
 */
public abstract class TagCareerComponentBase {
}
