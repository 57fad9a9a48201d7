// Stand-in for the PictureSelector SDK (PictureConfig), written from this app's calls.
package com.luck.picture.lib.model;

import android.content.Context;
import android.content.Intent;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker. The pictures come from the platform's own picker (see PicturePickActivity);
 * the callback then gets the pictures selected before followed by the new ones, at most the
 * maximum count. Nothing is reported when the user backs out.
 */
public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static PictureConfig instance;

    private FunctionConfig config = new FunctionConfig();
    private OnSelectResultCallback pendingCallback;

    public static PictureConfig getPictureConfig() {
        if (instance == null) {
            instance = new PictureConfig();
        }
        return instance;
    }

    public static void init(FunctionConfig config) {
        getPictureConfig().config = config;
    }

    public void openPhoto(Context context, OnSelectResultCallback callback) {
        pendingCallback = callback;
        context.startActivity(new Intent(context, PicturePickActivity.class));
    }

    FunctionConfig getConfig() {
        return config;
    }

    /**
     * How many more pictures may be picked on top of the earlier selection.
     */
    int remainingCount() {
        return config.getMaxSelectNum() - config.getSelectMedia().size();
    }

    void deliver(List<LocalMedia> picked) {
        OnSelectResultCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback == null) {
            return;
        }
        List<LocalMedia> result = new ArrayList<>(config.getSelectMedia());
        for (LocalMedia media : picked) {
            if (result.size() >= config.getMaxSelectNum()) {
                break;
            }
            result.add(media);
        }
        callback.onSelectSuccess(result);
    }
}
