/*
 * Builds one network stack through Hilt: a logging interceptor, an OkHttp client with 60-second
 * read and connect timeouts, a Gson converter, Retrofit and finally ApiService. Each provider
 * feeds the next, and the client attaches a header interceptor that reads apiToken when each
 * request is sent.
 */
package com.raldevex.cmfri.survey.di

import com.raldevex.cmfri.survey.data.remote.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Mutable and read on every request, so a token assigned here after the client is built still
     * applies to later calls without rebuilding anything.
     */
    var apiToken = ""

    @Provides
    @Singleton
    fun provideOkHttpInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            // Level NONE keeps the interceptor in the chain but logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(interceptor: HttpLoggingInterceptor) =
        OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor(clientInterceptor())
            .build()


    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory = GsonConverterFactory.create()

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        converterFactory: GsonConverterFactory,
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("survey.server.url") ?: "https://app.fieldsurvey.example/services/api/v1/")
            .client(okHttpClient)
            .addConverterFactory(converterFactory)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    @Provides
    @Singleton
    fun clientInterceptor() = Interceptor {
        val request = it.request()
        val builder = request.newBuilder()
            .header("Authorization", "Bearer $apiToken")
        return@Interceptor it.proceed(builder.build())
    }

}
