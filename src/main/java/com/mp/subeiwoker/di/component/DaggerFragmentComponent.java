/*
 * Implements FragmentComponent. The Builder collects a FragmentModule and an AppComponent, build
 * checks that both are present, and the constructor wires the Activity provider from the module.
 * Each public inject overload forwards to a private helper, which hands the fragment a newly
 * constructed presenter through BaseMvpFragment_MembersInjector.injectMPresenter, so no presenter
 * instance is shared between fragments or between repeated injections. getActivity reads one
 * memoized provider, so a given component instance returns the same Activity every time.
 */
package com.mp.subeiwoker.di.component;

import android.app.Activity;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.di.module.FragmentModule;
import com.mp.subeiwoker.di.module.FragmentModule_ProvideActivityFactory;
import com.mp.subeiwoker.presenter.CollagePresenter;
import com.mp.subeiwoker.presenter.HomePresenter;
import com.mp.subeiwoker.presenter.MinePresenter;
import com.mp.subeiwoker.presenter.MsgPresenter;
import com.mp.subeiwoker.presenter.MyOrderPresenter;
import com.mp.subeiwoker.presenter.OrderGoodsPresenter;
import com.mp.subeiwoker.presenter.OrderHallPresenter;
import com.mp.subeiwoker.presenter.OrderMainPresenter;
import com.mp.subeiwoker.ui.fragments.CollageFragment;
import com.mp.subeiwoker.ui.fragments.HomeFragment;
import com.mp.subeiwoker.ui.fragments.MineFragment;
import com.mp.subeiwoker.ui.fragments.MsgFragment;
import com.mp.subeiwoker.ui.fragments.MyOrderFragment;
import com.mp.subeiwoker.ui.fragments.OfferRecordFragment;
import com.mp.subeiwoker.ui.fragments.OrderGoodsFragment;
import com.mp.subeiwoker.ui.fragments.OrderHallFragment;
import com.mp.subeiwoker.ui.fragments.OrderHomeFragment;
import com.mp.subeiwoker.ui.fragments.OrderSearchFragment;
import com.mp.subeiwoker.ui.fragments.ServiceAfterFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
  // Wrapped in DoubleCheck, so the module's factory runs at most once per component and later get
  // calls return the cached Activity.
  private Provider<Activity> provideActivityProvider;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Runs once from the constructor, after build has confirmed the module is non-null, so the
  // factory always receives a real module.
  private void initialize(final Builder builder) {
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
  }

  // Goes through the memoized provider, so repeated calls return the Activity produced on the
  // first one.
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    injectMineFragment(mineFragment);
  }

  @Override
  public void inject(OrderHomeFragment orderHomeFragment) {
    injectOrderHomeFragment(orderHomeFragment);
  }

  @Override
  public void inject(OrderHallFragment orderHallFragment) {
    injectOrderHallFragment(orderHallFragment);
  }

  @Override
  public void inject(MsgFragment msgFragment) {
    injectMsgFragment(msgFragment);
  }

  @Override
  public void inject(MyOrderFragment myOrderFragment) {
    injectMyOrderFragment(myOrderFragment);
  }

  @Override
  public void inject(ServiceAfterFragment serviceAfterFragment) {
    injectServiceAfterFragment(serviceAfterFragment);
  }

  @Override
  public void inject(OfferRecordFragment offerRecordFragment) {
    injectOfferRecordFragment(offerRecordFragment);
  }

  @Override
  public void inject(CollageFragment collageFragment) {
    injectCollageFragment(collageFragment);
  }

  @Override
  public void inject(OrderGoodsFragment orderGoodsFragment) {
    injectOrderGoodsFragment(orderGoodsFragment);
  }

  @Override
  public void inject(OrderSearchFragment orderSearchFragment) {
    injectOrderSearchFragment(orderSearchFragment);
  }

  @CanIgnoreReturnValue
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // A new HomePresenter is made per call, so injecting the same fragment twice replaces its
    // presenter with a fresh one.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new HomePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MineFragment injectMineFragment(MineFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MinePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderHomeFragment injectOrderHomeFragment(OrderHomeFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderMainPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderHallFragment injectOrderHallFragment(OrderHallFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderHallPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MsgFragment injectMsgFragment(MsgFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MsgPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MyOrderFragment injectMyOrderFragment(MyOrderFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  // Presenter types are shared: ServiceAfterFragment gets the same OrderMainPresenter class as
  // OrderHomeFragment, and OfferRecordFragment and OrderSearchFragment get MyOrderPresenter like
  // MyOrderFragment, each as its own new instance.
  @CanIgnoreReturnValue
  private ServiceAfterFragment injectServiceAfterFragment(ServiceAfterFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderMainPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OfferRecordFragment injectOfferRecordFragment(OfferRecordFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CollageFragment injectCollageFragment(CollageFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new CollagePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderGoodsFragment injectOrderGoodsFragment(OrderGoodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new OrderGoodsPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrderSearchFragment injectOrderSearchFragment(OrderSearchFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, new MyOrderPresenter());
    return instance;
  }

  // Holds the two required inputs until build; the resulting component's state is fixed when it is
  // constructed.
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must have been called first; a missing one throws IllegalStateException naming
     * that type, for example "com.mp.subeiwoker.di.module.FragmentModule must be set".
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException, so the null
     * checks in build only catch a setter that was never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Returns the same Builder, so the calls chain as
     * builder().fragmentModule(m).appComponent(c).build() in either order.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
