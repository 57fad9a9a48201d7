// Stand-in for the com.youth.banner SDK (image loader hook of Banner), written from this app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner page: Banner hands each image path (whatever object was in the list given to
 * setImages) and the page's ImageView to displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
