/*
 * Builds and caches the app's OkHttp clients and Retrofit instances, and keeps a clock offset for
 * estimating server time. buildHttpClient puts together one interceptor chain, with cookies,
 * logging, monitoring and time sync. createRetrofit wraps that client, and four getters lazily
 * create a Retrofit each under the NetClient.class lock. resetClients clears those cached
 * instances so that the next getter call rebuilds them from current settings, then tells every
 * registered ClientResetListener. timeSyncCallback stores the offset that getServerTime adds to
 * the device's elapsed-realtime clock; until that happens, getServerTime falls back to wall-clock
 * time.
 */
package com.dalveren.spx.base.network;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.apm.base.api.net.NetCodeResolver;
import com.dalveren.apm.base.api.okhttp.OkHttpEntry;
import com.dalveren.apm.core.Apm;
import com.dalveren.sc.cdiff_api.CDiffManager;
import com.dalveren.sc.common.base.utils.LegacyLogUtils;
import com.dalveren.sc.common.bean.Result;
import com.dalveren.sc.common.network.interceptor.BaseRequestInterceptor;
import com.dalveren.sc.common.network.interceptor.FormDataLogInterceptor;
import com.dalveren.sc.common.network.interceptor.TimeSyncCallback;
import com.dalveren.sc.common.network.interceptor.VersionInterceptor;
import com.dalveren.sc.common.util.JsonUtils;
import com.dalveren.sc.logger.api.Logger2;
import com.dalveren.sc.netdiagnosis.core.nethealth.DiagnosisEventListenerFactory;
import com.dalveren.sc.tracing.event.HttpTraceListenerFactory;
import com.dalveren.spx.base.bean.user.FunctionTypeChangeInfo;
import com.dalveren.spx.base.common.BaseApplication;
import com.dalveren.spx.base.common.CacheAccess;
import com.dalveren.spx.base.common.sla.SLAInterceptor;
import com.dalveren.spx.base.constant.RuntimeInfo;
import com.dalveren.spx.base.diff.countrywallet.IWalletDiff;
import com.dalveren.spx.base.firebase.CrashlyticsReporter;
import com.dalveren.spx.base.helper.track.ChatTrackHelper;
import com.dalveren.spx.base.manager.AccountManager;
import com.dalveren.spx.base.manager.CookieHelper;
import com.dalveren.spx.base.manager.DriverFunctionManager;
import com.dalveren.spx.base.manager.RemoteConfigManager;
import com.dalveren.spx.base.network.interceptor.CommonParamsInterceptor;
import com.dalveren.spx.base.network.interceptor.DebugIpInterceptor;
import com.dalveren.spx.base.network.interceptor.LocalTrackingInterceptor;
import com.dalveren.spx.base.network.interceptor.LoggingInterceptor;
import com.dalveren.spx.base.network.interceptor.RefactorUrlInterceptor;
import com.dalveren.spx.base.network.interceptor.RetcodeInterceptor;
import com.dalveren.spx.base.network.interceptor.TimeCostInterceptor;
import com.dalveren.spx.base.network.limit.TrafficLimitInterceptor;
import com.dalveren.spx.base.ui.activity.personal.FunctionRefreshActivity;
import com.dalveren.spx.base.utils.EnvManager;
import com.dalveren.spx.base.utils.StringCheckUtil;
import com.dalveren.spx.base.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Dns;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetClient {
  /**
   * Passed to every PatchProxy.proxy call in this class: when the proxy reports isSupported, the
   * method returns the proxy's result (or just returns, for void methods) instead of running its
   * own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
  public static NetClient instance = null;
  /**
   * Each of these four Retrofit fields is filled on first use by its getter while holding the
   * NetClient.class lock, and is set back to null by resetClients.
   */
  public static Retrofit defaultService = null;
  public static Retrofit longTimeoutService = null;
  public static Retrofit pfbService = null;
  public static Retrofit configService = null;

  /**
   * Long.MIN_VALUE means "not synced yet", and isTimeSynced tests for it; once set, the value is
   * added to SystemClock.elapsedRealtime() to give server time in milliseconds.
   */
  public static volatile long timeOffset = Long.MIN_VALUE;

  /**
   * The same instance is added last to every client that buildHttpClient builds, so any response
   * from any client can update the shared timeOffset.
   */
  public static final TimeSyncCallback timeSyncCallback =
      new TimeSyncCallback(
          (t, s) -> {
            if (PatchProxy.proxy(
                new Object[] {new Long(t), new Long(s)}, null, changeQuickRedirect, true, 12194,
                new Class[] {Long.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
              return;
            }
            // The offset must be stored before getServerTime is called on the next line, so that
            // the chat tracker gets the synced time rather than the wall-clock fallback.
            timeOffset = s;
            ChatTrackHelper.setDefaultStartTime(getServerTime());
        });

  /**
   * One static limiter is shared by every client built here; it is given the current user's uid
   * string and getServerTime as its clock.
   */
  public static final TrafficLimitInterceptor apiKeyLimiter =
      new TrafficLimitInterceptor(
          () -> {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12193,
                new Class[0], String.class);
            if (proxyResult.isSupported) {
              return (String) proxyResult.result;
            }
            return AccountManager.getInstance().getUidString();
          },
          NetClient::getServerTime);

  /**
   * A plain ArrayList with no locking; resetClients walks it in insertion order.
   */
  public final List<ClientResetListener> clientResetListeners = new ArrayList<>();

  public interface ClientResetListener {
    void onClientReset();
  }

  /**
   * Turns successful 204 and 205 responses into 200 responses, so that Retrofit passes a body to
   * the converters instead of handing back a null body for those codes.
   */
  public static class EmptyBodyInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(
          new Object[] {chain}, this, changeQuickRedirect, false, 12170,
          new Class[] {Interceptor.Chain.class}, Response.class);
      if (proxyResult.isSupported) {
        return (Response) proxyResult.result;
      }
      Response originalResponse = chain.proceed(chain.request());

      // Error responses and other 2xx codes pass through unchanged; only 204 and 205 are
      // rewritten.
      if (!originalResponse.isSuccessful()) {
        return originalResponse;
      }
      if (originalResponse.code() == 204 || originalResponse.code() == 205) {
        if (originalResponse.body() != null && originalResponse.body().contentLength() > 0) {
          CrashlyticsReporter.INSTANCE.recordNonFatal(
              new Exception("CODE204 || CODE205 response.body().contentLength() > 0"), null);
          // The server sent content despite a no-content code, so only the status becomes 200 and
          // the existing body is kept.
          Response.Builder newResponseBuilder = originalResponse.newBuilder();
          newResponseBuilder.code(200);
          return newResponseBuilder.build();
        }
        // With no content, a "{}" JSON body is put in so that Gson can parse an empty object
        // rather than fail on empty input.
        ResponseBody body = ResponseBody.create(MediaType.get("application/json"), "{}");

        CrashlyticsReporter.INSTANCE.recordNonFatal(
            new Exception("CODE204 || CODE205 response.body().contentLength() = 0"), null);
        Response.Builder newResponseBuilder = originalResponse.newBuilder();
        newResponseBuilder.code(200);
        newResponseBuilder.body(body);
        return newResponseBuilder.build();
      } else {
        return originalResponse;
      }
    }
  }

  /**
   * Looks at every successful response body for retcode -1020001, and then either ends the session
   * or opens FunctionRefreshActivity, depending on the function type in the data.
   */
  public static class FunctionRefreshInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(
          new Object[] {chain}, this, changeQuickRedirect, false, 12169,
          new Class[] {Interceptor.Chain.class}, Response.class);
      if (proxyResult.isSupported) {
        return (Response) proxyResult.result;
      }
      Response response = null;

      try {
        response = chain.proceed(chain.request());

        if (response.isSuccessful()) {
          // A one-element array lets readBodyInto hand back the body text; it starts as "{}" so
          // that parsing still has valid JSON if nothing is written into it.
          final String[] bodyString = {"{}"};
          response = FormDataLogInterceptor.readBodyInto(response, bodyString);

          Type type = new TypeToken<Result<FunctionTypeChangeInfo>>() {}.getType();
          Result<FunctionTypeChangeInfo> result =
              (Result<FunctionTypeChangeInfo>) JsonUtils.fromJson(bodyString[0], type);
          if (result != null && result.retcode == -1020001) {
            int functionType = result.data.getFunctionType();
            // A negative function type, or one that DriverFunctionManager reports as not enabled
            // for this device type, goes to handleCookieTimeout; otherwise the refresh screen is
            // started for that type.
            if (functionType < 0) {
              AccountManager.getInstance().handleCookieTimeout();
            } else {
              boolean isSupport =
                  DriverFunctionManager.getInstance()
                      .isFunctionEnabled(functionType, EnvManager.getDeviceType());
              if (!isSupport) {
                AccountManager.getInstance().handleCookieTimeout();
              } else {
                FunctionRefreshActivity.start(BaseApplication.getApp(), functionType);
              }
            }
          }
        }
      } catch (NullPointerException npe) {
        // A NullPointerException (for example from a parsed result whose data is null) is only
        // logged, and the response obtained so far is returned.
        LegacyLogUtils.logDebug(
            "NetClient", "DriverFunctionRefreshInterceptor:" + npe.toString());
      } catch (Exception ex) {
        // intercept may only throw IOException, so any other exception is wrapped and OkHttp
        // reports it as a failed call.
        if (ex instanceof IOException) {
          throw ((IOException) ex);
        }
        throw new IOException("Wrap to IOException", ex);
      }
      return response;
    }
  }

  /**
   * OkHttp application interceptors run in the order they are added on the way out, and in reverse
   * order on the way back. So the early ones here (version, common params, empty-body,
   * function-refresh) see the response last, after the inner ones such as retcode, logging,
   * limiting, APM and time sync have handled it.
   */
  public static OkHttpClient buildHttpClient(long timeout) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {new Long(timeout)}, null, changeQuickRedirect, true, 12177,
        new Class[] {Long.TYPE}, OkHttpClient.class);
    if (proxyResult.isSupported) {
      return (OkHttpClient) proxyResult.result;
    }
    OkHttpClient.Builder b = new OkHttpClient.Builder();

    b.addInterceptor(new VersionInterceptor("6.9.9"));
    b.addInterceptor(new CommonParamsInterceptor());

    // A new jar is made for each client, but each one wraps the store from CookieHelper, so all
    // clients read and write the same cookies.
    SpCookieJar cookieJar = new SpCookieJar(CookieHelper.getInstance().getCookieStore());
    b.cookieJar(cookieJar);

    b.addInterceptor(new EmptyBodyInterceptor());
    b.addInterceptor(new FunctionRefreshInterceptor());
    b.addInterceptor(new BaseRequestInterceptor());
    b.addInterceptor(new RefactorUrlInterceptor());
    b.addInterceptor(new LocalTrackingInterceptor("data"));
    b.addInterceptor(new TimeCostInterceptor());
    b.addInterceptor(new SLAInterceptor());

    b.addInterceptor(new RetcodeInterceptor());

    // The single timeout argument, in seconds, is used for connect, read and write alike:
    // getDefaultService passes 10, and getLongTimeoutService and execute pass 60.
    b.connectTimeout(timeout, TimeUnit.SECONDS);
    b.readTimeout(timeout, TimeUnit.SECONDS);
    b.writeTimeout(timeout, TimeUnit.SECONDS);

    // The debug-IP redirect is added only when preview is enabled, the environment is non-live,
    // and the stored debug IP passes StringCheckUtil.isIpAddress; the lambda chooses which hosts
    // it applies to.
    if (EnvManager.isPreviewEnabled()) {
      if (EnvManager.isNonLiveEnv()) {
        String ip = CacheAccess.DebugSettings.getDebugIp();
        if (StringCheckUtil.isIpAddress(ip)) {
          DebugIpInterceptor innerInterceptor =
              new DebugIpInterceptor(
                  true, ip, host -> {
                      PatchProxyResult hostResult = PatchProxy.proxy(
                          new Object[] {host}, null, changeQuickRedirect, true, 12192,
                          new Class[] {String.class}, Boolean.TYPE);
                      if (hostResult.isSupported) {
                        return (Boolean) hostResult.result;
                      }
                      // The test environments' hosts (app.test..., test.api..., ...test-stable...), and the maps web
                      // service that the heat map and the GPS check ask.
                      return host.contains("test") || host.equals("maps.googleapis.com");
                  });
          b.addInterceptor(innerInterceptor);
        }
      }
    }
    // Pretty logging needs both a local override and the debug setting; in every other case
    // form-data logging is used, printing full detail when remote config asks for it or preview is
    // enabled.
    if (EnvManager.isLocalOverride()
        && CacheAccess.DebugSettings.isPrettyNetworkLog()) {
      b.addInterceptor(new LoggingInterceptor((msg) -> {
          if (PatchProxy.proxy(
              new Object[] {msg}, null, changeQuickRedirect, true, 12191,
              new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
          }
          Logger2.info("NetClient", msg);
      }));
    } else {
      boolean printAll = RemoteConfigManager.getInstance().isPrintHttpDetailLog();
      printAll = printAll || EnvManager.isPreviewEnabled();

      FormDataLogInterceptor interceptor = new FormDataLogInterceptor("data", (msg) -> {
          if (PatchProxy.proxy(
              new Object[] {msg}, null, changeQuickRedirect, true, 12190,
              new Class[] {String.class}, Void.TYPE).isSupported) {
            return;
          }
          Logger2.info("NetClient", msg);
      }, printAll);
      b.addInterceptor(interceptor);
    }
    // The wallet diff gets the builder itself, so it may add its own interceptors at this point in
    // the chain.
    CDiffManager.getInstance().getDiff(IWalletDiff.class).addWalletInterceptor(b);
    b.addInterceptor(apiKeyLimiter);

    // The APM parser is told to read the "retcode" field from response JSON; the entry's value is
    // added as an interceptor, and its key is handed to the trace listener factory below.
    NetCodeResolver netCodeResolver =
        Apm.INSTANCE.getOkHttpApi().customGsonParser(Collections.singletonList("retcode"));
    OkHttpEntry okHttpEntry =
        Apm.INSTANCE
            .getOkHttpApi()
            .custom(netCodeResolver, null, new DiagnosisEventListenerFactory());

    b.addInterceptor(okHttpEntry.getValue());

    b.eventListenerFactory(
        new HttpTraceListenerFactory(
            false, EnvManager.isLocalOverride(), okHttpEntry.getKey(), true, true));

    // Added last, so it is the innermost application interceptor and sees each response first on
    // the way back.
    b.addInterceptor(timeSyncCallback);
    return b.build();
  }

  /**
   * Every call builds a new OkHttpClient through buildHttpClient, so the cached Retrofit getters
   * are what keep clients from being rebuilt on each request.
   */
  public static Retrofit createRetrofit(String baseUrl, long timeout) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {baseUrl, new Long(timeout)}, null, changeQuickRedirect, true, 12176,
        new Class[] {String.class, Long.TYPE}, Retrofit.class);
    if (proxyResult.isSupported) {
      return (Retrofit) proxyResult.result;
    }
    OkHttpClient client = buildHttpClient(timeout);
    if (EnvManager.isLocalOverride()
        && EnvManager.isNonLiveEnv()
        && client.dns() != Dns.SYSTEM) {
      // The rewrite applies only when all three conditions hold; it changes the scheme of every
      // URL resolved against this base.
      baseUrl = baseUrl.replace("https://", "http://");
    }
    Retrofit.Builder b = new Retrofit.Builder();
    b.baseUrl(baseUrl);
    // Retrofit asks converter factories in the order they are registered, so
    // NullOnEmptyConverterFactory is tried before Gson for every response type.
    b.addConverterFactory(new NullOnEmptyConverterFactory());
    b.addConverterFactory(GsonConverterFactory.create());

    // Rx calls are subscribed on the io scheduler by default, so callers need not pick a thread
    // for the network work.
    b.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
    b.client(client);
    return b.build();
  }

  /**
   * Synchronous POST of the JSON text as application/json with UTF-8 charset; it returns null when
   * the call fails with IOException.
   */
  public static Response postJson(String url, JsonObject json) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {url, json}, null, changeQuickRedirect, true, 12180,
        new Class[] {String.class, JsonObject.class}, Response.class);
    if (proxyResult.isSupported) {
      return (Response) proxyResult.result;
    }
    RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json.toString());

    Request.Builder requestBuilder = new Request.Builder();
    requestBuilder.post(requestBody);
    requestBuilder.url(url);
    Request request = requestBuilder.build();

    return execute(request);
  }

  /**
   * Builds a new 60-second client for each request and blocks the calling thread. It returns null
   * on IOException, and the caller owns the returned Response and must close it.
   */
  public static Response execute(Request request) {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[] {request}, null, changeQuickRedirect, true, 12181,
        new Class[] {Request.class}, Response.class);
    if (proxyResult.isSupported) {
      return (Response) proxyResult.result;
    }
    Response response = null;
    try {
      response = FirebasePerfOkHttpClient.execute(buildHttpClient(60).newCall(request));
    } catch (IOException e) {
      LegacyLogUtils.logDebug(
          "NetClient", "execute chat request failed. message = " + e);
    }
    return response;
  }

  public static long getServerTime() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12182,
        new Class[0], Long.TYPE);
    if (proxyResult.isSupported) {
      return ((Long) proxyResult.result).longValue();
    }
    // For example, with elapsedRealtime at 5,000 and timeOffset at 1,000,000, the result is
    // 1,005,000; before any sync, the device's wall-clock millis are returned.
    return isTimeSynced() ? SystemClock.elapsedRealtime() + timeOffset : System.currentTimeMillis();
  }

  public static boolean isTimeSynced() {
    return timeOffset != Long.MIN_VALUE;
  }

  public static Retrofit getDefaultService() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12172,
        new Class[0], Retrofit.class);
    if (proxyResult.isSupported) {
      return (Retrofit) proxyResult.result;
    }
    // Lazy creation under the class lock means concurrent first calls build only one instance, and
    // resetClients clears the field under the same lock.
    synchronized (NetClient.class) {
      if (defaultService == null) {
        defaultService = createRetrofit(RuntimeInfo.deviceInfo, 10);
      }
      return defaultService;
    }
  }

  public static Retrofit getLongTimeoutService() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12173,
        new Class[0], Retrofit.class);
    if (proxyResult.isSupported) {
      return (Retrofit) proxyResult.result;
    }
    synchronized (NetClient.class) {
      if (longTimeoutService == null) {
        // Same base URL as the default service, but with a 60-second timeout.
        longTimeoutService = createRetrofit(RuntimeInfo.deviceInfo, 60);
      }
      return longTimeoutService;
    }
  }

  public static Retrofit getPfbService() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12174,
        new Class[0], Retrofit.class);
    if (proxyResult.isSupported) {
      return (Retrofit) proxyResult.result;
    }
    synchronized (NetClient.class) {
      if (pfbService == null) {
        pfbService = createRetrofit("https://pfb.corp.example/", 10);
      }
      return pfbService;
    }
  }

  public static Retrofit getConfigService() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12175,
        new Class[0], Retrofit.class);
    if (proxyResult.isSupported) {
      return (Retrofit) proxyResult.result;
    }
    synchronized (NetClient.class) {
      if (configService == null) {
        // The base URL is read from EnvManager at creation time, so a changed URL only takes
        // effect after resetClients.
        configService = createRetrofit(EnvManager.getPatrolBaseUrl(), 10);
      }
      return configService;
    }
  }

  public static NetClient getInstance() {
    PatchProxyResult proxyResult = PatchProxy.proxy(
        new Object[0], null, changeQuickRedirect, true, 12171,
        new Class[0], NetClient.class);
    if (proxyResult.isSupported) {
      return (NetClient) proxyResult.result;
    }
    // Uses the same class lock as the service getters.
    synchronized (NetClient.class) {
      if (instance == null) {
        instance = new NetClient();
      }
    }
    return instance;
  }

  public void addOnClientResetListener(ClientResetListener listener) {
    if (PatchProxy.proxy(
        new Object[] {listener}, this, changeQuickRedirect, false, 12186,
        new Class[] {ClientResetListener.class}, Void.TYPE).isSupported) {
      return;
    }
    clientResetListeners.add(listener);
  }

  public void removeOnClientResetListener(ClientResetListener listener) {
    if (PatchProxy.proxy(
        new Object[] {listener}, this, changeQuickRedirect, false, 12187,
        new Class[] {ClientResetListener.class}, Void.TYPE).isSupported) {
      return;
    }
    clientResetListeners.remove(listener);
  }

  /** 重置所有网络请求句柄，使得部分配置修改立即生效，例如 Host */
  public void resetClients() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12185, new Class[0],
        Void.TYPE).isSupported) {
      return;
    }
    // After the fields are nulled, the next call to each getter builds a new client, so settings
    // read in buildHttpClient and createRetrofit take effect then.
    synchronized (NetClient.class) {
      defaultService = null;
      longTimeoutService = null;
      pfbService = null;
      configService = null;
    }

    // Listeners are called on the calling thread, outside the lock, after all four fields are
    // cleared.
    for (ClientResetListener listener : clientResetListeners) {
      listener.onClientReset();
    }
  }

  public void showToast(String message) {
    if (PatchProxy.proxy(
        new Object[] {message}, this, changeQuickRedirect, false, 12184,
        new Class[] {String.class}, Void.TYPE).isSupported) {
      return;
    }
    // The toast is posted to the main thread, so showToast can be called from network threads.
    AndroidSchedulers.mainThread()
        .scheduleDirect(
            () -> {
              if (PatchProxy.proxy(
                  new Object[] {message}, null, changeQuickRedirect, true, 12188,
                  new Class[] {String.class}, Void.TYPE).isSupported) {
                return;
              }
              ToastUtils.showLongToast(message);
        });
  }
}
