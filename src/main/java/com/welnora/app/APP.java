package com.welnora.app;

import android.support.v4.app.Fragment;

import com.welnora.tframework.fragment.BackHandledFragment;

import java.util.Stack;

/**
 * Keeps the fragments PopActivity has shown: every fragment it adds goes on both stacks; the back
 * button pops getFragments() and, for a root fragment, getParentfragments().
 */
public class APP {

	private static APP instance;

	private Stack<Fragment> fragments = new Stack<Fragment>();
	private Stack<Fragment> parentfragments = new Stack<Fragment>();

	public static APP getInstance() {
		if (instance == null) {
			instance = new APP();
		}
		return instance;
	}

	public Stack<Fragment> getFragments() {
		return fragments;
	}

	public Stack<Fragment> getParentfragments() {
		return parentfragments;
	}

	public BackHandledFragment getLastParentfragment() {
		return (BackHandledFragment) parentfragments.peek();
	}
}
