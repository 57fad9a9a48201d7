/*
 * Holds the current user's state in one shared controller and sends account, settings and taste
 * requests to the web service. Each request method stores the caller's context, puts the session
 * token and JSON data it needs into a map and calls ajax. onSuccess then parses the reply by URL
 * suffix into mUser or mTasteResult before passing on to the base class. A successful login or
 * register also loads the cart through ShoppingCartController and saves the session token, while
 * signout clears the user, the cart, the stored session and the token. The UserTable from
 * getUser() is set only through setUserTable and is separate from mUser, which the requests fill.
 */
package com.welnora.app.controller;

import android.content.Context;

import com.welnora.btc.protocol.GetTasteResponse;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.TasteResult;
import com.welnora.btc.protocol.USER;
import com.welnora.btc.protocol.userEditInfoRequest;
import com.welnora.btc.protocol.userEditInfoResponse;
import com.welnora.btc.protocol.userResetPasswordRequest;
import com.welnora.btc.protocol.userUpdateAvatarRequest;
import com.welnora.btc.protocol.userUpdateSettingsRequest;
import com.welnora.btc.protocol.userinfoResponse;
import com.welnora.btc.protocol.usersigninRequest;
import com.welnora.btc.protocol.usersigninResponse;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.table.UserTable;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.utils.MD5;
import com.welnora.tframework.utils.SharedPrefsUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles current user
 * Manages current shopping cart
 */
public class UserController extends BaseModel {
    /**
     * Set back to null by signout, so the next getInstance builds a fresh controller with empty
     * state.
     */
    private static UserController mInstance;

    /**
     * Only setUserTable assigns this; isUserReady reports on it, not on mUser.
     */
    private UserTable userTable;
    /**
     * Filled by login, register, /user/get and user updates; cleared by signout and by a failed
     * login.
     */
    private USER mUser;

    /**
     * Setteing item : receive tracking information
     * @see UserController#updateUserSettings(Context, int, String)
     */
    public static final int SETTING_TRACKING_INFORMATION    = 1;

    /**
     * Setteing item : receive promotions
     * @see UserController#updateUserSettings(Context, int, String)
     */
    public static final int SETTING_PROMOTIONS              = 2;

    /**
     * Setteing item : receive system notifications
     * @see UserController#updateUserSettings(Context, int, String)
     */
    public static final int SETTING_SYSTEM_NOTIFICATION     = 3;

    /**
     * Setting item : feedback
     * @see UserController#updateUserSettings(Context, int, String)
     */
    public static final int SETTING_FEEDBACK                = 4;

    /**
     * Taste list
     */
    TasteResult mTasteResult;

    /**
     * Built lazily against the application context.
     */
    public static UserController getInstance() {
        if (mInstance == null) {
            mInstance = new UserController(TFrameworkApp.getInstance());
        }
        return mInstance;
    }

    protected UserController(Context context) {
        super(context);
    }

    /**
     * Returns the table set by setUserTable, not the user loaded over the network; the overload
     * taking a Context is the request that loads mUser.
     */
    public UserTable getUser() {
        return userTable;
    }

    public void setUserTable(UserTable userTable) {
        this.userTable = userTable;
    }

    /**
     * @return wheather current user is ready
     */
    public boolean isUserReady() {
        return userTable != null;
    }

    /**
     * Webservice /user/get
     * @param context caller
     */
    public void getUser(Context context) {
        mContext = context;

        Map<String, String> params = new HashMap<String, String>();

        params.put("token", SESSION.getInstance().token);

        // No dialog is shown; onSuccess replaces mUser with the parsed reply.
        ajax("/user/get", params, false);
    }

    /**
     * Webservice /user/login
     * @param context caller
     * @param userId user id
     * @param password password
     */
    public void signin(Context context, String userId, String password) {
        mContext = context;

        // The login request carries no token, and the password is sent only as its MD5 hash.
        usersigninRequest request = new usersigninRequest();
        request.uid = userId;
        request.password = MD5.getMD5(password);

        Map<String, String> params = new HashMap<>();

        try {
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ajax("/user/login", params, true);
    }

    /**
     * Sign out
     */
    public void signout() {
        mUser = null;
        // Callers that still hold this instance keep its state; later getInstance calls get a new,
        // empty one.
        mInstance = null;

        ShoppingCartController.getInstance().clear();

        // Reaches the shared preferences through the context of the most recent request; both the
        // stored session and the in-memory token are cleared.
        SharedPrefsUtil.getInstance(mContext).setSession(null);
        SESSION.getInstance().token = null;
    }

    /**
     * Webservice /user/register
     * @param context caller
     * @param userId user id
     * @param password password
     * @param username user name
     */
    public void signup(Context context, String userId, String password, String username) {
        mContext = context;

        // Register reuses the login request type and adds the user name; onSuccess handles its
        // reply in the same branch as login.
        usersigninRequest request = new usersigninRequest();
        request.uid = userId;
        request.username = username;
        request.password = MD5.getMD5(password);

        Map<String, String> params = new HashMap<>();

        try {
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ajax("/user/register", params, true);
    }

    /**
     * Webservice /resetPassword
     * @param context caller
     * @param userId user id
     * @param password password
     */
    public void resetPassword(Context context, String userId, String password) {
        // Passing null as the old password is what selects reset mode in updatePassword.
        updatePassword(context, userId, null, password);
    }
    /**
     * Webservice /resetPassword
     * @param context caller
     * @param userId user id
     * @param oldPassword old password. null means reset password action. non-null means change password action.
     * @param newPassword new password
     */
    public void updatePassword(Context context, String userId, String oldPassword,
                                  String newPassword) {
        mContext = context;

        userResetPasswordRequest request = new userResetPasswordRequest();
        request.uid = userId;
        request.newpassword = MD5.getMD5(newPassword);
        // A reset sends type 1 with an empty old password; a change sends type 2 with the old
        // password's MD5 hash.
        request.oldpassword = oldPassword == null ? "" : MD5.getMD5(oldPassword);
        request.type = oldPassword == null ? 1 : 2;

        Map<String, String> params = new HashMap<>();

        try {
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reset and change share this endpoint and differ only by type and old password.
        ajax("/user/resetPassword", params, true);
    }

    /**
     * Webservice /user/avatar
     */
    public void updateAvatar(Context context, String file) {
        mContext = context;
        userUpdateAvatarRequest request = new userUpdateAvatarRequest();
        request.file = file;

        Map<String, String> params = new HashMap<>();

        try {
            params.put("token", SESSION.getInstance().token);
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // On success, a loaded user's avatar is set to the reply's data string.
        ajax("/user/avatar", params, true);
    }

    /**
     * Webservice /user/update
     */
    public void updateUserInfo(Context context, USER user) {
        mContext = context;

        userEditInfoRequest request = new userEditInfoRequest();
        request.user = user;

        Map<String, String> params = new HashMap<>();

        try {
            params.put("token", SESSION.getInstance().token);
            params.put("data", request.toJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // onSuccess keeps the returned user only if its id is above 0.
        ajax("/user/update", params, true);
    }

    /**
     * Webservice user/other_set
     * @param context caller
     * @param type setting type, such as
     *             {@link #SETTING_TRACKING_INFORMATION}, {@link #SETTING_PROMOTIONS},
     *             {@link #SETTING_SYSTEM_NOTIFICATION}, {@link #SETTING_FEEDBACK}
     * @param info information
     */
    public void updateUserSettings(Context context, int type, String info) {
        mContext = context;
        userUpdateSettingsRequest request = new userUpdateSettingsRequest();
        request.type = type;
        request.info = info;

        Map<String, String> params = new HashMap<>();

        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        // Shares the /user/update success branch, so a reply carrying a user with a positive id
        // replaces mUser.
        ajax("/user/other_set", params, true);
    }

    /**
     * @return taste result
     */
    public TasteResult getTasteResult() {
        // Holds the last taste list to arrive, whether it came from getMyTaste or from
        // getTasteCadidate.
        return mTasteResult;
    }

    /**
     * Webservice: /user_taste/lists
     * Get all selected taste of current user
     * @param context caller
     */
    public void getMyTaste(Context context) {
        mContext = context;

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);

        ajax("/user_taste/lists", params, false);
    }

    /**
     * Webservice: /user_taste/add_lists
     * Get all candidate tastes
     * @param context caller
     */
    public void getTasteCadidate(Context context) {
        mContext = context;

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);

        ajax("/user_taste/add_lists", params, false);
    }

    /**
     * Webservice /user_taste/add or /user_taste/delete
     * @param context caller
     * @param tasteId taste id
     * @param remove remove or add
     */
    public void toggleTaste(Context context, int tasteId, boolean remove) {
        mContext = context;

        // Add and delete send the same body, a JSON object holding only taste_id, so the endpoint
        // alone selects the action. Neither reply changes mTasteResult.
        String method = remove ? "/user_taste/delete": "/user_taste/add";

        JSONObject data = new JSONObject();
        try {
            data.put("taste_id", tasteId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", data.toString());

        ajax(method, params, true);
    }

    @Override
    protected void onSuccess(String url, JSONObject json, AjaxStatus status) {
        // Login and register share this parsing, and a parse failure leaves mUser null.
        if (url.endsWith("/user/login") || url.endsWith("/user/register")) {
            usersigninResponse response = new usersigninResponse();
            try {
                response.fromJson(json);
                mUser = response.data.user;
            } catch (JSONException e) {
                e.printStackTrace();
                mUser = null;
            }

            if (mUser != null) {
                // The cart load reads SESSION's token, so it runs only once a user came back, and
                // it shows no dialog. The session saved next is whatever token SESSION holds at
                // this point.
                ShoppingCartController.getInstance().getItems(mContext, false);
                SharedPrefsUtil.getInstance(mContext).setSession(SESSION.getInstance().token);
            }
        } else if (url.endsWith("/user/get")) {
            userinfoResponse response = new userinfoResponse();
            try {
                response.fromJson(json);
                mUser = response.data;
            } catch (JSONException e) {
                e.printStackTrace();
                mUser = null;
            }
        } else if(url.endsWith("/user/avatar")) {
            if (mUser != null) {
                // optString yields an empty string when the reply has no data field.
                mUser.avatar = json.optString("data");
            }
        } else if(url.endsWith("/user/update") || url.endsWith("/user/other_set")) {
            userEditInfoResponse response = new userEditInfoResponse();
            try {
                response.fromJson(json);
                // A user with id 0 or below leaves mUser unchanged, so such a reply does not
                // replace the loaded user.
                if (response.data.id > 0) {
                    mUser = response.data;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.endsWith("/user_taste/lists")) {
            GetTasteResponse response = new GetTasteResponse();
            // resultType is set before fromJson runs, 1 for the user's own tastes and 2 for
            // candidates, so it is already in place while the reply is parsed.
            response.resultType = 1;
            try {
                response.fromJson(json);
                mTasteResult = response.data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.endsWith("/user_taste/add_lists")) {
            GetTasteResponse response = new GetTasteResponse();
            response.resultType = 2;
            try {
                response.fromJson(json);
                // Writes the same field as the own-taste branch, so getTasteResult returns
                // whichever list arrived last.
                mTasteResult = response.data;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Runs after the user state is updated, so the base class's success handling sees the new
        // values.
        super.onSuccess(url, json, status);
    }

    @Override
    protected void onFail(String url, JSONObject json, AjaxStatus status) {
        // Only a failed login clears the user; every other failure, including register, leaves
        // mUser as it was.
        if (url.endsWith("/user/login")) {
            mUser = null;
        }
        super.onFail(url, json, status);
    }
}
