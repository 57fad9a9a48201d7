/*
 * Callback for a long press on a list row, given its position and the view.
 */
package com.welnora.app.listener;

import android.view.View;

public interface OnListItemLongClickListener {

    public void onItemLongClickListener(int index, View view);
}
