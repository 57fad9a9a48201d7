/*
 * Gson model of an image upload reply: a status code and the uploaded file's path.
 */
package com.welnora.response;

/**
 * 上传图片 (Gson).
 */
public class UploadImgRep {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
