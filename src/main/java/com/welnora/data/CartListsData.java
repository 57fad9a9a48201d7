package com.welnora.data;

import com.welnora.table.CartTable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 文件： CartListsData
 * The cart reply has the shape of CartListByMemberData; list is its item_list under the name the
 * cart screens use.
 */
public class CartListsData extends CartListByMemberData {

    public ArrayList<CartTable> list = item_list;

    public CartListsData(JSONObject jsonObject) {
        super(jsonObject);
    }
}
