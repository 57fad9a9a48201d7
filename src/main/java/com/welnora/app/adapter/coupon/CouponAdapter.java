/*
 * Renders coupon rows from item_coupon_new, filling every row with the same fixed title, date
 * range, discount and detail text regardless of position. Tapping the valid-period text toggles
 * the details text through a MyOnClickListener created for that bind, which keeps its own open
 * state.
 */
package com.welnora.app.adapter.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

/**
 * 优惠券的ListView的适配器
 */

public class CouponAdapter extends ToolsAdapter {
    Context mContext;
    /**
     * The holder is an adapter field that each getView overwrites with the new or reused row's
     * holder, so it refers only to the row currently being bound.
     */
    ViewHolder viewHolder;
    public CouponAdapter(Context myContext) {
        mContext = myContext;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_coupon_new, null);
            viewHolder = new ViewHolder();
            viewHolder.coupon_title = (TextView) convertView.findViewById(R.id.coupon_title);
            viewHolder.coupon_minimum = (TextView) convertView.findViewById(R.id.coupon_minimum);
            viewHolder.coupon_valid_period = (TextView) convertView.findViewById(R.id.coupon_valid_period);
            viewHolder.coupon_details = (RelativeLayout) convertView.findViewById(R.id.coupon_details);
            viewHolder.coupon_discount=convertView.findViewById(R.id.coupon_discount);
            viewHolder.details = convertView.findViewById(R.id.details);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.coupon_title.setText("全品类优惠券");
        viewHolder.coupon_minimum.setText("2020.05.16-2021.05.15");
        viewHolder.coupon_valid_period.setText("详细信息");
        viewHolder.coupon_discount.setText("2");
        viewHolder.details.setText("限商品：可在示例商城所有商品中使用，活动商品除外。");
        viewHolder.details.setVisibility(View.GONE);
        // A new listener is attached on every bind and its isOpen starts false, so details is
        // hidden above to match.
        MyOnClickListener onyclick = new MyOnClickListener(viewHolder.details, position);
        viewHolder.coupon_valid_period.setOnClickListener(onyclick);
        return convertView;
    }
    class MyOnClickListener implements View.OnClickListener {
        TextView details;
        int position;
        /**
         * isOpen tracks only this listener's own toggles, not the view's actual visibility, so the
         * two match only while nothing else changes details.
         */
        boolean isOpen = false;
        public MyOnClickListener(TextView details,int position){
            this.details = details;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // Each tap flips isOpen and the visibility together: the first tap shows details and
            // the second hides them again.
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
        public TextView details;
        public TextView coupon_title;
        public TextView coupon_discount;
        public TextView coupon_minimum;
        public TextView coupon_valid_period;
        public RelativeLayout coupon_details;

    }
}
