/*
 * Adapts a list of LimitedTimeBean.DataBean.ItemBean entries into item_limit_list rows of a
 * RecyclerView, one MyHolder per row. onBindViewHolder hands all filling to MyHolder.onBind, which
 * finds its own row in the shared dataList by layout position. Each bind sets the image, the
 * texts, a progress bar and a button whose text, background and click action depend on the item's
 * is_type and on its stock_act and sales strings. A button click either posts an EventMsg on the
 * default EventBus or shows a toast. Row clicks go through registerOnItemClickListener from the
 * base class.
 */
package com.welnora.app.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.LimitedTimeBean;
import com.welnora.app.utils.SDToast;
import com.welnora.tframework.utils.UILUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LimitedListNewAdapter extends BaseRecycleViewAdapter {

    /**
     * The constructor stores the caller's list itself, so later changes to that list are what
     * getItemCount and onBind read.
     */
    private List<LimitedTimeBean.DataBean.ItemBean> dataList;
    private Context mContext;

    public LimitedListNewAdapter(Context context, List<LimitedTimeBean.DataBean.ItemBean> dataList) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout_ attributes on the root of item_limit_list
        // are not applied, and RecyclerView gives the row default layout params instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_limit_list, null, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MyHolder myHolder = (MyHolder) viewHolder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView new_person_img;
        TextView new_person_title;
        TextView new_person_price;
        TextView new_person_mprice;
        TextView limit_tv_tq;
        TextView tv_kucun;
        TextView tv_shengyu;
        Button tv_buy;
        ProgressBar progress_bar_healthy;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            new_person_img = (ImageView) itemView.findViewById(R.id.new_person_img);
            new_person_title = (TextView) itemView.findViewById(R.id.new_person_title);
            new_person_price = (TextView) itemView.findViewById(R.id.new_person_price);
            new_person_mprice = (TextView) itemView.findViewById(R.id.new_person_mprice);
            limit_tv_tq = (TextView) itemView.findViewById(R.id.limit_tv_tq);
            tv_kucun = (TextView) itemView.findViewById(R.id.tv_kucun);
            tv_shengyu = (TextView) itemView.findViewById(R.id.tv_shengyu);
            tv_buy = (Button) itemView.findViewById(R.id.tv_buy);
            progress_bar_healthy = (ProgressBar) itemView.findViewById(R.id.progress_bar_healthy);
        }

        void onBind() {
            // The position comes from getLayoutPosition rather than the index passed to
            // onBindViewHolder. It is kept in the pos field so that the button listener below
            // reads whichever row this holder shows at the moment of the click.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            UILUtil.getInstance().getImage(mContext, new_person_img, dataList.get(pos).getImg());


            new_person_title.setText(dataList.get(pos).getTitle());
            limit_tv_tq.setText("已抢 " + dataList.get(pos).getSales());
            new_person_price.setText(dataList.get(pos).getOne_prom_price());
            new_person_mprice.setText("￥" + dataList.get(pos).getPrice());
            // The strike-through flag is OR-ed into the current paint flags, so other flags are
            // kept and the flag stays set on every later reuse of this holder.
            new_person_mprice.getPaint().setFlags(new_person_mprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 价格中线

            tv_kucun.setText("库存 " + dataList.get(pos).getStock_act());
            tv_shengyu.setText("剩余 " + dataList.get(pos).getSurplus());

            // Progress rules: empty or "0" sales or empty stock_act gives 0, then stock_act "0" overrides that to
            // 100, otherwise sales / stock_act as a truncated percent. Example: sales "30" and
            // stock_act "120" give 30 / 120 * 100 = 25.
            if (TextUtils.isEmpty(dataList.get(pos).getSales()) || dataList.get(pos).getSales().equals("0")
                    || TextUtils.isEmpty(dataList.get(pos).getStock_act())) {
                progress_bar_healthy.setProgress(0);
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getStock_act()) && dataList.get(pos).getStock_act().equals("0")) {
                progress_bar_healthy.setProgress(100);
            } else if (!TextUtils.isEmpty(dataList.get(pos).getSales()) && !TextUtils.isEmpty(dataList.get(pos).getStock_act())) {
                // Both strings are parsed as doubles, so decimal values are accepted. If sales is
                // larger than stock_act, the value goes above 100: for example, "150" over "100"
                // gives 150.
                int pro = (int) (Double.parseDouble(dataList.get(pos).getSales()) / Double.parseDouble(dataList.get(pos).getStock_act()) * 100.00);
                //设置进度条的值
                progress_bar_healthy.setProgress(pro);
            }

            // Every branch sets clickable, enabled, text and background, so a recycled holder
            // never keeps the button state of the row it showed before.
            if (dataList.get(pos).getIs_type().equals("1")) {
                // Sold out is decided by comparing the two raw strings. "50" and "50" disable the
                // button, but "50" and "50.0" do not.
                if (dataList.get(pos).getStock_act().equals(dataList.get(pos).getSales())) {
                    tv_buy.setClickable(false);
                    tv_buy.setEnabled(false);
                    tv_buy.setText("已售罄");
                    tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_limit_gray));
                } else {
                    tv_buy.setClickable(true);
                    tv_buy.setEnabled(true);
                    tv_buy.setText("立即抢购");
                    tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_limit));
                }
            } else {
                tv_buy.setClickable(true);
                tv_buy.setEnabled(true);
                tv_buy.setText("提醒我");
                tv_buy.setBackground(mContext.getResources().getDrawable(R.drawable.shape_limit_gray));
            }

            // A new listener replaces the previous one on each bind. It looks up dataList by pos
            // when clicked, so is_type is read again at that moment.
            tv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dataList.get(pos).getIs_type().equals("1")) {
                        // The event carries the "limit_buy" tag and the row's item id, and is left
                        // to subscribers of the default EventBus.
                        EventBus.getDefault().post(new EventMsg("limit_buy", dataList.get(pos).getItem_id()));
                    } else {
                        SDToast.showToast("已设置提醒");
                    }
                }
            });


        }

    }

}
