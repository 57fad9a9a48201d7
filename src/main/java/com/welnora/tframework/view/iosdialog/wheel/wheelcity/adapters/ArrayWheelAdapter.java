/*
 * Adapts an array to the wheel with the plain centred TextView built by the base class, showing
 * each item's toString(); the item count is the array length.
 */
package com.welnora.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, TEXT_VIEW_ITEM_RESOURCE, NO_RESOURCE);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		// getItem checks the index range before it calls this.
		return items[index].toString();
	}
}
