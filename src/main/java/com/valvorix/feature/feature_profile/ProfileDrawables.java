package com.valvorix.feature.feature_profile;

// Drawable resource ids of the profile feature module, named by their hex value.
public abstract class ProfileDrawables {
	/**
	 * 0x7f08026b is 2131231339. The field is not final, so it is no compile-time constant.
	 */
	public static int drawable_7f08026b = 2131231339;

	/** The country picker's flag while it loads (the no-flag placeholder). */
	public static int flagPlaceholder = R.drawable.drawable_no_team_flag;
}
