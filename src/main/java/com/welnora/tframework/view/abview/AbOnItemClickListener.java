package com.welnora.tframework.view.abview;

/**
 * Reports a click on a list row's action (such as a delete button) by row position.
 */
public interface AbOnItemClickListener {
	void onClick(int position);
}
