/*
 * Hosts a stack of BackHandledFragment screens in one activity, configured through static fields
 * set before launch. gShowNavigationBar picks the layout, gCurrentFragment is the first fragment
 * added, and gPopActivityListener receives top-right taps. addFragment pushes each fragment onto
 * both APP stacks, getFragments and getParentfragments, and shows it. onBack pops getFragments:
 * when it returns gCurrentFragment the activity finishes, otherwise that fragment is hidden and
 * removed and the last parent is shown. Title texts are read from static fields on
 * BackHandledFragment.
 */
package com.welnora.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.com.itina.apk.R;

import com.welnora.app.APP;
import com.welnora.tframework.fragment.BackHandledFragment;
import com.welnora.tframework.tinterface.BackHandledInterface;
import com.brivio.umengshare.UMengLoginHelper;

public class PopActivity extends FragmentActivity implements BackHandledInterface {
	
	/**
	 * These statics are shared by every instance and persist after the activity closes, so a
	 * caller sets them before starting it.
	 */
	public static PopActivityListener gPopActivityListener;
	public static BackHandledFragment gCurrentFragment;
	public static Boolean gShowNavigationBar = true;
	
	public interface PopActivityListener{
		void onTopRightClick();
    }

	@InjectView(R.id.top_menu_text_title)
	TextView mTitle;
	
	@InjectView(R.id.toprightbtn)
    TextView mTopRightButton;
	
	private BackHandledFragment mBackHandedFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without the navigation bar, the optional injection can leave mTitle and mTopRightButton
		// null.
		if (gShowNavigationBar){
			setContentView(R.layout.layout_pop_with_navigation_bar);
		}else{
			setContentView(R.layout.layout_pop_without_navigation_bar);
		}
		ButterKnife.inject(this);
		// Only on first creation. A recreated activity gets its fragments back from the fragment
		// manager.
		if (savedInstanceState == null){
			addFragment(gCurrentFragment);
		}
	}
	
    @Override  
    public void setSelectedFragment(BackHandledFragment selectedFragment) {  
        this.mBackHandedFragment = selectedFragment;  
    }

	@Override
	public void onBackPressed() {
		// The selected fragment may consume back first. Fragments added by this class are not put
		// on the back stack.
		if(mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()){  
            if(getSupportFragmentManager().getBackStackEntryCount() == 0){  
                super.onBackPressed();  
            }else{  
                getSupportFragmentManager().popBackStack();  
            }
        }
	}

    public void addFragment(BackHandledFragment fragment){

    	if (gShowNavigationBar){
    		showTitles();
    	}
    	
        // The fragment goes onto both APP stacks. onBack later pops getFragments, and popFragment
        // reads getLastParentfragment.
        APP.getInstance().getFragments().push(fragment);
        APP.getInstance().getParentfragments().push(fragment);
        gCurrentFragment = fragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(com.m7.imkfsdk.R.id.container, fragment); //添加
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
        // lost if state is restored.
        transaction.commitAllowingStateLoss();
        //显示
        showFragment(fragment);
    }

    public void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.tf_push_right_in,
                R.anim.tf_push_left_out);
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fragment is hidden and removed first, and then the titles and the last parent fragment
     * are shown.
     */
    public void popFragment(Fragment fragment){
        hideFragment(fragment); //隐藏
        removeFragment(fragment); //移除
        BackHandledFragment last = APP.getInstance().getLastParentfragment();
        showTitles();
        showFragment(last);
    }

    private void showTitles(){
    	// A non-zero resource id takes precedence, and the plain string field is used when the id
    	// is 0.
    	if (BackHandledFragment.titleResId != 0){
    		mTitle.setText(BackHandledFragment.titleResId);
    	}else{
    		mTitle.setText(BackHandledFragment.title);
    	}
    	if (BackHandledFragment.topRightTextResId != 0){
    		mTopRightButton.setText(BackHandledFragment.topRightTextResId);
    	}else{
    		mTopRightButton.setText(BackHandledFragment.topRightText);
    	}
    }

    public void hideFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.tf_push_right_in,
                R.anim.tf_push_left_out);
        transaction.hide(fragment);
        transaction.commitAllowingStateLoss();
    }

    public void removeFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(fragment);
        transaction.remove(fragment);
        // Plain commit, unlike the other transactions here, throws IllegalStateException if called
        // after state has been saved.
        transaction.commit();
    }

    @Override
    protected void onResume() {
    	super.onResume();
    }

    @OnClick(R.id.backbtn)
    public void onBack() {
    	// Popping the root, which equals gCurrentFragment, also pops the parent stack and
    	// finishes. gCurrentFragment moves to the remaining parent, or null if none. Any other
    	// fragment goes to popFragment, which leaves the parent stack as it is.
    	BackHandledFragment fragment = (BackHandledFragment) APP.getInstance().getFragments().pop();
        if (gCurrentFragment.equals(fragment)){
        	APP.getInstance().getParentfragments().pop();
        	if (APP.getInstance().getParentfragments().size() > 0){
        		gCurrentFragment = APP.getInstance().getLastParentfragment();
	        }else{
	        	gCurrentFragment = null; 
	        }
        	this.finish();
        }else{
        	popFragment(fragment);
        }
    }
    
    @OnClick(R.id.toprightbtn)
    public void onTopRightClick(View view) {
    	// Top-right taps do nothing unless a listener was set.
    	if (gPopActivityListener != null){
    		gPopActivityListener.onTopRightClick();
    	}
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is passed on to UMengLoginHelper after the default handling.
		UMengLoginHelper.getInstance(this).onActivityResult(requestCode, resultCode, data);
	}

    /**
     * This String overload writes straight to the title TextView and not to the window title.
     */
    public void setTitle(String title) {
    	mTitle.setText(title);
	}

}
