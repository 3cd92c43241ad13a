package com.mp.subeiwoker.di.component;

import android.app.Activity;

import com.mp.subeiwoker.di.module.ActivityModule;
import com.mp.subeiwoker.di.scope.ActivityScope;
import com.mp.subeiwoker.ui.activitys.AddressManageActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillActivity;
import com.mp.subeiwoker.ui.activitys.CertifiedSkillMgrActivity;
import com.mp.subeiwoker.ui.activitys.CodeSafeCheckActivity;
import com.mp.subeiwoker.ui.activitys.CollageActivity;
import com.mp.subeiwoker.ui.activitys.CollageClassifyActivity;
import com.mp.subeiwoker.ui.activitys.CollectVerifyActivity;
import com.mp.subeiwoker.ui.activitys.CommentMgrActivity;
import com.mp.subeiwoker.ui.activitys.ComplateUserInfoActivity;
import com.mp.subeiwoker.ui.activitys.DataCenterActivity;
import com.mp.subeiwoker.ui.activitys.DepositeActivity;
import com.mp.subeiwoker.ui.activitys.DepositeBackActivity;
import com.mp.subeiwoker.ui.activitys.EditAddressActivity;
import com.mp.subeiwoker.ui.activitys.FeedBackActivity;
import com.mp.subeiwoker.ui.activitys.GoodsBuyActivity;
import com.mp.subeiwoker.ui.activitys.GoodsDetailActivity;
import com.mp.subeiwoker.ui.activitys.HelpActivity;
import com.mp.subeiwoker.ui.activitys.LoginActivity;
import com.mp.subeiwoker.ui.activitys.MainActivity;
import com.mp.subeiwoker.ui.activitys.ModifyPayPwdActivity;
import com.mp.subeiwoker.ui.activitys.MsgListActivity;
import com.mp.subeiwoker.ui.activitys.MyAccountActivity;
import com.mp.subeiwoker.ui.activitys.MyInfoActivity;
import com.mp.subeiwoker.ui.activitys.MyOrderListActivity;
import com.mp.subeiwoker.ui.activitys.OfferEmptyActivity;
import com.mp.subeiwoker.ui.activitys.OfferPriceActivity;
import com.mp.subeiwoker.ui.activitys.OfferSupplyActivity;
import com.mp.subeiwoker.ui.activitys.OrderActivity;
import com.mp.subeiwoker.ui.activitys.OrderDetailActivity;
import com.mp.subeiwoker.ui.activitys.OrderMarkExceptionActivity;
import com.mp.subeiwoker.ui.activitys.OrderPayBaseActivity;
import com.mp.subeiwoker.ui.activitys.OrderSubmitCheckActivity;
import com.mp.subeiwoker.ui.activitys.OrderTimeActivity;
import com.mp.subeiwoker.ui.activitys.PasswordForgetActivity;
import com.mp.subeiwoker.ui.activitys.PasswordResetActivity;
import com.mp.subeiwoker.ui.activitys.PersonalDataActivity;
import com.mp.subeiwoker.ui.activitys.RankActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthActivity;
import com.mp.subeiwoker.ui.activitys.RealAuthInfoActivity;
import com.mp.subeiwoker.ui.activitys.RegisterActivity;
import com.mp.subeiwoker.ui.activitys.RichTextActivity;
import com.mp.subeiwoker.ui.activitys.RuleActivity;
import com.mp.subeiwoker.ui.activitys.RulebackActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaInfoActivity;
import com.mp.subeiwoker.ui.activitys.ServiceAreaUpdateActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyChooseActivity;
import com.mp.subeiwoker.ui.activitys.ServiceClassifyMgrActivity;
import com.mp.subeiwoker.ui.activitys.ServiceDelayActivity;
import com.mp.subeiwoker.ui.activitys.SettingActivity;
import com.mp.subeiwoker.ui.activitys.TakeCashActivity;
import com.mp.subeiwoker.ui.activitys.WalletActivity;
import com.mp.subeiwoker.ui.activitys.WalletRecord2Activity;
import com.mp.subeiwoker.ui.activitys.WalletRecordActivity;

import dagger.Component;

/**
 * Activity-scoped graph built per activity on top of AppComponent, whose exposed bindings it can
 * use.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the Activity provided by ActivityModule to anything built from this component.
     */
    Activity getActivity();

    /**
     * Dagger fills only the fields visible on the declared parameter type, so each activity needs
     * its own overload here; passing it through a supertype would leave its own fields unset. A
     * new activity that uses injection must be added to this list.
     */
    void inject(MainActivity mainActivity);
    void inject(CollageActivity mainActivity);
    void inject(CollageClassifyActivity mainActivity);
    void inject(GoodsDetailActivity mainActivity);
    void inject(GoodsBuyActivity mainActivity);
    void inject(OrderActivity mainActivity);
    void inject(MsgListActivity mainActivity);
    void inject(MyOrderListActivity mainActivity);
    void inject(MyAccountActivity mainActivity);
    void inject(MyInfoActivity mainActivity);
    void inject(PersonalDataActivity mainActivity);
    void inject(SettingActivity mainActivity);
    void inject(AddressManageActivity mainActivity);
    void inject(EditAddressActivity mainActivity);
    void inject(FeedBackActivity mainActivity);
    void inject(HelpActivity mainActivity);
    void inject(CertifiedSkillActivity mainActivity);
    void inject(CertifiedSkillMgrActivity mainActivity);
    void inject(CollectVerifyActivity mainActivity);
    void inject(DataCenterActivity mainActivity);
    void inject(OrderDetailActivity mainActivity);
    void inject(RankActivity mainActivity);
    void inject(CommentMgrActivity mainActivity);
    void inject(WalletActivity mainActivity);
    void inject(WalletRecordActivity mainActivity);
    void inject(WalletRecord2Activity mainActivity);
    void inject(TakeCashActivity mainActivity);
    void inject(OfferPriceActivity mainActivity);
    void inject(OfferEmptyActivity mainActivity);
    void inject(ComplateUserInfoActivity mainActivity);
    void inject(RealAuthActivity mainActivity);
    void inject(RealAuthInfoActivity mainActivity);
    void inject(ServiceAreaUpdateActivity mainActivity);
    void inject(ServiceAreaInfoActivity mainActivity);
    void inject(RichTextActivity mainActivity);
    void inject(ServiceDelayActivity mainActivity);
    void inject(OrderMarkExceptionActivity mainActivity);
    void inject(OfferSupplyActivity mainActivity);
    void inject(ModifyPayPwdActivity mainActivity);
    void inject(PasswordResetActivity mainActivity);
    void inject(LoginActivity mainActivity);
    void inject(RegisterActivity mainActivity);
    void inject(PasswordForgetActivity mainActivity);
    void inject(CodeSafeCheckActivity mainActivity);
    void inject(OrderSubmitCheckActivity mainActivity);
    void inject(OrderPayBaseActivity mainActivity);
    void inject(OrderTimeActivity mainActivity);
    void inject(RuleActivity mainActivity);
    void inject(RulebackActivity mainActivity);
    void inject(DepositeActivity mainActivity);
    void inject(DepositeBackActivity mainActivity);
    void inject(ServiceClassifyMgrActivity mainActivity);
    void inject(ServiceClassifyChooseActivity mainActivity);
}
