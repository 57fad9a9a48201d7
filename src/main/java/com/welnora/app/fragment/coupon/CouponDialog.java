/*
 * Shows a dialog listing coupon rows, which closes when the user taps the backdrop or the close
 * icon. The constructor sets the content layout and then runs the init steps in order. Views are
 * looked up first, because initAttr and initAction use them. initAttr fills the list with three
 * placeholder objects, so the adapter shows three rows.
 */
package com.welnora.app.fragment.coupon;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.coupon.ToolsAdapter;

import java.util.ArrayList;
import java.util.List;

public class CouponDialog extends Dialog {
	MyAdapter myAdapter;
	ListView listView;
	List<Object> list = new ArrayList<>();
	ImageView close;
	LinearLayout ll;

	public CouponDialog(Context context) {
		super(context, R.style.promptDialog);
		setContentView(R.layout.dialog_coupon);
		// mContext is stored before initAttr runs, and the adapter reads it whenever it inflates a
		// row.
		mContext = context;
		initVar();
		initView();
		initAttr();

		initAction();
	}
	Context mContext;

	public void initView() {
		listView = (ListView) findViewById(R.id.listView);
		close = (ImageView) findViewById(R.id.close);
		ll = (LinearLayout)findViewById(R.id.ll);
	}

	public void initAttr() {
		myAdapter = new MyAdapter();
		list.add(new Object());
		list.add(new Object());
		list.add(new Object());
		myAdapter.setData(list);
		listView.setAdapter(myAdapter);
		myAdapter.notifyDataSetChanged();
	}

	public void initVar() {
	}

	class MyAdapter extends ToolsAdapter {
		ViewHolder viewHolder;

		/**
		 * Inflates a row only when no recycled view is passed in. It stores a holder in the view's
		 * tag, so reused rows skip the findViewById lookups.
		 */
		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_coupon, null);
				viewHolder = new ViewHolder();
				viewHolder.money = (TextView) view.findViewById(R.id.money);
				viewHolder.content = (TextView) view.findViewById(R.id.content);
				viewHolder.title = (TextView) view.findViewById(com.m7.imkfsdk.R.id.title);
				viewHolder.time = (TextView) view.findViewById(com.m7.imkfsdk.R.id.time);
				viewHolder.botton = (TextView) view.findViewById(R.id.botton);

				view.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) view.getTag();
			}

			return view;
		}

		class ViewHolder {
			public TextView money;
			public TextView content;
			public TextView title;
			public TextView time;
			public TextView botton;
		}
	}

	public void initAction() {
		// Both the outer layout and the close icon dismiss the dialog.
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}

}
