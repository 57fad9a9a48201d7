/*
 * Builds a 48 dp horizontal row with a small spinner and a grey caption, and lets setState alone
 * decide how it looks. The constructor creates both children and then calls setState(Normal), so a
 * new footer starts hidden. Each later setState call stores the state for getState, then sets the
 * row's visibility, the spinner's visibility and the caption together, so the three always match
 * the stored state.
 */
package com.welnora.app.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The list footer that shows the paging state: nothing, loading, the end, or a network error to tap.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State mState = State.Normal;
    private ProgressBar mProgress;
    private TextView mText;

    public LoadingFooter(Activity context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts 48 dp to pixels with the screen density: at density 2.0 this is 96 px and at
        // 1.5 it is 72 px. The cast truncates, so 48 × 1.33 = 63.84 becomes 63.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        setMinimumHeight(height);

        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText = new TextView(context);
        mText.setTextColor(Color.GRAY);
        mText.setTextSize(14);
        mText.setPadding((int) (8 * context.getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // This has to run after both children are added, because setState uses mProgress and
        // mText.
        setState(State.Normal);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        // Normal sets the row to GONE, so it takes no space in the list. The other three states
        // show the row and differ only in the caption and the spinner, which shows only while
        // Loading.
        switch (state) {
            case Normal:
                setVisibility(View.GONE);
                mProgress.setVisibility(View.GONE);
                mText.setText("");
                break;
            case Loading:
                setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                mText.setText("正在加载...");
                break;
            case TheEnd:
                setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mText.setText("没有更多了");
                break;
            case NetWorkError:
                setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                mText.setText("网络不给力，点击重试");
                break;
        }
    }
}
