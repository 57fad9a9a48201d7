/*
 * Read-only shape of the return-reason reply, filled by Gson from the fields status and data. data
 * carries is_type, price and a list of TitleBean options, each with an id and a title. Getters
 * return the parsed objects directly, so a missing data or title key comes back as null.
 */
package com.welnora.response;

import java.util.List;

/**
 * 退货原因 (Gson).
 */
public class ApplyReturnResonRep {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int is_type;
        private String price;
        private List<TitleBean> title;

        public int getIs_type() {
            return is_type;
        }

        public String getPrice() {
            return price;
        }

        public List<TitleBean> getTitle() {
            return title;
        }

        public static class TitleBean {
            private String id;
            private String title;
            /**
             * The only field with a setter, so callers can flip it after parsing. Unless the reply
             * sets it, it starts false.
             */
            private boolean ischeck;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }
        }
    }
}
