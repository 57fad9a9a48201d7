package com.welnora.app.bean;

/**
 * A picked image as JPEG bytes, with the name it is given before upload.
 */
public class ImageBean {
    private String fileName;
    private byte[] str;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public byte[] getStr() {
        return str;
    }

    public void setStr(byte[] str) {
        this.str = str;
    }
}
