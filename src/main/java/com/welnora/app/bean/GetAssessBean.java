/*
 * Holds one order item's state on the evaluate screen. The screen fills it through setters as the
 * user grades the item, writes text and picks pictures. The picked pictures are held both as
 * LocalMedia entries and as ImageBean byte arrays. Nothing here keeps those two lists in step;
 * that is left to the caller.
 */
package com.welnora.app.bean;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * One order item on the evaluate screen: the item, the chosen grade (branch 1 good, 2 medium,
 * 3 bad), the text and the picked images.
 */
public class GetAssessBean {
    private String item_id;
    private String title;
    private String attr;
    private String img;
    private String price;
    /**
     * Starts at 0, meaning no grade has been chosen yet, until setBranch stores 1, 2 or 3.
     */
    private int branch;
    private String assess;
    private List<String> imgList;
    /**
     * The picker's own entries, the same type ShowImgAdapter displays.
     */
    private List<LocalMedia> localMedia;
    /**
     * The encoded JPEG bytes of the pictures, ready for upload.
     */
    private List<ImageBean> imageBeans;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBranch() {
        return branch;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public String getAssess() {
        return assess;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<LocalMedia> getLocalMedia() {
        return localMedia;
    }

    public void setLocalMedia(List<LocalMedia> localMedia) {
        this.localMedia = localMedia;
    }

    public List<ImageBean> getImageBeans() {
        return imageBeans;
    }

    public void setImageBeans(List<ImageBean> imageBeans) {
        this.imageBeans = imageBeans;
    }
}
