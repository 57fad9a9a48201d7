// Stand-in for the load-more handler of the ultra-ptr SDK (PtrDefaultHandler2, absent from the served 1.0.11), written from this app's calls.
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * A PtrDefaultHandler that also answers for loading more: a pull up is allowed when the content
 * cannot scroll any further down, and onLoadMoreBegin then asks the caller to load the next
 * part. refreshComplete() on the frame ends it like a refresh.
 */
public abstract class PtrDefaultHandler2 extends PtrDefaultHandler {

    public abstract void onLoadMoreBegin(PtrFrameLayout frame);

    /**
     * True when the content is on screen and is already scrolled to its end (or cannot scroll).
     */
    public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footer) {
        return content != null && content.getVisibility() == View.VISIBLE && !content.canScrollVertically(1);
    }
}
