/*
 * Binds shipping addresses to list rows, each with a full-width content area followed by a delete
 * panel of a given width. A default address (is_default "1") gets a green background and white
 * text. Tapping edit posts an EventBus message carrying the position. Tapping delete opens one
 * shared confirmation dialog, and confirming hands the position and address to the
 * OnActionListener, which does the removal itself. Per-row state lives in view tags: the holder
 * under the default tag and the delete click listener under the delete button's id.
 */
package com.welnora.app.adapter.address;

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

import com.welnora.app.bean.EventMsg;
import com.welnora.table.User_addressTable;
import com.welnora.tframework.view.MyDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<User_addressTable> mAddresses;
    /**
     * Created on the first delete tap and then reused for every row, with its target reset before
     * each show.
     */
    private DeleteConfirmationDialog mConfirmDialog;

    private OnActionListener mListener;

    /**
     * Width in pixels of the delete panel; the left area takes the whole row width and this panel
     * follows it.
     */
    private int mRightWidth = 0;

    public AddressAdapter(Context context, List<User_addressTable> addresses, int rightWidth,
                          OnActionListener listener) {
        mContext = context;
        mAddresses = addresses;
        mInflater = LayoutInflater.from(context);
        mRightWidth = rightWidth;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView, which indexes the list directly, is only called
        // when the list exists.
        return mAddresses != null ? mAddresses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mAddresses != null ? mAddresses.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        OnClickListener listener = null;
        // A new row gets its own delete listener, kept as a tag so that reuse only updates its
        // position instead of creating another listener.
        if (convertView == null) {
            holder = new ViewHolder();
            listener = new OnClickListener();
            listener.setPosition(position);
            convertView = mInflater.inflate(R.layout.item_address, parent, false);
            holder.rl_left = (RelativeLayout) convertView.findViewById(R.id.rl_left);
            holder.rl_right = (RelativeLayout) convertView.findViewById(R.id.rl_right);
            holder.item_address_default_marker = (ImageView) convertView
                    .findViewById(R.id.item_address_default_marker);
            holder.item_address_user = (TextView) convertView.findViewById(R.id.item_address_user);
            holder.item_address_tele = (TextView) convertView.findViewById(R.id.item_address_tele);
            holder.item_address_address = (TextView) convertView.findViewById(R.id.item_address_address);
            holder.item_address_bj = (TextView) convertView.findViewById(R.id.item_address_bj);
            holder.delbtn = (TextView) convertView.findViewById(R.id.activity_favorite_item_delbtn);
            holder.delbtn.setOnClickListener(listener);
            // 左侧占满整行，右侧使用传入的宽度
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rl_left.setLayoutParams(lp1);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            holder.rl_right.setLayoutParams(lp2);
            convertView.setTag(holder);
            // Keyed by the delete button's resource id, since View.setTag(int, Object) needs an
            // app resource id as its key.
            convertView.setTag(holder.delbtn.getId(), listener);
        } else {
            holder = (ViewHolder) convertView.getTag();
            listener = (OnClickListener) convertView.getTag(holder.delbtn.getId());
            // A reused row may still be scrolled sideways from its previous item; scrolling back
            // to zero returns it to its closed position.
            if (convertView.getScrollX() > 0) {
                convertView.scrollTo(0, 0);
            }
        }

        User_addressTable address = mAddresses.get(position);

        holder.item_address_user.setText(address.name);
        holder.item_address_tele.setText(address.tele);
        // Province, city, area and street are joined with no separator, then a full-width comma
        // and the zip code.
        holder.item_address_address.setText(String.format("%s%s%s%s，%s", address.province, address.city,
                address.area, address.address, address.zipcode));

        // Both branches set every colour and icon, so a recycled row never keeps the styling of a
        // different address.
        if ("1".equals(address.is_default)){
            holder.rl_left.setBackgroundResource(R.color.item_detail_bottom_light_green);
            holder.item_address_default_marker.setImageResource(R.drawable.ic_map_marker_white);
            holder.item_address_default_marker.setVisibility(View.VISIBLE);
            holder.item_address_user.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.item_address_tele.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.item_address_address.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.item_address_bj.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            holder.rl_left.setBackgroundResource(R.color.white);
            holder.item_address_default_marker.setImageResource(R.drawable.ic_order_address);
            holder.item_address_default_marker.setVisibility(View.VISIBLE);
            holder.item_address_user.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.item_address_tele.setTextColor(mContext.getResources().getColor(R.color.text_color));
            holder.item_address_address.setTextColor(mContext.getResources().getColor(R.color.bg_Main_split));
            holder.item_address_bj.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

        // Must run on every bind, because a recycled row's listener still holds the position it
        // was created for.
        listener.setPosition(position);

        // A new edit listener is set on each bind and captures this position directly; receivers
        // match on the bjaddress key.
        holder.item_address_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMsg("bjaddress",position));
            }
        });

        return convertView;
    }

    /**
     * Replaces the listener given to the constructor; the dialog reads mListener when confirm is
     * tapped, so the change also applies to a dialog already created.
     */
    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    static class ViewHolder {
        RelativeLayout rl_left;
        RelativeLayout rl_right;
        TextView item_address_user;
        TextView item_address_tele;
        TextView item_address_address;
        TextView item_address_bj;
        ImageView item_address_default_marker;
        TextView delbtn;
    }

    class OnClickListener implements View.OnClickListener {
        int mPosition;

        void setPosition(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // The address is looked up when tapped, using the position from this row's latest
            // bind.
            User_addressTable address = mAddresses.get(mPosition);
            if (address != null) {
                if (mConfirmDialog == null) {
                    mConfirmDialog = new DeleteConfirmationDialog(mContext);
                }
                mConfirmDialog.setPositionAndProduct(mPosition, address);
                mConfirmDialog.show();
            }
        }
    }

    /**
     * Cancel only closes the dialog; confirm closes it and then notifies mListener with the stored
     * position and address, and with no listener set nothing is removed.
     */
    class DeleteConfirmationDialog extends MyDialog {

        int mPosition;
        User_addressTable mProduct;

        DeleteConfirmationDialog(Context context) {
            super(context, context.getString(R.string.addressitem_remove),
                    context.getString(R.string.address_delete_confirm));
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onRemoveCartItem(mPosition, mProduct);
                    }
                }
            });
        }

        /**
         * Must be called before show so the shared dialog targets the row that was tapped.
         */
        void setPositionAndProduct(int position, User_addressTable product) {
            mPosition = position;
            mProduct = product;
        }
    }

    /**
     * Implemented by the host, which performs the removal; the adapter itself never changes
     * mAddresses.
     */
    public interface OnActionListener {
        void onRemoveCartItem(int position, User_addressTable data);
    }
}
