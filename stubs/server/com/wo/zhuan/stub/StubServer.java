package com.wo.zhuan.stub;

/*
 * Stand-in for the app's own server (network/ApiUrls: https://api.company.example:8686/ for ApiService,
 * https://www.company.example/app/ for PidApiService), which can't be had. It runs on 127.0.0.1 only, as
 * the HTTP proxy (port = http.proxyPort, 8686) and the HTTPS tunnel proxy (port = https.proxyPort, 8443)
 * that the pom's stub.jvm settings give the test JVM, so the app keeps its URLs and reaches nothing else.
 * Answers come from its state (Accounts) and its data file (Catalogue), wrapped as network/HttpResult.
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

public final class StubServer extends Dispatcher {
    static final String API_HOST = "api.company.example";
    static final String PID_HOST = "www.company.example";
    static final int NOT_LOGGED_IN = 10001;
    static final int REFUSED = 10000;
    private static final char[] STORE_PASSWORD = "stubpass".toCharArray();

    /** MockWebServer logs each request at INFO: shown by the start command, kept out of test output. */
    private static final java.util.logging.Logger REQUEST_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());
    private static MockWebServer http;
    private static MockWebServer https;
    private static StubServer instance;

    final Gson gson = new Gson();
    final Catalogue catalogue = new Catalogue();
    final Accounts accounts = new Accounts(catalogue);

    /** Starts both listeners with a fresh state; the one running before is stopped first. */
    public static synchronized StubServer start() throws IOException {
        stop();
        if (REQUEST_LOG.getLevel() == null) REQUEST_LOG.setLevel(java.util.logging.Level.WARNING);
        HandshakeCertificates certificates = serverCertificates(); // before any client reads the trust store
        instance = new StubServer();
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = new MockWebServer();
        http.setDispatcher(instance);
        http.start(loopback, Integer.getInteger("http.proxyPort", 8686));
        https = new MockWebServer();
        https.setDispatcher(new Tunnel(instance));
        https.useHttps(certificates.sslSocketFactory(), true);
        https.setProtocols(Arrays.asList(Protocol.HTTP_1_1));
        https.start(loopback, Integer.getInteger("https.proxyPort", 8443));
        return instance;
    }

    public static synchronized void stop() throws IOException {
        if (http != null) http.shutdown();
        if (https != null) https.shutdown();
        http = https = null;
        instance = null;
    }

    public static void main(String[] args) throws Exception {
        REQUEST_LOG.setLevel(java.util.logging.Level.INFO);
        start();
        System.out.println("stub server: http proxy 127.0.0.1:" + http.getPort() + ", https tunnel 127.0.0.1:"
                + https.getPort() + ", trust store " + trustStore() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    /** After the CONNECT the tunnel speaks TLS with the stand-in's own certificate, then serves as the plain side. */
    static final class Tunnel extends Dispatcher {
        private final StubServer server;

        Tunnel(StubServer server) {
            this.server = server;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                String target = request.getRequestLine().split(" ")[1];
                return target.equals(PID_HOST + ":443") || target.equals(API_HOST + ":8686") ? new MockResponse() : new MockResponse().setResponseCode(403);
            }
            return server.dispatch(request);
        }

        @Override
        public MockResponse peek() {
            return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
        }
    }

    /** The trust store the test JVM is given (javax.net.ssl.trustStore); the server key sits beside it. */
    static File trustStore() {
        return new File(System.getProperty("javax.net.ssl.trustStore", "target/stub-server/trust.p12"));
    }

    /** One certificate for PID_HOST and API_HOST, made on first use and kept beside the trust store, so clients built earlier still trust it. */
    static HandshakeCertificates serverCertificates() throws IOException {
        File keyFile = new File(trustStore().getAbsoluteFile().getParentFile(), "server.p12");
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            HeldCertificate held;
            if (keyFile.exists() && trustStore().exists()) {
                try (InputStream in = new FileInputStream(keyFile)) {
                    keys.load(in, STORE_PASSWORD);
                }
                X509Certificate cert = (X509Certificate) keys.getCertificate("stub");
                if (!String.valueOf(cert.getSubjectAlternativeNames()).contains(API_HOST) && keyFile.delete()) return serverCertificates();
                held = new HeldCertificate(new KeyPair(cert.getPublicKey(), (PrivateKey) keys.getKey("stub", STORE_PASSWORD)), cert);
            } else {
                held = new HeldCertificate.Builder().commonName(PID_HOST).addSubjectAlternativeName(PID_HOST).addSubjectAlternativeName(API_HOST)
                        .duration(3650, java.util.concurrent.TimeUnit.DAYS).build();
                keyFile.getParentFile().mkdirs();
                keys.load(null, null);
                keys.setKeyEntry("stub", held.keyPair().getPrivate(), STORE_PASSWORD, new Certificate[]{held.certificate()});
                try (OutputStream out = new FileOutputStream(keyFile)) {
                    keys.store(out, STORE_PASSWORD);
                }
                KeyStore trust = KeyStore.getInstance("PKCS12");
                trust.load(null, null);
                trust.setCertificateEntry("stub", held.certificate());
                try (OutputStream out = new FileOutputStream(trustStore())) {
                    trust.store(out, System.getProperty("javax.net.ssl.trustStorePassword", "stubpass").toCharArray());
                }
            }
            return new HandshakeCertificates.Builder().heldCertificate(held).build();
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final String authorization;
        final String host;
        final String hostHeader;
        final String contentType;
        final byte[] body;

        Call(RecordedRequest request) {
            method = request.getMethod();
            // as a proxy the request line holds the whole URL; as the tunnel's inner side, the path only
            String target = request.getRequestLine().split(" ")[1];
            if (target.startsWith("http://") || target.startsWith("https://")) {
                target = target.substring(target.indexOf('/', target.indexOf("//") + 2));
            }
            int queryAt = target.indexOf('?');
            path = (queryAt < 0 ? target : target.substring(0, queryAt)).replaceAll("^/+", "");
            if (queryAt >= 0) {
                for (String pair : target.substring(queryAt + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            authorization = request.getHeader("Authorization");
            String header = request.getHeader("Host");
            hostHeader = header == null ? API_HOST + ":8686" : header;
            host = header == null ? "" : header.replaceAll(":\\d+$", "");
            contentType = request.getHeader("Content-Type");
            body = request.getBody().readByteArray();
        }

        String query(String key) {
            return query.get(key);
        }

        int page() {
            return StubServer.page(query.get("page"));
        }

        /** The JSON body as a tree (JsonNull when there is none). */
        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? com.google.gson.JsonNull.INSTANCE : JsonParser.parseString(text);
        }

        /** The parts of a multipart/form-data body: name -> {filename, bytes}. */
        Map<String, Part> parts() {
            Map<String, Part> parts = new LinkedHashMap<>();
            if (contentType == null || !contentType.contains("boundary=")) return parts;
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String section : all.split(java.util.regex.Pattern.quote(boundary))) {
                int headersEnd = section.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                String headers = section.substring(0, headersEnd);
                String content = section.substring(headersEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(headers, "name");
                if (name != null) {
                    parts.put(name, new Part(attribute(headers, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)));
                }
            }
            return parts;
        }
    }

    static final class Part {
        final String filename;
        final byte[] bytes;

        Part(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** A refusal the app sees as status 0 with errno and info. */
    static final class Refusal extends RuntimeException {
        final int errno;

        Refusal(int errno, String info) {
            super(info);
            this.errno = errno;
        }
    }

    /** A page number from its text: 1 when it is missing, not a number or below 1. */
    static int page(String text) {
        try {
            return Math.max(1, Integer.parseInt(text));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    static Refusal refuse(String info) {
        return new Refusal(REFUSED, info);
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String decode(String encoded) {
        try {
            return URLDecoder.decode(encoded, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        Call call = new Call(request);
        if (!call.host.isEmpty() && !call.host.equals(API_HOST) && !call.host.equals(PID_HOST)
                && !call.host.equals("127.0.0.1") && !call.host.equals("localhost")) {
            return new MockResponse().setResponseCode(502).setBody("the stub serves " + API_HOST + " and " + PID_HOST + " only");
        }
        if (call.method.equals("GET") && call.path.startsWith("files/")) {
            byte[] file = accounts.file(call.path.substring(6));
            return file == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().write(file));
        }
        byte[] apk = call.method.equals("GET") ? catalogue.updateFile(call.path) : null;
        if (apk != null) return new MockResponse().setBody(new Buffer().write(apk));
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Object data = route(call);
            if (data == NOT_FOUND) return new MockResponse().setResponseCode(404);
            result.put("errno", 0);
            result.put("info", "ok");
            result.put("status", 1);
            result.put("data", data);
        } catch (Refusal refusal) {
            result.put("errno", refusal.errno);
            result.put("info", refusal.getMessage());
            result.put("status", 0);
        } catch (RuntimeException malformed) {
            malformed.printStackTrace();
            result.put("errno", REFUSED);
            result.put("info", "请求格式不正确");
            result.put("status", 0);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(result));
    }

    private static final Object NOT_FOUND = new Object();

    /** The caller named by the Authorization header; 10001 without a valid token. */
    private Accounts.User user(Call call) {
        return accounts.user(call.authorization);
    }

    private Object route(Call call) {
        switch (call.method + " " + call.path) {
            // catalogue and content
            case "GET product": return catalogue.products(call);
            case "GET category": return catalogue.categories();
            case "GET bestcat": return catalogue.bestCategories();
            case "GET icons": return catalogue.icons(call.query("position"), call.query("platform"));
            case "GET advert": return catalogue.adverts(call.query("position"), call.query("limit"));
            case "GET notice": return catalogue.notices(call.page());
            case "GET softtask/list": return catalogue.softTasks(call.page());
            case "GET fanli": return catalogue.paysRebate(call.query("good_id"));
            case "GET problem": return catalogue.answer(call.query("problem"));
            case "POST checkupdate": return catalogue.checkUpdate(Accounts.single(call.json()));
            case "GET getsharedomain": return call.hostHeader;
            // users
            case "POST register": return accounts.register(call.json().getAsJsonObject());
            case "POST login": return accounts.login(call.json().getAsJsonObject());
            case "POST oauthlogin": return accounts.oauthLogin(call.json().getAsJsonObject());
            case "POST send/smscode": return accounts.sendSmsCode(Accounts.single(call.json()));
            case "POST feedback": return accounts.feedback(call.json().getAsJsonObject(), call.authorization);
            case "POST app/index/logintoken": return accounts.loginToken(call.json().getAsJsonObject());
            case "POST app/index/allotpid": return accounts.allotPid(call.json().getAsJsonObject());
            default: break;
        }
        switch (call.method + " " + call.path) {
            case "GET userinfo": return accounts.userInfo(user(call));
            case "POST update/nickname": return accounts.updateNickname(user(call), call.json().getAsJsonObject());
            case "POST update/phone": return accounts.updatePhone(user(call), call.json().getAsJsonObject());
            case "POST update/txaccount": return accounts.updateAlipay(user(call), call.json().getAsJsonObject());
            case "POST upload": return accounts.upload(user(call), call.parts().get("uploadfile"), call.hostHeader, false);
            case "POST upload/headimg": return accounts.upload(user(call), call.parts().values().stream().findFirst().orElse(null), call.hostHeader, true);
            case "POST setreferee": return accounts.setReferee(user(call), Accounts.single(call.json()));
            case "POST myreferee": return accounts.referee(user(call));
            case "POST myapprentices": return accounts.apprentices(user(call), Accounts.single(call.json()));
            case "POST qiandao": return accounts.signIn(user(call));
            case "POST tixian": return accounts.withdraw(user(call), call.json().getAsJsonObject());
            case "GET tixian/detail": return accounts.withdrawals(user(call), call.page());
            case "GET purse": return accounts.purse(user(call), call.query("type"), call.page());
            case "GET income": return accounts.incomes(user(call), call.page());
            case "POST submit/task": return accounts.submitTask(user(call), call.json().getAsJsonObject());
            case "GET order": return accounts.orders(user(call), call.query("status"));
            case "POST order/delete": return accounts.deleteOrders(user(call), call.json());
            case "POST order/report": return accounts.reportOrder(user(call), call.json());
            case "POST order/sync/v2": return accounts.syncOrders(user(call), call.json().getAsJsonArray());
            case "POST order/sync/v3": return accounts.syncOrderPage(user(call), call.parts().get("uploadfile"));
            default: return NOT_FOUND;
        }
    }
}
