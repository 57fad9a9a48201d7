/*
 * Feeds a menu list of titles and highlights the single row whose position equals selectItem.
 * setSelectItem only stores the index, so the highlight appears once the list rebinds its rows. A
 * selected row shows its indicator view, a white background and black3c text; every other row
 * hides the indicator and uses the base_bg_new background with black68 text.
 */
package com.welnora.app.cate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.bean.CateListBean;

import java.util.List;

public class MenuAdapter extends BaseAdapter {
    private List<CateListBean.TitleBean> list;

    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;
    private Context context;
    public MenuAdapter (Context context, List<CateListBean.TitleBean> list) {

        this.list=list;
        this.context=context;

    }


    public int getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;

    }
    @Override
    public int getCount() {
            // The list must be non-null, since its size is read with no check.
            return list.size();
    }

    @Override
    public Object getItem(int position) {
    return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view=null;
        ViewHolder holder;
        // For a new row, the holder is filled and tagged; a recycled row reuses convertView and
        // the holder already in its tag.
        if (convertView==null){
            holder=new ViewHolder();
            view=View.inflate(context, R.layout.item_menu, null);

            holder.tv_name=(TextView)view.findViewById(R.id.item_name);
            holder.item_view=view.findViewById(R.id.item_view);
            view.setTag(holder);

        }else {
            view=convertView;
            holder=(ViewHolder)convertView.getTag();
        }

        // Both branches set the indicator, the background and the text colour. A recycled row that
        // was highlighted is therefore fully reset when it shows an unselected title.
        if(position==selectItem){
            holder.item_view.setVisibility(View.VISIBLE);
            holder.tv_name.setBackgroundColor(Color.WHITE);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black3c));
        }else {
            holder.item_view.setVisibility(View.GONE);
            holder.tv_name.setBackgroundColor(context.getResources().getColor(R.color.base_bg_new));
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.black68));
        }


        holder.tv_name.setText(list.get(position).getTitle());
        return view;
    }

     /**
      * Caches the title text and the indicator view for recycled rows.
      */
     static class ViewHolder {
        private TextView tv_name;
        private View item_view;
    }
}
