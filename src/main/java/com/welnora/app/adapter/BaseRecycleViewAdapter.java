package com.welnora.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnora.app.listener.OnListItemClickListener;

/**
 * Base of the RecyclerView adapters: row inflation and one item-click listener for the whole list.
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context c;
    private OnListItemClickListener mOnListItemClickListener;

    public BaseRecycleViewAdapter(Context context) {
        this.c = context;
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        this.mOnListItemClickListener = listener;
    }

    protected View resIdToView(ViewGroup parent, int resId) {
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    /**
     * A click on view reports position to the listener set at click time, so a listener set after
     * binding still receives it.
     */
    protected void registerOnItemClickListener(final int position, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnListItemClickListener != null) {
                    mOnListItemClickListener.onItemClickListener(position, v);
                }
            }
        });
    }
}
