/*
 * Shows MessageTable records as swipeable rows from item_message with the title, a formatted
 * add_time and the info text, plus a delete button beside them. Each inflated row gets one
 * OnMessageActionListener, attached to the delete button and also stored on the row under the
 * button's id. Every getView call updates that listener's position, so a tap passes the position
 * of the record now shown to the AbOnItemClickListener. A null list yields no rows.
 */
package com.welnora.app.adapter.message;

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

import com.welnora.table.MessageTable;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.abview.AbOnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	public Handler parentHandler;
	private Context mContext;
	public List<MessageTable> mMessages;
	private LayoutInflater mInflater;

	private SharedPreferences shared;
	private SharedPreferences.Editor editor;
	/**
	 * Pixel width of rl_right, applied only when a row is first inflated.
	 */
	private int mRightWidth = 0;
	private AbOnItemClickListener abOnItemClickListener;

	public int flag;

	private ArrayList<String> items = new ArrayList<String>();

	protected ImageLoader imageLoader = ImageLoader.getInstance();

	public MessageAdapter(Context mContext, List<MessageTable> mMessages, int rightWidth, AbOnItemClickListener abOnItemClickListener) {
		super();

		this.mContext = mContext;
		this.mMessages = mMessages;

		this.mInflater = LayoutInflater.from(mContext);
		this.mRightWidth = rightWidth;
		this.abOnItemClickListener = abOnItemClickListener;

	}

	@Override
	public int getCount() {
		// With a null list the count is 0, so getView is never asked for a row and never reads the
		// null list.
		return mMessages != null ? mMessages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mMessages != null ? mMessages.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// One listener per row view, reused with the view rather than made per bind.
		OnMessageActionListener itemListener;

		if (convertView == null) {
			holder = new ViewHolder();
			//所以有按钮关联侦听器

			itemListener = new OnMessageActionListener();
			convertView = mInflater.inflate(R.layout.item_message,null);

			holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
			holder.rl_right = (RelativeLayout)convertView.findViewById(R.id.rl_right);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageview);
			holder.username = (TextView)convertView.findViewById(R.id.username);
			holder.shopname = (TextView)convertView.findViewById(R.id.shopname);
			holder.yjhl = (TextView)convertView.findViewById(R.id.yjhl);

			holder.delbtn = (TextView)convertView.findViewById(R.id.activity_favorite_item_delbtn);
			// The listener is attached once here; only the position it reports changes on later
			// binds.
			holder.delbtn.setOnClickListener(itemListener);

			// 左侧占满，右侧按给定宽度
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			holder.rl_left.setLayoutParams(params);

			LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mRightWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			holder.rl_right.setLayoutParams(params2);

			convertView.setTag(holder);
			// The listener is stored under the button's resource id, a valid tag key, so a
			// recycled row can get back the same object it was wired to.
			convertView.setTag(holder.delbtn.getId(),itemListener);

		} else {
			holder = (ViewHolder) convertView.getTag();
			// Reads back the listener stored at inflation; the default tag holds the holder, so a
			// second keyed tag is needed.
			itemListener = (OnMessageActionListener)convertView.getTag(holder.delbtn.getId());

			// A positive scrollX means the row was left swiped open to show rl_right, e.g.
			// scrolled 200 px; scrolling back to 0 keeps a recycled row from appearing open on
			// another record.
			if (convertView.getScrollX() > 0)
				convertView.scrollTo(0,0);

		}


		final MessageTable info = mMessages.get(position);

		holder.username.setText(info.title);
		// add_time is shown to the minute in the form yyyy-MM-dd HH:mm.
		holder.shopname.setText(Utils.transDate(info.add_time,"yyyy-MM-dd HH:mm"));
		holder.yjhl.setText(info.info);

		// Without this a recycled row would report the position of the record it showed before.
		itemListener.setPosition(position); //设置position，单击事件可用

		return convertView;
	}

	static class ViewHolder {
		RelativeLayout rl_left;
		RelativeLayout rl_right;
		TextView mcl;
		TextView delbtn;
		TextView yjhl;
		TextView shopname;
		TextView username;
		ImageView icon; // 图标

	}

	//自己定义事件方法
	class OnMessageActionListener implements android.view.View.OnClickListener{
		/**
		 * Stays 0 until the first setPosition call from getView.
		 */
		int mPosition;


		@Override
		public void onClick(View view) {

			// With no listener given, taps on the delete button do nothing.
			if(abOnItemClickListener != null){
				abOnItemClickListener.onClick(mPosition);
			}

		}


		public void setPosition(int pos){
			mPosition = pos;
		}
	}
}
