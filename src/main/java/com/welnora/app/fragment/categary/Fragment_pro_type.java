/*
 * Shows one category's sub-types as a grid and turns taps into searches. Before the view is
 * created, the caller must pass the sub-type list through setItem_type_list and set the typename,
 * id and CateModel arguments. onCreateView then either shows the empty notice or wraps each
 * Item_typeTable in a Type for Pro_type_adapter. A tap on grid position n searches by the n-th
 * entry of item_type_list, so the grid and that list must keep the same order.
 */
package com.welnora.app.fragment.categary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.category.Pro_type_adapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.HomeFragment;
import com.welnora.btc.model.Type;
import com.welnora.table.Item_cateTable;
import com.welnora.table.Item_typeTable;

import java.util.ArrayList;
import java.util.List;

public class Fragment_pro_type extends BaseShikuFragment {
    private GridView listView;
    private Pro_type_adapter adapter;
    private ArrayList<Type> list;
    private Type type;

    /**
     * Supplied from outside through the setter and read both when the view is built and on every
     * tap.
     */
    private ArrayList<Item_typeTable> item_type_list;
    private Item_cateTable mCateTables;
    private String typename;
    private ProgressBar progressBar;

    public ArrayList<Item_typeTable> getItem_type_list() {
        return item_type_list;
    }

    public void setItem_type_list(ArrayList<Item_typeTable> item_type_list) {
        this.item_type_list = item_type_list;
    }

    /**
     * Category id from the "id" argument, passed as the last value of the type-2 search.
     */
    String pId;

    private LinearLayout ll_empty;
    private ImageView ll_empty_icon;
    private TextView ll_empty_text;
    private TextView ll_empty_subtext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pro_type, null);
        listView = (GridView) view.findViewById(R.id.listView);
        ll_empty = (LinearLayout)view.findViewById(R.id.ll_empty);
        ll_empty_icon = (ImageView)view.findViewById(R.id.ll_empty_icon);
        ll_empty_text = (TextView)view.findViewById(R.id.ll_empty_text);
        ll_empty_subtext = (TextView)view.findViewById(R.id.ll_empty_subtext);
        typename = getArguments().getString("typename");
        pId = getArguments().getString("id");
        mCateTables = (Item_cateTable) getArguments().getSerializable("CateModel");

        // A null or empty sub-type list shows the empty notice with its text; otherwise the
        // adapter list is built from the sub-types in the same order.
        if (item_type_list == null || item_type_list.size() == 0)
        {
            ll_empty.setVisibility(View.VISIBLE);
            ll_empty_text.setText("暂无商品");


        }
        else
        {
            GetTypeList(item_type_list);
        }
        adapter = new Pro_type_adapter(getActivity(), list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    final View view, int position, long id) {
                if (item_type_list.size() == 0 || item_type_list == null)
                {

                    // Type-0 search whose text is typename followed by the position, e.g. typename
                    // "Shoes" and position 2 give "Shoes2".
                    HomeFragment.searchBy(0,typename + position,"",getActivity(),"","");
                }
                else
                {


                    // The position indexes item_type_list directly, e.g. position 3 searches by
                    // item_type_list.get(3).id, with that entry's name and this fragment's pId.
                    HomeFragment.searchBy(2,item_type_list.get(position).id,"",getActivity(),item_type_list.get(position).name,pId);

                }
            }
        });

        return view;
    }

    /**
     * Index i becomes the Type's first value, so grid entry k comes from model.get(k); the type
     * field only keeps the last entry built.
     */
    private void GetTypeList(List<Item_typeTable> model)
    {
        list = new ArrayList<Type>();
        for (int i = 0; i < model.size(); i++) {
            type = new Type(i, model.get(i).name, model.get(i).img);
            list.add(type);
        }
    }

    /**
     * Builds 35 entries named typename followed by 0 to 34, each with an empty image string.
     */
    private void GetTypeList() {
        list = new ArrayList<Type>();
        for (int i = 0; i < 35; i++) {
            type = new Type(i, typename + i, "");
            list.add(type);
        }
    }
}
