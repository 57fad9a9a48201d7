/*
 * Backs a single-choice drop-down list of filter entries, showing each title and highlighting at
 * most one row by index. No row is highlighted until setCheckItem is called, because the index
 * starts at -1; after that the chosen row shows the main colour, a check icon and a main-coloured
 * divider. getItem returns the entry at the position, so listeners can fetch it through the
 * adapter.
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
 * 默认下拉adapter
 */
public class ListDropDownAdapter extends BaseAdapter {
    private List<Item_filterData> list;
    private Context context;
    /**
     * -1 means no row is checked; any other value outside 0 to count-1 also matches no row, so
     * fillValue draws every row plain.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<Item_filterData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Accepts any index without a bounds check; notifyDataSetChanged makes the list rebind visible
     * rows so the highlight moves.
     */
    public void setCheckItem(int position) {
        this.checkItemPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside the list, as List.get does.
        return list.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).title);

        // When nothing is checked, every row is reset to the default look, because views are
        // reused.
        if (checkItemPosition != -1) {
            // With checkItemPosition 1 and three rows, row 1 gets bg_Main text, the check icon and
            // a bg_Main divider, while rows 0 and 2 get text_color with no icon and a coffe_cl
            // divider.
            if (checkItemPosition == position) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.bg_Main));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.mipmap.drop_down_checked),null);
                holder.mSpliteView.setBackgroundColor(context.getResources().getColor(R.color.bg_Main));
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.text_color));
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
                holder.mSpliteView.setBackgroundColor(context.getResources().getColor(R.color.coffe_cl));
            }
        } else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
            holder.mSpliteView.setBackgroundColor(context.getResources().getColor(R.color.coffe_cl));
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
