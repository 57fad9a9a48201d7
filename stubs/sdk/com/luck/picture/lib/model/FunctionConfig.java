// Stand-in for the PictureSelector SDK (FunctionConfig), written from this app's calls.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker settings. The platform's own picker does the choosing, so the stand-in acts on the
 * type, the select mode, the maximum count and the already selected pictures; the look settings
 * (columns, camera cell, preview, crop, compression, check box, theme colour) are kept as given.
 */
public class FunctionConfig implements Serializable {

    /** setType: pictures. */
    public static final int TYPE_IMAGE = 1;
    /** setSelectMode: several pictures at once. */
    public static final int MODE_MULTIPLE = 1;

    private int type = TYPE_IMAGE;
    private int selectMode = MODE_MULTIPLE;
    private int maxSelectNum = 9;
    private int imageSpanCount;
    private boolean showCamera;
    private boolean enablePreview;
    private boolean enableCrop;
    private boolean compress;
    private int compressFlag;
    private int compressQuality;
    private int checkedBoxDrawable;
    private int themeStyle;
    private List<LocalMedia> selectMedia = new ArrayList<>();

    public void setType(int type) {
        this.type = type;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setImageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setCompressFlag(int compressFlag) {
        this.compressFlag = compressFlag;
    }

    public void setCompressQuality(int compressQuality) {
        this.compressQuality = compressQuality;
    }

    public void setCheckedBoxDrawable(int checkedBoxDrawable) {
        this.checkedBoxDrawable = checkedBoxDrawable;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    /**
     * The pictures chosen before; a new choice is added to them. The list is copied.
     */
    public void setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : new ArrayList<>(selectMedia);
    }

    int getType() {
        return type;
    }

    int getSelectMode() {
        return selectMode;
    }

    int getMaxSelectNum() {
        return maxSelectNum;
    }

    List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }
}
