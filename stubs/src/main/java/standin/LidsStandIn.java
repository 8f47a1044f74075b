/*
 * Stand-in for the LIDS sign-in service (identity and token endpoints of the sign-in library,
 * com.garnelix.lids.android). The service itself is not rebuilt: this plain stand-in on 127.0.0.1
 * signs in one local account without a login page, and answers the calls the library makes:
 *   GET  /                        authorize: redirects to redirect_uri with a one-time code
 *   POST /identity/oauth2/token   authorization_code (checks the PKCE S256 verifier) or
 *                                 refresh_token grant; answers access_token, refresh_token,
 *                                 expires_in
 *   POST /identity/oauth2/revoke  forgets the token
 *   GET  /websso/signout          redirects to redirect_uri without a code
 * The library reaches it when the system property lids.host names its base URL.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LidsStandIn implements AutoCloseable {

    /** The one account this stand-in signs in. */
    public static final String ACCOUNT_ID = "lids-local-account";

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();   // code -> client, redirect, challenge
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>(); // token -> client
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();  // token -> account
    private volatile long expiresInSeconds = 3600;

    public LidsStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Lifetime given to the access tokens issued from now on. */
    public void setExpiresInSeconds(long seconds) {
        expiresInSeconds = seconds;
    }

    /** The account an access token was issued to, or null when it is unknown or revoked. */
    public String accountOf(String accessToken) {
        return accessToken == null ? null : accessTokens.get(accessToken);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.equals("/")) {
                authorize(exchange, query(exchange.getRequestURI().getRawQuery()));
            } else if (method.equals("POST") && path.equals("/identity/oauth2/token")) {
                token(exchange, query(body(exchange)));
            } else if (method.equals("POST") && path.equals("/identity/oauth2/revoke")) {
                Map<String, String> form = query(body(exchange));
                String token = form.get("token");
                if (token == null) {
                    send(exchange, 400, "{\"error\":\"invalid_request\"}");
                    return;
                }
                refreshTokens.remove(token);
                accessTokens.remove(token);
                send(exchange, 200, "{}");
            } else if (method.equals("GET") && path.equals("/websso/signout")) {
                String redirect = query(exchange.getRequestURI().getRawQuery()).get("redirect_uri");
                if (redirect == null) {
                    send(exchange, 400, "{\"error\":\"invalid_request\"}");
                    return;
                }
                redirect(exchange, redirect);
            } else {
                send(exchange, 404, "{\"error\":\"not_found\"}");
            }
        } finally {
            exchange.close();
        }
    }

    private void authorize(HttpExchange exchange, Map<String, String> params) throws IOException {
        String client = params.get("client_id");
        String redirect = params.get("redirect_uri");
        String challenge = params.get("code_challenge");
        if (client == null || redirect == null || challenge == null
                || !"code".equals(params.get("response_type"))
                || !"S256".equals(params.get("code_challenge_method"))) {
            send(exchange, 400, "{\"error\":\"invalid_request\"}");
            return;
        }
        String code = newToken();
        // A code is dropped here only when it is redeemed, whether or not the redemption succeeds.
        // Unused codes never expire, unlike OAuth 2.0 authorization codes, which are short-lived.
        codes.put(code, new String[]{client, redirect, challenge});
        redirect(exchange, redirect + (redirect.contains("?") ? "&" : "?") + "code="
                + URLEncoder.encode(code, "UTF-8"));
    }

    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String client = form.get("client_id");
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            String[] issued = form.get("code") == null ? null : codes.remove(form.get("code"));
            if (issued == null || !issued[0].equals(client) || !issued[1].equals(form.get("redirect_uri"))
                    || !issued[2].equals(challengeOf(form.get("code_verifier")))) {
                send(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
        } else if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            if (refresh == null || client == null || !client.equals(refreshTokens.remove(refresh))) {
                send(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
        } else {
            send(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, ACCOUNT_ID);
        refreshTokens.put(refresh, client);
        send(exchange, 200, "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh
                + "\",\"token_type\":\"Bearer\",\"expires_in\":" + expiresInSeconds + "}");
    }

    private static String challengeOf(String verifier) {
        if (verifier == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static void redirect(HttpExchange exchange, String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
