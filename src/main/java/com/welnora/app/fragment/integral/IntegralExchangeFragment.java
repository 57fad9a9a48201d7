/*
 * Shows a swipeable list of integral-exchange entries with pull-to-refresh, load-more and per-row
 * delete, with IntegralModel doing the fetching. onCreateView wires the list to this fragment,
 * registers as a response listener on the model and asks for the first list. OnMessageResponse
 * branches on the URL suffix. A list response stops the refresh indicators, enables load-more only
 * while the model reports more pages, and redraws through setCollectList. A delete response
 * removes the row whose index onClick(int) stored. The model owns mList, and the adapter is
 * pointed at that list after each change.
 */
package com.welnora.app.fragment.integral;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.com.itina.apk.R;

import com.welnora.app.adapter.integral.IntegralExchangeAdapter;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.message.MessageFragment;
import com.welnora.btc.model.IntegralModel;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.view.SwipeListView;
import com.welnora.tframework.view.ToastView;
import com.welnora.tframework.view.abview.AbOnItemClickListener;

import org.json.JSONObject;

public class IntegralExchangeFragment extends BaseShikuFragment implements View.OnClickListener, AbOnItemClickListener, AdapterView.OnItemClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private IntegralExchangeAdapter adapter;
    private SwipeListView listView;
    private int position;
    IntegralModel dataModel;
    LinearLayout ll_empty;


    public IntegralExchangeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment IntegralExchangeFragment.
     */
    public static IntegralExchangeFragment newInstance(String param1, String param2) {

        // Sets a static title shared with the base fragment before the instance exists.
        title = "积分兑换";
        topRightText = "";
        IntegralExchangeFragment fragment = new IntegralExchangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_integral_exchange, container, false);

        listView = (SwipeListView) v.findViewById(R.id.collect_list);

        listView.setPullLoadEnable(true);
        listView.setRefreshTime();
        listView.setXListViewListener(this);

        // The model is created only once per fragment instance, so it survives a recreation of the
        // view.
        if (dataModel == null) {
            dataModel = new IntegralModel(getActivity());
        }
        dataModel.addResponseListener(this);
        dataModel.getList();

        return v;
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * With an empty model list, shows a centered toast and, if an adapter already exists, empties
     * it. Otherwise it makes the list visible and creates the adapter once, passing the list's
     * right-view width and this as the row click listener; later calls only repoint and notify it.
     */
    public void setCollectList() {
        Resources res = getResources();
        String emptyString = res.getString(R.string.no_favorite);
        res.getString(R.string.collect_compile);

        int count = dataModel.mList.size();
        if (count == 0) {
            ToastView toast = new ToastView(getActivity(),
                    emptyString);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (adapter != null) {
                adapter.list = dataModel.mList;
                adapter.notifyDataSetChanged();
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            //只需要创建一次adapter
            if (adapter == null) {
                adapter = new IntegralExchangeAdapter(getActivity(), dataModel.mList, listView.getRightViewWidth(), this);
                listView.setAdapter(adapter);
            } else {
                adapter.list = dataModel.mList;
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo,
                                  AjaxStatus status) {
        // Responses are told apart by URL suffix, since this one listener receives every model
        // request.
        if (url.endsWith("/user/integral/list")) {
            listView.setRefreshTime();
            listView.stopRefresh();
            listView.stopLoadMore();
            // paginated.more of 0 means the server reports no further pages, so pull-to-load is
            // turned off.
            if (dataModel.paginated.more == 0) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
            setCollectList();
        } else if (url.endsWith("/user/integral/delete")) {
            // Uses the index saved by onClick(int), so it assumes that call happened before this
            // response arrived.
            dataModel.mList.remove(position);
            adapter.list = dataModel.mList;
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with addResponseListener in onCreateView.
        dataModel.removeResponseListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {


    }

    @Override
    public void onRefresh() {

        // Refresh reloads the list from the model's first request; load-more asks the model for
        // the next part.
        dataModel.getList();
    }

    @Override
    public void onLoadMore() {
        dataModel.getListMore();
    }

    /**
     * Row delete from the adapter: the position goes to the model as a decimal string (position 3
     * becomes "3"), and it is stored so the delete response can drop the same row locally.
     */
    @Override
    public void onClick(int poosition) {
        dataModel.itemDelete(String.format("%d", poosition));
        this.position = poosition;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Only the wydh view has an action here: it opens MessageFragment with two empty
            // arguments.
            case R.id.wydh:
                startActivityWithFragment(MessageFragment.newInstance("",""));
                break;

        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
