/*
 * Supplies Dagger with the HttpLoggingInterceptor from
 * NetworkModule.INSTANCE.provideOkHttpInterceptor(), through get() on the shared factory from
 * create() or through the static method.
 */
package com.raldevex.cmfri.survey.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideOkHttpInterceptor();
  }

  public static NetworkModule_ProvideOkHttpInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideOkHttpInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpInterceptor());
  }

  /**
   * The holder delays building the single factory until create() first reads INSTANCE, and JVM
   * class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpInterceptorFactory INSTANCE = new NetworkModule_ProvideOkHttpInterceptorFactory();
  }
}
