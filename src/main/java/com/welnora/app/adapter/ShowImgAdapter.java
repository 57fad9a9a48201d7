/*
 * Shows a grid of picked pictures, built entirely in code with no layout files. Each picture cell
 * loads its image through Glide and carries a round delete mark in its top-right corner. Cell
 * positions are read at click time, so listeners always get the current index into the shared
 * list. The caller removes or adds pictures in its own list, then calls update or
 * notifyDataSetChanged. getItemCount and getItemViewType then recompute whether the trailing add
 * cell appears and where it sits.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnora.tframework.utils.Utils;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked pictures in a grid, each with a delete mark, followed by an "add" cell while fewer than
 * the maximum are picked (only when editable). The list is the caller's own: update refills it in
 * place, so the caller's list and the cells stay index-aligned.
 */
public class ShowImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types tell the two holders apart: positions inside the list are pictures, and the one
     * position after them is the add cell.
     */
    private static final int TYPE_IMG = 1;
    private static final int TYPE_ADD = 2;

    private Context mContext;
    private List<LocalMedia> mList;
    private boolean mEditable;
    /**
     * The add cell stays while fewer than this many pictures are picked. With the default of 9 and
     * 9 picked, it disappears.
     */
    private int mMaxImageNumber = 9;
    private int mType;

    private OnImgItemClickListener mOnImgItemClickListener;
    private OnItemAddClickListener mOnItemAddClickListener;
    private OnItemImgDeletListener mOnItemImgDeletListener;

    public interface OnImgItemClickListener {
        void onImgClick(int position);
    }

    public interface OnItemAddClickListener {
        void onItemAddClick(int position);
    }

    public interface OnItemImgDeletListener {
        void onDeleteImg(int position);
    }

    public ShowImgAdapter(Context context, List<LocalMedia> list, boolean editable) {
        mContext = context;
        // A null list is replaced by a private empty list. That list is no longer shared with the
        // caller, so only update can change its contents.
        mList = list == null ? new ArrayList<LocalMedia>() : list;
        mEditable = editable;
    }

    public void setMaxImageNumber(int maxImageNumber) {
        mMaxImageNumber = maxImageNumber;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setOnImgItemClickListener(OnImgItemClickListener listener) {
        mOnImgItemClickListener = listener;
    }

    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        mOnItemAddClickListener = listener;
    }

    public void setOnItemImgDeletListener(OnItemImgDeletListener listener) {
        mOnItemImgDeletListener = listener;
    }

    /**
     * Replaces the pictures with list (the picker hands back the whole selection).
     */
    public void update(List<LocalMedia> list, int type) {
        mType = type;
        // If the caller passes back the very list the adapter holds, clearing it first would empty
        // both references and addAll would then add nothing. Skipping the copy keeps the contents.
        if (list != mList) {
            mList.clear();
            if (list != null) {
                mList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Not editable means there is never an add cell, whatever the count.
     */
    private boolean showAdd() {
        return mEditable && mList.size() < mMaxImageNumber;
    }

    @Override
    public int getItemCount() {
        // Example: editable with 3 pictures and a maximum of 9 gives 4 items, the last one being
        // the add cell. With 9 pictures it gives 9 items.
        return mList.size() + (showAdd() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position mList.size() can reach here as TYPE_ADD, because getItemCount allows at
        // most one extra item.
        return position < mList.size() ? TYPE_IMG : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int pad = dp(4);
        SquareFrameLayout cell = new SquareFrameLayout(parent.getContext());
        // Width fills the grid column. Height is then forced equal to width by SquareFrameLayout,
        // so the WRAP_CONTENT here is overridden.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setPadding(pad, pad, pad, pad);
        // The add cell is a bordered "+" with no binding data, so onBindViewHolder leaves its
        // holder alone.
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(parent.getContext());
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.LTGRAY);
            add.setBackgroundDrawable(border);
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new AddHolder(cell);
        }
        ImageView img = new ImageView(parent.getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(img, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView del = new TextView(parent.getContext());
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setGravity(Gravity.CENTER);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // ARGB colour: translucent black behind the white "×", so the mark stays readable over
        // light pictures.
        dot.setColor(0x99000000);
        del.setBackgroundDrawable(dot);
        // The delete mark is 20dp square, anchored top-right over the picture that fills the cell.
        cell.addView(del, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.RIGHT));
        return new ImgHolder(cell, img, del);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only picture cells need binding. Recycled picture holders get a new Glide load for the
        // path at their new position.
        if (holder instanceof ImgHolder) {
            ImgHolder h = (ImgHolder) holder;
            Glide.with(mContext).load(mList.get(position).getPath()).into(h.img);
            // Visibility is set on every bind because a recycled holder keeps whatever state it
            // had before.
            h.del.setVisibility(mEditable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Converts dp to pixels with the adapter's context, so sizes scale with screen density.
     */
    private int dp(int value) {
        return Utils.pxFromDip(mContext, value);
    }

    class ImgHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView del;

        ImgHolder(View itemView, ImageView img, TextView del) {
            super(itemView);
            this.img = img;
            this.del = del;
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the cell's current index even after earlier cells
                    // were removed. It is NO_POSITION while the holder is detached or its data
                    // change is pending, and such clicks are dropped.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnImgItemClickListener != null) {
                        mOnImgItemClickListener.onImgClick(pos);
                    }
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position goes to the caller, which must remove that entry from its list
                    // and refresh. The adapter does not remove anything itself.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemImgDeletListener != null) {
                        mOnItemImgDeletListener.onDeleteImg(pos);
                    }
                }
            });
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {
        AddHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For the add cell this position equals the number of pictures picked so far.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && mOnItemAddClickListener != null) {
                        mOnItemAddClickListener.onItemAddClick(pos);
                    }
                }
            });
        }
    }

    /**
     * A cell as tall as it is wide.
     */
    static class SquareFrameLayout extends FrameLayout {
        SquareFrameLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measuring with the width spec for both axes makes the height equal to the width, so
            // every cell is square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
