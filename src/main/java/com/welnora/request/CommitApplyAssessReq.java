/*
 * Write-only holder for a return application. The setters fill private fields that Gson reads by
 * field name, so these names become the keys sent.
 */
package com.welnora.request;

import java.util.List;

/**
 * 退货申请提交参数, sent as Gson JSON.
 */
public class CommitApplyAssessReq {
    private String order_id;
    private String order_it;
    private String info;
    private String type;
    private String is_mode;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show up
     * in the request.
     */
    private List<String> imgs;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_it(String order_it) {
        this.order_it = order_it;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIs_mode(String is_mode) {
        this.is_mode = is_mode;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
