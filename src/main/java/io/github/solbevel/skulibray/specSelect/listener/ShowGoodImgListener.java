package io.github.solbevel.skulibray.specSelect.listener;

import android.widget.ImageView;

/**
 * Lets the host load a picture (URL) into the spec dialog's image view.
 */
public interface ShowGoodImgListener {
    void displayImg(ImageView img, String url);
}
