/*
 * Gson model of the home page "hot" reply: a status code and a list of entries, each an id, a
 * title and an ischeck flag read from the JSON fields of the same names.
 */
package com.welnora.response;

import java.util.List;

/**
 * 首页hot (Gson).
 */
public class HotRepBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        /**
         * Only a getter is shown for ischeck, so its value comes from the parsed reply.
         */
        private boolean ischeck;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isIscheck() {
            return ischeck;
        }
    }
}
