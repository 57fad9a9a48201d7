package com.welnora.tframework.tinterface;

import com.welnora.tframework.fragment.BackHandledFragment;

/**
 * Implemented by an activity that lets its current fragment handle the back key first.
 */
public interface BackHandledInterface {

	void setSelectedFragment(BackHandledFragment selectedFragment);
}
