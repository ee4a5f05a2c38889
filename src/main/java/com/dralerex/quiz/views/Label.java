/*
 * A text view that adds only the constructor used when inflating it from layout XML with
 * attributes.
 */
package com.dralerex.quiz.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A short text shown beside an icon, such as the hints count.
 */
public class Label extends AppCompatTextView {
    public Label(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
