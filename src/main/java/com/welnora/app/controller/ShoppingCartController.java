/*
 * Keeps the signed-in user's cart in memory in one shared controller, sends cart requests to the
 * web service and patches the cached cart when they succeed. getItems loads the whole cart into
 * mShoppingCart. update and remove first queue their target in mUpdatingItems or mRemovingItems;
 * onSuccess applies the queued changes to the cached cart and then empties the queue, while onFail
 * empties it and, for updates, reloads the cart. getShoppingCart flattens the cached cart into
 * header, product and footer rows for a list view, and getProductCount sums quantities. The badge
 * count is kept apart in count and changes only through setCount, which also posts it on the
 * default EventBus.
 */
package com.welnora.app.controller;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.btc.fragment.RefreshCartNumEvent;
import com.welnora.btc.protocol.CartAddRequest;
import com.welnora.btc.protocol.CartFillResponse;
import com.welnora.btc.protocol.CartItem;
import com.welnora.btc.protocol.CartItemProduct;
import com.welnora.btc.protocol.CartList;
import com.welnora.btc.protocol.ProductVariant;
import com.welnora.btc.protocol.SESSION;
import com.welnora.btc.protocol.cartdeleteRequest;
import com.welnora.btc.protocol.cartupdateRequest;
import com.welnora.external.activeandroid.util.Log;
import com.welnora.external.androidquery.callback.AjaxStatus;
import com.welnora.tframework.TFrameworkApp;
import com.welnora.tframework.model.BaseModel;
import com.welnora.tframework.view.ToastView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Handles shopping cart of current user.
 */
public class ShoppingCartController extends BaseModel {
    /**
     * item type for ListView
     */
    public enum ItemType {
        /**
         * Row kinds for the flattened cart list; getValue gives each one's int form, from 0 for
         * HEADER to 2 for FOOTER.
         */
        HEADER (0),
        ITEM (1),
        FOOTER (2);

        private int mIntValue;

        private ItemType(int value) {
            mIntValue = value;
        };

        public int getValue() {
            return mIntValue;
        }
    };

    /**
     * One row of the list built by getShoppingCart. Header and product rows carry the CartItem
     * they belong to, while footer rows carry neither a product nor a CartItem.
     */
    public static class ShoppingCartListViewItem {
        public ItemType mItemType;
        public CartItemProduct mProduct;
        public CartItem mCartItem;
        /**
         * Number of products in mCartItem, or 0 when there is no CartItem, as on footer rows.
         */
        public int mProductCount;

        ShoppingCartListViewItem(ItemType itemType, CartItemProduct product) {
            this(itemType, product, null);
        }

        ShoppingCartListViewItem(ItemType itemType, CartItemProduct product, CartItem cartItem) {
            mItemType = itemType;
            mProduct = product;
            mCartItem = cartItem;
            if (cartItem == null) {
                mProductCount = 0;
            } else {
                mProductCount = cartItem.products.size();
            }
        }
    }

    /**
     * Built lazily by getInstance against the application context; nothing in this class sets it
     * back to null.
     */
    private static ShoppingCartController mInstance;
    /**
     * Badge count, kept apart from the cached cart; getProductCount computes its total from
     * mShoppingCart and never reads or writes this field.
     */
    private int count = 0;
    /**
     * Reused by every getShoppingCart call, so a list returned earlier is cleared and refilled by
     * the next call.
     */
    List<ShoppingCartListViewItem> mListViewItems;
    CartList mShoppingCart;
    /**
     * Product ids sent to /cart/delete whose removal is not yet applied; onSuccess removes them
     * from mShoppingCart, and onFail drops them.
     */
    List<Integer> mRemovingItems;
    /**
     * Cart item id mapped to its requested quantity for /cart/update; a second update of the same
     * id before a reply overwrites the first value.
     */
    Map<Integer, Integer> mUpdatingItems;

    public static ShoppingCartController getInstance() {
        if (mInstance == null) {
            mInstance = new ShoppingCartController(TFrameworkApp.getInstance());
        }
        return mInstance;
    }

    protected ShoppingCartController(Context context) {
        super(context);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        // Listeners on the default EventBus get the value on every set, even when it has not
        // changed.
        EventBus.getDefault().post(new RefreshCartNumEvent(count));
    }

    /**
     * Shows the count in the layout's first child, which must be a TextView, and hides the whole
     * badge when the count is 0 or less.
     */
    public void updateShoppingCartBadge(LinearLayout mCartBadge) {
        int count = getCount();
        Log.e("---count", count + "");

        if (count > 0) {
            TextView badge = (TextView)mCartBadge.getChildAt(0);
            badge.setText(String.format("%d", count));
            mCartBadge.setVisibility(View.VISIBLE);
        } else {
            mCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * clear shopping cart
     */
    public void clear() {
        if (mShoppingCart != null) {
            // The CartList's items are emptied as well as the reference dropped, so any other
            // holder of that same CartList also sees an empty cart.
            mShoppingCart.items.clear();
            mShoppingCart = null;
        }

        if (mListViewItems != null) {
            mListViewItems.clear();
            mListViewItems = null;
        }

        if (mRemovingItems != null) {
            mRemovingItems.clear();
            mRemovingItems = null;
        }

        if (mUpdatingItems != null) {
            mUpdatingItems.clear();
            mUpdatingItems = null;
        }
    }

    /**
     * Rebuilds the rows from the cached cart: each CartItem yields a HEADER, one ITEM per product
     * and a FOOTER. For example, one CartItem with two products plus one with a single product
     * gives H, I, I, F, H, I, F, seven rows; a null or empty cart gives an empty list.
     */
    public List<ShoppingCartListViewItem> getShoppingCart() {
        if (mListViewItems == null) {
            mListViewItems = new ArrayList<>();
        } else {
            mListViewItems.clear();
        }

        if (mShoppingCart != null && mShoppingCart.items.size() > 0) {
            Iterator<CartItem> iterator = mShoppingCart.items.iterator();
            while (iterator.hasNext()) {
                CartItem item = iterator.next();
                mListViewItems.add(new ShoppingCartListViewItem(ItemType.HEADER, null, item));
                Iterator<CartItemProduct> productIt = item.products.iterator();
                while (productIt.hasNext()) {
                    CartItemProduct product = productIt.next();
                    mListViewItems.add(new ShoppingCartListViewItem(ItemType.ITEM, product, item));
                }
                // Built with the two-argument constructor, so the footer has no CartItem and its
                // mProductCount is 0.
                mListViewItems.add(new ShoppingCartListViewItem(ItemType.FOOTER, null));
            }
        }

        return mListViewItems;
    }

    /**
     * @return product count in cart
     */
    public int getProductCount() {
        // Sums quantity over every product of every CartItem rather than counting rows, so
        // products with quantities 2 and 3 give 5; with no cart loaded the result is 0.
        int total = 0;
        if (mShoppingCart != null) {
            Iterator<CartItem> iterator = mShoppingCart.items.iterator();
            while (iterator.hasNext()) {
                CartItem item = iterator.next();
                Iterator<CartItemProduct> productIt = item.products.iterator();
                while (productIt.hasNext()) {
                    CartItemProduct product = productIt.next();
                    total += product.quantity;
                }
            }
        }
        return total;
    }

    public void getItems(Context context) {
        getItems(context, true);
    }

    /**
     * Webservice: /cart/lists
     */
    public void getItems(Context context, boolean showDialog) {
        // The context is kept for onFail, which shows its toast there; each new request replaces
        // it.
        mContext = context;

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);

        // The reply lands in onSuccess, which replaces mShoppingCart with the parsed cart.
        ajax("/cart/lists", params, showDialog);
    }

    /**
     * Webservice: /cart/add
     */
    public void add(Context context, int goodsId, int number, ProductVariant productVariant) {
        mContext = context;

        CartAddRequest request = new CartAddRequest();
        request.goods_id = goodsId;
        request.number = number;
        // A missing variant is sent as an empty name. A successful add leaves mShoppingCart
        // unchanged; the cache only changes on a later getItems.
        request.variant_name = productVariant == null ? "" : productVariant.name;

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        ajax("/cart/add", params, true);
    }

    /**
     * Webservice: /cart/update
     */
    public void update(Context context, int cartItemId, int number) {
        mContext = context;

        cartupdateRequest request = new cartupdateRequest();
        request.rec_id = cartItemId;
        request.new_number = number;

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        if (mUpdatingItems == null) {
            mUpdatingItems = new HashMap<>();
        }
        // Queued before the request goes out, so onSuccess can find the new quantity when the
        // reply comes back.
        mUpdatingItems.put(cartItemId, number);

        ajax("/cart/update", params, true);
    }

    /**
     * Webservice: /cart/delete
     */
    public void remove(Context context, int itemId) {
        mContext = context;

        cartdeleteRequest request = new cartdeleteRequest();
        // The id goes out as a decimal string; onSuccess matches it against product.id, not
        // against item_id as update does.
        request.product_ids = String.format("%d", itemId);

        Map<String, String> params = new HashMap<>();
        params.put("token", SESSION.getInstance().token);
        params.put("data", request.toJson().toString());

        if (mRemovingItems == null) {
            mRemovingItems = new ArrayList<>();
        }
        // Queued before sending, for the same reason as in update.
        mRemovingItems.add(itemId);

        ajax("/cart/delete", params, true);
    }

    @Override
    protected void onSuccess(String url, JSONObject json, AjaxStatus status) {
        // Endpoints are told apart by URL suffix. A /cart/lists reply replaces the cached cart
        // outright.
        if (url.endsWith("/cart/lists")) {
            CartFillResponse response = new CartFillResponse();
            response.fromJson(json);
            mShoppingCart = response.data;
        } else if (url.endsWith("/cart/update")) {
            // Every queued update is applied, not only the one this reply answers. Each id changes
            // the first product whose item_id matches, and ids not found in the cart are skipped.
            Iterator<Map.Entry<Integer, Integer>> iterator = mUpdatingItems.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Integer> entry = iterator.next();
                CartItemProduct findItem = null;
                for (CartItem item: mShoppingCart.items) {
                    for (CartItemProduct product: item.products) {
                        if (product.item_id == entry.getKey()) {
                            findItem = product;
                            break;
                        }
                    }
                    if (findItem != null) {
                        break;
                    }
                }

                if (findItem != null) {
                    findItem.quantity = entry.getValue();
                }
            }
            mUpdatingItems.clear();
        }  else if (url.endsWith("/cart/delete")) {
            // Each queued id removes only the first product with that id. A CartItem holding just
            // that product is dropped whole, so getShoppingCart never emits an empty header and
            // footer pair for it; otherwise only the product is taken out.
            for (int i = 0; i < mRemovingItems.size(); ++i) {
                CartItem removeItem = null;
                CartItemProduct removeProduct = null;
                for (CartItem item: mShoppingCart.items) {
                    for (CartItemProduct product : item.products) {
                        if (product.id == mRemovingItems.get(i)) {
                            removeItem = item;
                            removeProduct = product;
                            break;
                        }
                    }
                    if (removeItem != null) {
                        break;
                    }
                }

                if (removeItem != null) {
                    if (removeItem.products.size() == 1) {
                        mShoppingCart.items.remove(removeItem);
                    } else {
                        removeItem.products.remove(removeProduct);
                    }
                }
            }

            mRemovingItems.clear();
        }

        // Runs after the cache is patched, so whatever the base class does on success sees the
        // updated cart.
        super.onSuccess(url, json, status);
    }

    @Override
    protected void onFail(String url, JSONObject json, AjaxStatus status) {
        // Uses the context of the latest request and the error message of the last response the
        // base class kept.
        ToastView.showMessage(mContext, getLastResponseStatus().getErrorMessage());
        // A failed delete only drops the queue; the cached cart stays as it was.
        if (url.endsWith("/cart/delete")) {
            if (mRemovingItems != null) {
                mRemovingItems.clear();
            }
        } else if (url.endsWith("/cart/update")) {
            if (mUpdatingItems != null) {
                mUpdatingItems.clear();
            }
            // After a failed update the cart is fetched again without a dialog, so the cached
            // quantities come from the server again.
            getItems(mContext, false);
        }
        super.onFail(url, json, status);
    }
}
