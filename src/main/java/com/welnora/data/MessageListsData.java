package com.welnora.data;

import org.json.JSONObject;

/**
 * 文件： MessageListsData
 * The same list of messages with paging as MessageSystem_message_listData.
 */
public class MessageListsData extends MessageSystem_message_listData {

    public MessageListsData(JSONObject jsonObject){
        super(jsonObject);
    }
}
