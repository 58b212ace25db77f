/*
 * Holds the drawable ids of the two onboarding images in non-final static int fields.
 */
package com.valvorix.features.onboarding;

public abstract class OnboardingResourceIds {
   public static int firstImageId = R.drawable.img_football_field;
   public static int secondImageId = R.drawable.img_trophies;
}
