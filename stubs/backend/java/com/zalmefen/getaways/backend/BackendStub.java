// Stand-in for the hotel backend (a server that can't be had), used by tests and the start command:
// an in-process HTTP server on 127.0.0.1 that answers the app's endpoints from the data set under
// stubs/backend/data/backend/*.json (class path resources "backend/<name>.json") and its in-memory state.
package com.zalmefen.getaways.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class BackendStub {
    /** The deep-link scheme of every deep_link the stand-in hands out (the app's app_scheme_travelsdk). */
    public static final String SCHEME = "getaways";
    static final String BASE_TOKEN = "{base}", SCHEME_TOKEN = "{scheme}";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final String base;
    private final Answers answers = new Answers();
    private final Map<String, Map<String, String>> last = new HashMap<>();
    private final List<String> paths = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<String, byte[]>();

    private BackendStub(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port; see baseUrl()). */
    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub(port);
        stub.server.start();
        return stub;
    }

    /** http://127.0.0.1:port, without a trailing slash: the app's customUrl. */
    public String baseUrl() {
        return base;
    }

    /** Forgets recent searches and hotels, inquiries, redemptions, events, checkouts and recorded params. */
    public synchronized void reset() {
        answers.reset();
        last.clear();
        paths.clear();
    }

    /** The params of each request received at /analytics, oldest first. */
    public synchronized List<Map<String, Object>> analyticsEvents() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : answers.events) out.add(new LinkedHashMap<>(e));
        return out;
    }

    /** Accepted booking inquiries: their params plus "reference" and "merchant_name". */
    public synchronized List<Map<String, String>> inquiries() {
        return copy(answers.inquiries);
    }

    /** Successful redemptions: offer_id, outlet_id, merchant_id, transaction_id, redemption_id, redemption_code. */
    public synchronized List<Map<String, String>> redemptions() {
        return copy(answers.redemptions);
    }

    /** All bookings (data set and checkouts): booking_id, hotel_id, room_id, nights, rooms, ref, checkin_date (dd-MM-yyyy). */
    public synchronized List<Map<String, Object>> bookings() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : answers.bookings) {
            Map<String, Object> c = new LinkedHashMap<>(b);
            c.put("checkin_date", Json.dmy(LocalDate.ofEpochDay(((Number) b.get("in")).longValue())));
            out.add(c);
        }
        return out;
    }

    /** Recorded recent searches, newest first: location_id, cin, cout (epoch seconds, 0 when undated), rooms. */
    public synchronized List<Map<String, Object>> recentSearches() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : answers.recentSearches) out.add(new LinkedHashMap<>(s));
        return out;
    }

    /** The params of the last request to a path ("/hotel_details/" or "/hotel_details"), or null; JSON arrays as JSON text. */
    public synchronized Map<String, String> lastParams(String path) {
        Map<String, String> p = last.get(normalise(path));
        return p == null ? null : new LinkedHashMap<>(p);
    }

    /** The paths of all requests so far (images excluded), oldest first. */
    public synchronized List<String> requestPaths() {
        return new ArrayList<>(paths);
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> in) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : in) out.add(new LinkedHashMap<>(m));
        return out;
    }

    private static String normalise(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = normalise(ex.getRequestURI().getPath());
            if (path.startsWith("/images/")) {
                image(ex, path.substring("/images/".length()));
                return;
            }
            Answers.Req r = parse(path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            String html = null;
            Answers.Out out = null;
            synchronized (this) {
                paths.add(path);
                Map<String, String> flat = new LinkedHashMap<>(r.p);
                for (Map.Entry<String, List<String>> e : r.arr.entrySet()) flat.put(e.getKey(), GSON.toJson(e.getValue()));
                last.put(path, flat);
                if (path.equals("/booking") || path.startsWith("/booking/")) html = page(r);
                else out = answers.answer(r);
            }
            if (html != null) send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            else send(ex, out.code, "application/json", GSON.toJson(resolve(out.body)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            String body = GSON.toJson(Json.m("success", false, "message", "Backend stand-in failed: " + e));
            send(ex, 500, "application/json", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Form (k=v&...) or JSON object body, plus the query string; "k[]" keys and JSON arrays go to r.arr. */
    private static Answers.Req parse(String path, String query, String type, byte[] body) {
        Answers.Req r = new Answers.Req(path);
        if (query != null) form(r, query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return r;
        if ((type != null && type.toLowerCase().contains("json")) || text.startsWith("{")) {
            try {
                JsonObject o = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonArray()) {
                        List<String> items = new ArrayList<>();
                        for (JsonElement item : v.getAsJsonArray()) items.add(item.isJsonPrimitive() ? item.getAsString() : item.toString());
                        r.arr.put(e.getKey(), items);
                    } else if (v.isJsonPrimitive()) {
                        r.p.put(e.getKey(), v.getAsString());
                    } else if (!v.isJsonNull()) {
                        r.p.put(e.getKey(), v.toString());
                    }
                }
                return r;
            } catch (RuntimeException notJson) {
                // fall through: read as a form
            }
        }
        form(r, text);
        return r;
    }

    private static void form(Answers.Req r, String text) {
        for (String part : text.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = decode(eq < 0 ? part : part.substring(0, eq)), v = eq < 0 ? "" : decode(part.substring(eq + 1));
            if (k.endsWith("[]")) {
                if (!r.arr.containsKey(k)) r.arr.put(k, new ArrayList<>());
                r.arr.get(k).add(v);
            } else {
                r.p.put(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Copies the answer, giving relative /images/ and /booking URLs the base URL and filling {base}/{scheme}. */
    private Object resolve(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) out.put(String.valueOf(e.getKey()), resolve(e.getValue()));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) o) out.add(resolve(item));
            return out;
        }
        if (o instanceof Double && !((Double) o).isInfinite() && (Double) o == Math.rint((Double) o)) return ((Double) o).longValue();
        if (o instanceof String) {
            String s = ((String) o).replace(BASE_TOKEN, base).replace(SCHEME_TOKEN, SCHEME);
            if (s.startsWith("/images/") || s.equals("/booking") || s.startsWith("/booking/") || s.startsWith("/booking?")) s = base + s;
            return s;
        }
        return o;
    }

    /** The checkout (POST /booking: books the stay) and the pages the web view opens (booking detail, how it works). */
    private String page(Answers.Req r) {
        Map<String, Object> bk = r.path.equals("/booking") ? answers.checkout(r) : answers.booking(r.get("ref"));
        String title = bk != null ? (r.path.equals("/booking") ? "Booking confirmed" : "Booking " + bk.get("ref"))
                : r.path.equals("/booking") ? "Booking not possible" : r.path.substring(r.path.lastIndexOf('/') + 1).replace('-', ' ');
        String body = bk == null ? (r.path.equals("/booking") ? "<a id=\"back\" href=\"" + base + "/booking/done?__error_dc=1\">Back</a>" : "")
                : "<p id=\"summary\">" + esc(bk.get("hotel_name") + ", check-in " + Json.dmy(LocalDate.ofEpochDay(((Number) bk.get("in")).longValue()))
                + ", " + Json.plural(((Number) bk.get("nights")).intValue(), "night") + ", reference " + bk.get("ref")) + "</p>"
                + "<a id=\"done\" href=\"" + base + "/booking/done?is_success=true&amp;orderRef=" + bk.get("ref") + "&amp;editable=false\">Done</a>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain square placeholder PNG whose colour follows the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        if (!name.endsWith(".png") || name.contains("/")) {
            send(ex, 404, "text/plain; charset=utf-8", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] png;
        synchronized (images) {
            png = images.get(name);
            if (png == null) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
                for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                png = out.toByteArray();
                images.put(name, png);
            }
        }
        send(ex, 200, "image/png", png);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
