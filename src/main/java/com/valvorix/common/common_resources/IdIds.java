package com.valvorix.common.common_resources;

/**
 * View ID resources. idD to idE skips one value, so the fields are not a contiguous run.
 */
public abstract class IdIds {
    public static int idA = 2131296257;
    public static int idB = 2131296258;
    public static int idC = 2131296259;
    public static int idD = 2131296260;
    public static int idE = 2131296262;

    // Names the code reads that have no literal above: the generated R values of res/values.
    public static int font = R.font.font;
}
