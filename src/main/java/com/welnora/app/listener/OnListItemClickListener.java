/*
 * Callback for a click on a list row, given its position and the clicked view.
 */
package com.welnora.app.listener;

import android.view.View;

public interface OnListItemClickListener {

    public void onItemClickListener(int index, View v);
}
