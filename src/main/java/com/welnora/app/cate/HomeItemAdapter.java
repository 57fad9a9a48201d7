/*
 * Supplies the cells of one section's grid. Each cell shows an entry's title and loads the entry's
 * image with Glide into an ImageView. A null list yields zero cells, and recycled cells reuse a
 * ViewHold stored in the view's tag.
 */
package com.welnora.app.cate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.bean.CateListBean;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeItemAdapter extends BaseAdapter {
    private List<CateListBean.ParentListBean.ListBeanX.ListBean> foodDatas;
    private Context context;

    public HomeItemAdapter(Context context,  List<CateListBean.ParentListBean.ListBeanX.ListBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }


    @Override
    public int getCount() {
        // Returning zero for a null list means getView and getItem are never asked for a position.
        if (foodDatas != null) {
            return foodDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CateListBean.ParentListBean.ListBeanX.ListBean entity = foodDatas.get(position);
        ViewHold hold;
        if (convertView == null) {
            // Inflation and the two view lookups happen only for a new cell; afterwards the holder
            // in the tag supplies them.
            convertView = View.inflate(context, R.layout.item_home_category, null);
            hold = new ViewHold();
            hold.tv_name = (TextView) convertView.findViewById(R.id.item_home_name);
            hold.iv_icon = (ImageView) convertView.findViewById(R.id.item_album);

            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        hold.tv_name.setText(entity.getTitle());
        // Glide ties the load to the given context. Loading into a recycled ImageView replaces any
        // request still pending on that view, so a reused cell does not end up with the previous
        // entry's image.
        Glide.with(context).load(entity.getImg()).into(hold.iv_icon);
        return convertView;
    }

    /**
     * Holds the title and image views so that rebinding skips findViewById.
     */
    private static class ViewHold {
        private TextView tv_name;
        private ImageView iv_icon;
    }
}
