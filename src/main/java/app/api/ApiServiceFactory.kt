/*
 * Builds a fresh Retrofit ApiService on every invoke, reading the base URL from HelpUrls at that
 * moment and decoding bodies with Gson; being a function object, it is called as
 * ApiServiceFactory().
 */
package app.api

import app.analytics.HelpUrls
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ApiService生成Factory
 */
object ApiServiceFactory: () -> ApiService {
    override fun invoke(): ApiService {
        val retrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(HelpUrls.currentVariation.area.baseUrl)
            .build()
        return retrofit.create(ApiService::class.java)
    }
}
