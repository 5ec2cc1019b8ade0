package com.wo.zhuan.stub;

/*
 * Part of the stand-in for the app's server (see StubServer): goods, categories, icons, adverts, notices,
 * soft tasks, the robot's question/answer table, the latest version and the money rules, read from
 * stubs/server-data/stub-server-data.json, filtered and paged per request.
 */

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    private final JsonObject data;

    Catalogue() {
        try (Reader in = new InputStreamReader(Catalogue.class.getResourceAsStream("/stub-server-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub-server-data.json", e);
        }
    }

    int pageSize() {
        return rules().get("pageSize").getAsInt();
    }

    BigDecimal rule(String name) {
        return rules().get(name).getAsBigDecimal();
    }

    String yearRate() {
        return rules().get("yearRate").getAsString();
    }

    private JsonObject rules() {
        return data.getAsJsonObject("rules");
    }

    private List<JsonObject> all(String name) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) list.add(e.getAsJsonObject());
        return list;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A response bean whose list is one page of the given items. */
    static Map<String, Object> listOf(List<?> items) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("list", items);
        return response;
    }

    Object products(StubServer.Call call) {
        String keyword = call.query("keyword");
        String bid = call.query("bid");
        String catname = call.query("catname");
        String platform = call.query("platform");
        String categoryOfName = null;
        if (catname != null && !catname.isEmpty()) {
            categoryOfName = "";
            for (JsonObject cat : all("categories")) {
                if (cat.get("name").getAsString().equals(catname)) categoryOfName = cat.get("id").getAsString();
            }
        }
        double discount = number(call.query("discount"));
        double min = number(call.query("min"));
        double max = number(call.query("max"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : all("goods")) {
            String cid = item.get("cid").getAsString();
            double price = item.get("zkFinalPrice").getAsDouble();
            if (keyword != null && !item.get("name").getAsString().toLowerCase().contains(keyword.toLowerCase())) continue;
            if (bid != null && !bid.equals(cid)) continue;
            if (categoryOfName != null && !categoryOfName.equals(cid)) continue;
            if (platform != null && !platform.equals(item.get("platform").getAsString())) continue;
            if (discount > 0 && price * 10 / item.get("reservePrice").getAsDouble() > discount) continue;
            if (min > 0 && price < min) continue;
            if (max > 0 && price > max) continue;
            found.add(item);
        }
        Comparator<JsonObject> order = sortKey(call.query("sort"));
        if (order != null) {
            found.sort("asc".equalsIgnoreCase(call.query("order")) ? order : order.reversed());
        }
        return listOf(page(found, call.page(), pageSize()));
    }

    private static Comparator<JsonObject> sortKey(String sort) {
        if ("price".equals(sort)) return Comparator.comparingDouble(i -> i.get("zkFinalPrice").getAsDouble());
        if ("volume".equals(sort)) return Comparator.comparingInt(i -> i.get("volume").getAsInt());
        if ("coupon".equals(sort)) return Comparator.comparingDouble(i -> i.get("couponsPrice").getAsDouble());
        if ("discount".equals(sort)) {
            return Comparator.comparingDouble(i -> -i.get("zkFinalPrice").getAsDouble() / i.get("reservePrice").getAsDouble());
        }
        return null;
    }

    private static double number(String text) {
        try {
            return text == null ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw StubServer.refuse("参数错误：" + text);
        }
    }

    Object categories() {
        return all("categories");
    }

    /** The categories whose goods sell most, best first. */
    Object bestCategories() {
        final Map<String, Integer> volume = new LinkedHashMap<>();
        for (JsonObject item : all("goods")) {
            volume.merge(item.get("cid").getAsString(), item.get("volume").getAsInt(), Integer::sum);
        }
        List<JsonObject> cats = all("categories");
        cats.sort(Comparator.comparingInt((JsonObject cat) -> volume.getOrDefault(cat.get("id").getAsString(), 0)).reversed());
        return cats.subList(0, Math.min(cats.size(), rules().get("bestCategories").getAsInt()));
    }

    Object icons(String position, String platform) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject icon : all("icons")) {
            if ((position == null || position.equals(icon.get("position").getAsString()))
                    && (platform == null || platform.equals(icon.get("platform").getAsString()))) {
                found.add(icon);
            }
        }
        return found;
    }

    Object adverts(String position, String limit) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject advert : all("adverts")) {
            if (position == null || position.equals(advert.get("position").getAsString())) found.add(advert);
        }
        int max = limit == null ? found.size() : (int) number(limit);
        return found.subList(0, Math.max(0, Math.min(max, found.size())));
    }

    Object notices(int page) {
        return listOf(page(all("notices"), page, pageSize()));
    }

    Object softTasks(int page) {
        return listOf(page(all("softTasks"), page, pageSize()));
    }

    JsonObject softTask(String id) {
        for (JsonObject task : all("softTasks")) {
            if (task.get("id").getAsString().equals(id)) return task;
        }
        return null;
    }

    /** Whether the catalogue's item of that id pays a rebate (an unknown id pays none). */
    Object paysRebate(String goodId) {
        for (JsonObject item : all("goods")) {
            if (item.get("id").getAsString().equals(goodId)) return item.get("fanli").getAsBoolean();
        }
        return false;
    }

    /** The robot: the answer of the first keyword the question holds. */
    Object answer(String problem) {
        if (problem != null) {
            for (JsonObject qa : all("answers")) {
                if (problem.contains(qa.get("keyword").getAsString())) return qa.get("answer").getAsString();
            }
        }
        throw StubServer.refuse("没有找到相关答案");
    }

    /** The latest version when the caller's is older; otherwise a refusal saying it is the latest. */
    Object checkUpdate(String version) {
        JsonObject latest = data.getAsJsonObject("version");
        if (version == null || compare(version, latest.get("newVersion").getAsString()) >= 0) {
            throw StubServer.refuse("已经是最新版本");
        }
        return latest;
    }

    /** The latest version's file, at the path of its updateUrl: a stand-in the app only stores and hands to the installer. */
    byte[] updateFile(String path) {
        JsonObject latest = data.getAsJsonObject("version");
        if (!latest.get("updateUrl").getAsString().endsWith("/" + path)) return null;
        return ("stand-in apk " + latest.get("newVersion").getAsString()).getBytes(StandardCharsets.UTF_8);
    }

    /** Dotted version numbers compared part by part ("1.10" is newer than "1.9"). */
    static int compare(String a, String b) {
        String[] x = a.replaceAll("[^0-9.]", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }
}
