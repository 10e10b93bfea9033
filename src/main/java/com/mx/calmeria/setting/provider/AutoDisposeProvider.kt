package com.mx.calmeria.setting.provider

import android.arch.lifecycle.LifecycleOwner
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * [ScopeProvider] that binds to the lifecycle of an Android [LifecycleOwner].
 */
class AutoDisposeProvider {

  /**
   * Streams bound to this scope are disposed at the owner's matching lifecycle end event.
   */
  fun of(lifecycleOwner: LifecycleOwner): ScopeProvider {
    return AndroidLifecycleScopeProvider.from(lifecycleOwner)
  }
}
