package com.welnora.tframework.utils;

/**
 * Paging of a scrolling grid: the listener is asked for the next page.
 */
public class GridViewScrollListener {

	public interface OnLoadMoreListener {
		void loadMore(int page, int totalItemsCount);
	}
}
