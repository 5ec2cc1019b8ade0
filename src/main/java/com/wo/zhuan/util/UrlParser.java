/*
 * Splits a URL into the part before "?" and a map of query parameters. It can rebuild a URL that
 * keeps all but some keys, or only one key.
 */
package com.wo.zhuan.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UrlParser {

    /**
     * Never returns null, and params is always non-null, so callers can query it even for null or
     * blank input.
     */
    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        entity.params = new HashMap<>();
        // Null and blank input give an entity whose baseUrl stays null.
        if (url == null) {
            return entity;
        }
        url = url.trim();
        if (url.equals("")) {
            return entity;
        }

        String[] urlParts = url.split("\\?");
        entity.baseUrl = urlParts[0];

        if (urlParts.length == 1) {
            return entity;
        }

        String[] params = urlParts[1].split("&");

        for (String param : params) {
            String[] splits = param.split("=");
            // Pairs without a value are dropped: "flag" and "k=" both split to one element and are
            // skipped.
            if (splits.length >= 2) {
                // A repeated key keeps its last value, because put replaces the earlier one.
                entity.params.put(splits[0], splits[1]);
            }
        }
        return entity;
    }

    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;

        public String getParam(String key) {
            return params.get(key);
        }

        /**
         * Rebuilds the URL without the listed keys; parameter order follows HashMap iteration, not
         * the original URL.
         */
        public String buildUrlExcluding(List<String> tears) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(baseUrl);
            stringBuilder.append("?");
            boolean first = true;
            for (String key : params.keySet()) {
                // Example: params {a=1,b=2} with tears [a] gives "base?b=2"; excluding every key
                // leaves a trailing "?".
                if (!tears.contains(key)) {
                    if (first) {
                        first = false;
                    } else {
                        stringBuilder.append("&");
                    }
                    stringBuilder.append(key);
                    stringBuilder.append("=");
                    stringBuilder.append(params.get(key));
                }
            }
            return stringBuilder.toString();
        }

        /**
         * Keeps only one parameter; if the key is absent the result is just baseUrl followed by
         * "?".
         */
        public String buildUrlWithParam(String tear) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(baseUrl);
            stringBuilder.append("?");
            if (params.keySet().contains(tear)) {
                stringBuilder.append(tear);
                stringBuilder.append("=");
                stringBuilder.append(params.get(tear));
            }

            return stringBuilder.toString();
        }
    }
}
