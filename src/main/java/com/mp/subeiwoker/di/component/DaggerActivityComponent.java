/*
 * Wires presenters into the app's screens: each inject overload is given an activity and, for most
 * screen types, builds a fresh presenter with a no-argument constructor and passes it to the
 * activity through BaseMvpActivity_MembersInjector. A component is obtained only through
 * builder(), whose build() demands both an ActivityModule and an AppComponent before the private
 * constructor runs. That constructor calls initialize, which wraps the module's activity factory
 * in a DoubleCheck so that getActivity returns one cached Activity per component. Three overloads,
 * for MainActivity, OrderActivity and MyOrderListActivity, have empty bodies and inject nothing.
 */
package com.mp.subeiwoker.di.component;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.di.module.ActivityModule;
import com.mp.subeiwoker.di.module.ActivityModule_ProvideActivityFactory;
import com.mp.subeiwoker.presenter.AddresListPresenter;
import com.mp.subeiwoker.presenter.CertifiedSkillPresenter;
import com.mp.subeiwoker.presenter.CollagePresenter;
import com.mp.subeiwoker.presenter.CommentMgrPresenter;
import com.mp.subeiwoker.presenter.DataCenterPresenter;
import com.mp.subeiwoker.presenter.DepositePresenter;
import com.mp.subeiwoker.presenter.EditAddressPresenter;
import com.mp.subeiwoker.presenter.FeedbackPresenter;
import com.mp.subeiwoker.presenter.GoodsPresenter;
import com.mp.subeiwoker.presenter.LoginPresenter;
import com.mp.subeiwoker.presenter.ModifyPayPwdPresenter;
import com.mp.subeiwoker.presenter.MsgListPresenter;
import com.mp.subeiwoker.presenter.MyAccountPresenter;
import com.mp.subeiwoker.presenter.OfferEmptyGoPresenter;
import com.mp.subeiwoker.presenter.OfferPricePresenter;
import com.mp.subeiwoker.presenter.OfferSupplyPresenter;
import com.mp.subeiwoker.presenter.OrderDetailPresenter;
import com.mp.subeiwoker.presenter.OrderMarkExceptionPresenter;
import com.mp.subeiwoker.presenter.OrderOpPresenter;
import com.mp.subeiwoker.presenter.OrderPayPresenter;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;
import com.mp.subeiwoker.presenter.PwdPresenter;
import com.mp.subeiwoker.presenter.RankPresenter;
import com.mp.subeiwoker.presenter.RealAuthPresenter;
import com.mp.subeiwoker.presenter.RichTextPresenter;
import com.mp.subeiwoker.presenter.RulePresenter;
import com.mp.subeiwoker.presenter.ServicePresenter;
import com.mp.subeiwoker.presenter.SettingPresenter;
import com.mp.subeiwoker.presenter.TakeCashPresenter;
import com.mp.subeiwoker.presenter.UserRegistePresenter;
import com.mp.subeiwoker.presenter.WalletPresenter;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Final and built only through its nested Builder, so the one way to get an instance is builder(),
 * then both setters, then build(); the result is returned as the ActivityComponent interface.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize during construction and read only by getActivity; being a DoubleCheck
   * wrapper, it calls the module's factory on the first get() and returns that same Activity
   * afterwards.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Private so that only Builder.build can call it, after both required parts have been checked;
   * initialize runs here, so the provider is already in place before any public method can be
   * reached.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; nothing is shared between builders, so two components
   * built this way each keep their own cached Activity.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Takes the Builder's module while it is still available; the Builder itself is not kept, so the
   * module reaches later calls only through the provider built here.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes the factory: the first get() creates the Activity from the
    // module and stores it, and later get() calls return the stored object without going back to
    // the factory, with the caching guarded against concurrent first calls.
    this.provideActivityProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
  }

  /**
   * Returns the same Activity object on every call for the life of this component, because the
   * provider behind it caches the first result.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Every non-empty inject overload follows this shape: it forwards to a private helper of
   * matching name and ignores that helper's return value, which the CanIgnoreReturnValue mark on
   * the helpers permits.
   */
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  @Override
  public void inject(PersonalDataActivity activity) {
    injectPersonalDataActivity(activity);
  }

  @Override
  public void inject(WalletActivity activity) {
    injectWalletActivity(activity);
  }

  @Override
  public void inject(WalletRecordActivity activity) {
    injectWalletRecordActivity(activity);
  }

  @Override
  public void inject(RuleActivity activity) {
    injectRuleActivity(activity);
  }

  @Override
  public void inject(RulebackActivity activity) {
    injectRulebackActivity(activity);
  }

  @Override
  public void inject(ServiceClassifyChooseActivity activity) {
    injectServiceClassifyChooseActivity(activity);
  }

  @Override
  public void inject(ServiceAreaInfoActivity activity) {
    injectServiceAreaInfoActivity(activity);
  }

  @Override
  public void inject(ServiceAreaUpdateActivity activity) {
    injectServiceAreaUpdateActivity(activity);
  }

  @Override
  public void inject(ServiceClassifyMgrActivity activity) {
    injectServiceClassifyMgrActivity(activity);
  }

  @Override
  public void inject(MyInfoActivity activity) {
    injectMyInfoActivity(activity);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    injectMyAccountActivity(activity);
  }

  @Override
  public void inject(TakeCashActivity activity) {
    injectTakeCashActivity(activity);
  }

  @Override
  public void inject(MsgListActivity activity) {
    injectMsgListActivity(activity);
  }

  /**
   * Empty body: a MainActivity passed here receives no presenter from this component, unlike the
   * screens whose overloads forward to a helper.
   */
  @Override
  public void inject(MainActivity activity) {
  }

  @Override
  public void inject(CollageClassifyActivity activity) {
    injectCollageClassifyActivity(activity);
  }

  @Override
  public void inject(CollageActivity activity) {
    injectCollageActivity(activity);
  }

  @Override
  public void inject(PasswordResetActivity activity) {
    injectPasswordResetActivity(activity);
  }

  @Override
  public void inject(PasswordForgetActivity activity) {
    injectPasswordForgetActivity(activity);
  }

  @Override
  public void inject(ComplateUserInfoActivity activity) {
    injectComplateUserInfoActivity(activity);
  }

  @Override
  public void inject(FeedBackActivity activity) {
    injectFeedBackActivity(activity);
  }

  @Override
  public void inject(RankActivity activity) {
    injectRankActivity(activity);
  }

  @Override
  public void inject(CommentMgrActivity activity) {
    injectCommentMgrActivity(activity);
  }

  @Override
  public void inject(DataCenterActivity activity) {
    injectDataCenterActivity(activity);
  }

  @Override
  public void inject(RichTextActivity activity) {
    injectRichTextActivity(activity);
  }

  @Override
  public void inject(DepositeActivity activity) {
    injectDepositeActivity(activity);
  }

  @Override
  public void inject(DepositeBackActivity activity) {
    injectDepositeBackActivity(activity);
  }

  @Override
  public void inject(OfferPriceActivity activity) {
    injectOfferPriceActivity(activity);
  }

  @Override
  public void inject(OfferSupplyActivity activity) {
    injectOfferSupplyActivity(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  @Override
  public void inject(OrderTimeActivity activity) {
    injectOrderTimeActivity(activity);
  }

  @Override
  public void inject(RealAuthActivity activity) {
    injectRealAuthActivity(activity);
  }

  @Override
  public void inject(OrderPayBaseActivity activity) {
    injectOrderPayBaseActivity(activity);
  }

  /**
   * Empty body, like the MainActivity overload: an OrderActivity gets nothing assigned by this
   * component.
   */
  @Override
  public void inject(OrderActivity activity) {
  }

  @Override
  public void inject(SettingActivity activity) {
    injectSettingActivity(activity);
  }

  @Override
  public void inject(WalletRecord2Activity activity) {
    injectWalletRecord2Activity(activity);
  }

  @Override
  public void inject(HelpActivity activity) {
    injectHelpActivity(activity);
  }

  /**
   * Empty body as well; a MyOrderListActivity is accepted but left untouched by this component.
   */
  @Override
  public void inject(MyOrderListActivity activity) {
  }

  @Override
  public void inject(OrderSubmitCheckActivity activity) {
    injectOrderSubmitCheckActivity(activity);
  }

  @Override
  public void inject(ServiceDelayActivity activity) {
    injectServiceDelayActivity(activity);
  }

  @Override
  public void inject(ModifyPayPwdActivity activity) {
    injectModifyPayPwdActivity(activity);
  }

  @Override
  public void inject(EditAddressActivity activity) {
    injectEditAddressActivity(activity);
  }

  @Override
  public void inject(AddressManageActivity activity) {
    injectAddressManageActivity(activity);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    injectGoodsDetailActivity(activity);
  }

  @Override
  public void inject(GoodsBuyActivity activity) {
    injectGoodsBuyActivity(activity);
  }

  @Override
  public void inject(OfferEmptyActivity activity) {
    injectOfferEmptyActivity(activity);
  }

  @Override
  public void inject(OrderMarkExceptionActivity activity) {
    injectOrderMarkExceptionActivity(activity);
  }

  @Override
  public void inject(CodeSafeCheckActivity activity) {
    injectCodeSafeCheckActivity(activity);
  }

  @Override
  public void inject(CollectVerifyActivity activity) {
    injectCollectVerifyActivity(activity);
  }

  @Override
  public void inject(RealAuthInfoActivity activity) {
    injectRealAuthInfoActivity(activity);
  }

  @Override
  public void inject(CertifiedSkillActivity activity) {
    injectCertifiedSkillActivity(activity);
  }

  @Override
  public void inject(CertifiedSkillMgrActivity activity) {
    injectCertifiedSkillMgrActivity(activity);
  }

  /**
   * Each helper below has this same two-step form: construct a new presenter with no arguments,
   * hand it to the activity through injectMPresenter, and return the activity that came in.
   */
  @CanIgnoreReturnValue
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // The presenter is created with new and gets no value from the module or the Activity
    // provider, so every call produces a separate instance; calling inject twice on one
    // LoginActivity passes it a second, distinct LoginPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());
    // Returning the same object lets a caller chain on the helper, though the public inject
    // overloads discard it.
    return instance;
  }

  @CanIgnoreReturnValue
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // The registration screen is given a UserRegistePresenter; PasswordResetActivity further down
    // receives this same presenter type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserRegistePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PersonalDataActivity injectPersonalDataActivity(PersonalDataActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalDataPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WalletActivity injectWalletActivity(WalletActivity instance) {
    // WalletActivity, WalletRecordActivity and WalletRecord2Activity all receive WalletPresenter,
    // but each inject call makes its own instance, so no state is shared between those screens
    // through this component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WalletPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WalletRecordActivity injectWalletRecordActivity(WalletRecordActivity instance) {
    // Same presenter type as WalletActivity above, yet constructed anew here, so this record
    // screen holds its own WalletPresenter object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WalletPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RuleActivity injectRuleActivity(RuleActivity instance) {
    // RuleActivity, RulebackActivity and HelpActivity are each given a new RulePresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RulePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RulebackActivity injectRulebackActivity(RulebackActivity instance) {
    // Receives a RulePresenter just as RuleActivity does; the two screens hold separate instances.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RulePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceClassifyChooseActivity injectServiceClassifyChooseActivity(
      ServiceClassifyChooseActivity instance) {
    // The four service screens (classify choose, area info, area update, classify manage) each get
    // their own new ServicePresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceAreaInfoActivity injectServiceAreaInfoActivity(ServiceAreaInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceAreaUpdateActivity injectServiceAreaUpdateActivity(
      ServiceAreaUpdateActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceClassifyMgrActivity injectServiceClassifyMgrActivity(
      ServiceClassifyMgrActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ServicePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyInfoActivity injectMyInfoActivity(MyInfoActivity instance) {
    // MyInfoActivity shares PersonalDataPresenter as a type with PersonalDataActivity,
    // ComplateUserInfoActivity and RealAuthInfoActivity; each gets a fresh instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalDataPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
    // MyAccountPresenter is also the type handed to CodeSafeCheckActivity below.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyAccountPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private TakeCashActivity injectTakeCashActivity(TakeCashActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new TakeCashPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MsgListActivity injectMsgListActivity(MsgListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MsgListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CollageClassifyActivity injectCollageClassifyActivity(
      CollageClassifyActivity instance) {
    // CollageClassifyActivity and CollageActivity both receive CollagePresenter, built separately
    // per inject call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CollagePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CollageActivity injectCollageActivity(CollageActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CollagePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
    // The reset screen reuses UserRegistePresenter, the type given to RegisterActivity, while
    // PasswordForgetActivity just below receives PwdPresenter instead.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new UserRegistePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PasswordForgetActivity injectPasswordForgetActivity(PasswordForgetActivity instance) {
    // PwdPresenter is handed only to this screen within the component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ComplateUserInfoActivity injectComplateUserInfoActivity(
      ComplateUserInfoActivity instance) {
    // Gets the same presenter type as PersonalDataActivity, built anew on each call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalDataPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private FeedBackActivity injectFeedBackActivity(FeedBackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new FeedbackPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RankActivity injectRankActivity(RankActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RankPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CommentMgrActivity injectCommentMgrActivity(CommentMgrActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CommentMgrPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private DataCenterActivity injectDataCenterActivity(DataCenterActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DataCenterPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RichTextActivity injectRichTextActivity(RichTextActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RichTextPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private DepositeActivity injectDepositeActivity(DepositeActivity instance) {
    // DepositeActivity and DepositeBackActivity each receive their own DepositePresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DepositePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private DepositeBackActivity injectDepositeBackActivity(DepositeBackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new DepositePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OfferPriceActivity injectOfferPriceActivity(OfferPriceActivity instance) {
    // OfferPricePresenter goes to this screen and also to ServiceDelayActivity further down.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OfferPricePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OfferSupplyActivity injectOfferSupplyActivity(OfferSupplyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OfferSupplyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // OrderDetailPresenter is handed only to OrderDetailActivity here.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderTimeActivity injectOrderTimeActivity(OrderTimeActivity instance) {
    // OrderTimeActivity receives OrderOpPresenter rather than a presenter of its own name;
    // OrderSubmitCheckActivity gets the same type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderOpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RealAuthActivity injectRealAuthActivity(RealAuthActivity instance) {
    // RealAuthPresenter is used for this screen and for CollectVerifyActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RealAuthPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderPayBaseActivity injectOrderPayBaseActivity(OrderPayBaseActivity instance) {
    // Registered against OrderPayBaseActivity only; an inject call must be made with that exact
    // static type to reach this overload, since overloads are chosen at compile time.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderPayPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SettingActivity injectSettingActivity(SettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new SettingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WalletRecord2Activity injectWalletRecord2Activity(WalletRecord2Activity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new WalletPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private HelpActivity injectHelpActivity(HelpActivity instance) {
    // HelpActivity is given a RulePresenter, the same type as the two rule screens above.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RulePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderSubmitCheckActivity injectOrderSubmitCheckActivity(
      OrderSubmitCheckActivity instance) {
    // Shares the OrderOpPresenter type with OrderTimeActivity, with a separate instance per call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderOpPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ServiceDelayActivity injectServiceDelayActivity(ServiceDelayActivity instance) {
    // ServiceDelayActivity is handed an OfferPricePresenter, the type OfferPriceActivity also
    // receives.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OfferPricePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ModifyPayPwdActivity injectModifyPayPwdActivity(ModifyPayPwdActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new ModifyPayPwdPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new EditAddressPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AddressManageActivity injectAddressManageActivity(AddressManageActivity instance) {
    // The address list screen gets AddresListPresenter while EditAddressActivity above gets
    // EditAddressPresenter; the two do not share an object.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new AddresListPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsDetailActivity injectGoodsDetailActivity(GoodsDetailActivity instance) {
    // GoodsDetailActivity and GoodsBuyActivity each receive a newly built GoodsPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private GoodsBuyActivity injectGoodsBuyActivity(GoodsBuyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new GoodsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OfferEmptyActivity injectOfferEmptyActivity(OfferEmptyActivity instance) {
    // The empty-offer screen receives OfferEmptyGoPresenter, a type handed out nowhere else in
    // this component.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OfferEmptyGoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderMarkExceptionActivity injectOrderMarkExceptionActivity(
      OrderMarkExceptionActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new OrderMarkExceptionPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CodeSafeCheckActivity injectCodeSafeCheckActivity(CodeSafeCheckActivity instance) {
    // CodeSafeCheckActivity receives MyAccountPresenter, the type also given to MyAccountActivity.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MyAccountPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CollectVerifyActivity injectCollectVerifyActivity(CollectVerifyActivity instance) {
    // CollectVerifyActivity is given a RealAuthPresenter, matching RealAuthActivity's presenter
    // type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new RealAuthPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private RealAuthInfoActivity injectRealAuthInfoActivity(RealAuthInfoActivity instance) {
    // Receives PersonalDataPresenter, the fourth screen in this component to get that type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new PersonalDataPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CertifiedSkillActivity injectCertifiedSkillActivity(CertifiedSkillActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CertifiedSkillPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CertifiedSkillMgrActivity injectCertifiedSkillMgrActivity(
      CertifiedSkillMgrActivity instance) {
    // CertifiedSkillActivity and CertifiedSkillMgrActivity both get CertifiedSkillPresenter, each
    // call building a new one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CertifiedSkillPresenter());
    return instance;
  }

  /**
   * Collects the two required parts; setters can be called in any order and repeated, with the
   * last value kept, but both must be set before build().
   */
  public static final class Builder {
    /**
     * Null until activityModule(...) is called; build() refuses to proceed while it is still null,
     * and the component's Activity provider is built from it.
     */
    private ActivityModule activityModule;

    /**
     * Null until appComponent(...) is set; build() checks it like the module, though nothing in
     * this file reads it after that check.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder can be obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each call constructs a new component from the current settings, so building twice from one
     * Builder yields two components with independent Activity caches.
     */
    public ActivityComponent build() {
      // A missing module fails here with IllegalStateException; since the check uses
      // getCanonicalName, the message reads "com.mp.subeiwoker.di.module.ActivityModule must be
      // set".
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checked after the module, so when both are missing the exception names ActivityModule;
      // with only this one unset the message is "com.mp.subeiwoker.di.component.AppComponent must
      // be set", as AppComponent lives in this package.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Reached only when both fields are non-null; the constructor then runs initialize with this
      // Builder.
      return new DaggerActivityComponent(this);
    }

    /**
     * Returns this Builder, so calls can be chained before build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      // Preconditions.checkNotNull throws NullPointerException at once on a null argument, so null
      // is caught at the setter rather than by build()'s IllegalStateException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Chains like the module setter; passing null fails immediately through the same null check.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
