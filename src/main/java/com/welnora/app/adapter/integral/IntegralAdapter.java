/*
 * Binds a list of INTEGRAL records to rows inflated from item_integral, each row holding a left
 * container, a right container and an image. getView inflates a row only when no recycled view is
 * given, keeps the looked-up views in a holder stored as the row's tag, then on every call resets
 * both container widths and loads the record's small image. The list is held by reference, so
 * getCount, getItem and getView always read the caller's current list.
 */
package com.welnora.app.adapter.integral;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.INTEGRAL;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.abview.AbOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends BaseAdapter {

	public Handler parentHandler;
	private Context context;
	public List<INTEGRAL> list;
	private LayoutInflater inflater;
	/**
	 * Views found once per inflated row; getView fills only rl_left, rl_right and icon, so the
	 * text fields stay null.
	 */
	class ViewHolder {
		RelativeLayout rl_left;
		RelativeLayout rl_right;
		TextView mcl;
		TextView delbtn;
		TextView yjhl;
		TextView shopname;
		TextView username;
		ImageView icon; // 图标

	}

	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	/**
	 * Width in pixels given to rl_right on each bind; with 0 the right container gets no width at
	 * all.
	 */
	private int mRightWidth = 0;
	private AbOnItemClickListener abOnItemClickListener;


	public int flag;

	private ArrayList<String> items = new ArrayList<String>();

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public IntegralAdapter(Context context, List<INTEGRAL> list, int rightWidth, AbOnItemClickListener abOnItemClickListener) {
		super();

		this.context = context;
		this.list = list;
		this.flag = flag;

		this.inflater = LayoutInflater.from(context);
		this.mRightWidth = rightWidth;
		this.abOnItemClickListener = abOnItemClickListener;
	
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it does not follow a record when the list is reordered.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_integral,null);


			holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
			holder.rl_right = (RelativeLayout)convertView.findViewById(R.id.rl_right);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageview);

			convertView.setTag(holder);

		} else {
			// The holder comes back from the tag set at inflation, so findViewById runs once per
			// row view rather than once per bind.
			holder = (ViewHolder) convertView.getTag();
		}

		// 左侧占满，右侧按给定宽度
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		// Widths are set on every bind, so a recycled row is reset too: with a width of 200,
		// rl_left fills the row and rl_right is 200 px wide.
		holder.rl_left.setLayoutParams(params);

		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mRightWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		holder.rl_right.setLayoutParams(params2);

		final INTEGRAL info = list.get(position);

		// A record whose img is null throws here, since img.small is read directly.
		Utils.getImage(context, holder.icon, info.img.small);

		return convertView;
	}


}
