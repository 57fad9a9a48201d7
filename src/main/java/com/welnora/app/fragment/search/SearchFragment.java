/*
 * Lets the user search by a typed keyword or by tapping a past search. onCreateView binds the
 * views, fills a tag adapter with the saved history and makes this fragment the handler for tag
 * clicks. The keyboard action, the search button and a tag tap all end in searchBy. searchBy saves
 * the keyword to history, opens the category list with it and closes this screen.
 */
package com.welnora.app.fragment.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;

import com.welnora.app.activity.PopActivity;
import com.welnora.app.fragment.BaseShikuFragment;
import com.welnora.app.fragment.categary.CateListFragment;
import com.welnora.tframework.utils.SharedPrefsUtil;
import com.welnora.tframework.view.flowtag.FlowTagLayout;
import com.welnora.tframework.view.flowtag.TagAdapter;

public class SearchFragment extends BaseShikuFragment implements View.OnClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tf_search, container, false);

        ButterKnife.inject(this, view);

        // The adapter is rebuilt each time the view is created, so it shows the history stored at
        // that moment, including searches added since.
        mHistoryTagAdapter = new TagAdapter<>(getContext());
        mHistoryTagAdapter.setTagClick(this);
        mSearchHistory.setAdapter(mHistoryTagAdapter);

        mHistoryTagAdapter.onlyAddAll(SharedPrefsUtil.getInstance(getActivity()).getSearchHistory());
        return view;
    }

    /**
     * These static settings are made in the constructor, so they apply whenever an instance is
     * created, including when the system recreates the fragment through this no-argument
     * constructor.
     */
    public SearchFragment() {
        topLeftTextResId = R.string.title_fragment_search;
        topRightText = "";
        PopActivity.gShowNavigationBar = false;
    }

    EditText mKeywords;
    FlowTagLayout mSearchHistory;
    TagAdapter<String> mHistoryTagAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public boolean onSearch(TextView v, int actionId, KeyEvent event)
    {
        // Handles both the keyboard's search action and an Enter key event. event can be null for
        // keyboard actions, hence the check. Returning true consumes the action. An Enter key comes
        // as key down and key up (from SDK 30 both with IME_ACTION_SEARCH); only key down searches.
        if (((actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) && ((event == null) || (event.getAction() == KeyEvent.ACTION_DOWN)))
        {
            searchBy(v.getText().toString());
            return true;
        }

        return false;
    }

    /**
     * An empty field is not filtered out here; it reaches searchBy as an empty string.
     */
    void search()
    {
        searchBy(mKeywords.getText().toString());
    }

    /**
     * History is saved and the next screen started before this activity finishes, because both
     * steps go through getActivity().
     */
    public void searchBy(String keywords) {
        SharedPrefsUtil.getInstance(getActivity()).addSearchHistory(keywords);
        startActivityWithFragment(CateListFragment.newInstance("", "1", keywords));
        getActivity().finish();
    }

    void close() {
        getActivity().finish();
    }

    /**
     * Tag clicks arrive here because the adapter was given this fragment as its click handler.
     * Each tag view's tag must hold the keyword as a String, or the cast throws.
     */
    @Override
    public void onClick(View v) {
        searchBy((String)v.getTag());
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
