/*
 * Bundles an int position with a list of ImageBean objects as one event value; the constructor
 * sets both, and the accessors read or replace them.
 */
package com.welnora.app.bean;

import java.util.List;

public class EvaImgAddEventBean {
   int pos;
   List<ImageBean> ImageBean;

    public EvaImgAddEventBean(int pos, List<ImageBean> imageBean) {
        this.pos = pos;
        ImageBean = imageBean;
    }

    public List<ImageBean> getImageBean() {
        return ImageBean;
    }

    public void setImageBean(List<ImageBean> imageBean) {
        ImageBean = imageBean;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
