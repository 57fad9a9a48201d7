package com.welnora.app.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;

/**
 * 注册第三步：注册完成（用户已登录）。The view is built in code: no layout of the app is named for it.
 */
public class UserRegisterStep3Fragment extends BaseShikuFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public UserRegisterStep3Fragment() {
        // Required empty public constructor
    }

    public static UserRegisterStep3Fragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;
        titleResId = 0;
        title = "注册成功";
        topRightText = "";
        UserRegisterStep3Fragment fragment = new UserRegisterStep3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundColor(Color.WHITE);
        int pad = (int) (24 * density);
        layout.setPadding(pad, pad * 2, pad, pad);

        TextView message = new TextView(getActivity());
        message.setText("恭喜您，注册成功！");
        message.setTextSize(18);
        message.setTextColor(getResources().getColor(R.color.text_color));
        message.setGravity(Gravity.CENTER);
        layout.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button done = new Button(getActivity());
        done.setText("开始购物");
        done.setTextColor(Color.WHITE);
        done.setBackgroundColor(getResources().getColor(R.color.bg_Main));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad;
        layout.addView(done, lp);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        myView = layout;
        return layout;
    }
}
