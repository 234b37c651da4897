// Part of the server stand-in: its HTTP side, which decodes each call and encodes its reply.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's back-office server, which can't be had here. It speaks the app's own
 * protocol: a form POST to {@code AppAPI/<Name>} whose field {@code request} and header
 * {@code header} are AES/Base64 JSON, answered with JSON whose {@code response} field is AES/Base64
 * of the envelope {@code AppStop, AppVersion, Login, Status, Message, Data}. It keeps a small store
 * loaded from {@code store.json} beside it and answers each call from the store and the request
 * ({@link Calls}). Runs on 127.0.0.1; {@code main} starts it on the port given (default 8080).
 */
public final class StandInServer {

    /** The path the app's base URL ends with; calls arrive under it. */
    public static final String BASE_PATH = "/bzrapi/api/";

    private static final String KEY = "YOUR_AES_KEY_HERE";

    private final HttpServer http;
    private final Calls calls;

    private StandInServer(HttpServer http, Store store) {
        this.http = http;
        this.calls = new Calls(store);
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, Store.load());
        http.createContext(BASE_PATH + "AppAPI/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public Store store() {
        return calls.store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring((BASE_PATH + "AppAPI/").length()).trim();
        JsonObject request = parseJson(decrypt(formField(readAll(exchange.getRequestBody()), "request")));
        JsonObject header = decodeHeader(exchange.getRequestHeaders().getFirst("header"));
        Calls.Reply reply = calls.answer(name, request, header);

        JsonObject envelope = new JsonObject();
        envelope.addProperty("AppStop", "False");
        envelope.addProperty("AppVersion", "True");
        envelope.addProperty("Login", reply.login ? "True" : "False");
        envelope.addProperty("Status", reply.ok ? "True" : "False");
        envelope.addProperty("Message", reply.message);
        if (reply.data != null) {
            envelope.add("Data", reply.data);
        }
        JsonObject body = new JsonObject();
        body.addProperty("response", encrypt(envelope.toString()));
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The header's values are Base64 of the plain text (the app's decodeParameter). */
    private static JsonObject decodeHeader(String header) {
        JsonObject decoded = new JsonObject();
        if (header == null || header.isEmpty()) {
            return decoded;
        }
        for (Map.Entry<String, JsonElement> e : parseJson(decrypt(header)).entrySet()) {
            String value = e.getValue().getAsString();
            try {
                value = new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException notBase64) {
                // kept as sent
            }
            decoded.addProperty(e.getKey(), value);
        }
        return decoded;
    }

    private static String formField(String body, String field) {
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(field)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static JsonObject parseJson(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String readAll(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = new byte[16];
        byte[] given = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(given, 0, key, 0, Math.min(given.length, key.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    static String encrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String decrypt(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(encoded)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.baseUrl());
    }
}
