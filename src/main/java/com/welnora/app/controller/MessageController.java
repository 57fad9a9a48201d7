/*
 * Holds the user's messages in one shared, paged list and deletes single messages on the server.
 * Request methods wrap a protocol request as JSON in the "data" parameter with the session token
 * and hand it to the inherited ajax call. onSuccess parses list responses into the list and
 * pagination, and on a confirmed delete removes the matching message locally. getMessages must run
 * before getMoreMessages, because paging continues from the last response.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.MESSAGE;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.usermessagedeleteRequest;
import com.welnora.btc.protocol.usermessagelistRequest;
import com.welnora.btc.protocol.usermessagelistResponse;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageController extends BaseModel {
    private static MessageController mInstance;
    public static final int PER_PAGE = 10;

    private List<MESSAGE> mMessages;
    /**
     * Id from the latest delete call, needed in onSuccess because the delete response is not used
     * to find the message.
     */
    private Object mTag;

    /**
     * Last page info returned by the server; null before any list response, so both paging flags
     * read false.
     */
    private PAGINATED mLastSearchPagination;

    public List<MESSAGE> getMessageResult() {
        return mMessages;
    }

    public boolean getIsFirstPage() {
        return mLastSearchPagination != null && mLastSearchPagination.page == 1;
    }

    public boolean getHasMore() {
        return mLastSearchPagination != null && mLastSearchPagination.more > 0;
    }

    /**
     * One lazily created instance bound to the application context, so the message list survives
     * between screens.
     */
    public static MessageController getInstance() {
        if (mInstance == null) {
            mInstance = new MessageController(TFrameworkApp.getInstance());
        }

        return mInstance;
    }

    protected MessageController(Context context) {
        super(context);
    }

    public void getMessages(Context context) {
        // Stored for onFail's toast; every request overwrites it with the newest caller.
        mContext = context;

        usermessagelistRequest request = new usermessagelistRequest();

        PAGINATION pagination = new PAGINATION();
        // A first-page request, which makes onSuccess discard any messages already held.
        pagination.page = 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;

        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/message/lists", params, true);
    }

    public void getMoreMessages(Context context) {
        // Returns silently when no page has loaded yet or the server reported no more.
        if (!getHasMore()) {
            return;
        }

        mContext = context;

        usermessagelistRequest request = new usermessagelistRequest();

        PAGINATION pagination = new PAGINATION();
        // Continues from the last received page, e.g. page 1 leads to a request for page 2.
        pagination.page = mLastSearchPagination.page + 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/message/lists", params, true);
    }

    public void delete(Context context, int messageId) {
        mContext = context;

        usermessagedeleteRequest request = new usermessagedeleteRequest();

        // Sent as a decimal string, e.g. 7 becomes "7".
        request.rec_id = String.format("%d", messageId);

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        mTag = messageId;

        ajax("/message/delete", params, true);
    }

    @Override
    protected void onSuccess(String path, JSONObject data, AjaxStatus status) {
        if (path.endsWith("/message/lists")) {
            usermessagelistResponse response = new usermessagelistResponse();

            try {
                response.fromJson(data);

                mLastSearchPagination = response.paginated;

                // Page 1 replaces the list contents; any other page is appended to what is already
                // held.
                if (mLastSearchPagination.page == 1) {
                    if (mMessages == null) {
                        mMessages = new ArrayList<MESSAGE>();
                    } else {
                        mMessages.clear();
                    }
                }

                if (response.data != null && response.data.size() > 0) {
                    mMessages.addAll(response.data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/message/delete")) {
            // Removes just the first message whose id equals the saved one, then stops scanning.
            int recId = (int) mTag;

            Iterator<MESSAGE> iterator = mMessages.iterator();
            while (iterator.hasNext()) {
                MESSAGE item = iterator.next();
                if (item.id == recId) {
                    iterator.remove();

                    break;
                }
            }
        }

        // The list is already updated when the base class processes the response.
        super.onSuccess(path, data, status);
    }

    @Override
    protected void onFail(String path,  JSONObject data, AjaxStatus status) {
        // Error text comes from the last response status and is shown in the most recent caller's
        // context.
        ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
    }
}
