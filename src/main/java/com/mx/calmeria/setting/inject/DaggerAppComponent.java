/*
 * Builds and holds the object graph declared by AppComponent. The Builder creates default modules
 * and requires the Application; initialize then creates every provider once. A memoized
 * UserProvider feeds the UserViewModel provider, which goes into a class-keyed map wrapped by a
 * memoized ViewModelFactory, and the AutoDisposeProvider is memoized as well. MainApplication
 * receives a dispatching injector that maps Nat10_1Activity to a new subcomponent builder. Each
 * activity subcomponent gives its activity a fragment injector, and the SettingFragment
 * subcomponent takes the shared factory and AutoDisposeProvider from this outer component.
 */
package com.mx.calmeria.setting.inject;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.support.v4.app.Fragment;

import com.mx.calmeria.MainApplication;
import com.mx.calmeria.MainApplication_MembersInjector;
import com.mx.calmeria.setting.SettingFragment;
import com.mx.calmeria.setting.SettingFragment_MembersInjector;
import com.mx.calmeria.setting.provider.AutoDisposeProvider;
import com.mx.calmeria.setting.provider.UserProvider;
import com.mx.calmeria.setting.viewModel.UserViewModel;
import com.mx.calmeria.setting.viewModel.UserViewModel_Factory;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity;
import com.mx.calmeria.view.nat_activity.Nat10_1Activity_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Map from ViewModel class to provider, handed to ViewModelFactory. It has exactly one entry,
   * UserViewModel.
   */
  private Provider<
          Map<
              Class<? extends ViewModel>,
              Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<UserProvider> provideUserProvider;

  /**
   * Unlike provideUserProvider, this provider is not wrapped in DoubleCheck, so this component
   * adds no memoization to it.
   */
  private Provider<UserViewModel> userViewModelProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<AutoDisposeProvider> provideAutoDisposeProvider;

  /**
   * Returns a new builder on each get, so every activity injection gets its own subcomponent.
   */
  private Provider<ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent.Builder>
      nat10_1ActivitySubcomponentBuilderProvider;

  private DaggerAppComponent(
      ProviderModule providerModuleParam,
      AppModule appModuleParam,
      Application applicationParam) {

    initialize(providerModuleParam, appModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Single-entry map, so only Nat10_1Activity has a factory in the activity injector. The raw
   * Provider cast is needed because the provider's declared builder type does not match
   * AndroidInjector.Factory<?> generically, even though the builder is such a factory.
   */
  @SuppressWarnings("unchecked")
  private Map<
          Class<?>,
          Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>
            singletonMap(
                Nat10_1Activity.class, (Provider) nat10_1ActivitySubcomponentBuilderProvider);
  }

  /**
   * Rebuilt on each call, with an empty second map keyed by class name. It is called only while
   * injecting MainApplication.
   */
  private DispatchingAndroidInjector<Activity>
      getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * The order is required, because each provider is created after those it reads:
   * provideUserProvider feeds userViewModelProvider, which feeds the map, which feeds
   * viewModelFactoryProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ProviderModule providerModuleParam,
      final AppModule appModuleParam,
      final Application applicationParam) {

    this.nat10_1ActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent.Builder>() {
          @Override
          public ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent.Builder
              get() {
            return new Nat10_1ActivitySubcomponentBuilder();
          }
        };
    // DoubleCheck memoizes: the first get calls provideUserProvider on the module, and every later
    // get returns that same instance, which gives the singleton scope.
    this.provideUserProvider =
        DoubleCheck.provider(ProviderModule_ProvideUserProviderFactory.create(providerModuleParam));
    this.userViewModelProvider = UserViewModel_Factory.create(provideUserProvider);
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory
            .<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(UserViewModel.class, (Provider) userViewModelProvider)
            .build();
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Memoized the same way, so every injected SettingFragment receives the same
    // AutoDisposeProvider.
    this.provideAutoDisposeProvider =
        DoubleCheck.provider(AppModule_ProvideAutoDisposeProviderFactory.create(appModuleParam));
  }

  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  /**
   * Only the activity injector is set on MainApplication, and a fresh one is built on each inject
   * call.
   */
  private MainApplication injectMainApplication(
      MainApplication instance) {
    MainApplication_MembersInjector.injectDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Holds the activity passed in before build. seedInstance rejects null, and build throws if
   * seedInstance was never called.
   */
  private final class Nat10_1ActivitySubcomponentBuilder
      extends ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent.Builder {
    private Nat10_1Activity seedInstance;

    @Override
    public void seedInstance(Nat10_1Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent build() {
      Preconditions.checkBuilderRequirement(seedInstance, Nat10_1Activity.class);
      return new Nat10_1ActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * One instance per injected activity. It owns the fragment builder provider and reads singletons
   * from the outer component.
   */
  private final class Nat10_1ActivitySubcomponentImpl
      implements ActivityModule_ContributesMainActivity.Nat10_1ActivitySubcomponent {
    private Provider<
            FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Builder>
        settingFragmentSubcomponentBuilderProvider;

    private Nat10_1ActivitySubcomponentImpl(Nat10_1Activity seedInstance) {
      initialize(seedInstance);
    }

    /**
     * Merges the parent's Nat10_1Activity entry with SettingFragment. A lookup by fragment class
     * can match only the SettingFragment entry.
     */
    @SuppressWarnings("unchecked")
    private Map<
            Class<?>,
            Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
              .put(
                  Nat10_1Activity.class, (Provider) DaggerAppComponent.this.nat10_1ActivitySubcomponentBuilderProvider)
              .put(
                  SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)
              .build();
    }

    private DispatchingAndroidInjector<Fragment>
        getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Nat10_1Activity seedInstance) {
      this.settingFragmentSubcomponentBuilderProvider =
          new Provider<
              FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Builder>() {
            @Override
            public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Builder get() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(Nat10_1Activity activity) {
      injectNat10_1Activity(activity);
    }

    /**
     * A new fragment dispatcher is built from the map above on every activity injection.
     */
    private Nat10_1Activity injectNat10_1Activity(Nat10_1Activity instance) {
      Nat10_1Activity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }

    /**
     * Follows the same seeding rule as the activity builder: null is rejected, and build requires
     * a seeded fragment.
     */
    private final class SettingFragmentSubcomponentBuilder
        extends FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent.Builder {
      private SettingFragment seedInstance;

      @Override
      public void seedInstance(SettingFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }

      @Override
      public FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent build() {
        Preconditions.checkBuilderRequirement(seedInstance, SettingFragment.class);
        return new SettingFragmentSubcomponentImpl(seedInstance);
      }
    }

    private final class SettingFragmentSubcomponentImpl
        implements FragmentBuildersModule_SettingFragment.SettingFragmentSubcomponent {
      /**
       * The seed fragment is not stored, since nothing in this subcomponent reads it.
       */
      private SettingFragmentSubcomponentImpl(SettingFragment seedInstance) {}

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * Both values come from the outer component's memoized providers, so fragments in every
       * activity share one ViewModelFactory and one AutoDisposeProvider.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        SettingFragment_MembersInjector.injectMViewModelFactory(
            instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        SettingFragment_MembersInjector.injectScopeProvider(
            instance, DaggerAppComponent.this.provideAutoDisposeProvider.get());
        return instance;
      }
    }
  }

  /**
   * Only the Application has a setter. Both modules are created with no-argument constructors in
   * build.
   */
  private static final class Builder implements AppComponent.Builder {
    private ProviderModule providerModule;

    private AppModule appModule;

    private Application application;

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // With no module setters, these fields are null on the first build, so default modules are
      // created; a later build on the same builder reuses them.
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException if application was never set.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(providerModule, appModule, application);
    }
  }
}
