// Stand-in for the PictureSelector SDK (FunctionConfig), written from this app's calls.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker settings. The platform's own picker does the choosing, several pictures at once (the
 * app always asks for type 1, pictures, and select mode 1, several), so only the maximum count and
 * the already selected pictures act; the look settings (columns, camera cell, preview, crop,
 * compression, check box, theme colour) have nothing to act on.
 */
public class FunctionConfig implements Serializable {

    private int maxSelectNum = 9;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    public void setType(int type) {
    }

    public void setSelectMode(int selectMode) {
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setImageSpanCount(int imageSpanCount) {
    }

    public void setShowCamera(boolean showCamera) {
    }

    public void setEnablePreview(boolean enablePreview) {
    }

    public void setEnableCrop(boolean enableCrop) {
    }

    public void setCompress(boolean compress) {
    }

    public void setCompressFlag(int compressFlag) {
    }

    public void setCompressQuality(int compressQuality) {
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
    }

    public void setThemeStyle(int themeStyle) {
    }

    /**
     * The pictures chosen before; a new choice is added to them. The list is copied.
     */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectMedia);
    }

    int getMaxSelectNum() {
        return maxSelectNum;
    }

    List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }
}
