/*
 * Builds and caches Retrofit service proxies, and manages one access token shared by the whole
 * app. Each proxy gets its own OkHttp client with one timeout for all four phases, Gson with
 * GsonExcludeStrategy, and RxJava2 call adapters. The token lives in memory and as JSON under
 * PK_ACCESS_TOKEN. Callers wait in a queue while a single fetch runs, and all are answered when it
 * succeeds. logout clears the token and the profile, broadcasts a finish action, then starts a
 * fresh fetch.
 */
package com.g7233.android.box.network

import android.os.Build
import android.util.Log
import com.g7233.android.box.model.TokenModel
import com.g7233.android.box.utility.RxBroadcast
import com.g7233.android.box.utility.SPUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.github.keep2iron.android.pomelo.AndroidSubscriber
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiTool {
    /** The API server; the system property box.api.url points the app at another one. */
    val baseUrl: String = System.getProperty("box.api.url") ?: "https://api.gamebox.example/app/"
    /**
     * Proxies are keyed by interface name, so the first timeout passed for a service is kept for
     * every later call.
     */
    private val services: MutableMap<String, Any> = HashMap()
    private var tokenModel: TokenModel? = null
    private var isLoadingToken = false
    private var tokenCallbacks = ArrayList<(String) -> Unit>()
    /**
     * The in-memory token is cleared before requestToken so the call doesn't short-circuit with
     * the old value, and the stored token is gone before the new fetch reads it.
     */
    @Synchronized
    fun logout(): Boolean {
        tokenModel = null
        UserProfile.delete()
        SPUtils.getInstance().remove("PK_ACCESS_TOKEN")
        RxBroadcast.sendBordCast("com.g7233.android.FINISH_ACTIVITY")
        requestToken { }
        return true
    }

    /**
     * For example, UploadService.get passes 300, giving 300-second call, connect, read and write
     * timeouts.
     */
    fun <T> getInstance(service: Class<T>, timeout: Long = 60L): T {
        if (services.containsKey(service.name)) {
            return services[service.name] as T
        }
        val builder = OkHttpClient.Builder()
        builder.callTimeout((timeout), TimeUnit.SECONDS)
        builder.connectTimeout((timeout), TimeUnit.SECONDS)
        builder.readTimeout((timeout), TimeUnit.SECONDS)
        builder.writeTimeout((timeout), TimeUnit.SECONDS)

        val gson = GsonBuilder().setExclusionStrategies(GsonExcludeStrategy()).create()
        val retrofit: Retrofit =
            Retrofit.Builder().baseUrl(baseUrl).client(builder.build()).addCallAdapterFactory(
                RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).build()
        val serviceInstance = retrofit.create(service)
        services[service.name] = serviceInstance as Any
        return serviceInstance
    }

    private fun logMessage(message: String) {
        try {
            // The message is URL-decoded for readability; if decoding throws, the raw text is
            // logged instead.
            Log.e("OKHttp-----", URLDecoder.decode(message, "utf-8"))
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.e("OKHttp-----", message)
        }
    }

    /**
     *  获取固定的 token
     *  线程安全
     */
    @Synchronized
    fun requestToken(callback: (String) -> Unit) {
        // A cached non-blank token is handed back at once under the lock, with no network call.
        if (!tokenModel?.access_token.isNullOrBlank()) {
            callback(tokenModel?.access_token!!)
            return
        }
        //防止重复请求
        tokenCallbacks.add(callback)
        if (isLoadingToken) {
            return
        }
        isLoadingToken = true

        val infoUA =
            "72332.4/" + Build.BRAND + "/" + Build.MODEL + "(Android" + Build.VERSION.RELEASE + ")"
        // A previously stored token, if any, is sent with the request, otherwise an empty string.
        val tokenStr = SPUtils.getInstance().getString("PK_ACCESS_TOKEN")
        var localToken: TokenModel? = null
        if (tokenStr != null) {
            localToken = Gson().fromJson(tokenStr, TokenModel::class.java)
        }
        val pz = localToken?.access_token ?: ""
        GameService.get().getToken(source = infoUA, token = pz)
            .doNetwork()
            .subscribe(object : AndroidSubscriber<TokenModel>() {
                override fun onSuccess(resp: TokenModel) {
                    super.onSuccess(resp)
                    // Only a non-null token is cached, persisted and delivered; otherwise
                    // callbacks stay queued for the next fetch.
                    resp.access_token?.let {
                        tokenModel = resp
                        SPUtils.getInstance().put("PK_ACCESS_TOKEN", Gson().toJson(resp))
                        performTokenCallback(it)
                    }
                    isLoadingToken = false
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Resetting the flag lets the next requestToken call retry, and that retry
                    // also serves the callbacks still queued.
                    isLoadingToken = false
                }
            })
    }


    private fun performTokenCallback(token: String) {
        // Iterating a copy means a callback that adds to tokenCallbacks doesn't modify the list
        // being walked.
        val cbs = ArrayList<(String) -> Unit>()
        cbs.addAll(tokenCallbacks)
        tokenCallbacks.clear()
        cbs.forEach {
            it.invoke(token)
        }
    }
}
