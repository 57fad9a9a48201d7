/*
 * Gson model of the product comment list reply: status, page info, a degree count and a list of
 * comments. Each comment carries the author's avatar and name, its time, its text and its image
 * URLs. Field names must match the JSON keys, and any key the reply omits leaves the field null.
 */
package com.welnora.app.bean;

import java.util.List;

/**
 * 商品评价 /item_evaluate/lists (Gson).
 */
public class CommentListBean {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PageInfoBean pageInfo;
        private String degreeCount;
        private List<DateActBean> dateAct;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public String getDegreeCount() {
            return degreeCount;
        }

        public List<DateActBean> getDateAct() {
            return dateAct;
        }

        public static class PageInfoBean {
            /**
             * A string, so paging code must parse it before comparing it with a page number.
             */
            private String totalPage;

            public String getTotalPage() {
                return totalPage;
            }
        }

        /**
         * One comment. img lists image URLs and may be null or empty when none were attached.
         */
        public static class DateActBean {
            private String headimg;
            private String username;
            private String created_at;
            private String comment;
            private List<String> img;

            public String getHeadimg() {
                return headimg;
            }

            public String getUsername() {
                return username;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getComment() {
                return comment;
            }

            public List<String> getImg() {
                return img;
            }
        }
    }
}
