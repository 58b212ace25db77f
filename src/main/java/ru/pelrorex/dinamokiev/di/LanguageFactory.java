/*
 * Supplies a LanguageRepository from LanguageModule.provideLanguage on each get(), throwing
 * NullPointerException if the module returns null.
 */
package ru.pelrorex.dinamokiev.di;

import com.valvorix.common.common_utils.language.LanguageRepository;

public final class LanguageFactory implements dagger.internal.Factory {
  private final LanguageModule languageModule;

  public LanguageFactory(LanguageModule languageModule) {
    this.languageModule = languageModule;
  }

  public static LanguageFactory create(LanguageModule languageModule) {
    return new LanguageFactory(languageModule);
  }

  public static LanguageRepository provideLanguage(LanguageModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLanguage());
  }

  @Override
  public LanguageRepository get() {
    // LanguageModule.provideLanguage constructs a new object per call, so every get() hands out a
    // distinct repository instance.
    return provideLanguage(languageModule);
  }
}
