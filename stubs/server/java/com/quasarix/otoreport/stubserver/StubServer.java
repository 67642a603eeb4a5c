// Stand-in for the app's backend server, which can't be had: a small working replacement that
// speaks the app's wire format (form POST, selector keys, MCrypt fields, JSON answers) on a
// loopback port. Test scope only.
package com.quasarix.otoreport.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers form-encoded POSTs on any path. The action is picked from the selector keys
 * (C0001, G0001, D0001, L0001, HP002) plus "act"; each handler is registered under
 * "KEY=value" or "KEY=value act=x" (the act-specific one wins).
 */
public class StubServer {

    /** One action of the backend: reads the request and fills the response. */
    public interface Handler {
        void handle(Request req, Response res) throws Exception;
    }

    static final String[] SELECTORS = {"C0001", "G0001", "D0001", "L0001", "HP002"};

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(getUrl());
        // Each group of jobs registers its handlers here.
        ConfigHandlers.register(this);
        BalanceHandlers.register(this);
        ProductHandlers.register(this);
        AccountHandlers.register(this);
        TransactionHandlers.register(this);
        NumberHandlers.register(this);
        MessageHandlers.register(this);
        HomeHandlers.register(this);
        AuthHandlers.register(this);
        HistoryHandlers.register(this);
        QrisPairingHandlers.register(this);
        server.createContext("/", this::exchange);
    }

    /** Starts the server on a free loopback port. */
    public static StubServer start() throws IOException {
        return start(0);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL ending in "/", e.g. "http://127.0.0.1:PORT/". */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The in-memory state, seeded from data.json. */
    public Store getStore() {
        return store;
    }

    /** Serves bytes to a GET of path (e.g. "/unduh/rekap.pdf"): the files a handler offers for download. */
    public void file(String path, byte[] bytes) {
        synchronized (store) {
            files.put(path, bytes);
        }
    }

    /** Registers a handler under "KEY=value" or "KEY=value act=x". */
    public void on(String selector, Handler handler) {
        handlers.put(selector, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] file;
            synchronized (store) {
                // "//images/..." (NewsAdapter's host + "/images/news/") is the same file, as on a web server.
                file = "GET".equals(ex.getRequestMethod()) ? files.get(java.net.URI.create(ex.getRequestURI().toString().replaceFirst("^/+", "/")).getPath()) : null;
            }
            if (file != null) {
                ex.sendResponseHeaders(200, file.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(file);
                }
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            // FileUploaderStruk (Retrofit) sends multipart; everything else is a form.
            Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                    ? parseMultipart(body, type) : parseForm(new String(body, StandardCharsets.UTF_8));
            // The caller's address, for the pairing's same-network check (PL1002).
            form.put("_ip", ex.getRemoteAddress().getAddress().getHostAddress());
            String out;
            synchronized (store) {
                out = dispatch(form).toString();
            }
            byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    JSONObject dispatch(Map<String, String> form) {
        Request req = new Request(form, store);
        Response res = new Response(store);
        String key = req.selector();
        String act = req.plain("act");
        Handler handler = act.isEmpty() ? null : handlers.get(key + " act=" + act);
        if (handler == null && "G0001=H1001".equals(key)) {
            // H1001 serves many lists: "G0001=H1001 list=x" handles list type x (1101, ER).
            handler = handlers.get(key + " list=" + req.er("1101"));
        }
        if (handler == null) {
            handler = handlers.get(key);
        }
        System.out.println("stubserver: " + (key.isEmpty() ? "(tanpa selector)" : key)
                + (act.isEmpty() ? "" : " act=" + act) + (handler == null ? " -> tidak dikenal" : ""));
        try {
            if (handler == null) {
                res.fail("Permintaan tidak dikenal");
            } else if (!key.startsWith("C0001=") && req.outdated()) {
                res.update();
            } else if (!key.startsWith("C0001=") && req.member() != null && "1".equals(req.member().optString("blokir"))) {
                // a member blocked after logging in is logged out by any answer
                res.sessionInvalid();
            } else {
                handler.handle(req, res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = new Response(store);
            res.fail("Terjadi kesalahan pada server");
        }
        return res.json;
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    /**
     * The parts of a multipart/form-data body by name: text parts as UTF-8, file parts (those with
     * a filename) as Base64 of their bytes.
     */
    static Map<String, String> parseMultipart(byte[] body, String type) {
        Map<String, String> form = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the parts' bytes come back unchanged.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            form.put(name.group(1), head.contains("filename=")
                    ? java.util.Base64.getEncoder().encodeToString(bytes) : new String(bytes, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Starts the server on the port given as first argument (default: a free port). */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getUrl());
    }
}
