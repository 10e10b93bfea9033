/*
 * Builds UserViewModel instances: get() asks the held Provider for a UserProvider on each call and
 * wraps it in a new view model, while the static helpers make a factory or build a view model from
 * a UserProvider already at hand.
 */
package com.mx.calmeria.setting.viewModel;

import com.mx.calmeria.setting.provider.UserProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<UserProvider> userProvider;

  public UserViewModel_Factory(Provider<UserProvider> userProvider) {
    this.userProvider = userProvider;
  }

  @Override
  public UserViewModel get() {
    return new UserViewModel(userProvider.get());
  }

  public static UserViewModel_Factory create(Provider<UserProvider> userProvider) {
    return new UserViewModel_Factory(userProvider);
  }

  public static UserViewModel newUserViewModel(UserProvider userProvider) {
    return new UserViewModel(userProvider);
  }
}
