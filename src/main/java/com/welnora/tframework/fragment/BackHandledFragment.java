package com.welnora.tframework.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.utils.DateUtil;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.external.view.XListView;
import com.welnora.tframework.model.BusinessResponse;
import com.welnora.tframework.tinterface.BackHandledInterface;
import com.welnora.tframework.view.ToastView;

import org.json.JSONObject;

/**
 * Base of the fragments shown in PopActivity. The static header fields are read by PopActivity
 * when it adds the fragment, so a fragment sets them before it is started. The host activity, when
 * it is a BackHandledInterface, hands the back key to the started fragment first.
 */
public class BackHandledFragment extends Fragment implements View.OnClickListener, BusinessResponse,
		XListView.IXListViewListener {

	/** validateRules: the field must hold a mobile phone number. */
	private static final int RULE_MOBILE = 8;

	public static String title;
	public static int titleResId;
	public static int topLeftTextResId;
	public static String topRightText;
	public static int topRightTextResId;

	protected View myView;

	@Override
	public void onStart() {
		super.onStart();
		if (getActivity() instanceof BackHandledInterface) {
			((BackHandledInterface) getActivity()).setSelectedFragment(this);
		}
	}

	/**
	 * @return true when the back key was consumed
	 */
	public boolean onBackPressed() {
		return false;
	}

	public void startActivityWithFragment(BackHandledFragment fragment) {
		PopActivity.gCurrentFragment = fragment;
		startActivity(new Intent(getActivity(), PopActivity.class));
	}

	public void startActivityForResultWithFragment(BackHandledFragment fragment, int requestCode) {
		PopActivity.gCurrentFragment = fragment;
		startActivityForResult(new Intent(getActivity(), PopActivity.class), requestCode);
	}

	protected void setTextView(int id, String text) {
		((TextView) myView.findViewById(id)).setText(text);
	}

	protected void showView(int id) {
		myView.findViewById(id).setVisibility(View.VISIBLE);
	}

	protected void hideView(int id) {
		myView.findViewById(id).setVisibility(View.GONE);
	}

	/**
	 * Each rule is {label string id, text view id} or {label string id, text view id, rule}. The
	 * field must not be empty; RULE_MOBILE also asks for a mobile phone number. The first failing
	 * rule is shown as a toast and false is returned.
	 */
	protected boolean validateRules(int[][] rules) {
		for (int[] rule : rules) {
			String label = getString(rule[0]);
			String text = ((TextView) myView.findViewById(rule[1])).getText().toString().trim();
			if (TextUtils.isEmpty(text)) {
				toast("请输入" + label);
				return false;
			}
			if (rule.length > 2 && rule[2] == RULE_MOBILE && !DateUtil.isMobileNO(text)) {
				toast(label + "格式不正确");
				return false;
			}
		}
		return true;
	}

	protected void toast(String msg) {
		ToastView.showMessage(getActivity(), msg);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
	}
}
