/*
 * Base fragment that gives each screen an ApiClient tied to the session token and one shared reply
 * check, plus helpers for sizing image views, centred toasts and analytics page reporting. The
 * client is built in onAttach, so it exists only from attach onward.
 */
package com.welnora.app.fragment;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.welnora.ApiClient;
import com.welnora.btc.protocol.SESSION;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.ToastView;
import com.brivio.umengshare.UMengAnalyticsHelper;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class BaseShikuFragment extends BackHandledFragment {

	protected ApiClient apiClient;
	protected Activity activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		// The client is rebuilt on every attach. The token is read from the session singleton on
		// each call, so a later login is picked up without rebuilding.
		apiClient = new ApiClient(getActivity(), new ApiClient.OnApiClientListener() {

			@Override
			public String getToken() {
				return SESSION.getInstance().token;
			}

			@Override
			public void beforeAjaxPost(JSONObject params, String url, boolean is_show_progress) {

			}

			@Override
			public void afterAjaxPost(JSONObject json, String msg, boolean is_show_progress) {
				// A null reply counts as a network failure and shows a toast. A reply with status
				// 0 shows its result text. A reply without status throws JSONException, which is
				// printed and dropped.
				try {
					if (json == null) {
						toast("网络错误，请检查网络设置");
						return;
					}
					System.out.println("JSON:" + json.toString());
					int status = json.getInt("status");
					if (status == 0) {
						toast(json.getString("result"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public String getApiUrl() {
				return "https://api.shop.example/api";
			}

		});
	}

	/**
	 * Sizes the view with id imgField inside parent, or parent itself when imgField is 0, to
	 * window width by half that width. For example, a 1080 px window gives 1080 by 540. An id that
	 * is not found leaves the layout alone, and returning this allows chained calls.
	 */
	protected BaseShikuFragment setItemImgSize(View parent,int imgField){
		View view = null;
		if (imgField != 0){
			view = parent.findViewById(imgField);
		}else{
			view = parent;
		}
		if(view != null){
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.getWindowWidth(getActivity()), Utils.getWindowWidth(getActivity())/2);
			view.setLayoutParams(lp);
		}

		return this;
	}
	protected BaseShikuFragment setItemImgSize(int imgField){
		return setItemImgSize(myView,imgField);
	}

	protected BaseShikuFragment setItemImgSize(View parent){

		return setItemImgSize(parent,0);
	}
	
	@Override
    protected void toast(String msg) {
        try {
            ToastView toast = new ToastView(getActivity(), msg);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		// The class's simple name is used as the page name, so each subclass is reported under its
		// own name.
		UMengAnalyticsHelper.getInstance(getActivity()).onPause(getClass().getSimpleName());
	}
	
	@Override
	public void onResume() {
		super.onResume();
		UMengAnalyticsHelper.getInstance(getActivity()).onResume(getClass().getSimpleName());
	}


	@Override
	public boolean onBackPressed() {
		return false;
	}

}
