/*
 * Supplies grid rows for category items, each showing the item's name and styled checked or
 * unchecked from a caller-owned list of integers, where a nonzero entry at the row's index means
 * checked. Swapping that list through the setter does not redraw rows by itself. Rows are reused
 * with a holder kept in the view's tag, and getCatePosition maps an item id back to its row index.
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

import com.welnora.table.Item_cateTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类下拉adapter
 */
public class CateFilterGridViewAdapter extends BaseAdapter {

    private List<Item_cateTable> list = new ArrayList<>();
    private Context context;
    /**
     * A nonempty flag list must cover every row position, or fillValue throws
     * IndexOutOfBoundsException for the uncovered rows.
     */
    private List<Integer> mCateGridFilterPositionList;

    public CateFilterGridViewAdapter(Context context, List<Item_cateTable> list , List<Integer> mCateGridFilterPositionList) {
        this.context = context;
        this.list = list;
        this.mCateGridFilterPositionList = mCateGridFilterPositionList;
    }

    public void setmPositionList(List<Integer> mCateGridFilterPositionList) {
        this.mCateGridFilterPositionList = mCateGridFilterPositionList;
    }

    public List<Integer> getmPositionList() {
        return mCateGridFilterPositionList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cate_filter_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        fillValue(position, holder);
        return convertView;
    }

    private void fillValue(int position, ViewHolder holder) {
        holder.mText.setText(list.get(position).name);
        for (int i = 0; i < mCateGridFilterPositionList.size(); i++) {
            // The flag at this row's position decides the style: with flags [0, 1], row 1 gets the
            // main colour, checked background and right-hand check icon, and row 0 gets the plain
            // style.
            if (mCateGridFilterPositionList.get(position) != 0) {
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

    /**
     * Linear search that returns the first row whose id equals the given id, or -1 when none does;
     * a null argument never matches, but a row whose id is null throws NullPointerException.
     */
    public int getCatePosition(String id){
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).id.equals(id))
                return i;
        }
        return -1;
    }

    /**
     * Caches the row's views; ButterKnife fills both fields when the holder is built.
     */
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
