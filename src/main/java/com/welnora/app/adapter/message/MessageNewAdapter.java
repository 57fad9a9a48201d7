/*
 * Feeds MessageTable records to a RecyclerView through rows from item_message_new that show the
 * title, add_time to the minute and the info text. onCreateViewHolder only inflates a row and
 * finds its views; onBindViewHolder asks the holder to read its own layout position, register that
 * position with the base adapter's click handling and fill the texts from the shared list.
 */
package com.welnora.app.adapter.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.BaseRecycleViewAdapter;
import com.welnora.table.MessageTable;
import com.welnora.tframework.utils.Utils;

import java.util.List;

public class MessageNewAdapter extends BaseRecycleViewAdapter {

	private Context mContext;
	private List<MessageTable> dataList;

	public MessageNewAdapter(Context context, List<MessageTable> dataList) {
		super(context);
		this.dataList = dataList;
		this.mContext = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
		//关联item布局文件
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_new, null, false);

		MyHolder holder = new MyHolder(itemView);//实例化ViewHolder
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		//数据绑定
		MyHolder myHolder = (MyHolder)holder;
		myHolder.onBind();
	}

	@Override
	public int getItemCount() {
		// Count comes straight from the list passed in, so it reflects later changes to that list.
		return dataList.size();
	}


	class MyHolder extends RecyclerView.ViewHolder {
		int pos;


		TextView yjhl;
		TextView shopname;
		TextView username;
		ImageView icon; // 图标


		public MyHolder(View itemView) {
			super(itemView);
			// The icon id comes from the com.m7.imkfsdk R class, not the app's own R.
			icon = (ImageView) itemView.findViewById(com.m7.imkfsdk.R.id.icon);
			username = (TextView)itemView.findViewById(R.id.username);
			shopname = (TextView)itemView.findViewById(R.id.shopname);
			yjhl = (TextView)itemView.findViewById(R.id.yjhl);
		}

		void onBind() {
			// The position is taken from the holder, not from onBindViewHolder's argument, which
			// is not passed down.
			pos = getLayoutPosition();

			// Registered on every bind, so the click setup follows the row's current position.
			registerOnItemClickListener(pos, itemView);

			username.setText(dataList.get(pos).title);
			shopname.setText(Utils.transDate(dataList.get(pos).add_time,"yyyy-MM-dd HH:mm"));
			yjhl.setText(dataList.get(pos).info);

		}

	}


}
