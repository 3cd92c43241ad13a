/*
 * Binds the personal-data screen's views into its activity's fields and sends clicks on seven
 * views to the activity's single onClick, which tells them apart by view id. The constructor looks
 * each view up under a source view, casts it to the field's type and keeps its own reference to
 * every clickable view. unbind later clears both the activity's fields and those listeners.
 * Binding has to run on the UI thread after the layout is set, and unbind may run only once.
 */
package com.mp.subeiwoker.ui.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvotix.library.widget.SettingBar;
import com.mp.subeiwoker.R;

/**
 * 个人资料
 */
public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * Each click-view field keeps the raw view so unbind can still detach its listener after the
   * matching activity field has been nulled.
   */
  private View nameClickView;

  private View addressClickView;

  private View phoneClickView;

  private View realAuthClickView;

  private View levelClickView;

  private View contactPhoneClickView;

  private View headContainerClickView;

  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field when the id is missing from
    // the layout or the view is not of the requested type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.iv_person_data_head, "field 'mHeadView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sb_person_data_name, "field 'mNameView' and method 'onClick'");
    target.mNameView = Utils.castView(view, R.id.sb_person_data_name, "field 'mNameView'", SettingBar.class);
    nameClickView = view;
    // The debouncing listener drops repeated clicks that arrive before the pending one is handled.
    // It passes the clicked view on, so onClick must switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_data_address, "field 'mAddressView' and method 'onClick'");
    // The address view is cast to TextView rather than SettingBar, so the layout may hold any
    // TextView at this id.
    target.mAddressView = Utils.castView(view, R.id.sb_person_data_address, "field 'mAddressView'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_data_phone, "field 'mPhoneView' and method 'onClick'");
    target.mPhoneView = Utils.castView(view, R.id.sb_person_data_phone, "field 'mPhoneView'", SettingBar.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_data_real_auth, "field 'mSbRealAuth' and method 'onClick'");
    target.mSbRealAuth = Utils.castView(view, R.id.sb_person_data_real_auth, "field 'mSbRealAuth'", SettingBar.class);
    realAuthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_data_level, "field 'mSbLevel' and method 'onClick'");
    target.mSbLevel = Utils.castView(view, R.id.sb_person_data_level, "field 'mSbLevel'", SettingBar.class);
    levelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_person_data_contact_phone, "field 'mSbContactPhone' and method 'onClick'");
    target.mSbContactPhone = Utils.castView(view, R.id.sb_person_data_contact_phone, "field 'mSbContactPhone'", SettingBar.class);
    contactPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head container gets a click listener but no field, which is why unbind resets no
    // activity field for it; the image inside is bound separately as mHeadView.
    view = Utils.findRequiredView(source, R.id.fl_person_data_head, "method 'onClick'");
    headContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDataActivity target = this.target;
    // target was cleared by the first call, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mNameView = null;
    target.mAddressView = null;
    target.mPhoneView = null;
    target.mSbRealAuth = null;
    target.mSbLevel = null;
    target.mSbContactPhone = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    realAuthClickView.setOnClickListener(null);
    realAuthClickView = null;
    levelClickView.setOnClickListener(null);
    levelClickView = null;
    contactPhoneClickView.setOnClickListener(null);
    contactPhoneClickView = null;
    headContainerClickView.setOnClickListener(null);
    headContainerClickView = null;
  }
}
