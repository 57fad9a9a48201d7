/*
 * Hosts a four-tab bottom bar that swaps a child fragment into R.id.fragment_container and shows a
 * cart-count badge. onCreateView inflates the layout, lets the view injector fill the view fields,
 * shows the home tab and registers with EventBus. onDestroyView undoes the binding and the
 * registration. A tab tap runs onSelectTab, which recolors every tab's icon and label by index and
 * then calls selectTab. selectTab creates that tab's fragment on first use, sets the status bar
 * translucency and replaces the container. RefreshCartNumEvent posts update the badge on the main
 * thread.
 */
package com.welnora.btc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.com.itina.apk.R;
import cn.ycbjie.ycstatusbarlib.bar.YCAppBar;

import com.welnora.app.controller.ShoppingCartController;
import com.welnora.app.fragment.CartFragment;
import com.welnora.app.fragment.HomeNewFragment;
import com.welnora.app.fragment.UserFragment;
import com.welnora.app.fragment.categary.NewCateTwogaryFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewTabsFragment extends Fragment {
    /**
     * Child fragments are cached here so each one is created once and reused on later tab
     * switches.
     */
    CartFragment shoppingCartFragment;
    HomeNewFragment homeFragment;
    UserFragment userFragment;

    // Views are bound by NewTabsFragment$$ViewInjector
    LinearLayout shopping_cart_bottom_ll;
    TextView shopping_cart_bottom_number;
    List<ImageView> mTabImages;
    List<TextView> mTabTexts;

    NewCateTwogaryFragment mNewCateTwogaryFragment;

    /**
     * Unselected icons, indexed by tab position in the same order as mTabImages: home, cate, act,
     * my. The act tab uses the cart icon.
     */
    int[] mTabImageIds = {
            R.mipmap.ic_main_gray,
            R.mipmap.ic_cate_gray,
            R.mipmap.ic_car_gray,
            R.mipmap.ic_my_gray,
    };
    int[] mTabImageIdsSelected = {
            R.mipmap.ic_main,
            R.mipmap.ic_cate,
            R.mipmap.ic_car,
            R.mipmap.ic_my,
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.tf_toolbar_new, container, false);
        ButterKnife.inject(this, contentView);
        // This shows the home fragment without touching icon or text colors, so the first
        // highlighted state comes from the layout itself.
        selectTab(R.id.tab_home);
        EventBus.getDefault().register(this);
        // Registration comes first, so any event that setCount posts here reaches onEvent and
        // fills the badge.
        ShoppingCartController.getInstance().setCount(ShoppingCartController.getInstance().getCount());
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onEvent writes to the badge views, which reset has just nulled, so the unregister that
        // follows is what stops further events reaching them.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keeps this instance, including its cached child fragments, across activity recreation.
        setRetainInstance(true);
    }

    /**
     * tabId is the id of the clicked tab container. Each label is compared through its parent's
     * id. For example, tapping tab_cate matches the label at index 1, which gets
     * mTabImageIdsSelected[1] and bg_Main. Labels 0, 2 and 3 get gray icons and black_2d.
     */
    public void onSelectTab(View view) {
        final int tabId = view.getId();
        ButterKnife.apply(mTabTexts, new ButterKnife.Action<TextView>() {
            @Override
            public void apply(TextView view, int index) {
                // This relies on each label's direct parent being the tab view that carries the
                // clicked id.
                boolean selected = ((ViewGroup) view.getParent()).getId() == tabId;
                if (selected) {
                    mTabImages.get(index).setImageResource(mTabImageIdsSelected[index]);
                    mTabTexts.get(index).setTextColor(getActivity().getResources().getColor(R.color.bg_Main));
                } else {
                    mTabImages.get(index).setImageResource(mTabImageIds[index]);
                    mTabTexts.get(index).setTextColor(getActivity().getResources().getColor(R.color.black_2d));
                }
            }
        });
        selectTab(tabId);
    }

    /**
     * Ids outside the four tabs match no case and do nothing. Each case replaces the container's
     * content under a tag named after the tab. Home and my set a translucent status bar, while
     * cate and act set an opaque one.
     */
    void selectTab(int tabId) {
        FragmentTransaction ft;
        switch (tabId) {
            case R.id.tab_home:
                if (homeFragment == null) {
                    homeFragment = HomeNewFragment.newInstance();
                }
                YCAppBar.translucentStatusBar(getActivity(), true);// 设置状态栏为透明
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, homeFragment, "tab_home");
                ft.commit();
                break;
            case R.id.tab_cate:
                if (mNewCateTwogaryFragment == null) {
                    mNewCateTwogaryFragment = NewCateTwogaryFragment.newInstance();
                }
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, mNewCateTwogaryFragment, "tab_cate");
                ft.commit();
                YCAppBar.translucentStatusBar(getActivity(), false);
                break;
            case R.id.tab_act:
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = CartFragment.newInstance("in_main_activity");
                }
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, shoppingCartFragment, "tab_act");
                ft.commit();
                YCAppBar.translucentStatusBar(getActivity(), false);
                break;
            case R.id.tab_my:
                if (userFragment == null) {
                    userFragment = new UserFragment();
                }
                YCAppBar.translucentStatusBar(getActivity(), true);// 设置状态栏为透明
                ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.fragment_container, userFragment, "tab_my");
                ft.commit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The badge row is hidden when the count is zero and shown for any other value, including a
     * negative one. For example, num = 3 makes the row visible with the text "3".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RefreshCartNumEvent event) {
        int num = event.getNum();
        if (num == 0) {
            shopping_cart_bottom_ll.setVisibility(View.GONE);
            shopping_cart_bottom_number.setText("0");
        } else {
            shopping_cart_bottom_ll.setVisibility(View.VISIBLE);
            shopping_cart_bottom_number.setText("" + num);
        }
    }
}
