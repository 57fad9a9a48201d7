/*
 * Shows product variants as tappable text cells with at most one selected, tracked by index in
 * mSelection, where -1 means none. getView binds each recycled cell and reuses one
 * SelectionListener per cell, stored in the view's keyed tag, refreshing its position on each
 * bind. Tapping an in-stock cell stores its index, reports the variant through the selection
 * callback and redraws so that the highlight moves.
 */
package com.welnora.app.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_skuTable;

import java.util.List;

public class ProductVariantsAdapter extends BaseAdapter {

    Context mContext;
    List<Item_skuTable> mVariants;
    LayoutInflater mInflater;
    int mSelection = -1;

    public ProductVariantsAdapter(Context context, List<Item_skuTable> variants) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mVariants = variants;
    }

    /**
     * Returns null until a cell is tapped; the index refers to the list passed to the constructor.
     */
    public Item_skuTable getSelectedItem() {
        if (mSelection >= 0) {
            return mVariants.get(mSelection);
        } else {
            return null;
        }
    }

    public int getCount() {
        return mVariants.size();
    }

    public Object getItem(int position) {
        if (mVariants == null) return null;
        return mVariants.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        SelectionListener listener;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_product_variant, null);
            holder.mTextView = (TextView)convertView.findViewById(R.id.item_text);
            listener = new SelectionListener();
            holder.mTextView.setOnClickListener(listener);
            convertView.setTag(holder);
            // Storing the listener under the TextView id keeps it separate from the holder tag, so
            // a recycled view hands back both.
            convertView.setTag(holder.mTextView.getId(), listener);
        } else {
            holder = (ViewHolder)convertView.getTag();
            listener = (SelectionListener)convertView.getTag(holder.mTextView.getId());
        }

        holder.mTextView.setText(mVariants.get(position).name);
        // stock must parse as an integer or parseInt throws; a stock of 0 greys out and disables
        // the cell, and its listener position is left unchanged.
        if( Integer.parseInt( mVariants.get(position).stock)==0 ){
            holder.mTextView.setClickable(false);
            holder.mTextView.setEnabled(false);
            holder.mTextView.setBackgroundColor(mContext.getResources().getColor(R.color.darkgray));
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.mTextView.setClickable(true);
            holder.mTextView.setEnabled(true);
            listener.setPosition(position);
            // The redraw after a tap runs this check again, so the old cell loses the filled
            // background and the new one gains it.
            if(mSelection==position){
                holder.mTextView.setBackgroundResource(R.drawable.tf_layoutwithstorkemainroundfill);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.mTextView.setBackgroundResource(R.drawable.tf_layoutwithstorkeround);
                holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.black));
            }

        }

        return convertView;
    }

    static class ViewHolder {
        TextView mTextView;
    }

    class SelectionListener implements View.OnClickListener {
        int mPosition;

        void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Tapping the already selected cell does nothing, so a tap cannot clear the selection;
            // the callback fires before the redraw.
            if (mSelection != mPosition) {
                mSelection = mPosition;
                // Notify the change
                if (selectionChangeListener != null) {
                    selectionChangeListener.onChange((Item_skuTable) getItem(mPosition));
                }
                notifyDataSetChanged();
            }
        }
    }

    //商品规格选择事件
    public interface onMySelectionChangeListener {
        void onChange(Item_skuTable item);
    }

    private onMySelectionChangeListener selectionChangeListener;

    public void setOnMySelectionChangeListener(onMySelectionChangeListener listener) {
        selectionChangeListener = listener;
    }
}
