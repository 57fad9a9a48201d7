/*
 * Binds product search results to recycled rows that show an image, a shortened title, the price,
 * a crossed-out market price and the review count. Titles are cut to a fixed display width by
 * toggleEllipsize before they are set.
 */
package com.welnora.app.adapter.search;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.ItemTable;
import com.welnora.tframework.utils.UILUtil;
import com.welnora.tframework.utils.Utils;
import com.welnora.tframework.view.MTextView;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    Context mContext;
    List<ItemTable> mResults;
    private LayoutInflater mInflater;

    public SearchResultAdapter(Context context, List<ItemTable> results) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mResults = results;
    }

    public int getCount() {
        return mResults.size();
    }

    public Object getItem(int position) {
        if (mResults == null) return null;
        return mResults.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_search_result, null);
            holder.mImage = (ImageView)convertView.findViewById(R.id.product_list_item_image);
            holder.mTitle = (MTextView)convertView.findViewById(R.id.product_list_item_title);
            holder.mPrice = (TextView)convertView.findViewById(R.id.product_list_item_price);
            holder.m_price_txt = (TextView)convertView.findViewById(R.id.m_price_txt);
            holder.txt_comments = (TextView)convertView.findViewById(R.id.txt_comments);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        ItemTable item = mResults.get(position);
        UILUtil.getInstance().getImage(mContext,holder.mImage,item.img);
        holder.mTitle.setText(toggleEllipsize(item.title));
        // Prices are parsed with 0.00 passed as the fallback and shown with two decimals, e.g.
        // "12.5" becomes "￥12.50".
        holder.mPrice.setText(String.format("￥%.2f", Utils.tryParseDouble(item.price, 0.00d)));
        holder.m_price_txt.setText(String.format("￥%.2f", Utils.tryParseDouble( item.mprice ,0.00d)) );
        // Set on every bind so that each reused row keeps the strike-through.
        holder.m_price_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows the comment count followed by the "条评论" suffix, e.g. "12条评论".
        holder.txt_comments.setText( String.format("%s条评论",item.comments));
        return convertView;
    }

    private static String toggleEllipsize(String text) {
        // Estimates width from each character's byte length in the default charset (UTF-8 on
        // Android): 3-byte characters such as CJK count 1, single-byte ASCII counts 0.5 and other
        // lengths add nothing. Once the total reaches 36, the text is cut before the current
        // character and "..." is appended; e.g. 36 CJK characters keep the first 35, and 72 ASCII
        // characters keep 71.
        double i = 0;
        for (int index = 0; index < text.length(); index++) {
            if (index + 1 <= text.length()) {
                if (text.substring(index, index + 1).getBytes().length == 3) {
                    i = i + 1.0;  //如果是全角，增加1个空间
                } else if (text.substring(index, index + 1).getBytes().length == 1) {
                    i = i + 0.5;  //如果是半角，增加0.5个空间
                }
            }
            if (i >= 36) {
                text = text.substring(0, index) + "...";
                break;  //达到36个全角字符宽度时截断并加省略号
            }
        }
        return text;
    }

    static class ViewHolder {
        ImageView mImage;
        MTextView mTitle;
        TextView mPrice,m_price_txt,txt_comments;
    }


}
