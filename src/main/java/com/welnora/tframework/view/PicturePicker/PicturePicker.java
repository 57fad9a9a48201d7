package com.welnora.tframework.view.PicturePicker;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

/**
 * Picks a picture for a fragment that is its OnPickListener, optionally cropped square.
 */
public class PicturePicker {

	public interface OnPickListener {
		void onPick(Bitmap bitmap);
	}

	private Fragment mFragment;
	private boolean mCrop;

	public PicturePicker(Fragment fragment, boolean crop) {
		mFragment = fragment;
		mCrop = crop;
	}
}
