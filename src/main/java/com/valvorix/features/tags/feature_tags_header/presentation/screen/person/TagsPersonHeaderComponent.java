/*
 * Empty interface with no members of its own.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.screen.person;

public interface TagsPersonHeaderComponent {
}
