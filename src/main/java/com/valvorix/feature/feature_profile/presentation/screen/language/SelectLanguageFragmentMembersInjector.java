/*
 * Static setters for SelectLanguageFragment. injectLanguageFormatter stores an already-resolved
 * LanguageManager into languageSwitcher. injectViewModelFactory stores a Lazy, whose value is
 * created only on its first get().
 */
package com.valvorix.feature.feature_profile.presentation.screen.language;

import com.valvorix.common.common_utils.language.LanguageManager;

import dagger.Lazy;

public abstract class SelectLanguageFragmentMembersInjector {
    public static void injectLanguageFormatter(SelectLanguageFragment selectLanguageFragment, LanguageManager languageSwitcher) {
        selectLanguageFragment.languageSwitcher = languageSwitcher;
    }

    public static void injectViewModelFactory(SelectLanguageFragment selectLanguageFragment, Lazy viewModelFactory) {
        selectLanguageFragment.viewModelFactory = viewModelFactory;
    }
}
