/*
 * Connects EditAddressActivity's views and click handlers through ButterKnife. The constructor
 * looks up each bound field by id under a root view and casts it to the expected widget type. It
 * also attaches debouncing click listeners that forward to onClicked for the region row and
 * onClick for the save button. unbind reverses all of this and may run only once per binding.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SwitchButton;
import com.mp.subeiwoker.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    /**
     * These keep the region row and the save button so unbind can detach their listeners.
     */
    private View view7f090271;
    private View view7f090080;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type, with the quoted field name in
        // the message.
        target.etAddressName = Utils.findRequiredViewAsType(source, R.id.et_address_name, "field 'etAddressName'", EditText.class);
        target.etAddressTelephone = Utils.findRequiredViewAsType(source, R.id.et_address_telephone, "field 'etAddressTelephone'", EditText.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvSelectRegion = Utils.findRequiredViewAsType(source, R.id.tv_select_region, "field 'tvSelectRegion'", TextView.class);
        // The region row is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.rl_addadress_area, "field 'rlAddadressArea' and method 'onClicked'");
        target.rlAddadressArea = Utils.castView(view, R.id.rl_addadress_area, "field 'rlAddadressArea'", LinearLayout.class);
        view7f090271 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one tap opens the area picker
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.etAddressDesc = Utils.findRequiredViewAsType(source, R.id.et_address_desc, "field 'etAddressDesc'", EditText.class);
        target.llLoanName = Utils.findRequiredViewAsType(source, R.id.ll_loan_name, "field 'llLoanName'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        view7f090080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onClick's id switch matches the save button.
                target.onClick(p0);
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb_feed_switch, "field 'switchButton'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAddressActivity target = this.target;
        // The target is nulled before the fields, so a second unbind call throws here instead of
        // clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAddressName = null;
        target.etAddressTelephone = null;
        target.tvRegion = null;
        target.tvSelectRegion = null;
        target.rlAddadressArea = null;
        target.textView3 = null;
        target.etAddressDesc = null;
        target.llLoanName = null;
        target.btnSave = null;
        target.layout = null;
        target.switchButton = null;

        // Removing the listeners stops the views from keeping references to the activity after
        // unbinding.
        view7f090271.setOnClickListener(null);
        view7f090271 = null;
        view7f090080.setOnClickListener(null);
        view7f090080 = null;
    }
}
