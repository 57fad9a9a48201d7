/*
 * Shows filter entries by title in a single-choice drop-down and marks one row by index: that row
 * gets the main colour, a check icon and a main-coloured divider, while the others get the plain
 * text colour and divider. The marked index starts at 0, so the first row is marked before any
 * selection. setCheckItem moves the mark and asks the list to redraw.
 */
package com.welnora.app.adapter.searchresult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.com.itina.apk.R;

import com.welnora.data.Item_filterData;

import java.util.List;

/**
 * 筛选条件下拉adapter
 */
public class GirdDropDownAdapter extends BaseAdapter {
    private List<Item_filterData> list;
    private Context context;
    /**
     * Index of the marked row; at -1 fillValue leaves row styling untouched, so reused views keep
     * whatever look they had.
     */
    private int checkItemPosition = 0;

    public GirdDropDownAdapter(Context context, List<Item_filterData> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position){
        this.checkItemPosition = position;
        // Makes the list rebind its visible rows so the old mark is cleared and the new one drawn.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).title);

        if (checkItemPosition != -1) {
            // With checkItemPosition 2, row 2 is drawn checked and rows 0, 1 and 3 unchecked; each
            // branch sets colour, icon and divider so recycled views carry no earlier mark.
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.bg_Main));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.mipmap.drop_down_checked),null);
                holder.mSpliteView.setBackgroundColor(context.getResources().getColor(R.color.bg_Main));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.text_color));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                holder.mSpliteView.setBackgroundColor(context.getResources().getColor(R.color.coffe_cl));
            }
        }

    }

    static class ViewHolder {
        @InjectView(R.id.text)
        TextView mText;
        @InjectView(R.id.view_order_splite)
        View mSpliteView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
