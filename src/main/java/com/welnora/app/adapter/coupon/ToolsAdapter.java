package com.welnora.app.adapter.coupon;

import com.welnora.app.adapter.MyBaseAdapter;

import java.util.List;

/**
 * List adapter whose rows are given later through setData; subclasses build the rows.
 */
public abstract class ToolsAdapter extends MyBaseAdapter<Object> {

    public ToolsAdapter() {
        super(null);
    }

    public void setData(List<Object> data) {
        mTList = data;
    }
}
