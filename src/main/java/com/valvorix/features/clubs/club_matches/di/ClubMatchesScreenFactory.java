/*
 * Supplies the ClubMatchesScreenStateMapper from the module's provideMatchesScreenHelper. That
 * method takes no dependencies, so this factory holds only the module. Each get call asks the
 * module again, and a null is turned into a NullPointerException.
 */
package com.valvorix.features.clubs.club_matches.di;

import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesScreenStateMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClubMatchesScreenFactory implements Factory {
   private final ClubMatchesModule component;

   public ClubMatchesScreenFactory(final ClubMatchesModule component) {
      this.component = component;
   }

   public static ClubMatchesScreenFactory create(final ClubMatchesModule component) {
      return new ClubMatchesScreenFactory(component);
   }

   public static ClubMatchesScreenStateMapper provideScreen(final ClubMatchesModule instance) {
      return Preconditions.checkNotNullFromProvides(instance.provideMatchesScreenHelper());
   }

   @Override
   public ClubMatchesScreenStateMapper get() {
      return provideScreen(this.component);
   }
}
