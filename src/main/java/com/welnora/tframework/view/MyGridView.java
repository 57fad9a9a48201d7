package com.welnora.tframework.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welnora.app.cate.GridViewForScrollView;

/**
 * GridView that shows all its rows inside a scrolling parent.
 */
public class MyGridView extends GridViewForScrollView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
