/*
 * Holds the profile module's layout ids as mutable public static ints: hex-named literal values
 * first, then fields copied from R.layout when the class is initialized.
 */
package com.valvorix.feature.feature_profile;

// Layout resource ids of the profile feature module, named by their hex value.
public abstract class ProfileLayouts {

	/**
	 * Literals ascend strictly, from 2131558490 up to 2131558759, with no repeats.
	 */
	public static int layout_7f0d005a = 2131558490;
	public static int layout_7f0d0076 = 2131558518;
	public static int layout_7f0d007f = 2131558527;
	public static int layout_7f0d0080 = 2131558528;
	public static int layout_7f0d0081 = 2131558529;
	public static int layout_7f0d0082 = 2131558530;
	public static int layout_7f0d0083 = 2131558531;
	public static int layout_7f0d0085 = 2131558533;
	public static int layout_7f0d0088 = 2131558536;
	public static int layout_7f0d0089 = 2131558537;
	public static int layout_7f0d008a = 2131558538;
	public static int layout_7f0d0096 = 2131558550;
	public static int layout_7f0d0120 = 2131558688;
	public static int layout_7f0d0121 = 2131558689;
	public static int layout_7f0d0123 = 2131558691;
	public static int layout_7f0d0154 = 2131558740;
	public static int layout_7f0d0165 = 2131558757;
	public static int layout_7f0d0166 = 2131558758;
	public static int layout_7f0d0167 = 2131558759;

	/**
	 * Field names do not always echo the resource: layoutLanguage reads fragment_select_language
	 * and itemThreadsEmpty reads profile_threads_empty.
	 */
	public static int profileInfo = R.layout.profile_info;
	public static int profileInput = R.layout.profile_input;
	public static int profileItem = R.layout.profile_item;
	public static int profileLabel = R.layout.profile_label;
	public static int profileStats = R.layout.profile_stats;
	public static int profileText = R.layout.profile_text;
	public static int layoutLanguage = R.layout.fragment_select_language;
	public static int loaderLayout = R.layout.loader_layout;
	public static int itemThreadsEmpty = R.layout.profile_threads_empty;
	public static int fragmentHiddenSettings = R.layout.fragment_hidden_settings;
	/**
	 * fragment_rules uses the resource's own name as its field name.
	 */
	public static int fragment_rules = R.layout.fragment_rules;
	/**
	 * layoutId and layout_id differ only in spelling yet read different layouts,
	 * fragment_profile_posts and fragment_profile_settings, so a typo loads the other layout
	 * without any error.
	 */
	public static int layoutId = R.layout.fragment_profile_posts;
	public static int layout_id = R.layout.fragment_profile_settings;
}
