/*
 * Lists the user's favorites, each row with image, title, current price and a struck-through
 * original price. A delete area's clicks report the row position to the AbOnItemClickListener
 * given at construction. Each inflated row keeps a ViewHolder and its own click listener in tags,
 * and getView rebinds the listener to the current position so recycled rows report the right
 * index. The right part gets a fixed width from the constructor, and a recycled row left scrolled
 * sideways is reset to its left edge.
 */
package com.welnora.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.User_favsTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.abview.AbOnItemClickListener;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;

	private int mRightWidth = 0;

	private List<User_favsTable> mFavorites;
	private AbOnItemClickListener abOnItemClickListener;

	public FavoriteAdapter(Context context, List<User_favsTable> favorites,
			int right, AbOnItemClickListener abOnItemClickListener) {
		mContext = context;
		mFavorites = favorites;
		mInflater = LayoutInflater.from(context);
		mRightWidth = right;
		this.abOnItemClickListener = abOnItemClickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is never called, and its unguarded get on
		// mFavorites is never reached.
		return mFavorites != null ? mFavorites.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mFavorites != null ? mFavorites.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder {
		RelativeLayout rl_left;
		RelativeLayout rl_right;
		ImageView icon;
		TextView goodname;
		TextView price;
		TextView mprice;
		TextView delbtn;
		ImageView cartIcon;
	}

	/**
	 * One listener per inflated row, attached only to the delete button; mPosition is rewritten on
	 * every bind.
	 */
	class OnClickListener implements View.OnClickListener {
		int mPosition;



		@Override
		public void onClick(View v) {
			if(abOnItemClickListener!=null){
				abOnItemClickListener.onClick(mPosition);
			}

		}

		public void setPosition(int position) {
			mPosition = position;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		OnClickListener onClickListener;

		if (convertView == null) {
			holder = new ViewHolder();
			onClickListener = new OnClickListener();
			convertView = mInflater.inflate(R.layout.item_favorite, parent,
					false);
			holder.rl_left = (RelativeLayout) convertView
					.findViewById(R.id.rl_left);
			holder.rl_right = (RelativeLayout) convertView
					.findViewById(R.id.rl_right);
			holder.icon = (ImageView) convertView.findViewById(R.id.imageview);
			holder.goodname = (TextView) convertView
					.findViewById(R.id.goodname);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.mprice = (TextView) convertView.findViewById(R.id.mprice);
			holder.delbtn = (TextView) convertView
					.findViewById(R.id.activity_favorite_item_delbtn);
			holder.cartIcon = (ImageView) convertView
					.findViewById(R.id.iv_add_cart);

			holder.delbtn.setOnClickListener(onClickListener);

			ViewGroup.LayoutParams lp1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// The left content fills the row, and the right part takes mRightWidth pixels beside
			// it.
			holder.rl_left.setLayoutParams(lp1);
			ViewGroup.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
					LinearLayout.LayoutParams.MATCH_PARENT);
			holder.rl_right.setLayoutParams(lp2);

			convertView.setTag(holder);
			// The listener is stored under the delete button's id, apart from the default tag that
			// holds the holder.
			convertView.setTag(holder.delbtn.getId(), onClickListener);

		} else {
			holder = (ViewHolder) convertView.getTag();
			onClickListener = (OnClickListener) convertView.getTag(holder.delbtn
					.getId());
			// 防止ListView留白
			if (convertView.getScrollX() > 0) {
				convertView.scrollTo(0, 0);
			}
		}

		// The cart icon carries the row position as its tag, but no click listener is set on it
		// here.
		holder.cartIcon.setTag(position);
		User_favsTable favorite = mFavorites.get(position);
		// When item is null, none of the row's views are rebound.
		if (favorite.item != null) {
			UILUtil.getInstance().getImage(mContext,holder.icon, favorite.item.img);
			holder.goodname.setText(favorite.item.title);

			if (!TextUtils.isEmpty(favorite.item.mprice)) {
				// Prices are parsed with a 0.0 fallback, so an unparsable string shows "￥0.00",
				// while an empty one shows nothing.
				holder.mprice.setText(String.format("￥%.2f", Utils
						.tryParseDouble(favorite.item.mprice, 0.0)));
				// The strike-through flag is ORed into the paint and never cleared.
				holder.mprice.getPaint().setFlags(holder.mprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			} else {
				holder.mprice.setText("");
			}
			if (!TextUtils.isEmpty(favorite.item.price)) {
				holder.price.setText(String.format("￥%.2f", Utils
						.tryParseDouble(favorite.item.price, 0.0)));
			} else {
				holder.price.setText("");
			}

		}

		onClickListener.setPosition(position);

		return convertView;
	}
}
