/*
 * Gson model of the init response: a "hashes" object whose "resource" and "collection" objects map
 * each id to its hash string. TranslationManager also uses TranslationHashes as the hash set it
 * keeps in memory and saves as JSON for each language, and it fills that set through the setters.
 */
package com.dalveren.sca.tsp.translation;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The response class of translation api.
 */
public class TranslationResponse {

    @SerializedName("hashes")
    public TranslationHashes hashes;

    public TranslationHashes getHashes() {
        return hashes;
    }

    public static class TranslationHashes {
        @SerializedName("resource")
        public JsonObject resource;

        @SerializedName("collection")
        public JsonObject collection;

        public JsonObject getCollection() {
            return collection;
        }

        public JsonObject getResource() {
            return resource;
        }

        public void setCollection(JsonObject collection) {
            this.collection = collection;
        }

        public void setResource(JsonObject resource) {
            this.resource = resource;
        }
    }
}
