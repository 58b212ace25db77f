/*
 * The attributes FieldView reads from its layout (res/values/tag_career.xml, declare-styleable FieldView).
 */
package com.valvorix.features.tags.feature_tag_career;

import ru.pelrorex.dinamokiev.R;

/**
 * fieldView is the attribute array to pass to obtainStyledAttributes. The four int fields are
 * indices into the TypedArray it returns, for stroke colour, stroke width, fill colour and corner
 * radius.
 */
public abstract class TagCareerAttributes {
    public static int[] fieldView = R.styleable.FieldView;
    public static int fieldViewStrokeColor = R.styleable.FieldView_fieldStrokeColor;
    public static int fieldViewStrokeWidth = R.styleable.FieldView_fieldStrokeWidth;
    public static int fieldViewFillColor = R.styleable.FieldView_fieldFillColor;
    public static int fieldViewCornerRadius = R.styleable.FieldView_fieldCornerRadius;
}
