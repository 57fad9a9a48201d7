/*
 * Keeps one shared pair of display options and passes image loads to the library's global
 * ImageLoader. It sets that loader up on first use, and can add a fade-in per call without
 * changing the shared options.
 */
package com.welnora.tframework.utils;

import android.content.Context;
import android.widget.ImageView;

import cn.com.itina.apk.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Loads network images into views with Universal Image Loader, cached in memory and on disk.
 */
public class UILUtil {

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static UILUtil instance;

	private DisplayImageOptions mDisplayImageOptions;
	private DisplayImageOptions mAlternativeDisplayImageOptions;

	/**
	 * Both option sets cache in memory and on disk; the alternative set copies these settings and
	 * adds placeholders.
	 */
	private UILUtil() {
		mDisplayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
		// for a user's head: the default head while loading, without an address or on failure
		mAlternativeDisplayImageOptions = new DisplayImageOptions.Builder()
				.cloneFrom(mDisplayImageOptions)
				.showImageOnLoading(R.drawable.no_login_head)
				.showImageForEmptyUri(R.drawable.no_login_head)
				.showImageOnFail(R.drawable.no_login_head)
				.build();
	}

	public static UILUtil getInstance() {
		if (instance == null) {
			instance = new UILUtil();
		}
		return instance;
	}

	public DisplayImageOptions getAlternativeDisplayImageOptions() {
		return mAlternativeDisplayImageOptions;
	}

	public void getImage(Context context, ImageView imageView, String url) {
		getImage(context, imageView, url, mDisplayImageOptions, false);
	}

	/**
	 * @param fadeIn whether the loaded image fades in
	 */
	public void getImage(Context context, ImageView imageView, String url, DisplayImageOptions options, boolean fadeIn) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// The loader must be set up before displayImage; the first call does it with the default
		// configuration, built from the application context so no activity is kept.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		// A new option set is built from the given one on each faded call, so the shared options
		// keep no displayer; the fade lasts 300 ms.
		if (fadeIn) {
			options = new DisplayImageOptions.Builder().cloneFrom(options)
					.displayer(new FadeInBitmapDisplayer(300)).build();
		}
		imageLoader.displayImage(url, imageView, options);
	}
}
