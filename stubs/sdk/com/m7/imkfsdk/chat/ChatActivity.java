// Stand-in for the 7moor customer-service SDK (ChatActivity), written from this app's calls.
package com.m7.imkfsdk.chat;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The customer-service chat is not available here. The screen says so and shows the product it
 * was opened for, from the extras the product page sends: "title", "price", "mProductId" (and
 * "img", "username", "password", which it does not show).
 */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String price = getIntent().getStringExtra("price");
        String productId = getIntent().getStringExtra("mProductId");

        int pad = dp(16);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        TextView back = text("返回", 16, Color.DKGRAY);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);

        TextView notice = text("在线客服暂不可用", 18, Color.BLACK);
        notice.setGravity(Gravity.CENTER);
        notice.setPadding(0, pad, 0, pad);
        root.addView(notice);

        if (!TextUtils.isEmpty(title)) {
            root.addView(text("咨询商品：" + title, 15, Color.DKGRAY));
        }
        if (!TextUtils.isEmpty(price)) {
            root.addView(text("价格：￥" + price, 15, Color.DKGRAY));
        }
        if (!TextUtils.isEmpty(productId)) {
            root.addView(text("商品编号：" + productId, 15, Color.DKGRAY));
        }
        setContentView(root);
    }

    private TextView text(String value, int sp, int color) {
        TextView view = new TextView(this);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setPadding(0, dp(4), 0, dp(4));
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
