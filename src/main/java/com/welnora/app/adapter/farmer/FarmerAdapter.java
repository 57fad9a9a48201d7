/*
 * Feeds a list of Farmer records into ListView rows, each made of a left content area and a right
 * action area whose width comes from the constructor. A tap on the delete button in the right area
 * passes the row position to the AbOnItemClickListener. getView inflates a row once, building a
 * ViewHolder and a per-row OnFarmerActionListener. It stores the holder as the view's plain tag
 * and the listener as a tag keyed by the delete button's id. On reuse it reads both back and
 * scrolls the row closed. Each bind then writes the current position into that listener, so a
 * recycled row reports its new index.
 */
package com.welnora.app.adapter.farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.btc.protocol.Farmer;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.view.abview.AbOnItemClickListener;

import java.util.List;

public class FarmerAdapter extends BaseAdapter {

    private List<Farmer> mFarmers;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Width given to the right action area; the left area is sized to fill the row instead.
     */
    private int mRightWidth = 0;
    /**
     * May be null, in which case delete taps do nothing.
     */
    private AbOnItemClickListener abOnItemClickListener;

    /**
     * @param ctx
     * @param mRightWidth 操作菜单项的宽度
     * @param l           删除按钮点击监听
     */
    public FarmerAdapter(Context ctx, List<Farmer> mFarmers, int mRightWidth, AbOnItemClickListener l) {
        super();
        mContext = ctx;
        mInflater = LayoutInflater.from(ctx);
        this.mFarmers = mFarmers;
        this.mRightWidth = mRightWidth;
        abOnItemClickListener = l;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a row and never reaches
        // mFarmers.get.
        return mFarmers != null ? mFarmers.size() : 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        // Null only for a null list; on a real list an out-of-range position throws, as List.get
        // does.
        return mFarmers != null ? mFarmers.get(position) : null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the row slot rather than the Farmer in it.
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        OnFarmerActionListener l = null;
        if (convertView == null) {
            holder = new ViewHolder();
            l = new OnFarmerActionListener();
            convertView = mInflater.inflate(R.layout.item_farmer, parent, false);
            holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
            holder.rl_right = (RelativeLayout) convertView.findViewById(R.id.rl_right);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageview);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.shopname = (TextView) convertView.findViewById(R.id.shopname);
            holder.pname = (TextView) convertView.findViewById(R.id.pname);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.delbtn = (TextView) convertView.findViewById(R.id.activity_favorite_item_delbtn);
            // One listener is attached per inflated row and kept for its whole life; only its
            // stored position changes.
            holder.delbtn.setOnClickListener(l);
            // 固定item的大小
            LinearLayout.LayoutParams Param1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            // These are LinearLayout params, so the parent of both areas must be a LinearLayout.
            // The left area matches the parent width, which places the right area beyond the
            // visible row.
            holder.rl_left.setLayoutParams(Param1);
            // 第二个子item宽度就等于右边菜单的宽度
            LinearLayout.LayoutParams Param2 = new LinearLayout.LayoutParams(
                    mRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rl_right.setLayoutParams(Param2);
            convertView.setTag(holder);
            // Keyed tags need an application resource id as key, and the delete button's id serves
            // as one. The listener is kept here so a recycled row can recover it.
            convertView.setTag(holder.delbtn.getId(), l);
        } else {
            holder = (ViewHolder) convertView.getTag();
            l = (OnFarmerActionListener) convertView.getTag(holder.delbtn.getId());
            // A recycled row may still be scrolled open to its action area, so it is reset before
            // showing another farmer.
            if (convertView.getScrollX() > 0)
                convertView.scrollTo(0, 0);
        }
        Farmer key = mFarmers.get(position);

        // An empty or null image string sets the placeholder explicitly, so the row does not keep
        // the previous farmer's picture.
        if (key.image != null && key.image.length() > 0)
            UILUtil.getInstance().getImage(mContext, holder.icon, key.image);
        else
            holder.icon.setImageResource(R.drawable.ic_placeholder_black);
        holder.username.setText(key.name);
        // A null field is printed as text: a null pname shows "主营类目：null".
        holder.shopname.setText(String.format("店铺名称：%s", key.farmName));
        holder.pname.setText("主营类目：" + key.pname);
        holder.address.setText("所属区域：" + key.address);

        // Must run on every bind, new or recycled, or a delete tap would report the index the row
        // was first bound to.
        l.setPosition(position);
        return convertView;
    }

    /**
     * Shared by every bind of one row view; it forwards taps with the last stored position.
     */
    class OnFarmerActionListener implements View.OnClickListener {
        int mPosition;

        @Override
        public void onClick(View v) {
            if (abOnItemClickListener != null)
                abOnItemClickListener.onClick(mPosition);
        }

        public void setPosition(int postion) {
            mPosition = postion;
        }

    }

    static class ViewHolder {
        RelativeLayout rl_left;//这个只需要赋值给左边就行了
        RelativeLayout rl_right;
        ImageView icon;
        TextView username;
        TextView shopname;
        TextView pname;
        TextView address;
        TextView delbtn;
    }
}
