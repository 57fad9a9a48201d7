/*
 * Feeds a list view of points records: position 0 is a header row showing the balance string
 * passed in, and each later position shows one Score_logTable entry, read from the list at
 * position minus one. getCount adds one row for the header, getItemViewType picks the header or
 * record type, and getView inflates or reuses a view with the matching holder, then fills it. With
 * a null or empty list only the header row is shown.
 */
package com.welnora.app.adapter.Money;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.table.Score_logTable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MoneyAdapter extends BaseAdapter {
    /**
     * View type codes returned by getItemViewType; ListView needs them to be 0 and 1, below
     * getViewTypeCount.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    private Context mContext;
    private List<Score_logTable> mTList;
    /**
     * Text shown in the header row, set only by the constructor, so showing a new balance needs a
     * new adapter.
     */
    private String mScore;
    /**
     * Scratch value for the record being bound, read only within the same getView call.
     */
    int minute = 0;

    public MoneyAdapter(Context mContext, List<Score_logTable> mTList, String msg) {
        this.mContext = mContext;
        this.mTList = mTList;
        this.mScore = msg;
    }

    @Override
    public int getViewTypeCount() {
        // For a non-null list this returns 2, one type for the header and one for records, so
        // ListView keeps separate recycle pools and never hands a header view to a record row.
        return mTList == null && mTList.size() <= 0 ? 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("--getItemViewType", position + "");
        // Only the first position is the header; every other position maps to a record.
        if (position == 0) {
            return TYPE_1;
        } else
            return TYPE_2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null or empty list still yields one row so the header balance stays visible; otherwise
        // three records give a count of four.
        if (mTList == null || mTList.size() <= 0) {
            return 1;
        } else {
            Log.e("===", "===");
            return mTList.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; callers that need a record must index the list themselves,
        // offset by one for the header.
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        View view = convertView;
        // A recycled view comes from the pool of the same type, so its tag holds the holder class
        // of that type.
        if (view == null) {
            if (type == TYPE_1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_integral_header_xlistview, null);
                holder1 = new ViewHolder1();
                holder1.mJiFenNum = (TextView) view.findViewById(R.id.tv_my_restmoney);
                view.setTag(holder1);
            } else if (type == TYPE_2) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_balance_of_payments, null);
                holder2 = new ViewHolder2();
                holder2.mDay = (TextView) view.findViewById(R.id.tv_balance_day);
                holder2.mTime = (TextView) view.findViewById(R.id.tv_balance_time);
                holder2.mConsumeType = (TextView) view.findViewById(R.id.tv_balance_type);
                holder2.mConsumeNum = (TextView) view.findViewById(R.id.tv_balance_num);
                holder2.mConsumeContent = (TextView) view.findViewById(R.id.tv_balance_content);
                view.setTag(holder2);
            }

        } else {
            if (type == TYPE_1) {
                holder1 = (ViewHolder1) view.getTag();
            } else if (type == TYPE_2) {
                holder2 = (ViewHolder2) view.getTag();
            }

        }
        if (type == TYPE_1) {
            holder1.mJiFenNum.setText(mScore);
        } else if (type == TYPE_2) {
            // add_time is parsed as yyyy-MM-dd HH:mm:ss; if parsing fails, date stays null and
            // both time fields are blanked so they don't keep a recycled row's text.
            Date date = null;
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date = sdf.parse(mTList.get(position - 1).add_time);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date == null) {
                holder2.mTime.setText("");
                holder2.mDay.setText("");
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                // 几点
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // 几分
                minute = calendar.get(Calendar.MINUTE);
                // Minutes are zero-padded but hours are not: hour 9 and minute 7 give 9:07.
                if (minute < 10) {
                    holder2.mTime.setText(hour + ":0" + minute);
                } else {
                    holder2.mTime.setText(hour + ":" + minute);
                }
                // Month and day are each padded to two digits: month 3 and day 5 reach the last
                // branch and give 03-05, while month 11 and day 5 give 11-05.
                if (month < 10 && day >= 10) {
                    holder2.mDay.setText("0" + month + "-" + day);
                } else if (month >= 10 && day >= 10) {
                    holder2.mDay.setText(month + "-" + day);
                } else if (month >= 10 && day < 10) {
                    holder2.mDay.setText(month + "-0" + day);
                } else {
                    holder2.mDay.setText("0" + month + "-0" + day);
                }
            }

            // Type 1 is spending, shown with a green label and a minus sign; type 2 is earning,
            // shown orange with a plus sign. Any other type leaves the label and amount as a
            // recycled row last set them.
            if (mTList.get(position - 1).type.equals("1")) {
                holder2.mConsumeType.setText("消费");
                holder2.mConsumeType.setTextColor(Color.WHITE);
                holder2.mConsumeType.setBackgroundResource(R.drawable.ts_round_green);
                holder2.mConsumeNum.setText("-" + mTList.get(position - 1).score);
            } else if (mTList.get(position - 1).type.equals("2")) {
                holder2.mConsumeType.setTextColor(Color.WHITE);
                holder2.mConsumeType.setBackgroundResource(R.drawable.ts_round_orange);
                holder2.mConsumeType.setText("获得");
                holder2.mConsumeNum.setText("+" + mTList.get(position - 1).score);
            }
            // The description line collapses when the title is empty so the row shrinks; it is
            // made visible again otherwise because a recycled row may have hidden it.
            if (TextUtils.isEmpty(mTList.get(position - 1).title)) {
                holder2.mConsumeContent.setVisibility(View.GONE);
            } else {
                holder2.mConsumeContent.setVisibility(View.VISIBLE);
                holder2.mConsumeContent.setText(mTList.get(position - 1).title);
            }
        }
        return view;
    }

    /**
     * Holders are cached in each row's tag to skip findViewById on reuse; ViewHolder1 serves the
     * header and ViewHolder2 the record rows.
     */
    static class ViewHolder1 {
        TextView mJiFenNum;
    }

    static class ViewHolder2 {
        TextView mDay, mTime, mConsumeType, mConsumeNum, mConsumeContent;

    }
}
