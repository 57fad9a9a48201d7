/*
 * Changes only how the grid is measured: the parent's height limit is replaced by a very large
 * AT_MOST bound, so the grid sizes itself to fit every row. All three constructors pass straight
 * through to GridView.
 */
package com.welnora.app.cate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView 放到ScrollView中时，展开高度以显示全部数据
 */

public class GridViewForScrollView extends GridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //測量模式
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is 2^29 - 1, which fits in MeasureSpec's 30-bit size field.
        // Adding 30 to the packed spec raises only the size, to 2^29 + 29, so the mode stays
        // AT_MOST.
        super.onMeasure(widthMeasureSpec, expandSpec+30);
    }
}
