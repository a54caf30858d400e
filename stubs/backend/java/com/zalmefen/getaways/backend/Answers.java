// Stand-in for the hotel backend (a server that can't be had), used by tests and the start command:
// every endpoint's answer, computed from the data set, the request's params and the in-memory state.
package com.zalmefen.getaways.backend;

import static com.zalmefen.getaways.backend.Json.b;
import static com.zalmefen.getaways.backend.Json.dbl;
import static com.zalmefen.getaways.backend.Json.dmy;
import static com.zalmefen.getaways.backend.Json.enc;
import static com.zalmefen.getaways.backend.Json.fmt;
import static com.zalmefen.getaways.backend.Json.i;
import static com.zalmefen.getaways.backend.Json.l;
import static com.zalmefen.getaways.backend.Json.list;
import static com.zalmefen.getaways.backend.Json.lng;
import static com.zalmefen.getaways.backend.Json.m;
import static com.zalmefen.getaways.backend.Json.map;
import static com.zalmefen.getaways.backend.Json.money;
import static com.zalmefen.getaways.backend.Json.n;
import static com.zalmefen.getaways.backend.Json.plural;
import static com.zalmefen.getaways.backend.Json.s;
import static com.zalmefen.getaways.backend.Json.today;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Answers {
    /** One request: scalar params, and the JSON arrays ("amenities[]": [...]) of the listing calls. */
    static final class Req {
        final String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<String>> arr = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        List<String> arr(String k) {
            List<String> v = arr.get(k);
            return v == null ? new ArrayList<>() : v;
        }
    }

    /** An answer: HTTP status and body (Maps, Lists and scalars). */
    static final class Out {
        final int code;
        final Object body;

        Out(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    /** The nights and rooms asked for. */
    static final class Stay {
        long cin, cout;
        boolean dated;
        int nights = 1, guests;
        List<Map<String, Object>> rooms = new ArrayList<>();
    }

    private static final Gson GSON = new Gson();
    private static final String GREEN = "#1E8E3E", RED = "#C62828", DARK = "#1A1A1A", GREY = "#6B6B6B";

    private final Map<String, Object> cfg = load("config"), home = load("home");
    private final List<Object> dests = list(load("destinations"), "destinations");
    private final List<Object> hotels = list(load("hotels"), "hotels");
    private final List<Object> bookingData = list(load("bookings"), "bookings");

    // In-memory state
    final List<Map<String, Object>> recentSearches = new ArrayList<>();
    final List<Integer> recentHotels = new ArrayList<>();
    final List<Map<String, Object>> bookings = new ArrayList<>();
    final List<Map<String, String>> inquiries = new ArrayList<>();
    final List<Map<String, String>> redemptions = new ArrayList<>();
    final List<Map<String, Object>> events = new ArrayList<>();
    private int seq = 1000;

    Answers() {
        reset();
    }

    void reset() {
        recentSearches.clear();
        recentHotels.clear();
        inquiries.clear();
        redemptions.clear();
        events.clear();
        bookings.clear();
        for (Object o : bookingData) {
            Map<String, Object> b = map(o);
            bookings.add(m("booking_id", i(b, "booking_id"), "hotel_id", i(b, "hotel_id"), "room_id", s(b, "room_id"),
                    "in", today().plusDays(i(b, "in_days")).toEpochDay(), "nights", i(b, "nights"), "rooms", parseRooms(b.get("rooms")),
                    "hotel_name", s(hotel(i(b, "hotel_id")), "title"), "ref", "GA-" + s(b, "booking_id")));
        }
    }

    private static Map<String, Object> load(String name) {
        InputStream in = Answers.class.getClassLoader().getResourceAsStream("backend/" + name + ".json");
        if (in == null) throw new IllegalStateException("class path resource backend/" + name + ".json is missing (stubs/backend/data)");
        return map(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }

    Out answer(Req r) {
        String path = r.path;
        if (path.equals("/config")) return ok(config(r));
        if (path.equals("/home")) return ok(home(r));
        if (path.equals("/destinations")) return destinations(r);
        if (path.equals("/clear_history")) return clearHistory(r);
        if (path.equals("/hotels_listing")) return listing(r, false);
        if (path.equals("/hotels_listing_cache")) return listing(r, true);
        if (path.equals("/filters")) return filters(r);
        if (path.equals("/hotel_details")) return "1".equals(r.get("is_hww")) ? merchantDetail(r) : hotelDetail(r);
        if (path.equals("/cancel_policy")) return cancelPolicy(r);
        if (path.equals("/booking_inquiry")) return inquiry(r);
        if (path.equals("/user_bookings")) return userBookings(r);
        if (path.equals("/redemptions")) return redemption(r);
        if (path.equals("/analytics")) {
            events.add(new LinkedHashMap<>(r.p));
            return ok(m("success", true, "message", "Event stored", "code", 200));
        }
        return fail(404, "Unknown endpoint " + path);
    }

    private static Out ok(Map<String, Object> body) {
        if (!body.containsKey("success")) body.put("success", true);
        if (!body.containsKey("message")) body.put("message", "");
        return new Out(200, body);
    }

    private static Out fail(int code, String message) {
        return new Out(code, m("success", false, "message", message));
    }

    // ---------------------------------------------------------------- data look-ups and prices

    Map<String, Object> hotel(int id) {
        for (Object o : hotels) if (i(map(o), "hotel_id") == id) return map(o);
        return null;
    }

    private Map<String, Object> merchant(long id) {
        for (Object o : hotels) if (b(map(o), "is_hww") && (long) n(map(o), "merchant_id") == id) return map(o);
        return null;
    }

    private Map<String, Object> dest(String id) {
        for (Object o : dests) if (s(map(o), "location_id").equals(id)) return map(o);
        return null;
    }

    private String cur(Req r) {
        String c = r.get("currency").toUpperCase();
        for (Object o : list(cfg, "currencies")) if (s(map(o), "id").equals(c)) return c;
        return "AED";
    }

    private double rate(String cur) {
        for (Object o : list(cfg, "currencies")) if (s(map(o), "id").equals(cur)) return n(map(o), "rate");
        return 1;
    }

    private static Map<String, Object> room(Map<String, Object> h, String roomId) {
        for (Object o : list(h, "rooms")) if (s(map(o), "room_id").equals(roomId)) return map(o);
        return null;
    }

    private static Map<String, Object> cheapest(Map<String, Object> h) {
        Map<String, Object> best = null;
        for (Object o : list(h, "rooms")) if (best == null || n(map(o), "price") < n(best, "price")) best = map(o);
        return best;
    }

    /** Lowest nightly price of one room in AED, before (full) or after the hotel's discount. */
    private static double nightly(Map<String, Object> h, boolean full) {
        Map<String, Object> c = cheapest(h);
        double p = c == null ? n(h, "price") : n(c, "price");
        return full ? p : p * (100 - n(h, "discount")) / 100;
    }

    /** Free cancellation: the room allows it, and for a dated stay its deadline (check-in less refund_days) isn't past. */
    private static boolean refundable(Map<String, Object> room, Stay st) {
        int days = i(room, "refund_days");
        return days > 0 && (!st.dated || !Json.day(st.cin).minusDays(days).isBefore(today()));
    }

    /** Free cancellation of the room a listing row prices (the cheapest), whose cancel_policy_params the row carries. */
    private static boolean freeCancellation(Map<String, Object> h, Stay st) {
        Map<String, Object> room = cheapest(h);
        return room != null && refundable(room, st);
    }

    private static String ratingTitle(double r) {
        return r >= 4.5 ? "Excellent" : r >= 4 ? "Very good" : r >= 3.5 ? "Good" : "Pleasant";
    }

    private static String typeName(Map<String, Object> cfg, Map<String, Object> h) {
        return s(map(cfg.get("hotel_types")), s(h, "type"));
    }

    private Stay stay(Req r) {
        Stay st = new Stay();
        st.cin = lng(r.get("cin_date"), 1);
        st.cout = lng(r.get("cout_date"), 1);
        st.dated = st.cin > 86400 && st.cout > st.cin;
        if (st.dated) st.nights = (int) Math.max(1, Math.round((st.cout - st.cin) / 86400.0));
        st.rooms = parseRooms(r.p.get("rooms"));
        for (Map<String, Object> room : st.rooms) st.guests += i(room, "a") + i(room, "c");
        return st;
    }

    private static List<Map<String, Object>> parseRooms(Object raw) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<?> in = null;
        try {
            in = raw instanceof List ? (List<?>) raw : GSON.fromJson(String.valueOf(raw), List.class);
        } catch (RuntimeException ignored) {
            // not a JSON array: one room for two below
        }
        if (in != null) for (Object o : in) {
            Map<String, Object> src = map(o);
            List<Object> ages = new ArrayList<>();
            for (Object a : list(src, "c_ages")) ages.add(a instanceof Number ? ((Number) a).intValue() : (int) dbl(String.valueOf(a), 0));
            out.add(m("a", Math.max(1, i(src, "a")), "c", Math.max(ages.size(), i(src, "c")), "c_ages", ages));
        }
        if (out.isEmpty()) out.add(m("a", 2, "c", 0, "c_ages", new ArrayList<>()));
        return out;
    }

    private static String stayText(Stay st) {
        return "for " + plural(st.nights, "night") + ", " + plural(st.rooms.size(), "room");
    }

    private static Map<String, Object> cancelParams(Map<String, Object> h, Map<String, Object> room, Stay st) {
        if (room == null) return m();
        int days = i(room, "refund_days");
        String until = !refundable(room, st) ? "0" : st.dated ? String.valueOf(st.cin - days * 86400L) : "";
        return m("hotel_id", s(h, "hotel_id"), "room_id", s(room, "room_id"), "refundable_until", until, "cin_date", st.dated ? String.valueOf(st.cin) : "");
    }

    // ---------------------------------------------------------------- /config and /home

    private Map<String, Object> config(Req r) {
        List<Object> sorts = new ArrayList<>();
        for (Object o : list(cfg, "sort_options")) sorts.add(m("title", s(map(o), "title"), "value", s(map(o), "value"), "isSelected", "0".equals(s(map(o), "value"))));
        List<Object> ages = new ArrayList<>();
        for (int a = 0; a <= 12; a++) ages.add(m("value", a, "title", a == 0 ? "Under 1" : String.valueOf(a)));
        List<Object> rooms = new ArrayList<>();
        for (Object o : list(cfg, "rooms")) {
            Map<String, Object> tpl = new LinkedHashMap<>(map(o));
            List<Object> options = new ArrayList<>();
            for (Object opt : list(tpl, "options")) {
                Map<String, Object> copy = new LinkedHashMap<>(map(opt));
                if (s(copy, "section_identifier").startsWith("child")) copy.put("section_list_datasource", ages);
                options.add(copy);
            }
            tpl.put("options", options);
            rooms.add(tpl);
        }
        Map<String, Object> ui = new LinkedHashMap<>(map(cfg.get("ui_config")));
        ui.put("calenderMinCheckInDate", dmy(today()));
        ui.put("calenderMaxCheckOutDate", dmy(today().plusDays(365)));
        Map<String, Object> pre = m("selected_destination", destResult(dest("1")),
                "rooms", l(m("adults_count", 2, "child_count", 0, "room_no", "1", "room_title", "Room 1")),
                "checkin_date", dmy(today().plusDays(1)), "checkout_date", dmy(today().plusDays(4)), "currency_code", cur(r));
        Map<String, Object> data = m("booking_url", "/booking", "currencies", currencies(), "sort_options", sorts, "ui_config", ui,
                "pre_selected_home_content", pre, "booking_detail_config", new ArrayList<>(),
                "search_result_menus_config", cfg.get("search_result_menus_config"), "rooms", rooms,
                "edit_travel_details_section", cfg.get("edit_travel_details_section"),
                "getaway_exit_confirmation_alert_text", cfg.get("getaway_exit_confirmation_alert_text"),
                "should_hide_SDK_exit_alert", false, "analytics_url", BackendStub.BASE_TOKEN + "/",
                "company", cfg.get("company"), "analytics_company", cfg.get("analytics_company"));
        return m("success", true, "message", "", "data", data);
    }

    private List<Object> currencies() {
        List<Object> out = new ArrayList<>();
        for (Object o : list(cfg, "currencies")) out.add(m("id", s(map(o), "id"), "name", s(map(o), "name"), "translated_currency", s(map(o), "translated_currency")));
        return out;
    }

    private Map<String, Object> home(Req r) {
        String cur = cur(r);
        double rate = rate(cur);
        List<Object> sections = new ArrayList<>();
        List<Map<String, Object>> upcoming = split(true);
        sections.add(m("section_identifier", "section_my_booking", "section_title", "My bookings", "section_image", "/images/icon-bookings.png",
                "accessory_section_image", "/images/icon-right.png", "content_title", "Manage your trips",
                "content_description", upcoming.size() + " upcoming, " + split(false).size() + " past", "section_list", new ArrayList<>()));
        if (!upcoming.isEmpty()) {
            Map<String, Object> bk = upcoming.get(0), h = hotel(i(bk, "hotel_id"));
            LocalDate in = LocalDate.ofEpochDay((long) n(bk, "in"));
            String text = "Check-in " + fmt(in, "EEE, dd MMM") + " · " + plural(i(bk, "nights"), "night") + " · " + s(dest(s(h, "location_id")), "title");
            sections.add(m("section_identifier", "section_upcoming", "section_title", "Your next trip", "section_image", image(h),
                    "accessory_section_title", "View", "accessory_section_image", "/images/icon-right.png", "content_title", s(h, "title"),
                    "content_description", text, "section_list", l(m("item_title", s(h, "title"), "item_image_url", image(h), "item_description", text,
                            "deep_link", BackendStub.SCHEME_TOKEN + "://userbookings?type=upcomingbookings", "hotel_id", i(h, "hotel_id")))));
        }
        Object[] clearTexts = {"clear_button_title", "Clear", "clear_history_alert_message", null,
                "clear_history_alert_cancel_button", "Cancel", "clear_history_alert_ok_button", "Clear"};
        if (!recentSearches.isEmpty()) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> rs : recentSearches) {
                Map<String, Object> d = dest(s(rs, "location_id"));
                items.add(m("item_title", s(d, "title"), "item_image_url", s(d, "image_url"), "item_description", searchSummary(rs),
                        "item_list", searchInfo(rs), "deep_link", searchLink(d, rs), "analytics_source_type", "recent_searches",
                        "search_position", String.valueOf(items.size() + 1)));
            }
            clearTexts[3] = "Clear your recent searches?";
            sections.add(section("section_recent_searches", "Recent searches", items, clearTexts));
        }
        if (!recentHotels.isEmpty()) {
            List<Object> items = new ArrayList<>();
            for (int id : recentHotels) {
                Map<String, Object> h = hotel(id);
                boolean hww = b(h, "is_hww");
                items.add(m("item_title", s(h, "title"), "item_image_url", image(h), "item_rating", s(h, "stars"),
                        "item_rating_image", "/images/stars-" + s(h, "stars") + ".png", "item_description", s(dest(s(h, "location_id")), "title"),
                        "item_actual_price", hww || n(h, "discount") == 0 ? "" : money(cur, nightly(h, true) * rate),
                        "item_discount_price", hww ? "Enquire for rates" : money(cur, nightly(h, false) * rate) + " / night",
                        "deep_link", detailLink(h), "analytics_source_type", "recent_hotels", "search_position", String.valueOf(items.size() + 1),
                        "hotel_id", id, "entity_id", 0));
            }
            clearTexts[3] = "Clear the hotels you viewed?";
            sections.add(section("section_recent_hotels", "Recently viewed", items, clearTexts));
        }
        List<Object> tiles = new ArrayList<>();
        for (Object o : list(home, "banners")) {
            Map<String, Object> t = map(o);
            tiles.add(m("item_title", t.get("title"), "item_description", t.get("description"), "item_image_url", t.get("image_url"),
                    "deep_link", t.get("deep_link"), "entity_id", i(t, "entity_id"), "analytics_source_type", "home_banner",
                    "search_position", String.valueOf(tiles.size() + 1)));
        }
        sections.add(m("section_identifier", "section_hotel_banner", "section_title", "Special offers", "section_list", tiles));
        Map<String, Object> header = new LinkedHashMap<>(map(home.get("main_booking_search")));
        header.put("section_identifier", "section_home_header");
        return m("success", true, "message", "", "data", m("main_booking_search", header, "currency_list", currencies(), "home_sections", sections));
    }

    private static Map<String, Object> section(String id, String title, List<Object> items, Object[] extra) {
        Map<String, Object> out = m("section_identifier", id, "section_title", title, "accessory_section_image", "/images/icon-close.png");
        for (int k = 0; k < extra.length; k += 2) out.put((String) extra[k], extra[k + 1]);
        out.put("section_list", items);
        return out;
    }

    private static String image(Map<String, Object> h) {
        return "/images/hotel-" + s(h, "hotel_id") + ".png";
    }

    private static String detailLink(Map<String, Object> h) {
        return BackendStub.SCHEME_TOKEN + "://hoteldetails?" + (b(h, "is_hww")
                ? "is_hww=1&m_id=" + s(h, "merchant_id") + "&o_id=" + s(map(list(h, "outlets").get(0)), "id") + "&h_id=" + s(h, "hotel_id")
                : "is_hww=0&h_id=" + s(h, "hotel_id"));
    }

    // ---------------------------------------------------------------- recent searches and /destinations

    private void recordSearch(Map<String, Object> d, Stay st) {
        for (int k = recentSearches.size() - 1; k >= 0; k--)
            if (s(recentSearches.get(k), "location_id").equals(s(d, "location_id"))) recentSearches.remove(k);
        recentSearches.add(0, m("location_id", s(d, "location_id"), "cin", st.dated ? st.cin : 0L, "cout", st.dated ? st.cout : 0L, "rooms", st.rooms));
        while (recentSearches.size() > 5) recentSearches.remove(5);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> roomsOf(Map<String, Object> rs) {
        return (List<Map<String, Object>>) rs.get("rooms");
    }

    private static String guests(List<Map<String, Object>> rooms) {
        int a = 0, c = 0;
        for (Map<String, Object> room : rooms) {
            a += i(room, "a");
            c += i(room, "c");
        }
        return plural(a, "adult") + (c > 0 ? ", " + plural(c, "child").replace("childs", "children") : "") + ", " + plural(rooms.size(), "room");
    }

    private static String searchSummary(Map<String, Object> rs) {
        long cin = (long) n(rs, "cin"), cout = (long) n(rs, "cout");
        String dates = cin > 0 ? fmt(Json.day(cin), "dd MMM") + " - " + fmt(Json.day(cout), "dd MMM") + " · " : "";
        return dates + guests(roomsOf(rs));
    }

    private static List<Object> searchInfo(Map<String, Object> rs) {
        long cin = (long) n(rs, "cin"), cout = (long) n(rs, "cout");
        return l(m("title", "Check-in", "sub_title", cin > 0 ? fmt(Json.day(cin), "dd MMM yyyy") : "Any time"),
                m("title", "Check-out", "sub_title", cout > 0 ? fmt(Json.day(cout), "dd MMM yyyy") : "Any time"),
                m("title", "Guests", "sub_title", guests(roomsOf(rs))));
    }

    /** The app's search deep link: destination, dates (dd-MM-yyyy) and rooms as comma lists. */
    private static String searchLink(Map<String, Object> d, Map<String, Object> rs) {
        StringBuilder a = new StringBuilder(), c = new StringBuilder(), ages = new StringBuilder();
        for (Map<String, Object> room : roomsOf(rs)) {
            a.append(a.length() > 0 ? "," : "").append(i(room, "a"));
            c.append(c.length() > 0 ? "," : "").append(i(room, "c"));
            for (Object age : list(room, "c_ages")) ages.append(ages.length() > 0 ? "," : "").append(age);
        }
        long cin = (long) n(rs, "cin"), cout = (long) n(rs, "cout");
        return BackendStub.SCHEME_TOKEN + "://searchhotels?s_id=" + s(d, "location_id") + "&s_type=destination&s_title=" + enc(s(d, "title"))
                + "&lat=" + s(d, "latitude") + "&lng=" + s(d, "longitude")
                + (cin > 0 ? "&cin_date=" + dmy(Json.day(cin)) + "&cout_date=" + dmy(Json.day(cout)) : "")
                + "&r=" + roomsOf(rs).size() + "&a=" + a + "&c=" + c + (ages.length() > 0 ? "&c_ages=" + ages : "");
    }

    private static Map<String, Object> searchParams(Map<String, Object> d) {
        return m("search_type_id", s(d, "location_id"), "search_type", "destination");
    }

    private static Map<String, Object> destResult(Map<String, Object> d) {
        return m("latitude", s(d, "latitude"), "longitude", s(d, "longitude"), "location_id", s(d, "location_id"), "sub_title", s(d, "sub_title"),
                "search_params", searchParams(d), "search_type_id", s(d, "location_id"), "title", s(d, "title"));
    }

    private static Map<String, Object> listData(Map<String, Object> d, String identifier, String subTitle, String link) {
        return m("identifier", identifier, "title", s(d, "title"), "sub_title", subTitle, "longitude", s(d, "longitude"), "latitude", s(d, "latitude"),
                "location_id", s(d, "location_id"), "deep_link", link, "image_url", s(d, "image_url"), "search_params", searchParams(d));
    }

    private static Map<String, Object> searchSection(String id, String title, List<Object> items, boolean clear) {
        return m("section_identifier", id, "section_title", title, "location_id", "", "show_clear_button", clear, "clear_button_title", clear ? "Clear" : "",
                "section_list", items, "clear_history_alert_message", clear ? "Clear your recent searches?" : null,
                "clear_history_alert_cancel_button", clear ? "Cancel" : null, "clear_history_alert_ok_button", clear ? "Clear" : null);
    }

    private Out destinations(Req r) {
        String q = r.get("query").toLowerCase();
        List<Object> results = new ArrayList<>(), sections = new ArrayList<>(), popular = new ArrayList<>();
        if (!q.isEmpty()) for (Object o : dests) {
            Map<String, Object> d = map(o);
            if (s(d, "title").toLowerCase().contains(q) || s(d, "sub_title").toLowerCase().contains(q)) results.add(destResult(d));
        }
        if (q.isEmpty() || results.isEmpty()) {
            if (!q.isEmpty()) {
                Map<String, Object> none = m("title", "No destinations match \"" + r.get("query") + "\"", "sub_title", "Try another city or country",
                        "location_id", "", "latitude", "0", "longitude", "0", "image_url", "/images/empty-search.png");
                sections.add(searchSection("section_empty_view", "", l(listData(none, "section_empty_view", s(none, "sub_title"), "")), false));
            }
            for (Object o : dests)
                if (b(map(o), "popular")) popular.add(listData(map(o), "section_popular_destination", s(map(o), "sub_title"), ""));
            sections.add(searchSection("section_popular_destination", "Popular destinations", popular, false));
            if (q.isEmpty() && !recentSearches.isEmpty()) {
                List<Object> recent = new ArrayList<>();
                for (Map<String, Object> rs : recentSearches) {
                    Map<String, Object> d = dest(s(rs, "location_id"));
                    recent.add(listData(d, "section_recent_searches", searchSummary(rs), searchLink(d, rs)));
                }
                sections.add(searchSection("section_recent_searches", "Recent searches", recent, true));
            }
        }
        return ok(m("success", "true", "message", "", "data", m("sections", sections, "search_result", results, "section_identifier", "")));
    }

    private Out clearHistory(Req r) {
        String id = r.get("section_identifier");
        boolean searches = id.isEmpty() || id.equals("section_recent_searches"), seen = id.isEmpty() || id.equals("section_recent_hotels");
        if (!searches && !seen) return ok(m("code", 400, "http_response", 400, "success", false, "message", "Nothing to clear for " + id, "cmd", "clear_history"));
        if (searches) recentSearches.clear();
        if (seen) recentHotels.clear();
        return ok(m("code", 200, "http_response", 200, "success", true, "message", "History cleared", "cmd", "clear_history"));
    }

    // ---------------------------------------------------------------- /hotels_listing and /filters

    private boolean keep(Map<String, Object> h, Req r, double rate, Stay st) {
        String coll = r.get("collection");
        if (!coll.isEmpty() && !list(h, "collections").contains(coll)) return false;
        for (Object o : list(cfg, "attributes")) {
            String api = s(map(o), "api_param_name"), v = r.get(api);
            if (v.isEmpty() || v.equals("0") || v.equals("false")) continue;
            boolean has = api.equals("free_cancellation") ? freeCancellation(h, st) : api.equals("breakfast_included") ? b(h, "breakfast") : n(h, "discount") > 0;
            if (!has) return false;
        }
        List<String> stars = r.arr("star_rating[]"), types = r.arr("hotel_type[]"), names = r.arr("hotel_name[]");
        if (!stars.isEmpty() && !stars.contains(s(h, "stars"))) return false;
        if (!types.isEmpty() && !types.contains(s(h, "type"))) return false;
        for (String a : r.arr("amenities[]")) if (!list(h, "amenities").contains(a)) return false;
        boolean nameOk = true;
        for (String name : names) {
            if (name.trim().isEmpty()) continue;
            nameOk = false;
            if (s(h, "title").toLowerCase().contains(name.trim().toLowerCase())) return withinPrice(h, r, rate);
        }
        return nameOk && withinPrice(h, r, rate);
    }

    private static boolean withinPrice(Map<String, Object> h, Req r, double rate) {
        long p = Math.round(nightly(h, false) * rate), min = lng(r.get("selected_min_range"), 0), max = lng(r.get("selected_max_range"), 0);
        return p >= min && (max <= 0 || p <= max);
    }

    private Out listing(Req r, boolean cache) {
        final String cur = cur(r);
        final double rate = rate(cur);
        Stay st = stay(r);
        boolean mapSearch = "true".equals(r.get("map_search"));
        List<Map<String, Object>> base = new ArrayList<>();
        Map<String, Object> d = null;
        String loc = r.get("search_type_id");
        double lat = dbl(r.get("d_lat"), 0), lon = dbl(r.get("d_long"), 0), radius = dbl(r.get("radius"), 5000);
        for (Object o : hotels) {
            Map<String, Object> h = map(o);
            boolean in;
            if (mapSearch) in = Json.metres(lat, lon, n(h, "lat"), n(h, "lng")) <= radius;
            else in = loc.isEmpty() || s(h, "location_id").equals(loc);
            if (in) base.add(h);
        }
        if (!mapSearch && !loc.isEmpty()) d = dest(loc);
        double min = 0, max = 0;
        for (Map<String, Object> h : base) {
            double p = nightly(h, false) * rate;
            min = min == 0 ? p : Math.min(min, p);
            max = Math.max(max, p);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> h : base) if (keep(h, r, rate, st)) found.add(h);
        int offset = (int) Math.max(0, lng(r.get("offset"), 0)), limit = (int) lng(r.get("limit"), 30);
        if (limit <= 0) limit = 30;
        List<Object> rows = new ArrayList<>();
        for (int k = offset; k < Math.min(found.size(), offset + limit); k++)
            rows.add(row(found.get(k), k + 1, cur, st, mapSearch ? "map" : "listing"));
        String coll = r.get("collection");
        Map<String, Object> collection = map(map(cfg.get("collections")).get(coll));
        String where = d != null ? s(d, "title") : mapSearch ? "this area" : "all destinations";
        List<Object> sections = new ArrayList<>();
        if (offset == 0 && !mapSearch && !rows.isEmpty() && coll.isEmpty()) {
            List<Object> banners = new ArrayList<>();
            for (Map.Entry<String, Object> e : map(cfg.get("collections")).entrySet()) {
                boolean any = false;
                for (Map<String, Object> h : base) any |= list(h, "collections").contains(e.getKey());
                Map<String, Object> c = map(e.getValue());
                if (any) banners.add(m("title", s(c, "title") + " in " + where, "title_text_color", "#FFFFFF", "image_url", s(c, "image_url"),
                        "show_banner_button", true, "banner_button_title", s(c, "button"), "banner_button_title_color", "#FFFFFF",
                        "banner_button_background_image", "/images/button-background.png", "banner_button_accessory_image", "/images/icon-right.png",
                        "api_params", m("collection", e.getKey())));
            }
            if (!banners.isEmpty()) sections.add(m("section_identifier", "listing_banner", "section_title", "", "section_list", banners));
        }
        sections.add(m("section_identifier", "search_similar_results", "section_title",
                offset == 0 ? plural(found.size(), "stay") + " in " + where + "\nPrices " + stayText(st) : "", "section_list", rows));
        if (!cache && !mapSearch && offset == 0 && d != null) recordSearch(d, st);
        List<Object> attrs = new ArrayList<>();
        for (Object o : list(cfg, "attributes")) {
            Map<String, Object> a = map(o);
            attrs.add(m("api_param_name", s(a, "api_param_name"), "attribute_id", i(a, "attribute_id"), "title", s(a, "title"), "value", "1",
                    "merchant_attribute_selected_image", "/images/chip-" + s(a, "api_param_name") + "-on.png",
                    "merchant_attribute_unselected_image", "/images/chip-" + s(a, "api_param_name") + ".png",
                    "merchant_attribute_selected_border_color", "#C8102E", "merchant_attribute_unselected_border_color", "#D0D0D0",
                    "merchant_attribute_selected_text_color", "#FFFFFF", "merchant_attribute_unselected_text_color", DARK,
                    "merchant_attribute_selected_background_color", "#C8102E", "merchant_attribute_unselected_background_color", "#FFFFFF"));
        }
        String zoom = mapSearch ? String.valueOf(Math.max(3, Math.min(18, Math.round(Math.log(40000000.0 / Math.max(100, 2 * radius)) / Math.log(2))))) : "11";
        String title = !coll.isEmpty() && !collection.isEmpty() ? s(collection, "title") : where.substring(0, 1).toUpperCase() + where.substring(1);
        return ok(m("success", true, "message", "", "data", m("screen_title", title, "map_zoom_level", zoom,
                "price_min_range", String.valueOf((long) Math.floor(min)), "price_max_range", String.valueOf((long) Math.ceil(max)),
                "hotels_attributes", attrs, "hotels_outlet_listing", sections)));
    }

    private Map<String, Object> row(Map<String, Object> h, int pos, String cur, Stay st, String source) {
        boolean hww = b(h, "is_hww");
        double factor = st.nights * st.rooms.size() * rate(cur), disc = n(h, "discount");
        List<Object> info = new ArrayList<>();
        List<Object> perks = new ArrayList<>();
        if (b(h, "breakfast")) perks.add(m("title", "Breakfast included", "image_url", "/images/icon-breakfast.png", "api_params", m()));
        if (!hww && freeCancellation(h, st)) info.add(m("section_title", "Free cancellation", "section_info_image_url", "/images/icon-info.png",
                "section_identifier", "free_cancellation", "section_info_link", "", "info_alert_title", "Free cancellation",
                "info_alert_description", "Cancel free of charge before the deadline shown for your room.", "info_alert_ok_button_text", "OK", "section_list", perks));
        else if (!perks.isEmpty()) info.add(m("section_title", "Breakfast included", "section_info_image_url", "/images/icon-breakfast.png",
                "section_identifier", "breakfast", "section_list", new ArrayList<>()));
        Map<String, Object> outlet = hww ? map(list(h, "outlets").get(0)) : null;
        return m("title", s(h, "title"), "image_url", image(h), "room_rating", n(h, "rating"),
                "show_offer_banner", disc > 0, "offer_banner_text", disc > 0 ? s(h, "discount") + "% off" : "", "offer_banner_image", "/images/offer-ribbon.png",
                "discounted_price", hww ? "" : money(cur, nightly(h, false) * factor),
                "actual_price", hww || disc == 0 ? "" : money(cur, nightly(h, true) * factor),
                "stay_duration_price_text", hww ? "Enquire for rates" : stayText(st), "info_sections", info,
                "cancel_policy_params", hww ? m() : cancelParams(h, cheapest(h), st),
                "is_hww", hww, "hotel_id", i(h, "hotel_id"), "merchant_id", hww ? (long) n(h, "merchant_id") : 0L,
                "outlet_id", hww ? (long) n(outlet, "id") : 0L,
                "api_params", hww ? m("outlet_id", s(outlet, "id")) : m("hotel_id", s(h, "hotel_id")),
                "merchant_detail", hww ? m("enquiry_button_title", "Enquire now", "merchant_enquiry_navigation_title_text", "Booking enquiry",
                        "merchant_category_title", s(h, "category"), "merchant_name", s(h, "title"),
                        "merchant_enquiry_bottom_text", "The property replies to enquiries within 24 hours.") : null,
                "lat", s(h, "lat"), "lng", s(h, "lng"), "analytics_source_type", source, "search_position", String.valueOf(pos));
    }

    private static Map<String, Object> option(String api, String key, String name, int order, String cur, String image) {
        return m("is_selected", false, "analytics_param_name", api, "analytics_value", name, "api_param_name", api, "image_url", image,
                "image_url_selected", image.replace(".png", "-selected.png"), "key", key, "name", name, "order_id", order,
                "max_range", 0, "min_range", 0, "currency", cur, "uid", key.isEmpty() || key.equals(api) ? api : api + "_" + key);
    }

    private Out filters(Req r) {
        String cur = cur(r);
        double rate = rate(cur), min = 0, max = 0;
        List<Object> stars = new ArrayList<>(), types = new ArrayList<>(), amenities = new ArrayList<>();
        for (int star = 5; star >= 1; star--)
            for (Object o : hotels)
                if (i(map(o), "stars") == star) {
                    stars.add(option("star_rating", String.valueOf(star), plural(star, "star"), stars.size() + 1, cur, "/images/stars-" + star + ".png"));
                    break;
                }
        for (String[] facet : new String[][]{{"hotel_types", "type"}, {"amenities", "amenities"}}) {
            for (Map.Entry<String, Object> e : map(cfg.get(facet[0])).entrySet()) {
                for (Object o : hotels) {
                    Map<String, Object> h = map(o);
                    if (facet[1].equals("type") ? s(h, "type").equals(e.getKey()) : list(h, "amenities").contains(e.getKey())) {
                        List<Object> target = facet[1].equals("type") ? types : amenities;
                        String api = facet[1].equals("type") ? "hotel_type" : "amenities";
                        target.add(option(api, e.getKey(), String.valueOf(e.getValue()), target.size() + 1, cur, "/images/" + api + "-" + e.getKey() + ".png"));
                        break;
                    }
                }
            }
        }
        for (Object o : hotels) {
            double p = nightly(map(o), false) * rate;
            min = min == 0 ? p : Math.min(min, p);
            max = Math.max(max, p);
        }
        Map<String, Object> price = option("price_range", "price_range", "Price per night", 1, cur, "/images/icon-price.png");
        price.put("min_range", (long) Math.floor(min));
        price.put("max_range", (long) Math.ceil(max));
        List<Object> sections = l(
                m("section_identifier", "hotel_name", "section_name", "Hotel name", "number_of_filters_options_visible", 1,
                        "options", l(option("hotel_name", "", "Search by hotel name", 1, cur, "/images/icon-search.png"))),
                m("section_identifier", "price_range", "section_name", "Price per night (" + cur + ")", "number_of_filters_options_visible", 1, "options", l(price)),
                m("section_identifier", "Star ratings", "section_name", "Star rating", "number_of_filters_options_visible", stars.size(), "options", stars),
                m("section_identifier", "Hotel types", "section_name", "Property type", "number_of_filters_options_visible", 4, "options", types),
                m("section_identifier", "Amenities", "section_name", "Amenities", "number_of_filters_options_visible", 6, "options", amenities));
        return ok(m("success", true, "message", "", "data", m("filter_sections", sections)));
    }

    // ---------------------------------------------------------------- /hotel_details/ and /cancel_policy

    private void recordHotel(int id) {
        recentHotels.remove(Integer.valueOf(id));
        recentHotels.add(0, id);
        while (recentHotels.size() > 6) recentHotels.remove(6);
    }

    private Out hotelDetail(Req r) {
        Map<String, Object> h = hotel((int) lng(r.get("hotel_id"), -1));
        if (h == null || b(h, "is_hww")) return ok(m("success", false, "message", h == null ? "We couldn't find hotel " + r.get("hotel_id")
                : s(h, "title") + " takes enquiries only"));
        recordHotel(i(h, "hotel_id"));
        String cur = cur(r);
        Stay st = stay(r);
        double factor = st.nights * st.rooms.size() * rate(cur), disc = n(h, "discount");
        List<Object> rooms = new ArrayList<>();
        for (Object o : list(h, "rooms")) {
            Map<String, Object> rm = map(o);
            int days = i(rm, "refund_days");
            double total = n(rm, "price") * (100 - disc) / 100 * factor;
            List<Object> options = new ArrayList<>();
            for (Object opt : list(rm, "options")) options.add(m("title", ((List<?>) opt).get(0), "value", ((List<?>) opt).get(1)));
            String info = !refundable(rm, st) ? "Non-refundable" : st.dated ? "Free cancellation until " + fmt(Json.day(st.cin).minusDays(days), "dd MMM yyyy")
                    : "Free cancellation up to " + plural(days, "day") + " before check-in";
            rooms.add(m("room_id", i(rm, "room_id"), "room_rating", n(h, "rating"), "show_offer_banner", disc > 0, "actual_price", money(cur, total),
                    "image_url", "/images/room-" + s(rm, "room_id") + ".png", "title", s(rm, "title"), "info_sections", new ArrayList<>(),
                    "info_title", info, "info_title_text_color", refundable(rm, st) ? GREEN : RED, "info_image_url", "/images/icon-info.png",
                    "room_reviews", "", "stay_duration_text", stayText(st), "is_hww", false, "book_now_title", "Book Now", "options", options,
                    "booking_cart_params", m("room_id", s(rm, "room_id"), "rate_key", "R" + s(h, "hotel_id") + "-" + s(rm, "room_id") + "-" + st.nights + "-" + st.rooms.size(),
                            "total", Math.round(total), "currency", cur, "nights", st.nights, "rooms", st.rooms.size()),
                    "cancel_policy_params", cancelParams(h, rm, st)));
        }
        List<Object> amenities = new ArrayList<>();
        for (Object a : list(h, "amenities"))
            amenities.add(m("title", s(map(cfg.get("amenities")), String.valueOf(a)), "value", "/images/amenities-" + a + ".png"));
        List<Object> details = l(
                m("section_title", "About this hotel", "section_identifier", "features", "section_sub_title", s(h, "about")),
                m("section_title", "Amenities", "section_identifier", "amenities", "should_show_expand_button", amenities.size() > 4, "expand_max_limit", 4,
                        "collapse_button_image_url", "/images/icon-less.png", "expand_button_image_url", "/images/icon-more.png", "section_list", amenities),
                m("section_title", "Contact", "section_identifier", "contacts",
                        "section_list", l(m("title", "Phone", "value", s(h, "phone")), m("title", "Address", "value", s(h, "address")))));
        List<Object> comments = new ArrayList<>();
        int[] counts = new int[6];
        for (Object o : list(h, "reviews")) {
            List<?> rv = (List<?>) o;
            int stars = ((Number) rv.get(2)).intValue();
            counts[stars]++;
            comments.add(m("comment_text", rv.get(3), "rating", stars, "tripAdvisor_rating_image_url", "/images/rating-" + stars + ".png",
                    "comment_image_url", "", "user", m("title", rv.get(0), "sub_title", rv.get(1), "image_url", "/images/user.png")));
        }
        List<Object> bars = new ArrayList<>();
        String[] labels = {"", "Terrible", "Poor", "Average", "Very good", "Excellent"};
        for (int k = 5; k >= 1; k--) bars.add(m("rating", k, "title", labels[k], "value", comments.isEmpty() ? 0 : counts[k] * 100 / comments.size()));
        double rating = n(h, "rating");
        List<Object> sections = l(
                m("section_title", "Rooms", "section_identifier", "rooms", "rooms", rooms),
                m("section_title", "Details", "section_identifier", "details", "details", details),
                m("section_title", "Reviews", "section_identifier", "reviews", "review_comments", comments, "reviews_list", bars,
                        "tripAdvisor_rating_image_url", "/images/rating.png", "review_text", "Based on " + plural(i(h, "reviews_count"), "review"),
                        "rating", rating, "rating_title", ratingTitle(rating), "analytics_source_type", "hotel_detail",
                        "maximum_reviews_show_limit", 3, "show_more_text", "Show more reviews"));
        String id = s(h, "hotel_id");
        Map<String, Object> detail = m("hotel_lat", s(h, "lat"), "hotel_lng", s(h, "lng"),
                "hotel_images", l(image(h), "/images/hotel-" + id + "-b.png", "/images/hotel-" + id + "-c.png"), "hotel_detail", s(h, "about"),
                "hotel_rating", n(h, "stars"), "hotel_reviews", i(h, "reviews_count"), "hotel_name", s(h, "title"),
                "hotel_reviews_text", plural(i(h, "reviews_count"), "review"),
                "hotel_category_title", s(h, "stars") + "-star " + typeName(cfg, h) + " · " + s(dest(s(h, "location_id")), "title"),
                "hotel_tripAdvisor_rating_icon", "/images/rating.png", "hotel_tripAdvisor_rating_title", s(h, "rating") + " " + ratingTitle(rating),
                "hotel_id", id, "analytics_source_type", "hotel_detail", "hotel_detail_sections", sections);
        return ok(m("success", true, "message", "", "data", m("hotel_detail", detail)));
    }

    private int redeemability(Map<String, Object> offer) {
        if (!b(offer, "redeemable")) return 0;
        for (Map<String, String> red : redemptions) if (s(offer, "offer_id").equals(red.get("offer_id"))) return 1;
        return 2;
    }

    private static String validity(LocalDate d) {
        return fmt(d, "yyyy-MM-dd") + "T23:59:59GMT";
    }

    private Out merchantDetail(Req r) {
        Map<String, Object> h = merchant(lng(r.get("merchant_id"), -1));
        if (h == null) return ok(m("success", false, "message", "We couldn't find merchant " + r.get("merchant_id")));
        recordHotel(i(h, "hotel_id"));
        String cur = cur(r);
        double rate = rate(cur), devLat = dbl(r.get("lat"), 0), devLng = dbl(r.get("lng"), 0);
        List<Object> outlets = new ArrayList<>();
        for (Object o : list(h, "outlets")) {
            Map<String, Object> out = new LinkedHashMap<>(map(o));
            out.put("distance", devLat != 0 || devLng != 0 ? (int) Json.metres(devLat, devLng, n(out, "lat"), n(out, "lng")) : 0);
            if (s(out, "id").equals(r.get("outlet_id"))) outlets.add(0, out);
            else outlets.add(out);
        }
        List<Object> offers = new ArrayList<>();
        for (Object o : list(h, "offers")) {
            Map<String, Object> of = map(o);
            int red = redeemability(of);
            List<Object> ids = new ArrayList<>();
            for (Object id : list(of, "outlet_ids")) ids.add(((Number) id).longValue());
            offers.add(m("offer_id", i(of, "offer_id"), "name", s(of, "name"), "voucher_type_image", "/images/voucher.png",
                    "redeemability", red, "outlet_ids", ids, "is_merlin_offer", false, "is_family_offer", false, "is_birthday_offer", 0,
                    "family_identifier", "",
                    "additional_details", l(m("title", red == 1 ? "Redeemed" : red == 0 ? "Not redeemable in the app" : "Valid for 2 adults",
                            "color", red == 2 ? GREY : RED, "image", "/images/icon-info.png")),
                    "voucher_details", l(m("title", "Save " + money(cur, n(of, "savings") * rate), "color", "#C8102E", "image", "/images/voucher.png")),
                    "voucher_rules_of_use", l("Show the app at the outlet before paying.", "One offer per stay."),
                    "conditions", l("Subject to availability.", "Not valid on public holidays."),
                    "valid_from_date", validity(today().minusDays(30)), "validity_date", validity(today().plusDays(180)),
                    "expiration_date", validity(today().plusDays(180)), "sub_detail_label", "Valid until APP_DATE",
                    "savings_estimate", Math.round(n(of, "savings") * rate) * 1.0, "savings_estimate_aed", i(of, "savings"),
                    "savings_estimate_local_currency", Math.round(n(of, "savings") * rate),
                    "details", s(of, "name") + " at " + s(h, "title") + ".", "offer_detail", s(of, "name")));
        }
        List<Object> amenities = new ArrayList<>();
        for (Object a : list(h, "amenities"))
            amenities.add(m("title_value", s(map(cfg.get("amenities")), String.valueOf(a)), "value", "/images/amenities-" + a + ".png"));
        List<Object> details = l(
                m("section_identifier", "offers", "section_title", "Offers", "section_sub_title", "How it works", "show_how_it_works_button", true, "is_show_purchase_button", false,
                        "how_it_works_button_text", "How it works", "how_it_works_button_text_color", "#C8102E",
                        "how_it_work_popup", m("title", "How it works", "value", "/booking/how-it-works"), "offers_to_display", offers,
                        "product_id", 0, "is_pinged_section", false, "is_delivery_section", false),
                m("section_identifier", "features", "section_title", "About", "section_sub_title", s(h, "features")),
                m("section_identifier", "amenities", "section_title", "Amenities", "section_list", amenities,
                        "should_show_expand_button", amenities.size() > 6, "expand_max_limit", 6,
                        "collapse_button_image_url", "/images/icon-less.png", "expand_button_image_url", "/images/icon-more.png"));
        Map<String, Object> first = map(outlets.get(0));
        Map<String, Object> detail = m("merchant_lat", s(first, "lat"), "merchant_lng", s(first, "lng"),
                "merchant_images", l(image(h), "/images/hotel-" + s(h, "hotel_id") + "-b.png"), "merchant_detail", s(h, "about"),
                "merchant_rating", n(h, "rating"), "merchant_reviews", i(h, "reviews_count"), "merchant_name", s(h, "title"),
                "merchant_reviews_text", plural(i(h, "reviews_count"), "review"),
                "merchant_category_title", s(h, "stars") + "-star " + typeName(cfg, h) + " · " + s(dest(s(h, "location_id")), "title"),
                "merchant_tripAdvisor_rating_icon", "/images/rating.png", "merchant_tripAdvisor_rating_title", s(h, "rating") + " " + ratingTitle(n(h, "rating")),
                "details", details, "outlets", outlets, "merchant_inquiry_text", "Ask about rates and availability",
                "merchant_inquiry_icon", "/images/icon-enquiry.png", "other_location_title", outlets.size() > 1 ? plural(outlets.size() - 1, "other location") : "",
                "merchant_phone_button_text", "Call", "outlet_otherlocations_selection_title", "Choose a location",
                "merchant_email", s(h, "email"), "merchant_email_button_text", "Email",
                "merchant_enquiry_navigation_title_text", "Booking enquiry", "merchant_enquiry_bottom_text", "The property replies to enquiries within 24 hours.",
                "merchant_id", (long) n(h, "merchant_id"), "category", s(h, "category"), "logo_url", s(h, "logo"), "analytics_source_type", "merchant_detail");
        return ok(m("success", true, "message", "", "data", m("hotel_detail", detail)));
    }

    private Out cancelPolicy(Req r) {
        Map<String, Object> h = hotel((int) lng(r.get("hotel_id"), -1));
        Map<String, Object> rm = h == null ? null : r.get("room_id").isEmpty() ? cheapest(h) : room(h, r.get("room_id"));
        if (rm == null) return ok(m("success", false, "message", "We couldn't find the cancellation policy of this room."));
        int days = i(rm, "refund_days");
        if (days <= 0) return ok(m("success", true, "title", "Non-refundable",
                "message", s(rm, "title") + " at " + s(h, "title") + " can't be cancelled or changed free of charge. The full price is charged at booking."));
        long until = lng(r.get("refundable_until"), 0), cin = lng(r.get("cin_date"), 0);
        if (until <= 0 && cin > 86400) until = cin - days * 86400L;
        String when = until > 0 ? "until " + fmt(Json.day(until), "dd MMM yyyy") + " (12:00 GMT)" : "up to " + plural(days, "day") + " before check-in";
        boolean over = until > 0 && Json.day(until).isBefore(today());
        return ok(m("success", true, "title", over ? "Free cancellation has ended" : "Free cancellation",
                "message", "Cancel " + s(rm, "title") + " at " + s(h, "title") + " free of charge " + when + ". After that the first night is charged."));
    }

    // ---------------------------------------------------------------- /booking_inquiry and /redemptions

    private Out inquiry(Req r) {
        String email = r.get("email"), phone = r.get("phone");
        Map<String, Object> h = merchant(lng(r.get("m_id"), -1));
        String error = h == null ? "Please choose a property to enquire about"
                : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Please enter a valid email address"
                : !phone.replaceAll("[^0-9]", "").matches("[0-9]{5,15}") ? "Please enter a valid phone number" : null;
        // Refused with HTTP 400: the app shows an error body's message, and only resets the form on success.
        if (error != null) return new Out(400, m("success", false, "message", error, "data", m("message", "")));
        String outlet = h.get("title").toString();
        for (Object o : list(h, "outlets")) if (s(map(o), "id").equals(r.get("o_id"))) outlet = s(map(o), "name");
        Map<String, String> stored = new LinkedHashMap<>(r.p);
        stored.put("reference", "ENQ-" + (++seq));
        stored.put("merchant_name", s(h, "title"));
        inquiries.add(stored);
        return ok(m("success", true, "message", "Your enquiry has been sent", "data", m("message", "Thank you! Your enquiry to " + outlet
                + " has been sent (reference " + stored.get("reference") + "). The property will reply to " + email + " within 24 hours.")));
    }

    private Out redemption(Req r) {
        String offerId = r.get("offer_id"), outletId = r.get("outlet_id"), tx = r.get("transaction_id");
        for (Map<String, String> red : redemptions)
            if (!tx.isEmpty() && tx.equals(red.get("transaction_id")) && offerId.equals(red.get("offer_id"))) return redeemed(red);
        Map<String, Object> h = null, offer = null;
        for (Object o : hotels)
            for (Object of : list(map(o), "offers"))
                if (s(map(of), "offer_id").equals(offerId)) {
                    h = map(o);
                    offer = map(of);
                }
        if (offer == null) return ok(m("success", false, "message", "This offer doesn't exist"));
        int state = redeemability(offer);
        if (state != 2) return ok(m("success", false, "message", state == 1 ? "This offer has already been redeemed" : "This offer can't be redeemed in the app"));
        boolean atOutlet = false;
        for (Object id : list(offer, "outlet_ids")) atOutlet |= String.valueOf(((Number) id).longValue()).equals(outletId);
        if (!atOutlet) return ok(m("success", false, "message", "This offer isn't valid at this location"));
        // A wrong PIN is an HTTP error: the app's error path shakes the PIN view with the message.
        if (!s(h, "pin").equals(r.get("merchant_pin"))) return fail(400, "Incorrect PIN");
        seq++;
        Map<String, String> red = new LinkedHashMap<>();
        red.put("offer_id", offerId);
        red.put("outlet_id", outletId);
        red.put("merchant_id", s(h, "merchant_id"));
        red.put("transaction_id", tx);
        red.put("redemption_id", String.valueOf(800000 + seq));
        red.put("redemption_code", String.format("GA-%06d", (seq * 7919L + Long.parseLong(offerId)) % 1000000));
        redemptions.add(red);
        return redeemed(red);
    }

    private static Out redeemed(Map<String, String> red) {
        return ok(m("success", true, "message", "Offer redeemed", "data",
                m("reference_no", m("redemption_code", red.get("redemption_code"), "redemption_id", red.get("redemption_id")))));
    }

    // ---------------------------------------------------------------- /user_bookings and the checkout page

    /** Upcoming (check-out after today, soonest first) or previous (latest first) bookings. */
    private List<Map<String, Object>> split(final boolean upcoming) {
        long now = today().toEpochDay();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> bk : bookings) if ((n(bk, "in") + n(bk, "nights") > now) == upcoming) out.add(bk);
        out.sort((a, b) -> (upcoming ? 1 : -1) * Double.compare(n(a, "in"), n(b, "in")));
        return out;
    }

    private Out userBookings(Req r) {
        String cur = cur(r);
        Map<String, List<Object>> parts = new HashMap<>();
        for (boolean up : new boolean[]{true, false}) {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> bk : split(up)) rows.add(bookingRow(bk, up, rows.size() + 1, cur));
            parts.put(up ? "up" : "past", rows);
        }
        List<Object> empty = l(m("section_identifier", "section_empty_booking", "section_title", "No bookings yet", "show_clear_button", false,
                "clear_button_title", "", "section_list", l(m("title", "Your trips will show up here once you book a stay.", "image_url", "/images/empty-bookings.png"))));
        return ok(m("success", true, "message", "", "code", 200, "http_response", 200, "cmd", "user_bookings",
                "data", m("previous_section", parts.get("past"), "upcoming_section", parts.get("up"), "booking_sections", empty, "screen_title", "My Bookings")));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> bookingRow(Map<String, Object> bk, boolean upcoming, int pos, String cur) {
        Map<String, Object> h = hotel(i(bk, "hotel_id")), d = dest(s(h, "location_id"));
        List<Map<String, Object>> rooms = parseRooms(bk.get("rooms"));
        LocalDate in = LocalDate.ofEpochDay((long) n(bk, "in")), out = in.plusDays(i(bk, "nights"));
        long days = in.toEpochDay() - today().toEpochDay();
        Map<String, Object> rm = room(h, s(bk, "room_id"));
        double price = (rm == null ? nightly(h, true) : n(rm, "price")) * (100 - n(h, "discount")) / 100 * i(bk, "nights") * rooms.size() * rate(cur);
        List<Object> preRooms = new ArrayList<>();
        for (Map<String, Object> room : rooms)
            preRooms.add(m("adults_count", i(room, "a"), "child_count", i(room, "c"), "room_no", String.valueOf(preRooms.size() + 1), "room_title", "Room " + (preRooms.size() + 1)));
        Map<String, Object> again = m("selected_destination", destResult(d), "rooms", preRooms, "checkin_date", dmy(today().plusDays(1)),
                "checkout_date", dmy(today().plusDays(1 + i(bk, "nights"))), "currency_code", cur, "api_params", m("hotel_id", i(h, "hotel_id")));
        return m("title", s(h, "title"), "title_color", DARK, "sub_title", s(d, "title") + " · " + guests(rooms) + " · " + money(cur, price), "sub_title_color", GREY,
                "image_URL", image(h), "check_in_Label", "Check-in", "check_in_Label_color", GREY, "check_in_text", fmt(in, "EEE, dd MMM yyyy"), "check_in_text_color", DARK,
                "check_out_Label", "Check-out", "check_out_Label_color", GREY, "check_out_text", fmt(out, "EEE, dd MMM yyyy"), "check_out_text_color", DARK,
                "show_booking_banner", upcoming && days <= 14, "banner_label", days > 1 ? "Starts in " + days + " days" : days == 1 ? "Starts tomorrow" : days == 0 ? "Starts today" : "Enjoy your stay",
                "banner_image_URL", "/images/banner-upcoming.png", "show_Book_Again_Button", !upcoming, "book_again_title", "Book again", "booking_info", again,
                "user_booking_web_view_url", "/booking/view?ref=" + s(bk, "ref"), "hotel_id", i(h, "hotel_id"), "booking_offer_id", i(bk, "booking_id"),
                "analytics_source_type", upcoming ? "upcoming_bookings" : "previous_bookings", "search_position", String.valueOf(pos));
    }

    /** The checkout POST (form __p, __dts: Base64 of JSON, or the JSON itself): books the room, or returns null. */
    Map<String, Object> checkout(Req r) {
        String raw = r.get("__dts");
        String text = raw;
        try {
            text = new String(Base64.getMimeDecoder().decode(raw.replace('-', '+').replace('_', '/')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
            // not Base64: taken as JSON text
        }
        Map<String, Object> dts;
        try {
            dts = map(GSON.fromJson(text.trim().startsWith("{") ? text : raw, Map.class));
        } catch (RuntimeException e) {
            return null;
        }
        Map<String, Object> h = hotel((int) n(dts, "hotel_id"));
        long cin = (long) n(dts, "check_in_date"), cout = (long) n(dts, "check_out_date");
        if (h == null || b(h, "is_hww") || cin <= 86400 || cout <= cin) return null;
        Map<String, Object> rm = room(h, s(dts, "selected_room_id"));
        Map<String, Object> bk = m("booking_id", ++seq, "hotel_id", i(h, "hotel_id"), "room_id", rm == null ? s(cheapest(h), "room_id") : s(rm, "room_id"),
                "in", Json.day(cin).toEpochDay(), "nights", (int) Math.max(1, Math.round((cout - cin) / 86400.0)), "rooms", parseRooms(dts.get("rooms")),
                "hotel_name", s(h, "title"), "ref", "GA-" + seq);
        bookings.add(bk);
        return bk;
    }

    Map<String, Object> booking(String ref) {
        for (Map<String, Object> bk : bookings) if (s(bk, "ref").equals(ref)) return bk;
        return null;
    }
}
