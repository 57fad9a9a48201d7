/*
 * Keeps the signed-in user's liked goods in one shared list and talks to the server to page
 * through, add and delete them. Each request method builds a protocol request, serialises it to
 * JSON under the "data" parameter together with the session token, and sends it through the
 * inherited ajax call. Results come back through onSuccess, which is the only place the list and
 * the last pagination change. Callers load page 1 first, then page onward, and read the list and
 * paging flags once a response has arrived.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.COLLECT_LIST;
import com.welnora.btc.protocol.PAGINATED;
import com.welnora.btc.protocol.PAGINATION;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.usercollectcreateRequest;
import com.welnora.btc.protocol.usercollectdeleteRequest;
import com.welnora.btc.protocol.usercollectlistRequest;
import com.welnora.btc.protocol.usercollectlistResponse;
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

public class FavoriteController extends BaseModel {
    private static FavoriteController mInstance;
    public static final int PER_PAGE = 10;

    private List<COLLECT_LIST> mFavorites;
    /**
     * Id passed to the latest removeFromFavorites call, read back in onSuccess to drop that entry;
     * a second delete issued before the first returns overwrites it.
     */
    private Object mTag;

    /**
     * Paging info from the most recent list response; null until the first list response arrives,
     * which keeps getIsFirstPage and getHasMore false.
     */
    private PAGINATED mLastSearchPagination;

    public List<COLLECT_LIST> getFavoritesResult() {
        return mFavorites;
    }

    public boolean getIsFirstPage() {
        return mLastSearchPagination != null && mLastSearchPagination.page == 1;
    }

    public boolean getHasMore() {
        return mLastSearchPagination != null && mLastSearchPagination.more > 0;
    }

    /**
     * Created lazily with the application context, so one instance and its list outlive individual
     * screens.
     */
    public static FavoriteController getInstance() {
        if (mInstance == null) {
            mInstance = new FavoriteController(TFrameworkApp.getInstance());
        }

        return mInstance;
    }

    protected FavoriteController(Context context) {
        super(context);
    }

    public void getFavorites(Context context) {
        // The caller's context is kept so onFail can show its toast there; each request replaces
        // it.
        mContext = context;

        usercollectlistRequest request = new usercollectlistRequest();

        PAGINATION pagination = new PAGINATION();
        // Always page 1, which onSuccess treats as a fresh load and clears the list before adding.
        pagination.page = 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;

        Map<String, String> params = new HashMap<>();
        params.put("Content-Type", "application/json");
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/user_like/lists", params, true);
    }

    public void getMoreFavorites(Context context) {
        // Nothing is sent until a list response has reported more pages, so this must follow
        // getFavorites.
        if (!getHasMore()) {
            return;
        }

        mContext = context;

        usercollectlistRequest request = new usercollectlistRequest();

        PAGINATION pagination = new PAGINATION();
        // Asks for the page after the last one received, e.g. after page 2 with more > 0 this
        // requests page 3.
        pagination.page = mLastSearchPagination.page + 1;
        pagination.count = PER_PAGE;

        request.pagination = pagination;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/user_like/lists", params, true);
    }

    public void addToFavorites(Context context, int goodsId) {
        mContext = context;

        usercollectcreateRequest request = new usercollectcreateRequest();

        request.goods_id = goodsId;

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/user_like/add", params, true);
    }

    public void removeFromFavorites(Context context, int favoriteId) {
        mContext = context;

        usercollectdeleteRequest request = new usercollectdeleteRequest();

        // The record id goes out as a decimal string, e.g. 42 becomes "42".
        request.rec_id = String.format("%d", favoriteId);

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        mTag = favoriteId;

        ajax("/user_like/delete", params, true);
    }

    @Override
    protected void onSuccess(String path, JSONObject data, AjaxStatus status) {
        if (path.endsWith("/user_like/lists")) {
            usercollectlistResponse response = new usercollectlistResponse();

            try {
                response.fromJson(data);

                mLastSearchPagination = response.paginated;

                // Page 1 starts the list over and later pages append, so after two full pages of
                // 10 the list holds 20 entries.
                if (mLastSearchPagination.page == 1) {
                    if (mFavorites == null) {
                        mFavorites = new ArrayList<COLLECT_LIST>();
                    } else {
                        mFavorites.clear();
                    }
                }

                if (response.data != null && response.data.size() > 0) {
                    mFavorites.addAll(response.data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (path.endsWith("/user_like/delete")) {
            // Uses the id saved by removeFromFavorites and removes only the first entry whose id
            // matches.
            int recId = (int) mTag;

            Iterator<COLLECT_LIST> iterator = mFavorites.iterator();
            while (iterator.hasNext()) {
                COLLECT_LIST item = iterator.next();
                if (item.id == recId) {
                    iterator.remove();

                    break;
                }
            }
        }

        // Local state is updated before the base class handles the response.
        super.onSuccess(path, data, status);
    }

    @Override
    protected void onFail(String path,  JSONObject data, AjaxStatus status) {
        // Shows the server's error message from the last response status in the context of the
        // latest request.
        ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
    }
}
