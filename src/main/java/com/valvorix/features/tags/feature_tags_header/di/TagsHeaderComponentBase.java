package com.valvorix.features.tags.feature_tags_header.di;

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
public abstract class TagsHeaderComponentBase {}
