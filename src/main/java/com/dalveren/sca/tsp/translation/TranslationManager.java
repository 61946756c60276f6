/*
 * Keeps an in-memory map of translated strings for the current language, filled asynchronously
 * from the translation service through Retrofit. When the map is empty, loadTranslations first has
 * loadLocalTranslations replay the hashes saved on disk. It then calls fetchHashes, which asks the
 * init endpoint for the latest per-id hashes; checkHashes compares them with cachedHashes, calls
 * fetchTranslations for each configured resource or collection whose hash differs, and saves the
 * new hashes under a per-language key. parseTranslations merges every fetched body into
 * translations, and each callback drops results for a language that is no longer current. Nothing
 * loads until update or a real language switch runs, so translate returns null until a response
 * has been parsed.
 */
package com.dalveren.sca.tsp.translation;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.sca.tsp.DynamicTranslator;
import com.dalveren.sca.tsp.Translator;
import com.dalveren.sca.tsp.monitor.NetworkMonitorInterceptor;
import com.dalveren.sca.tsp.translation.TranslationResponse.TranslationHashes;
import com.dalveren.sca.tsp.utils.FileStorage;
import com.dalveren.sca.tsp.utils.HashUtils;
import com.dalveren.sca.tsp.utils.Logger2;
import com.dalveren.sca.tsp.utils.ValueTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The manager that manages the translations.
 */
public class TranslationManager implements Translator {

    // The tsp api.
    public final TranslationApi api;

    // The current language.
    @NonNull public String language;

    // The translations memory storage.
    @Nullable public Map<String, String> translations;

    // The resources that need to request.
    @Nullable public final List<String> resourceIds;

    // The collections that need to request.
    @Nullable public final List<String> collectionIds;

    // The hashes stored in memory.
    @Nullable public TranslationHashes cachedHashes;

    /**
     * Builds one OkHttp client and Retrofit api per manager. translations and cachedHashes start
     * null, so the first loadTranslations tries the locally saved hashes before asking the server.
     */
    public TranslationManager(
            Context context,
            boolean online,
            @NonNull String language,
            @Nullable List<String> resourceIds,
            @Nullable List<String> collectionIds) {

        // Okhttp cache config.
        File cacheFile = new File(context.getCacheDir(), "tsp-sdk");
        // Responses go to a 10 MiB (10 * 1024 * 1024 bytes) disk cache under the app's cache dir,
        // which both endpoints share.
        Cache cache = new Cache(cacheFile, 10 * 1024 * 1024);

        // Okhttp client.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Connect, read and write each allow 120 seconds before the call fails with an
        // IOException, which NetworkMonitorInterceptor maps to a negative code.
        clientBuilder.connectTimeout(120, TimeUnit.SECONDS);
        clientBuilder.readTimeout(120, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(120, TimeUnit.SECONDS);
        clientBuilder.cache(cache);
        // Application interceptors run in the order they are added, so the monitor wraps the
        // logging interceptor and its timing includes the body logging.
        clientBuilder.addInterceptor(new NetworkMonitorInterceptor());
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor(
                        message -> Logger2.debug("[Net] " + message));
        // BODY level passes full request and response bodies, translation text included, to
        // Logger2.debug.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        OkHttpClient client = clientBuilder.build();

        // Build the retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The online flag only chooses between the live and nonlive base paths; both end with '/',
        // which Retrofit requires of a base URL.
        retrofitBuilder.baseUrl(
                online ? "https://api.translate.example/api/tsp/" : "https://api.translate.example/api/tsp/nonlive/");
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        api = retrofitBuilder.build().create(TranslationApi.class);

        this.language = language;
        this.resourceIds = resourceIds;
        this.collectionIds = collectionIds;
    }

    /**
     * @see Translator#switchLanguage(String)
     */
    @Override
    public void switchLanguage(String language) {
        // 1. 'language' null: illegal
        // 2. Switch to the same language: no need to switch
        // 3. Switch to another language
        if (language == null) {
            Logger2.error("The language to be switched is null, illegal");
            return;
        }
        // The argument is non-null here, so this only skips a reload when the current language is
        // requested again.
        if (TextUtils.equals(this.language, language)) {
            Logger2.warn("This is the current language, no need to switch");
            return;
        }

        Logger2.info("Switch language to " + language);
        this.language = language;
        // Clearing the map makes translate return null until the new language's responses arrive.
        // It also makes loadTranslations replay the hashes saved for the new language first.
        this.translations = null;
        loadTranslations(language);
    }

    /**
     * @see Translator#translate(String)
     */
    @Nullable
    @Override
    public String translate(String key) {
        // Null and empty are treated alike: nothing has been parsed yet for the current language.
        if (translations == null || translations.isEmpty()) {
            Logger2.error("Translations memory cache is empty. key=" + key);
            return null;
        }

        // A missing key also returns null, so the return value alone doesn't tell an unknown key
        // from an unloaded map.
        String value = translations.get(key);
        if (value == null) {
            Logger2.warn("Unable find " + language + " translation, key=" + key);
        } else {
            Logger2.info(
                    "Find " + language + " translation, key=" + key + ", value=" + value);
        }
        return value;
    }

    /**
     * @see Translator#update()
     */
    @Override
    public void update() {
        Logger2.info("Update '" + language + "' translation");
        // When the map already holds entries, this only rechecks the server hashes; while it is
        // still null, the saved hashes are replayed as well.
        loadTranslations(language);
    }

    /**
     * Runs in the init callback for the current language. Each configured id whose server hash
     * differs from the cached one is fetched at the server hash. For example, resourceIds [a, b],
     * server {a: h1, b: h2} and cached {a: h1, b: h0} fetch only b.
     */
    public final void checkHashes(TranslationHashes serverHashes, final String language) {

        boolean anyHashUpdate = false;

        if (resourceIds != null) {
            for (String resourceId : resourceIds) {
                String serverHash = HashUtils.getString(serverHashes.getResource(), resourceId);
                String currentHash = getResourceHash(resourceId);
                if (!TextUtils.equals(serverHash, currentHash)) {
                    Logger2.info(
                            "Resource ["
                                    + resourceId
                                    + "] hash has been updated, serverHash="
                                    + serverHash
                                    + ", currentHash="
                                    + currentHash);
                    fetchTranslations(language, resourceId, null, serverHash);
                    anyHashUpdate = true;
                }
            }
        }

        if (collectionIds != null) {
            for (String collectionId : collectionIds) {
                String serverHash = HashUtils.getString(serverHashes.getCollection(), collectionId);
                String currentHash = getCollectionHash(collectionId);
                if (!TextUtils.equals(serverHash, currentHash)) {
                    Logger2.info(
                            "Collection  ["
                                    + collectionId
                                    + "] hash has been updated, serverHash="
                                    + serverHash
                                    + ", currentHash="
                                    + currentHash);
                    fetchTranslations(language, null, collectionId, serverHash);
                    anyHashUpdate = true;
                }
            }
        }

        // The saved set is rebuilt from the server hashes, limited to the configured ids, and
        // written before the triggered fetches finish. An id the server left out drops out of the
        // saved set.
        if (anyHashUpdate) {
            // extract needs hashes
            TranslationHashes hashesCache = new TranslationHashes();
            hashesCache.setResource(buildHashes(serverHashes.getResource(), resourceIds));
            hashesCache.setCollection(buildHashes(serverHashes.getCollection(), collectionIds));
            cachedHashes = hashesCache;

            // Hashes have changed. Save to memory cache and local file cache.
            String updatedHashes = HashUtils.toJson(hashesCache);
            // Stored under hashesCacheKey(language), e.g. "hashes-en", which loadLocalTranslations
            // reads the next time the map is empty.
            FileStorage.putString(hashesCacheKey(language), updatedHashes);
            Logger2.info("Saved newest tsp hashes: " + updatedHashes);
        } else {
            Logger2.info("Tsp hashes no change");
        }
    }

    /**
     * Returns null when no ids are configured, so that part of the saved hashes stays null. Ids
     * with no hash in serverDate are left out.
     */
    public final JsonObject buildHashes(JsonObject serverDate, List<String> ids) {
        if (ids == null) {
            return null;
        }

        JsonObject subHashes = new JsonObject();
        for (String id : ids) {
            String hash = HashUtils.getString(serverDate, id);
            if (hash != null) {
                subHashes.addProperty(id, hash);
            }
        }
        return subHashes;
    }

    public final String hashesCacheKey(String language) {
        return "hashes-" + language;
    }

    @Nullable
    public final String getCollectionHash(String collectionId) {
        // Null until a hash set has been loaded, or when the saved one could not be read.
        if (cachedHashes == null) {
            return null;
        }
        return HashUtils.getString(cachedHashes.getCollection(), collectionId);
    }

    @Nullable
    public final String getResourceHash(String resourceId) {
        if (cachedHashes == null) {
            return null;
        }
        return HashUtils.getString(cachedHashes.getResource(), resourceId);
    }

    public final void fetchHashes(final String language) {
        Logger2.info("getHashes language=" + language);
        // enqueue returns at once; the result arrives later in a callback, possibly after the
        // language has changed.
        api.fetchInit(language)
                .enqueue(
                        new Callback<TranslationResponse>() {
                            @Override
                            public void onResponse(
                                    @NonNull Call<TranslationResponse> call,
                                    @NonNull Response<TranslationResponse> response) {

                                TranslationResponse result = response.body();
                                // The captured parameter is compared with the current field, so
                                // hashes requested before a switchLanguage are dropped instead of
                                // changing the new language's state. A non-2xx response has a null
                                // body and ends in the "Server hashes is null" branch.
                                if (!TextUtils.equals(language, TranslationManager.this.language)) {
                                    Logger2.warn("Ignore hashes of previous language " + language);
                                } else if (result != null && result.getHashes() != null) {
                                    checkHashes(result.getHashes(), language);
                                } else {
                                    Logger2.error("Server hashes is null");
                                }
                            }

                            @Override
                            public void onFailure(
                                    @NonNull Call<TranslationResponse> call, @NonNull Throwable t) {
                                // Failures are only logged, with no retry, so the hashes are
                                // checked again on the next update.
                                Logger2.exception("Failed to get hashes", t);
                            }
                        });
    }

    public final void fetchTranslations(
            final String language,
            final String resourceId,
            final String collectionId,
            final String hashes) {
        Logger2.info(
                "getTransify language="
                        + language
                        + ", resourceId="
                        + resourceId
                        + ", collectionId="
                        + collectionId
                        + ", hash="
                        + hashes);
        // Sending the hash as a query parameter gives each version of a resource or collection its
        // own URL, so a cached response for an older hash is not reused for a newer one.
        api.fetchTransify(language, resourceId, collectionId, hashes)
                .enqueue(
                        new Callback<JsonObject>() {
                            @Override
                            public void onResponse(
                                    @NonNull Call<JsonObject> call,
                                    @NonNull Response<JsonObject> response) {
                                // Responses for a language that is no longer current are dropped,
                                // so they don't mix into the new language's map.
                                if (!TextUtils.equals(language, TranslationManager.this.language)) {
                                    Logger2.warn("Ignore translations of previous language " + language);
                                    return;
                                }
                                // A null body, as from a failed HTTP status, is handled inside
                                // parseTranslations.
                                parseTranslations(response.body());
                            }

                            @Override
                            public void onFailure(
                                    @NonNull Call<JsonObject> call, @NonNull Throwable t) {
                                Logger2.exception("Failed to get translation", t);
                            }
                        });
    }

    /**
     * Merges into the existing map instead of replacing it, so entries from several resources and
     * collections add up, and a key that appears in more than one response keeps the value parsed
     * last.
     */
    public final void parseTranslations(JsonObject response) {
        if (response == null) {
            Logger2.error("Translation json object is null");
            return;
        }

        Set<Entry<String, JsonElement>> es = response.entrySet();
        if (es == null || es.isEmpty()) {
            Logger2.error("Translation content is null or empty");
            return;
        }

        if (translations == null) {
            translations = new HashMap<>();
        }
        for (Entry<String, JsonElement> e : es) {
            String key = null;
            try {
                key = e.getKey();
                // getAsString reads JSON primitives. A nested object or a JSON null throws, and
                // the catch reports that key and goes on parsing the rest.
                String value = ValueTransformer.transform(e.getValue().getAsString());
                translations.put(key, value);
            } catch (Exception ex) {
                DynamicTranslator.getInstance()
                        .reportException(new Exception("Failed to parse translation key: " + key, ex));
            }
        }
        Logger2.info(
                ((translations != null ? translations.size() : 0)
                        + " translation key parse success"));
    }

    public final void loadLocalTranslations(String language) {

        // Reads the hashes that checkHashes saved for this language. cachedHashes is replaced even
        // when nothing was saved, so checkHashes later compares against null.
        String localCacheJson = FileStorage.getString(hashesCacheKey(language), null);
        TranslationHashes localCache =
                HashUtils.fromJson(localCacheJson, TranslationHashes.class);
        cachedHashes = localCache;
        if (localCache == null) {
            Logger2.info("Get local translations failed. There is no tsp hashes cache locally");
            return;
        }

        // Each id with a saved hash is requested at that same hash, so the last version seen loads
        // without waiting for the init response. Ids without a saved hash wait for checkHashes.
        if (resourceIds != null) {
            for (String resourceId : resourceIds) {
                String resourceHash = getResourceHash(resourceId);
                Logger2.info("Resource [" + resourceId + "] local hash=" + resourceHash);
                if (!TextUtils.isEmpty(resourceHash)) {
                    fetchTranslations(language, resourceId, null, resourceHash);
                }
            }
        }

        if (collectionIds != null) {
            for (String collectionId : collectionIds) {
                String collectionHash = getCollectionHash(collectionId);
                Logger2.info("Collection [" + collectionId + "] local hash=" + collectionHash);
                if (!TextUtils.isEmpty(collectionHash)) {
                    fetchTranslations(language, null, collectionId, collectionHash);
                }
            }
        }
    }

    public final void loadTranslations(String language) {
        // The local replay runs only when the map is empty, as on the first load or just after
        // switchLanguage; fetchHashes always runs to pick up newer versions from the server.
        if (translations == null) {
            Logger2.info("Translations memory cache is empty. Try to get the local cache");
            loadLocalTranslations(language);
        }

        // Confirm whether the current configuration has been updated.
        fetchHashes(language);
    }
}
