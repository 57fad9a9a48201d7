// Stand-in for the load-more part of the ultra-ptr SDK (absent from the served 1.0.11), written from this app's calls.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * The served PtrClassicFrameLayout, which only pulls down, plus load-more: once in each drag that
 * goes up by more than the touch slop, a PtrDefaultHandler2 whose checkCanDoLoadMore allows it is
 * asked to load more with onLoadMoreBegin. No footer is shown; refreshComplete() ends it as before.
 */
public class PtrLoadMoreFrameLayout extends PtrClassicFrameLayout {

    private final int mTouchSlop;
    private PtrHandler mHandler;
    private float mDownY;
    private boolean mLoadMoreAsked;

    public PtrLoadMoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        super.setPtrHandler(ptrHandler);
        mHandler = ptrHandler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = e.getY();
            mLoadMoreAsked = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !mLoadMoreAsked && !isRefreshing()
                && mDownY - e.getY() > mTouchSlop && mHandler instanceof PtrDefaultHandler2
                && ((PtrDefaultHandler2) mHandler).checkCanDoLoadMore(this, getContentView(), null)) {
            mLoadMoreAsked = true;
            ((PtrDefaultHandler2) mHandler).onLoadMoreBegin(this);
        }
        return super.dispatchTouchEvent(e);
    }
}
