/*
 * Adapts a list of image strings to an AdapterView, one item_image_square cell per entry. getView
 * reuses a passed convertView and the ViewHolder stored in its tag, and otherwise inflates the
 * layout and stores a new holder. In both cases it then asks Utils.getImage to load the string at
 * that position into the cell's ImageView.
 */
package com.welnora.app.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class SquareImageAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Each position maps straight to an entry here, and its size is the item count.
     */
    ArrayList<String> mImg_list;
    public SquareImageAdapter(Context context, ArrayList<String> img_list) {
        mContext=context;
        mInflater = LayoutInflater.from(context);
        mImg_list=img_list;
    }

    @Override
    public int getCount() {
        return mImg_list.size();
    }

    @Override
    public Object getItem(int position) {
        return mImg_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means there is no cell to recycle, so a new one is inflated and its
        // holder is saved as the tag for later reuse.
        if(convertView==null){
            holder=new ViewHolder();
            view = mInflater.inflate(R.layout.item_image_square, parent, false);
            holder.imageView=view.findViewById(R.id.img);
            view.setTag(holder);
        }else{
            view=convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The image load runs on every call, so a recycled cell is refilled for its new position.
        Utils.getImage(mContext,holder.imageView,mImg_list.get(position));

        return view;
    }
    static class ViewHolder {
        ImageView imageView;

    }
}
