/*
 * Shows taste tags in a grid as single-line text cells, built in code and recycled through
 * convertView. Check state is kept by position in a SparseBooleanArray, separate from the
 * TasteItem data. getView reads it on every bind to pick a checked or unchecked background and
 * text colour. A click handler can pass the tag's id on via getItemId, and call toggleCheckState
 * to flip the mark and redraw the grid.
 */
package com.welnora.app.adapter.taste;

import android.support.v4.app.FragmentActivity;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.MyBaseAdapter;
import com.welnora.btc.protocol.TasteItem;

import java.util.List;

/**
 * Grid of taste tags. The item id is the taste id, so a grid click hands it on as the id argument.
 * Check marks live here and start unchecked; toggleCheckState flips one and redraws.
 */
public class TasteAdapter extends MyBaseAdapter<TasteItem> {
    private FragmentActivity mActivity;
    /**
     * Keyed by list position, not taste id. A position never toggled reads false. If the list is
     * reordered or replaced, the marks stay on the old positions.
     */
    private SparseBooleanArray mChecked = new SparseBooleanArray();

    public TasteAdapter(FragmentActivity activity, List<TasteItem> list) {
        super(list);
        mActivity = activity;
    }

    @Override
    public long getItemId(int position) {
        // The TasteItem id field becomes the row id the grid passes to its click listener.
        return mTList.get(position).id;
    }

    public boolean isChecked(int position) {
        return mChecked.get(position);
    }

    public void toggleCheckState(int position) {
        // A missing key counts as false, so the first toggle sets the position to true and the
        // second sets it back to false.
        mChecked.put(position, !mChecked.get(position));
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = new TextView(mActivity);
            // 8dp converted with the display density, for example 16px at density 2.0.
            int pad = (int) (8 * mActivity.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Recycled cells keep their padding and layout from creation. Only the text and check
            // styling are reset below.
            tv = (TextView) convertView;
        }
        tv.setText(mTList.get(position).name);
        // Both branches set background and colour, so a recycled cell that was checked does not
        // keep its look.
        if (mChecked.get(position)) {
            tv.setBackgroundResource(R.drawable.check_bg);
            tv.setTextColor(mActivity.getResources().getColor(R.color.bg_Main));
        } else {
            tv.setBackgroundResource(R.drawable.uncheck_bg);
            tv.setTextColor(mActivity.getResources().getColor(R.color.drop_down_unselected));
        }
        return tv;
    }
}
