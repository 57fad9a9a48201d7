package com.welnora.btc.fragment;

/**
 * Posted on the EventBus when the cart count changes; NewTabsFragment shows it as the cart badge.
 */
public class RefreshCartNumEvent {
    private int num;

    public RefreshCartNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
