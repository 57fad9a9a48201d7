/*
 * Builds a full-height filter popup from one PopCateBean.DataBean, showing its brand, category and
 * country sections as three-column grids, plus a minimum and a maximum price field. Tapping a grid
 * cell flips the isIscheck flag on that list item and redraws that cell, and the reset button
 * clears the flags in all three lists. Confirm dismisses the popup, joins the ids of the checked
 * items in each section into comma-separated strings, and posts them with the trimmed price text
 * as an "evaluate_sel" EventMsg on the default EventBus. The selection state lives on the bean
 * lists passed in, not in fields of this class.
 */
package com.welnora.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.catenew.AllCateAdapter;
import com.welnora.app.adapter.catenew.CountryAdapter;
import com.welnora.app.adapter.catenew.PinPaiAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.bean.PopCateBean;
import com.welnora.app.listener.OnListItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopCateSel extends PopupWindow {
    private View mMenuView = null;
    private PinPaiAdapter mPinPaiAdapter;
    private EditText et_min_price,et_max_price;
    private TextView item_tv_fenlei,item_tv_title,item_tv_chandi,mconfirm,mchongzhi;
    private RecyclerView item_pp_rv,item_rv_fenlei,item_ev_chandi;
    /**
     * The constructor reads the brand, title and country sections from the parameter without null
     * checks, so each section and its list must be non-null.
     */
    private  PopCateBean.DataBean mResultBeans;
    private  Context mContext;
    private CountryAdapter mCountryAdapter;
    private AllCateAdapter mAllCateAdapter;


    /**
     * Takes an Activity rather than a plain Context because the dismiss listener edits that
     * Activity's window attributes.
     */
    public PopCateSel(final Activity context, PopCateBean.DataBean mResultBeans) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_pop_cate, null);
        this.mContext=context;
        this.mResultBeans=mResultBeans;

        this.setContentView(mMenuView);
        // 设置窗口的尺寸
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置自由获取焦点
        this.setFocusable(true);
        // 设置窗口是否能被触摸
        this.setTouchable(true);
        // 设置点击窗口外边窗口消失
        this.setOutsideTouchable(true);
        // 设置切换动画
        this.setAnimationStyle(R.style.AnimationRightFade);
        // 设置背景为半透明黑色
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));


        this.et_min_price=(EditText)mMenuView.findViewById(R.id.et_min_price);
        this.et_max_price=(EditText)mMenuView.findViewById(R.id.et_max_price);
        this.item_tv_title=(TextView)mMenuView.findViewById(R.id.item_tv_title);
        this.item_tv_fenlei=(TextView)mMenuView.findViewById(R.id.item_tv_fenlei);
        this.item_tv_chandi=(TextView)mMenuView.findViewById(R.id.item_tv_chandi);
        this.item_pp_rv=(RecyclerView)mMenuView.findViewById(R.id.item_pp_rv);
        this.item_rv_fenlei=(RecyclerView)mMenuView.findViewById(R.id.item_rv_fenlei);
        this.item_ev_chandi=(RecyclerView)mMenuView.findViewById(R.id.item_ev_chandi);
        this.mconfirm=(TextView)mMenuView.findViewById(R.id.ids_tv_confirm);
        this.mchongzhi=(TextView)mMenuView.findViewById(R.id.mchongzhi);


        // 关闭时恢复窗口透明度
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(lp);
            }
        });

        // Each of the three sections follows the same steps: its title goes into the header
        // TextView and its list goes to an adapter on a three-column grid. The lists are held in
        // final locals so the click listeners below change the same objects the adapters show.
        final List<PopCateBean.DataBean.BrandBean.ListBeanX> brandList = mResultBeans.getBrand().getList();
        item_tv_title.setText(mResultBeans.getBrand().getTitle());
        this.mPinPaiAdapter = new PinPaiAdapter(mContext, brandList);
        item_pp_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        item_pp_rv.setAdapter(mPinPaiAdapter);

        final List<PopCateBean.DataBean.TitleBean.ListBeanXX> cateList = mResultBeans.getTitle().getList();
        item_tv_fenlei.setText(mResultBeans.getTitle().getTitle());
        this.mAllCateAdapter = new AllCateAdapter(mContext, cateList);
        item_rv_fenlei.setLayoutManager(new GridLayoutManager(mContext, 3));
        item_rv_fenlei.setAdapter(mAllCateAdapter);

        final List<PopCateBean.DataBean.CountryBean.ListBean> countryList = mResultBeans.getCountry().getList();
        item_tv_chandi.setText(mResultBeans.getCountry().getTitle());
        this.mCountryAdapter = new CountryAdapter(mContext, countryList);
        item_ev_chandi.setLayoutManager(new GridLayoutManager(mContext, 3));
        item_ev_chandi.setAdapter(mCountryAdapter);

        // The position is the adapter position of the tapped cell. Any number of brands can be
        // checked at once. notifyItemChanged rebinds only that cell after its bean changes.
        mPinPaiAdapter.setOnListItemClickListener(new OnListItemClickListener() {

            @Override
            public void onItemClickListener(int position, View v) {
                if (brandList.get(position).isIscheck()){
                    brandList.get(position).setIscheck(false);
                }else {
                    brandList.get(position).setIscheck(true);
                }
                mPinPaiAdapter.notifyItemChanged(position);
            }
        });

        // Category cells toggle in the same way as brand cells.
        mAllCateAdapter.setOnListItemClickListener(new OnListItemClickListener() {

            @Override
            public void onItemClickListener(int position, View v) {
                if (cateList.get(position).isIscheck()){
                    cateList.get(position).setIscheck(false);
                }else {
                    cateList.get(position).setIscheck(true);
                }
                mAllCateAdapter.notifyItemChanged(position);
            }
        });

        // Country cells toggle in the same way.
        mCountryAdapter.setOnListItemClickListener(new OnListItemClickListener() {

            @Override
            public void onItemClickListener(int position, View v) {
                if (countryList.get(position).isIscheck()){
                    countryList.get(position).setIscheck(false);
                }else {
                    countryList.get(position).setIscheck(true);
                }
                mCountryAdapter.notifyItemChanged(position);
            }
        });

        // Clears every flag in all three lists. It then refreshes each whole adapter, because any
        // number of cells may have changed. The price fields keep whatever was typed.
        mchongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for(int i=0;i<brandList.size();i++){
                    brandList.get(i).setIscheck(false);
                }

                for(int i=0;i<cateList.size();i++){
                    cateList.get(i).setIscheck(false);
                }

                for(int i=0;i<countryList.size();i++){
                    countryList.get(i).setIscheck(false);
                }

                mPinPaiAdapter.notifyDataSetChanged();
                mAllCateAdapter.notifyDataSetChanged();
                mCountryAdapter.notifyDataSetChanged();
            }
        });

        mconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first does not lose the input, because the EditTexts still hold their
                // text after the popup closes.
                dismiss();
                // Prices are passed on as trimmed strings and may be empty. They are not parsed
                // here.
                String minPrice = et_min_price.getText().toString().trim();
                String maxPrice = et_max_price.getText().toString().trim();

                //品牌
                String bid="";
                // Collects the ids of checked brands in list order, each followed by a comma. For
                // example, checked ids 3 and 7 give "3,7,".
                for(int i=0;i<brandList.size();i++){
                    if(brandList.get(i).isIscheck()){
                        bid+=brandList.get(i).getId()+",";
                    }
                }

                //种类
                String tid="";
                for(int i=0;i<cateList.size();i++){
                    if(cateList.get(i).isIscheck()){
                        tid+=cateList.get(i).getId()+",";
                    }
                }
                //国家
                String cid="";
                for(int i=0;i<countryList.size();i++){
                    if(countryList.get(i).isIscheck()){
                        cid+=countryList.get(i).getId()+",";
                    }
                }

                // Removes the single trailing comma, so "3,7," becomes "3,7". When nothing is
                // checked the string stays empty and the substring is skipped, which would
                // otherwise end at index -1.
                if(!TextUtils.isEmpty(bid)){
                    bid=bid.substring(0,bid.length()-1);
                }

                if(!TextUtils.isEmpty(tid)){
                    tid=tid.substring(0,tid.length()-1);
                }

                if(!TextUtils.isEmpty(cid)){
                    cid=cid.substring(0,cid.length()-1);
                }
                Log.e("aaaaa",bid+"ooo"+tid+"pp"+cid+"iii"+minPrice+"==="+maxPrice);
                // Receivers tell this event apart by the "evaluate_sel" tag. The arguments follow
                // it in this order: brand ids, category ids, country ids, minimum price, maximum
                // price.
                EventBus.getDefault().post(new EventMsg("evaluate_sel",bid,tid,cid,minPrice,maxPrice));
            }
        });

    }
}
