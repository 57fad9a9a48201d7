/*
 * Adds nothing to TextView; its only constructor takes the attributes that layout inflation
 * passes.
 */
package com.welnora.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MTextView extends TextView {

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
