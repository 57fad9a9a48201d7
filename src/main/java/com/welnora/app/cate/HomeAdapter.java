/*
 * Backs a list in which each row shows a section title above a nested, fully expanded grid of that
 * section's entries. For every bind, getView builds a fresh HomeItemAdapter from the section's
 * inner list. It also installs a click listener that posts an EventMsg tagged "cate_item",
 * carrying the clicked entry's id, on the default EventBus. Rows are recycled through a ViewHold
 * kept in the view's tag.
 */
package com.welnora.app.cate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.bean.CateListBean;
import com.welnora.app.bean.EventMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeAdapter extends BaseAdapter {
    private List<CateListBean.ParentListBean.ListBeanX> foodDatas;
    private Context context;

    public HomeAdapter(Context context,  List<CateListBean.ParentListBean.ListBeanX> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }


    @Override
    public int getCount() {
        if (foodDatas != null) {
            return foodDatas.size();
        } else {
            return 10;
        }
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both the grid's adapter and the click listener below read from this section's inner
        // list.
        final CateListBean.ParentListBean.ListBeanX entity = foodDatas.get(position);
        List<CateListBean.ParentListBean.ListBeanX.ListBean> dataList = entity.getList();
        ViewHold hold;
        // Only a freshly inflated row looks up its two child views; a recycled row takes the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            hold = new ViewHold();
            hold.gridView = (GridViewForScrollView) convertView.findViewById(R.id.gridView);

            hold.blank=(TextView) convertView.findViewById(R.id.blank);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

      // A new item adapter is created on every bind, so a recycled row always shows the current
      // section's entries and never those of the row it last displayed.
      final HomeItemAdapter adapter = new HomeItemAdapter(context,dataList);
        hold.blank.setText(entity.getTitle());
        hold.gridView.setAdapter(adapter);

        // The listener is replaced on each bind and captures this row's dataList, so position
        // indexes the grid's own cells; for example, tapping the third cell posts the id of
        // dataList.get(2).
        hold.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CateListBean.ParentListBean.ListBeanX.ListBean s= dataList.get(position);
                EventBus.getDefault().post(new EventMsg("cate_item",s.getId()));

            }
        });

        return convertView;
    }

    /**
     * Caches the row's grid and title view so that rebinding a recycled row skips findViewById.
     */
    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;

    }
}
