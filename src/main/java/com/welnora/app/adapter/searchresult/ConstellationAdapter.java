/*
 * Adapts a list of type items into rows that show each item's name, styled as checked when the
 * integer at the same index in a separate flag list is nonzero and unchecked otherwise. The flag
 * list comes from the caller and can be replaced or read back, so selection state lives outside
 * the adapter, and replacing it does not redraw the rows by itself. Each row view is inflated once
 * and reused with its holder kept in the tag.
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

import com.welnora.table.Item_typeTable;

import java.util.List;

public class ConstellationAdapter extends BaseAdapter {
    private List<Item_typeTable> list;
    private Context context;
    /**
     * Nonzero means the row at that index is checked; a nonempty list shorter than the item list
     * makes fillValue throw for the rows it does not cover.
     */
    private List<Integer> mPositionList;

    public ConstellationAdapter(Context context, List<Item_typeTable> list, List<Integer> mPositionList) {
        this.context = context;
        this.list = list;
        this.mPositionList = mPositionList;
    }

    public void setmPositionList(List<Integer> mPositionList) {
        this.mPositionList = mPositionList;
    }

    public List<Integer> getmPositionList() {
        return mPositionList;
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
            // Inflated with a null parent, so the view is not attached here; the new holder is
            // cached as the view's tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).name);
        for (int i = 0; i < mPositionList.size(); i++) {
            // For flags [2, 0], row 0 is checked because any nonzero value counts, and row 1 gets
            // the unselected colour and background with its icon cleared.
            if (mPositionList.get(position) != 0) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.bg_Main));
                holder.mText.setBackgroundResource(R.drawable.check_bg);
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, context.getResources().getDrawable(R.mipmap.drop_down_checked),null);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.drop_down_unselected));
                holder.mText.setBackgroundResource(R.drawable.uncheck_bg);
                holder.mText.setCompoundDrawablesWithIntrinsicBounds(null,null, null,null);
            }
        }
    }

    static class ViewHolder {
        @InjectView(R.id.text)
        TextView mText;
        @InjectView(R.id.view_splite)
        View mSpliteView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
