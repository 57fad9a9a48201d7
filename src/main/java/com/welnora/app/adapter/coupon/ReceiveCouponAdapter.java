/*
 * Renders receivable coupon rows from item_receive_coupon, each with one fixed title and three
 * fixed product names no matter the position. On first inflate the ViewHolder caches the title,
 * three pictures, three names, discount and details container, and reused rows get it back from
 * the tag. MyOnClickListener toggles a details view between shown and hidden using its own open
 * flag.
 */
package com.welnora.app.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

/**
 * 优惠券的ListView的适配器
 */

public class ReceiveCouponAdapter extends ToolsAdapter {
    Context mContext;
    /**
     * The holder is an adapter field that each getView reassigns, so it holds only the row
     * currently being bound.
     */
    ViewHolder viewHolder;
    public ReceiveCouponAdapter(Context myContext) {
        mContext = myContext;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_receive_coupon, null);
            viewHolder = new ViewHolder();
            viewHolder.coupon_title = (TextView) convertView.findViewById(R.id.coupon_title);
            viewHolder.picture1 =convertView.findViewById(R.id.picture1);
            viewHolder.picture2 =convertView.findViewById(R.id.picture2);
            viewHolder.picture3 =convertView.findViewById(R.id.picture3);
            viewHolder.name1 = convertView.findViewById(R.id.name1);
            viewHolder.name2 = convertView.findViewById(R.id.name2);
            viewHolder.name3 = convertView.findViewById(R.id.name3);
            viewHolder.coupon_details = (RelativeLayout) convertView.findViewById(R.id.coupon_details);
            viewHolder.coupon_discount=convertView.findViewById(R.id.coupon_discount);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the title and the three names are set on each bind. The pictures, the discount and
        // the details container stay as they were inflated.
        viewHolder.coupon_title.setText("全品类优惠券");
        viewHolder.name1.setText("拉杆箱");
        viewHolder.name2.setText("拉杆箱");
        viewHolder.name3.setText("拉杆箱");
        return convertView;
    }
    class MyOnClickListener implements View.OnClickListener {
        TextView details;
        int position;
        boolean isOpen = false;
        public MyOnClickListener(TextView details,int position){
            this.details = details;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The flag starts false, so the first click shows details and the next one hides them
            // again.
            if(isOpen){
                isOpen = false;
                details.setVisibility(View.GONE);
            }else{
                isOpen = true;
                details.setVisibility(View.VISIBLE);
            }
        }

    }
    class ViewHolder {
        public TextView coupon_title;
        public TextView coupon_discount;
        public ImageView picture1,picture2,picture3;
        public TextView name1,name2,name3;
        public RelativeLayout coupon_details;
    }
}
