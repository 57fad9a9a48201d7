/*
 * Fills each product-comment row from an Item_commentTable with the avatar, user name, comment
 * time, text, an optional picture, a spec label and a purchase time. Row views are inflated once
 * and reused through a holder kept in the view's tag, so every field is rebound on each call.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Item_commentTable;
import com.welnora.tframework.utils.Utils;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	ArrayList<Item_commentTable> mList;
	public CommentAdapter(Context context, ArrayList<Item_commentTable> list) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
		this.mList=list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	static class ViewHolder {
		ImageView icon;
		ImageView imageView;
		TextView username;
		TextView date_comment;
		TextView content;
		TextView cate;
		TextView date_buy;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_product_comment, parent, false);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.username = (TextView) convertView.findViewById(R.id.tv_name);
			holder.date_comment = (TextView) convertView.findViewById(R.id.tv_date_comment);
			holder.content = (TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.imageView = (ImageView) convertView.findViewById(R.id.iv_comment);
			holder.cate = (TextView) convertView.findViewById(R.id.tv_cate);
			holder.date_buy = (TextView) convertView.findViewById(R.id.tv_date_buy);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Item_commentTable it=mList.get(position);
		// it.user must be non-null, since its img is read for every row.
		Utils.getImage(mContext, holder.icon,it.user.img);
		holder.username.setText(it.uname);
		holder.date_comment.setText(it.add_time);
		holder.content.setText(it.info);
		// The picture is loaded and shown only when is_img equals the string "1"; any other value,
		// including null, hides it.
		if("1".equals(it.is_img)){
			Utils.getImage(mContext, holder.imageView, it.img);
			holder.imageView.setVisibility(View.VISIBLE);
		}else{
			// 复用的视图可能仍显示上一条评论的图片
			holder.imageView.setVisibility(View.GONE);
		}
		// The spec label is fixed text with nothing after it, and the purchase line shows
		// reply_time.
		holder.cate.setText("规格：");
		holder.date_buy.setText("购买时间："+it.reply_time);
		return convertView;
	}

}
