package com.welnora.app.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.app.adapter.order.ReturnResonAdapter;
import com.welnora.app.bean.EventMsg;
import com.welnora.app.listener.OnListItemClickListener;
import com.welnora.response.ApplyReturnResonRep;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 退款原因选择：底部弹出的原因列表。点一项即选中它，发出 "apply_return_reson"（msg1 原因 id，msg2 原因文字）并关闭。
 */
public class HelpYouqiPopWin extends PopupWindow {

    public HelpYouqiPopWin(final FragmentActivity context, final List<ApplyReturnResonRep.DataBean.TitleBean> list) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("退款原因");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        int pad = (int) (12 * density);
        title.setPadding(pad, pad, pad, pad);
        content.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final ReturnResonAdapter adapter = new ReturnResonAdapter(context, list);
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        content.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIscheck(i == position);
                }
                adapter.notifyDataSetChanged();
                ApplyReturnResonRep.DataBean.TitleBean chosen = list.get(position);
                EventBus.getDefault().post(new EventMsg("apply_return_reson", chosen.getId(), chosen.getTitle()));
                dismiss();
            }
        });

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // 关闭时恢复窗口透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }
}
