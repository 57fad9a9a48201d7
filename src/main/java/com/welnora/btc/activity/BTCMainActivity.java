/*
 * Makes NewTabsFragment its whole content and passes the back key to whichever BackHandledFragment
 * last registered through setSelectedFragment.
 */
package com.welnora.btc.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.welnora.btc.fragment.NewTabsFragment;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.tinterface.BackHandledInterface;

/**
 * 主界面：NewTabsFragment 提供四个底部标签，标签页放进它布局里的 fragment_container。
 */
public class BTCMainActivity extends FragmentActivity implements BackHandledInterface {

    private BackHandledFragment mBackHandedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NewTabsFragment retains itself, so after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new NewTabsFragment())
                    .commit();
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs when no fragment has registered, or when the registered one
        // returns false because it did not use the press.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
