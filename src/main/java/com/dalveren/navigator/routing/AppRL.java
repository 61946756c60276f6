/*
 * Parses a route string once, in the constructor, into a platform code, a slash-joined path and a
 * JsonObject of typed query parameters, keeping the raw Uri. An http or https string is kept whole
 * as a web path with no params. Otherwise the first path segment selects native or React Native
 * only when there are at least two segments, and is then left out of the path. A parse exception
 * sets isValid false, and isValid() also rejects an unknown platform, so callers should check it
 * before using path.
 */
package com.dalveren.navigator.routing;

import android.net.Uri;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

/**
 * AppRL(App Route Locator)的缩写，App路由分析器，用于App路由jump和push时，APPRL组成部分的解析
 * <p>
 * 这个类只负责把App路由解析为能被理解的属性，并且不做健全校验。
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AppRL {
    public interface PLATFORM {
        /**
         * Native Scene
         */
        int NATIVE = 0;
        /**
         * React Native Scene
         */
        int REACT_NATIVE = 1;
        /**
         * Unknown, maybe it's not an app scene
         */
        int UNKNOWN = -1;
        /**
         * web側，比如Mobile side.
         */
        int WEB = 3;
    }

    /**
     * 存储原始路由
     */
    public String appRL;
    public int platform;
    public String path;
    public JsonObject params;
    public boolean isValid;
    public Uri rawUri;

    // parse runs inside the constructor, so every field is set when the object is returned.
    public AppRL(String appRL) {
        this.appRL = appRL;
        parse();
    }

    private void parse() {
        try {
            Uri uri = Uri.parse(appRL);
            rawUri = uri;
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                platform = PLATFORM.WEB;
                params = new JsonObject();
                path = appRL;
                isValid = true;
                return;
            }
            platform = PLATFORM.UNKNOWN;
            List<String> pathSegments = uri.getPathSegments();
            if (pathSegments.size() >= 2) {// the size smaller than 2, this is error format.
                String pathPart = pathSegments.get(0);
                if ("native".equals(pathPart) || "n".equals(pathPart)) {
                    platform = PLATFORM.NATIVE;
                } else if ("react-native".equals(pathPart) || "rn".equals(pathPart)) {
                    platform = PLATFORM.REACT_NATIVE;
                }
            }
            // 识别出平台时跳过平台段，否则从第一段开始
            int start = platform == PLATFORM.UNKNOWN ? 0 : 1;
            // parse path
            StringBuilder builder = new StringBuilder();
            // Segments are joined with "/" between them and none after the last, so an empty
            // segment list yields an empty path.
            for (int i = start; i < pathSegments.size(); i++) {
                String pathItem = pathSegments.get(i);
                builder.append(pathItem);
                if (i < pathSegments.size() - 1) {
                    builder.append("/");
                }
            }
            path = builder.toString();

            // parse query string
            params = smartConversionForQueryString(uri);
            isValid = true;
        } catch (Exception e) {
            // Fields assigned before the exception keep their values; only isValid reports the
            // failure.
            isValid = false;
            throwError();
        }
    }

    /**
     * 智能的转换参数为对应的类型，类型在key上使用特定后缀表示.
     * <ul>
     *     <li>.d表示double类型</li>
     *     <li>.i表示int类型，超出int范围时为long类型</li>
     *     <li>.s表示String类型</li>
     *     <li>.b表示boolean类型</li>
     *     <li>.j表示json，按String存储</li>
     * </ul>
     * 其他以.开头的两字符后缀同样去掉后缀并按String存储；转换失败时使用原始key.
     * @param jo JsonObject
     * @param key query参数key
     * @param value query参数value
     */
    private void smartConversionForQueryParam(JsonObject jo, String key, String value) {
        boolean ok = false;
        // Keys of two characters or fewer, such as "ab" or ".d", are never converted and keep
        // their raw name.
        if (key.length() > 2) {
            String type = key.substring(key.length() - 2);
            String finalKey = key.substring(0, key.length() - 2);
            if (type.startsWith(".")) {
                // Examples: "count.i" with "3000000000" overflows int, so the long fallback stores
                // 3000000000 under "count"; "n.d" with "abc" fails and stays as a string under
                // "n.d"; "x.b" stores true only for "true" in any case; an unknown suffix such as
                // "t.q" is still stripped and stored as a string.
                switch (type) {
                    case ".d":
                        try {
                            double realV = Double.parseDouble(value);
                            jo.addProperty(finalKey, realV);
                            ok = true;
                        } catch (Exception e) {
                        }
                        break;
                    case ".i":
                        try {
                            int realV = Integer.parseInt(value);
                            jo.addProperty(finalKey, realV);
                            ok = true;
                        } catch (Exception e) {
                            try {
                                long realV = Long.parseLong(value);
                                jo.addProperty(finalKey, realV);
                                ok = true;
                            } catch (Exception e1) {
                            }
                        }
                        break;
                    case ".b":
                        try {
                            boolean realV = Boolean.parseBoolean(value);
                            jo.addProperty(finalKey, realV);
                            ok = true;
                        } catch (Exception e) {
                        }
                        break;
                    case ".s":
                    case ".j":
                    default:
                        jo.addProperty(finalKey, value);
                        ok = true;
                        break;
                }
            }
        }

        if (!ok) {
            jo.addProperty(key, value);
        }
    }

    private JsonObject smartConversionForQueryString(Uri uri) {
        JsonObject jj = new JsonObject();
        // Each distinct name is read with getQueryParameter, which returns the first value, so a
        // repeated key keeps only its first value.
        Set<String> keys = uri.getQueryParameterNames();
        if (keys != null) {
            for (String key : keys) {
                smartConversionForQueryParam(jj, key, uri.getQueryParameter(key));
            }
        }
        return jj;
    }

    private void throwError() {
    }

    public String getAppRL() {
        return appRL;
    }

    public JsonObject getParams() {
        return params;
    }

    public String getPath() {
        return path;
    }

    public int getPlatform() {
        return platform;
    }

    // WEB counts as a known platform, so any http or https route passes once parsed.
    public boolean isValid() {
        return isValid && platform != PLATFORM.UNKNOWN;
    }

    public Uri getRawUri() {
        return rawUri;
    }
}
