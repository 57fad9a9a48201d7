/*
 * Builds a bottom-sheet dialog, entirely in code, where the user picks one member for each spec
 * attribute and a quantity. The arguments Bundle carries the product fields and the SpecBean as
 * JSON. onCreate turns the SpecBean's groups into a ProductModel and sizes mSelected to match.
 * buildView creates the header, one WrapLayout of chips per attribute, the counter and the confirm
 * button, and keeps the chip views in mChips. Every tap changes mSelected or mCount and then calls
 * refresh, which finds the matching combination with selectedComb and repaints price, stock,
 * summary and chip states from scratch; onConfirm checks the same state before calling the submit
 * listener.
 */
package io.github.solbevel.skulibray.specSelect;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import io.github.solbevel.skulibray.specSelect.bean.SpecBean;
import io.github.solbevel.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.solbevel.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.solbevel.skulibray.specSelect.sku.ProductModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Bottom sheet for choosing a spec combination and a quantity.
 * <p>
 * Each SkuName group is one attribute and its entries the members (dataid, datatext). A SkuList
 * entry is the combination of the members whose dataid is listed in its name (ids separated by
 * ",") or whose datatext is listed in its sku_name. A member is offered only when some in-stock
 * combination holds it together with the members already chosen in the other attributes.
 * On confirm the listener gets (type, combination, quantity, chosen members), type being the value
 * given to showDialog.
 */
public class SpecSelectFragment extends DialogFragment {
    /**
     * Tag under which showDialog adds the fragment to the activity's fragment manager.
     */
    private static final String TAG = "SpecSelectFragment";
    /**
     * Argument keys: showDialog writes them and onCreate reads them back, so both sides must use
     * the same names.
     */
    private static final String ARG_IMG = "img";
    private static final String ARG_NAME = "name";
    private static final String ARG_PRICE = "price";
    private static final String ARG_STOCK = "stock";
    private static final String ARG_TYPE = "type";
    private static final String ARG_SPEC = "spec";
    private static final String ARG_NO_STOCK_TIP = "no_stock_tip";

    /**
     * Colour of the chosen chip, the price and the confirm button; the next three are the chip
     * background, normal text, and the text of a member that cannot be chosen.
     */
    private static final int COLOR_SELECTED = 0xFFE4393C;
    private static final int COLOR_CHIP = 0xFFF2F2F2;
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_DISABLED_TEXT = 0xFFBBBBBB;

    /**
     * Listeners are plain fields, not arguments, so the caller sets them on the instance that
     * showDialog returns.
     */
    private ShowGoodImgListener mShowGoodImgListener;
    private SubmitSpecCombListener mSubmitSpecCombListener;

    private String mImg;
    private String mName;
    private String mPrice;
    private String mStock;
    private int mType;
    private String mNoStockTip;
    /**
     * mSpecBean keeps the raw combinations; mProductModel keeps the attributes in SkuName order,
     * so attribute index i means the same group in mSelected, mChips and the model.
     */
    private SpecBean mSpecBean;
    private ProductModel mProductModel;
    /**
     * Chosen member index per attribute, -1 when none.
     */
    private int[] mSelected;
    /**
     * Quantity to submit. It is reset to 1 whenever a chip changes the selection, because the
     * allowed maximum comes from the chosen combination.
     */
    private int mCount = 1;

    private ImageView mImageView;
    private TextView mPriceView;
    private TextView mStockView;
    private TextView mSelectedView;
    private TextView mCountView;
    /**
     * mChips.get(i).get(j) is the chip for member j of attribute i, the same indexes that
     * mSelected and available use.
     */
    private List<List<TextView>> mChips = new ArrayList<>();

    /**
     * Shows the dialog in activity and returns it, so the listeners can be set on the result.
     */
    public static SpecSelectFragment showDialog(FragmentActivity activity, String img, String name, String price,
                                                String stock, int type, SpecBean specBean, String noStockTip) {
        SpecSelectFragment fragment = new SpecSelectFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMG, img);
        args.putString(ARG_NAME, name);
        args.putString(ARG_PRICE, price);
        args.putString(ARG_STOCK, stock);
        args.putInt(ARG_TYPE, type);
        // The SpecBean travels as a JSON string, so the fragment can rebuild it from its arguments
        // alone.
        args.putString(ARG_SPEC, new Gson().toJson(specBean));
        args.putString(ARG_NO_STOCK_TIP, noStockTip);
        fragment.setArguments(args);
        // show commits a fragment transaction that runs later, so the dialog's views do not exist
        // yet when this returns.
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public SpecSelectFragment setShowGoodImgListener(ShowGoodImgListener listener) {
        mShowGoodImgListener = listener;
        // Repaint only once buildView has run; before that, the refresh at the end of
        // onCreateDialog picks up the listener.
        if (mImageView != null) {
            refresh();
        }
        // Returning this lets the call be chained onto showDialog.
        return this;
    }

    public void setSubmitSpecCombListener(SubmitSpecCombListener listener) {
        mSubmitSpecCombListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mImg = args.getString(ARG_IMG);
        mName = args.getString(ARG_NAME);
        mPrice = args.getString(ARG_PRICE);
        mStock = args.getString(ARG_STOCK);
        mType = args.getInt(ARG_TYPE);
        mNoStockTip = args.getString(ARG_NO_STOCK_TIP);
        // Gson gives null for a null or empty JSON string, hence the fallback to an empty bean.
        mSpecBean = new Gson().fromJson(args.getString(ARG_SPEC), SpecBean.class);
        if (mSpecBean == null) {
            mSpecBean = new SpecBean();
        }
        // An empty SkuList keeps the loops in selectedComb and available working; with it, every
        // member reads as unavailable.
        if (mSpecBean.getSkuList() == null) {
            mSpecBean.setSkuList(new ArrayList<SpecBean.SkuListBean>());
        }
        mProductModel = new ProductModel();
        // Each SkuName group becomes one attribute, in order. A group with a null list becomes an
        // attribute with no members.
        if (mSpecBean.getSkuName() != null) {
            for (SpecBean.SkuNameBean group : mSpecBean.getSkuName()) {
                ProductModel.AttributesEntity attribute = new ProductModel.AttributesEntity(group.getTitle());
                if (group.getList() != null) {
                    for (SpecBean.SkuNameBean.ListBean item : group.getList()) {
                        attribute.getAttributeMembers().add(
                                new ProductModel.AttributesEntity.AttributeMembersEntity(item.getDataid(), item.getDatatext()));
                    }
                }
                mProductModel.getAttributes().add(attribute);
            }
        }
        // One slot per attribute, all -1 so nothing starts chosen. With no attributes the array is
        // empty, and selectedComb then falls back to the product itself.
        mSelected = new int[mProductModel.getAttributes().size()];
        Arrays.fill(mSelected, -1);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView(getActivity()));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Bottom gravity with full width and wrap-content height makes the dialog sit as a sheet
        // along the bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fills price, stock, summary and chip states now that buildView has created the views
        // that refresh looks for.
        refresh();
        return dialog;
    }

    private View buildView(Context context) {
        int pad = dp(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        // 商品图、价格、库存、已选
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setPadding(pad, pad, pad, pad);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(mImageView, new LinearLayout.LayoutParams(dp(context, 90), dp(context, 90)));
        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, 0, 0, 0);
        // The name row is left out entirely when no name was given.
        if (!TextUtils.isEmpty(mName)) {
            TextView nameView = text(context, mName, 14, COLOR_TEXT);
            nameView.setMaxLines(2);
            info.addView(nameView);
        }
        // Price, stock and summary start empty; refresh fills them.
        mPriceView = text(context, "", 18, COLOR_SELECTED);
        info.addView(mPriceView);
        mStockView = text(context, "", 13, Color.GRAY);
        info.addView(mStockView);
        mSelectedView = text(context, "", 13, COLOR_TEXT);
        info.addView(mSelectedView);
        header.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text(context, "×", 22, Color.GRAY);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(header);

        // 规格 + 数量
        MaxHeightScrollView scroll = new MaxHeightScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, 0, pad, pad);
        // Cleared so that chips from an earlier build do not stay in mChips, which refresh walks
        // by attribute index.
        mChips.clear();
        List<ProductModel.AttributesEntity> attributes = mProductModel.getAttributes();
        for (int i = 0; i < attributes.size(); i++) {
            TextView title = text(context, attributes.get(i).getName(), 14, COLOR_TEXT);
            title.setPadding(0, pad, 0, dp(context, 8));
            body.addView(title);
            WrapLayout chipsLayout = new WrapLayout(context, dp(context, 10));
            List<TextView> chips = new ArrayList<>();
            List<ProductModel.AttributesEntity.AttributeMembersEntity> members = attributes.get(i).getAttributeMembers();
            for (int j = 0; j < members.size(); j++) {
                TextView chip = text(context, members.get(j).getName(), 13, COLOR_TEXT);
                chip.setPadding(pad, dp(context, 6), pad, dp(context, 6));
                final int attr = i;
                final int member = j;
                chip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen member again clears it back to -1; tapping another
                        // member replaces it. Disabled chips receive no clicks, so only members
                        // that available allowed, or the one already chosen, reach this line.
                        mSelected[attr] = mSelected[attr] == member ? -1 : member;
                        mCount = 1;
                        refresh();
                    }
                });
                chipsLayout.addView(chip);
                chips.add(chip);
            }
            mChips.add(chips);
            body.addView(chipsLayout);
        }

        LinearLayout countRow = new LinearLayout(context);
        countRow.setOrientation(LinearLayout.HORIZONTAL);
        countRow.setGravity(Gravity.CENTER_VERTICAL);
        countRow.setPadding(0, pad, 0, 0);
        countRow.addView(text(context, "购买数量", 14, COLOR_TEXT),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView minus = counterButton(context, "-");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1.
                if (mCount > 1) {
                    mCount--;
                    refresh();
                }
            }
        });
        countRow.addView(minus);
        mCountView = text(context, "1", 14, COLOR_TEXT);
        mCountView.setGravity(Gravity.CENTER);
        countRow.addView(mCountView, new LinearLayout.LayoutParams(dp(context, 44), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView plus = counterButton(context, "+");
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // maxCount is the chosen combination's stock, or the product stock. For example,
                // with stock 3 the count stops at 3 and further taps only show the toast; with
                // stock 0 every tap toasts and the count stays 1.
                if (mCount < maxCount()) {
                    mCount++;
                    refresh();
                } else {
                    Toast.makeText(getActivity(), "超出库存", Toast.LENGTH_SHORT).show();
                }
            }
        });
        countRow.addView(plus);
        body.addView(countRow);
        scroll.addView(body);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView confirm = text(context, "确定", 16, Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundColor(COLOR_SELECTED);
        confirm.setPadding(pad, pad, pad, pad);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void onConfirm() {
        // Checks run in order: every attribute must be chosen (the toast names the first missing
        // one), then a combination must have stock; only then is it handed over and the dialog
        // closed.
        for (int i = 0; i < mSelected.length; i++) {
            if (mSelected[i] < 0) {
                Toast.makeText(getActivity(), "请选择 " + mProductModel.getAttributes().get(i).getName(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        SpecBean.SkuListBean comb = selectedComb();
        // No SkuList entry holds all the chosen members, or the one that does has no stock left:
        // show the caller's tip and keep the dialog open.
        if (comb == null || comb.getStock() <= 0) {
            Toast.makeText(getActivity(), mNoStockTip, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSubmitSpecCombListener != null) {
            // selectedMembers needs every slot to be non-negative, which the loop above has
            // checked.
            mSubmitSpecCombListener.onSubmit(mType, comb, mCount, selectedMembers());
        }
        dismiss();
    }

    /**
     * The combination of the chosen members once every attribute has one. Without attributes it
     * is the only SkuList entry, or one made from the product's own price and stock.
     */
    private SpecBean.SkuListBean selectedComb() {
        List<SpecBean.SkuListBean> skuList = mSpecBean.getSkuList();
        // With no attributes nothing can be matched, so the first SkuList entry stands for the
        // product. If there is none, a combination is built from the header price, stock and
        // image, with empty names.
        if (mSelected.length == 0) {
            if (skuList.size() > 0) {
                return skuList.get(0);
            }
            SpecBean.SkuListBean bean = new SpecBean.SkuListBean();
            bean.setPrice(mPrice);
            // parseInt gives 0 for null or non-numeric stock text.
            bean.setStock(parseInt(mStock));
            bean.setSkuImg(mImg);
            bean.setName("");
            bean.setSku_name("");
            return bean;
        }
        // Any attribute that is still unchosen means there is no single combination yet.
        for (int s : mSelected) {
            if (s < 0) {
                return null;
            }
        }
        // The first entry in list order that holds every chosen member wins. Stock is not checked
        // here; the callers check it.
        for (SpecBean.SkuListBean bean : skuList) {
            if (holdsSelection(bean, -1)) {
                return bean;
            }
        }
        return null;
    }

    private List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedMembers() {
        // Returns one member per attribute, in attribute order. Every mSelected slot must already
        // be chosen, because get(-1) throws IndexOutOfBoundsException.
        List<ProductModel.AttributesEntity.AttributeMembersEntity> members = new ArrayList<>();
        for (int i = 0; i < mSelected.length; i++) {
            members.add(mProductModel.getAttributes().get(i).getAttributeMembers().get(mSelected[i]));
        }
        return members;
    }

    /**
     * Whether bean holds every chosen member, the attribute skip excepted.
     */
    private boolean holdsSelection(SpecBean.SkuListBean bean, int skip) {
        // skip is the attribute to ignore; -1 matches no index, so every chosen attribute is
        // checked. Attributes that are not chosen never fail the test.
        for (int i = 0; i < mSelected.length; i++) {
            if (i != skip && mSelected[i] >= 0
                    && !holds(bean, mProductModel.getAttributes().get(i).getAttributeMembers().get(mSelected[i]))) {
                return false;
            }
        }
        return true;
    }

    private boolean holds(SpecBean.SkuListBean bean, ProductModel.AttributesEntity.AttributeMembersEntity member) {
        // A member belongs to a combination when its dataid is among the parts of the entry's
        // name, or its datatext is among the parts of sku_name. Either match is enough, and a null
        // id or text only turns off its own half.
        return (member.getAttributeMemberId() != null && parts(bean.getName()).contains(member.getAttributeMemberId()))
                || (member.getName() != null && parts(bean.getSku_name()).contains(member.getName()));
    }

    /**
     * Splits on runs of commas, semicolons, full-width commas and whitespace, and also keeps the
     * whole trimmed string. For example, "12, 34" gives {"12, 34", "12", "34"}, so member id "34"
     * matches. Null gives an empty set.
     */
    private static Set<String> parts(String value) {
        Set<String> set = new HashSet<>();
        if (value != null) {
            // Keeping the whole value lets a member whose own text contains a space or comma still
            // match an entry that lists only that member.
            set.add(value.trim());
            for (String part : value.split("[,;，\\s]+")) {
                if (part.length() > 0) {
                    set.add(part);
                }
            }
        }
        return set;
    }

    private boolean available(int attr, int member) {
        // A member is offered when some in-stock entry holds it together with every member chosen
        // in the other attributes. Its own attribute is skipped, so the other choices there stay
        // open. For example, with sku_names "red,S" (stock 2) and "blue,M" (stock 0) and red
        // chosen, blue and M are disabled and S stays enabled.
        ProductModel.AttributesEntity.AttributeMembersEntity m = mProductModel.getAttributes().get(attr).getAttributeMembers().get(member);
        for (SpecBean.SkuListBean bean : mSpecBean.getSkuList()) {
            if (bean.getStock() > 0 && holds(bean, m) && holdsSelection(bean, attr)) {
                return true;
            }
        }
        return false;
    }

    private int maxCount() {
        // Until every attribute is chosen, the product's own stock is the limit.
        SpecBean.SkuListBean comb = selectedComb();
        if (comb != null) {
            return comb.getStock();
        }
        return parseInt(mStock);
    }

    private void refresh() {
        // The listener setter may call this before buildView has run; without views there is
        // nothing to update.
        if (mPriceView == null) {
            return;
        }
        SpecBean.SkuListBean comb = selectedComb();
        // The combination's own image is used when it has one; otherwise the product image.
        String img = comb != null && !TextUtils.isEmpty(comb.getSkuImg()) ? comb.getSkuImg() : mImg;
        if (mShowGoodImgListener != null && !TextUtils.isEmpty(img)) {
            mShowGoodImgListener.displayImg(mImageView, img);
        }
        // Until the choice is complete, price and stock show the product's own values.
        mPriceView.setText("¥" + (comb != null ? comb.getPrice() : mPrice));
        mStockView.setText("库存 " + (comb != null ? String.valueOf(comb.getStock()) : String.valueOf(parseInt(mStock))) + " 件");

        // chosen collects member names and missing collects the names of attributes still open.
        // Each entry starts with a space, so the chosen list is trimmed while the missing list
        // keeps one space after the prompt, as in "请选择 尺码".
        StringBuilder chosen = new StringBuilder();
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < mSelected.length; i++) {
            ProductModel.AttributesEntity attribute = mProductModel.getAttributes().get(i);
            if (mSelected[i] >= 0) {
                chosen.append(' ').append(attribute.getAttributeMembers().get(mSelected[i]).getName());
            } else {
                missing.append(' ').append(attribute.getName());
            }
        }
        // A missing attribute wins over the chosen list; with no attributes at all, the summary is
        // empty.
        if (missing.length() > 0) {
            mSelectedView.setText("请选择" + missing);
        } else if (chosen.length() > 0) {
            mSelectedView.setText("已选：" + chosen.toString().trim());
        } else {
            mSelectedView.setText("");
        }
        mCountView.setText(String.valueOf(mCount));

        // Repaints every chip from the current state: the chosen member red with white text, an
        // available one grey, and the rest grey with faded text and disabled. The chosen chip
        // stays enabled even when it is no longer available, so it can still be tapped off.
        for (int i = 0; i < mChips.size(); i++) {
            List<TextView> chips = mChips.get(i);
            for (int j = 0; j < chips.size(); j++) {
                TextView chip = chips.get(j);
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(chip.getContext(), 4));
                if (mSelected[i] == j) {
                    bg.setColor(COLOR_SELECTED);
                    chip.setTextColor(Color.WHITE);
                    chip.setEnabled(true);
                } else if (available(i, j)) {
                    bg.setColor(COLOR_CHIP);
                    chip.setTextColor(COLOR_TEXT);
                    chip.setEnabled(true);
                } else {
                    bg.setColor(COLOR_CHIP);
                    chip.setTextColor(COLOR_DISABLED_TEXT);
                    chip.setEnabled(false);
                }
                chip.setBackgroundDrawable(bg);
            }
        }
    }

    private static int parseInt(String value) {
        try {
            // Null text throws NullPointerException from trim, and that is caught too, so null or
            // non-numeric text gives 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static int dp(Context context, int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, and adding 0.5 makes it 32.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static TextView text(Context context, String value, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(value);
        // The one-argument setTextSize takes scaled pixels (sp).
        tv.setTextSize(sp);
        tv.setTextColor(color);
        return tv;
    }

    private static TextView counterButton(Context context, String value) {
        TextView tv = text(context, value, 16, COLOR_TEXT);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(COLOR_CHIP);
        bg.setCornerRadius(dp(context, 4));
        tv.setBackgroundDrawable(bg);
        // A preset 32 dp square, used because countRow.addView is called without its own params.
        tv.setLayoutParams(new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32)));
        return tv;
    }

    /**
     * Lays its children out in rows, wrapping at the right edge.
     */
    static class WrapLayout extends ViewGroup {
        /**
         * Gap both between chips in a row and between rows.
         */
        private int mSpacing;

        WrapLayout(Context context, int spacing) {
            super(context);
            mSpacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Row width inside the padding. UNSPECIFIED means no limit, so every child goes on one
            // row.
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                maxWidth = Integer.MAX_VALUE;
            }
            int x = 0;
            int rowHeight = 0;
            int height = 0;
            int widest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each child may be at most one row wide (clamped to 0 when the padding exceeds
                // the width) and as tall as it likes.
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                // Wrap only when the row already holds something, so a child wider than the row
                // gets a row of its own instead of leaving an empty row. For example, with max
                // 300, spacing 10 and widths 100, 100, 120: x goes 110, then 220, then 220+120 >
                // 300 starts row two with x = 130, and widest stays 210.
                if (x > 0 && x + w > maxWidth) {
                    height += rowHeight + mSpacing;
                    x = 0;
                    rowHeight = 0;
                }
                x += w + mSpacing;
                // x carries a trailing spacing, which is taken off when recording the widest row.
                widest = Math.max(widest, x - mSpacing);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            // Adds the last row's height, with no spacing after it.
            height += rowHeight;
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? widest + getPaddingLeft() + getPaddingRight()
                    : MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Repeats the wrapping from onMeasure with the final width, so the rows land where the
            // measured height assumed.
            int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
            int x = 0;
            int y = getPaddingTop();
            int rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x > 0 && x + w > maxWidth) {
                    y += rowHeight + mSpacing;
                    x = 0;
                    rowHeight = 0;
                }
                child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
                x += w + mSpacing;
                rowHeight = Math.max(rowHeight, h);
            }
        }
    }

    /**
     * A scroll view no taller than 60% of the screen, so the confirm button stays visible.
     */
    static class MaxHeightScrollView extends ScrollView {
        MaxHeightScrollView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Caps the height at three fifths of the screen; for example, 1920 px gives 1152.
            // AT_MOST lets shorter content stay short.
            int max = getResources().getDisplayMetrics().heightPixels * 3 / 5;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
        }
    }
}
