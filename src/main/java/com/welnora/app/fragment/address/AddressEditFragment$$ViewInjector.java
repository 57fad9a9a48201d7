/*
 * Binds the address-edit fragment's fields to views in the inflated layout and wires their events.
 * The consignee, phone and detail-address fields forward every text change to
 * target.onTextChanged, the area view calls onSelectRegion on click, and the delete-button view
 * calls onSetDefault. inject must run before the fragment touches any bound field. reset sets them
 * all back to null so the fragment holds no views once its view is gone.
 */
package com.welnora.app.fragment.address;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.itina.apk.R;

public class AddressEditFragment$$ViewInjector<T extends AddressEditFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is absent, so a layout missing any of
        // these ids fails here. The description string only feeds that error message.
        view = (View) finder.findRequiredView(source, R.id.et_consignee, "field 'et_username' and method 'onTextChanged'");
        target.et_username = (EditText) finder.castView(view, R.id.et_consignee, "field 'et_username'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The phone field uses the same watcher as the consignee field, so either edit re-runs the
        // enable check.
        view = (View) finder.findRequiredView(source, R.id.et_tele, "field 'et_tele' and method 'onTextChanged'");
        target.et_tele = (EditText) finder.castView(view, R.id.et_tele, "field 'et_tele'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Zipcode gets no watcher, so editing it never changes mIsValid or the button state.
        target.et_zipcode = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_zipcode, "field 'et_zipcode'"), R.id.et_zipcode, "field 'et_zipcode'");
        view = (View) finder.findRequiredView(source, R.id.et_address, "field 'et_address' and method 'onTextChanged'");
        target.et_address = (EditText) finder.castView(view, R.id.et_address, "field 'et_address'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
        view = (View) finder.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'onSelectRegion'");
        target.tv_area = (TextView) finder.castView(view, R.id.tv_area, "field 'tv_area'");
        // ButterKnife's debouncing listener drops a rapid repeat click, so one quick double tap
        // opens the region dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectRegion();
            }
        });
        // The tv_delbtn id is bound to field tv_submit, and its click goes to onSetDefault.
        view = (View) finder.findRequiredView(source, R.id.tv_delbtn, "field 'tv_submit' and method 'onSetDefault'");
        target.tv_submit = (TextView) finder.castView(view, R.id.tv_delbtn, "field 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetDefault();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Called through ButterKnife.reset in onDestroyView.
        target.et_username = null;
        target.et_tele = null;
        target.et_zipcode = null;
        target.et_address = null;
        target.tv_area = null;
        target.tv_submit = null;
    }

}
