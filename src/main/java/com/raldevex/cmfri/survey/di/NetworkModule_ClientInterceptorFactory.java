/*
 * Hands Dagger the OkHttp Interceptor that NetworkModule.INSTANCE.clientInterceptor() returns;
 * get() and the static clientInterceptor() take the same path, and create() always returns one
 * shared factory.
 */
package com.raldevex.cmfri.survey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ClientInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return clientInterceptor();
  }

  public static NetworkModule_ClientInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor clientInterceptor() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.clientInterceptor());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ClientInterceptorFactory INSTANCE = new NetworkModule_ClientInterceptorFactory();
  }
}
