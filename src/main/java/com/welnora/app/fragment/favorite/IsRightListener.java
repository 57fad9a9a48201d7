/*
 * Declares scroll(), the callback FavoriteFragment hands to its swipe list.
 */
package com.welnora.app.fragment.favorite;

public interface IsRightListener {
    public void scroll();
}
