/*
 * Top-level category screen with a search box, a message icon, a vertical column of category rows
 * built at run time and a detail area holding a Fragment_pro_type. initView finds the views, wires
 * the search and message taps and requests the category list. callback parses the answer into the
 * response field and shows either the empty notice or the rows through showToolsView. Each row tap
 * replaces the detail child with a new Fragment_pro_type for that row and moves the highlight
 * through changeTextColor. The row listeners read response when tapped, so it must hold the answer
 * that built the rows.
 */
package com.welnora.app.fragment.categary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.itina.apk.R;

import com.welnora.ApiClient;
import com.welnora.app.adapter.category.CategoryNewAdapter;
import com.welnora.app.controller.UserController;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.message.MessageFragment;
import com.welnora.app.fragment.search.SearchFragment;
import com.welnora.app.fragment.user.UserLoginFragment;
import com.welnora.request.Item_cateListsRequest;
import com.welnora.response.Item_cateListsResponse;
import com.welnora.table.Item_cateTable;

import java.util.List;

import org.json.JSONObject;

public class NewCategaryFragment extends BaseShikuFragment implements
        ApiClient.OnSuccessListener, View.OnClickListener {

    public static NewCategaryFragment newInstance() {
        NewCategaryFragment fragment = new NewCategaryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    View myView;
    EditText mSearchEt;
    ImageView mMsgView;
    LinearLayout toolsLayout;
    LinearLayout mllEmpty;
    TextView mEmptyText, mEmptySubText;
    LinearLayout mTotalCateLayout;
    LinearLayout mCateLLMsg;
    TextView mCateMsgNum;

    private ScrollView mScrollView;
    Item_cateListsRequest item_cateListsRequest;
    /**
     * mToolsList, mToolsTextViews, mViews and mLeftView are all filled by showToolsView and share
     * one index: the row's position in the category list.
     */
    private String mToolsList[];
    private View mViews[], mLeftView[];
    private TextView mToolsTextViews[];
    /**
     * Caches filled lazily by the getters below; zero means not measured yet.
     */
    private int mScrllViewWidth = 0, mScrollViewMiddle = 0;
    CategoryNewAdapter adapter;
    private ListView mListView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.layout_category_new, container, false);
        initView();
        return myView;
    }

    private void initView() {
        mScrollView = (ScrollView) myView.findViewById(R.id.tools_scrlllview);
        mSearchEt = (EditText) myView.findViewById(R.id.search_et);
        mMsgView = (ImageView) myView.findViewById(R.id.topright);
        mllEmpty = (LinearLayout) myView.findViewById(R.id.ll_empty);
        mEmptyText = (TextView) myView.findViewById(R.id.ll_empty_text);
        mEmptySubText = (TextView) myView.findViewById(R.id.ll_empty_subtext);
        mTotalCateLayout = (LinearLayout) myView.findViewById(R.id.ll_totalUI_cate);

        mCateLLMsg = (LinearLayout) myView.findViewById(R.id.cate_msg_num_bg);
        mCateMsgNum = (TextView) myView.findViewById(R.id.cate_msg_num);

        initListener();

        item_cateListsRequest = Item_cateListsRequest.getInstance();
        // Sent once per view creation; the answer arrives in callback.
        apiClient.doItem_cateLists(item_cateListsRequest, this);

    }

    private void initListener() {
        mSearchEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFragment mSearchFragment = new SearchFragment();
                startActivityWithFragment(mSearchFragment);

            }
        });
        mMsgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-in users get the message list; everyone else gets the login screen.
                if (UserController.getInstance().isUserReady()) {
                    MessageFragment fragment = MessageFragment.newInstance("", "");
                    startActivityWithFragment(fragment);
                } else {
                    UserLoginFragment fragment = UserLoginFragment.newInstance(null);
                    startActivityWithFragment(fragment);
                }
            }
        });
    }

    /**
     * Needs a non-empty list because row 0 is used at once, and callback only calls it after
     * checking the size. Each Fragment_pro_type built here gets response.data.item_type_list from
     * the same answer; only the bundle differs by row.
     */
    private void showToolsView(final List<Item_cateTable> mCateName) {
        mToolsList = new String[mCateName.size()];
        for (int i = 0; i < mCateName.size(); i++) {
            mToolsList[i] = mCateName.get(i).name;
        }
        toolsLayout = (LinearLayout) myView.findViewById(R.id.tools);
        mToolsTextViews = new TextView[mToolsList.length];
        mViews = new View[mToolsList.length];
        mLeftView = new View[mToolsList.length];
        // The first row's child is added at once, so the detail area is filled before any tap.
        Fragment_pro_type fragment_pro_type = new Fragment_pro_type();
        fragment_pro_type.setItem_type_list(response.data.item_type_list);
        getChildFragmentManager().beginTransaction().add(R.id.product_detail, fragment_pro_type).commit();
        // Fragment_pro_type reads typename, id and CateModel from this bundle.
        Bundle bundle = new Bundle();
        bundle.putString("typename", mToolsList[0]);
        bundle.putString("bigItemImgUrl", mCateName.get(0).img);
        bundle.putSerializable("CateModel", mCateName.get(0));
        bundle.putString("id", mCateName.get(0).id);
        fragment_pro_type.setArguments(bundle);


        for (int i = 0; i < mToolsList.length; i++) {
            View tools_left = LayoutInflater.from(getActivity()).inflate(R.layout.item_cate_total, null);
            // The row view and its marker view both get id i, the row's index.
            tools_left.setId(i);
            View left_view = tools_left.findViewById(R.id.left_view);
            left_view.setId(i);

            // A final copy of i for the listener, so each row passes its own index to the bundle
            // and to changeTextColor.
            final int j = i;
            tools_left.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Fragment_pro_type fragment_pro_type = new Fragment_pro_type();
                    fragment_pro_type.setItem_type_list(response.data.item_type_list);
                    // Each click replaces the child in product_detail with one for that row's name,
                    // id and model.
                    getChildFragmentManager().beginTransaction().replace(R.id.product_detail, fragment_pro_type).commit();
                    Bundle bundle = new Bundle();
                    bundle.putString("typename", mToolsList[j]);
                    bundle.putString("id", mCateName.get(j).id);
                    bundle.putString("bigItemImgUrl", mCateName.get(j).img);
                    bundle.putSerializable("CateModel", mCateName.get(j));
                    fragment_pro_type.setArguments(bundle);
                    changeTextColor(j);

                }
            });
            TextView mToolstext = (TextView) tools_left.findViewById(R.id.text);
            mToolstext.setText(mToolsList[i]);
            // Rows are appended in list order, matching the array indexes.
            toolsLayout.addView(tools_left);
            mToolsTextViews[i] = mToolstext;
            mViews[i] = tools_left;
            mLeftView[i] = left_view;
        }
        // Highlights row 0 to match the child added above.
        changeTextColor(0);

    }

    /**
     * Requires 0 <= id < row count. With four rows and id 2, rows 0, 1 and 3 get a grey
     * background, black text and a hidden marker, while row 2 gets a white background, green text
     * and a visible marker.
     */
    private void changeTextColor(int id) {
        for (int i = 0; i < mToolsTextViews.length; i++) {
            if (i != id) {
                mToolsTextViews[i].setBackgroundColor(Color.parseColor("#EEEEEE"));
                mToolsTextViews[i].setTextColor(Color.parseColor("#000000"));
                mLeftView[i].setVisibility(View.GONE);
            }
        }
        mToolsTextViews[id].setBackgroundResource(android.R.color.white);
        mToolsTextViews[id].setTextColor(0xFF54AB38);
        mLeftView[id].setVisibility(View.VISIBLE);
    }

    /**
     * Half the scroll view's height, cached once non-zero, e.g. a height of 800 gives 400. Before
     * layout the height is 0, so it is computed again on the next call.
     */
    private int getScrollViewMiddle() {
        if (mScrollViewMiddle == 0) {
            mScrollViewMiddle = getScrollViewheight() / 2;
        }
        return mScrollViewMiddle;
    }

    /**
     * Bottom minus top is the view's height, cached in mScrllViewWidth once non-zero.
     */
    private int getScrollViewheight() {
        if (mScrllViewWidth == 0) {
            mScrllViewWidth = mScrollView.getBottom() - mScrollView.getTop();
        }
        return mScrllViewWidth;
    }

    /**
     * Height from the layout bounds; 0 before the view is laid out.
     */
    private int getViewheight(View v) {
        return v.getBottom() - v.getTop();
    }

    /**
     * Kept in a field so the row listeners can read item_type_list after callback returns.
     */
    Item_cateListsResponse response;

    @Override
    public void callback(JSONObject jo) {
        // The answer can arrive after the fragment has left its activity; in that case no view is
        // touched.
        if (getActivity() == null) {
            return;
        }
        response = Item_cateListsResponse.getInstance().fromJson(jo);
        // No data or an empty list shows the empty notice and hides the category layout; otherwise
        // the rows are built.
        if (response.data == null || response.data.list.size() == 0) {
            mllEmpty.setVisibility(View.VISIBLE);
            mEmptyText.setText("暂无分类列表");
            mTotalCateLayout.setVisibility(View.GONE);
        } else {
            mllEmpty.setVisibility(View.GONE);
            mTotalCateLayout.setVisibility(View.VISIBLE);
            showToolsView(response.data.list);
        }
    }
}
