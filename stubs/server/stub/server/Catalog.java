package stub.server;

import stub.server.Db.*;
import stub.server.FoxtrotServer.Req;

import java.time.*;
import java.util.*;
import java.util.regex.*;

import static stub.server.Db.*;

/** Stores, regions and places; the product catalogue, search, offers, events and the explore feed. */
final class Catalog {
    static final int WINDOW_HOURS = 2, WINDOW_DAYS = 3, LIST_PAGE = 10;
    private final Db db;

    Catalog(Db db) { this.db = db; }

    // ---- places ----
    Object stores(Req r) {
        int region = r.qInt("region_id", 0);
        if (region != 0 && !db.regions.containsKey(region)) throw notFound("Region " + region + " not found");
        List<Object> out = new ArrayList<>();
        for (Store s : db.stores.values()) if (region == 0 || s.region == region) out.add(storeJson(s, r));
        return ok("stores", out);
    }

    Object store(Req r) { return ok("store", storeJson(db.store(r.varInt("id")), r)); }

    /** Maps a free-text address (the app sends "address1/zip5") to a region, a point and the nearest store. */
    Object mapping(Req r) {
        String address = r.q("address");
        if (address == null || address.trim().isEmpty()) throw bad("Missing required parameter: address");
        Matcher m = Pattern.compile("(?<!\\d)(\\d{5})(?:-\\d{4})?(?!\\d)").matcher(address);
        String zip = null;
        while (m.find()) zip = m.group(1);
        if (zip == null) throw bad("Please include a 5-digit ZIP code in the address");
        Region region = db.regionForZip(zip);
        if (region == null) return obj("status", 0, "errorText", "Sorry, we don't deliver to " + zip + " yet");
        double[] point = db.point(zip, region);
        Store best = null;
        for (Store s : db.stores.values())
            if (s.region == region.id && (best == null || km(point, s) < km(point, best))) best = s;
        if (best == null) return obj("status", 0, "errorText", "No store serves " + zip + " yet");
        return ok("store_id", best.id, "region_id", region.id, "lat", String.valueOf(point[0]), "lon", String.valueOf(point[1]));
    }

    /** Two-hour windows over the next days within the store's online hours, starting at least an hour from now. */
    Object deliveryWindows(Req r) {
        Store s = db.store(r.qInt("store_id", 0));
        List<Object> out = new ArrayList<>();
        Instant now = Instant.now();
        for (Instant[] w : windows(s, now))
            out.add(obj("start", local(w[0], s.tz), "end", local(w[1], s.tz), "startUTC", ts(w[0]), "endUTC", ts(w[1]), "tzIdentifier", s.tz.getId()));
        return ok("delivery", out, "on_demand_delivery", openNow(s, "online_open", "online_close", now) ? 1 : 0,
                "on_demand_pickup", s.pickup && openNow(s, "pickup_open", "pickup_close", now) ? 1 : 0);
    }

    List<Instant[]> windows(Store s, Instant now) {
        List<Instant[]> out = new ArrayList<>();
        LocalDate today = LocalDate.now(s.tz);
        for (int day = 0; day < WINDOW_DAYS; day++) {
            LocalDate date = today.plusDays(day);
            for (LocalTime t = s.time("online_open"); !t.plusHours(WINDOW_HOURS).isAfter(s.time("online_close")); t = t.plusHours(WINDOW_HOURS)) {
                Instant start = date.atTime(t).atZone(s.tz).toInstant();
                if (start.isBefore(now.plusSeconds(3600))) continue;
                out.add(new Instant[]{start, start.plusSeconds(3600L * WINDOW_HOURS)});
            }
        }
        return out;
    }

    static boolean openNow(Store s, String open, String close, Instant now) {
        LocalTime t = now.atZone(s.tz).toLocalTime();
        return !t.isBefore(s.time(open)) && t.isBefore(s.time(close));
    }

    Object storeStatus(Req r) {
        Store s = db.store(r.varInt("id"));
        Map<String, Object> cafe;
        if (!s.cafe) cafe = obj("available", false, "seconds_until_open", 0, "seconds_until_close", 0);
        else {
            ZonedDateTime now = Db.storeNow(s.tz), open = s.today("cafe_open", now), close = s.today("cafe_close", now);
            boolean available = !now.isBefore(open) && now.isBefore(close);
            if (!now.isBefore(close)) open = open.plusDays(1);
            cafe = obj("available", available, "seconds_until_open", available ? 0 : Duration.between(now, open).getSeconds(),
                    "seconds_until_close", available ? Duration.between(now, close).getSeconds() : 0);
        }
        return ok("store", obj("cafe", cafe));
    }

    Object events(Req r) {
        int region = r.qInt("region_id", 0);
        List<Event> list = new ArrayList<>(db.events.values());
        list.sort(Comparator.comparing(e -> e.start));
        List<Object> out = new ArrayList<>();
        for (Event e : list) if ((region == 0 || db.stores.get(e.store).region == region) && e.end.isAfter(Instant.now())) out.add(eventJson(e, r));
        return ok("events", out);
    }

    private Map<String, Object> eventJson(Event e, Req r) {
        Store s = db.stores.get(e.store);
        return obj("id", e.id, "name", e.name, "title", e.name, "description", e.description, "event_type", e.type,
                "start_datetime", Db.iso(e.start), "end_datetime", Db.iso(e.end), "headline_asset_app_url", r.img("e" + e.id),
                "image_url", r.img("e" + e.id), "is_featured", e.featured, "price", e.price, "published", true, "visible", true,
                "region", s.region, "region_id", s.region, "store_id", s.id, "rsvp_url", "https://events.example.com/rsvp/" + e.id,
                "sold_out", e.soldOut, "created", Db.iso(e.start.minusSeconds(86400L * 30)), "modified", Db.iso(e.start.minusSeconds(86400L * 30)),
                "store_information", obj("id", s.id, "name", s.name, "address", s.address, "city", s.city, "state", s.state,
                        "zip5", s.zip, "lat", s.lat, "lon", s.lon, "phone", s.phone, "region", s.region));
    }

    Map<String, Object> storeJson(Store s, Req r) {
        List<Object> hours = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            hours.add(obj("id", s.id * 10 + day, "store_id", s.id, "day_of_week", day, "opening_time", s.hours.get("open"),
                    "closing_time", s.hours.get("close"), "online_opening_time", s.hours.get("online_open"),
                    "online_closing_time", s.hours.get("online_close"), "pickup_opening_time", s.pickup ? s.hours.get("pickup_open") : "",
                    "pickup_closing_time", s.pickup ? s.hours.get("pickup_close") : "",
                    "cafe_opening_time", s.hours.get("cafe_open"), "cafe_closing_time", s.hours.get("cafe_close")));
        }
        return obj("id", s.id, "name", s.name, "address", s.address, "city", s.city, "state", s.state, "zip", s.zip,
                "lat", s.lat, "lon", s.lon, "phone", s.phone, "region_id", s.region, "timezone", s.tz.getId(),
                "asset_url", r.img("s" + s.id), "operating_hours", hours, "pickup_available", s.pickup ? 1 : 0,
                "pickup_instructions", s.instructions, "cafe_pickup_available", s.cafe ? 1 : 0);
    }

    // ---- catalogue ----
    /** The home feed: featured aisles (element_type 1), the region's events (2) and articles (3), by sort. */
    Object explore(Req r) {
        Store s = storeOrFirst(r.qInt("store_id", 0));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Aisle a : db.aisles.values()) {
            if (a.explore == null) continue;
            Map<String, Object> el = aisleSummary(a, s, r);
            el.put("sort", a.explore);
            out.add(obj("element_type", 1, "element", el));
        }
        int sort = 100;
        for (Event e : db.events.values()) {
            if (db.stores.get(e.store).region != s.region || e.end.isBefore(Instant.now())) continue;
            Map<String, Object> el = eventJson(e, r);
            el.put("sort", sort++);
            out.add(obj("element_type", 2, "element", el));
        }
        for (Db.Blog b : db.seed.blog) {
            out.add(obj("element_type", 3, "element", obj("id", b.id, "title", b.title, "subtitle", b.subtitle, "sort", b.sort,
                    "image_url", r.img("b" + b.id), "write_url", b.writeUrl, "link_to_content", b.writeUrl,
                    "assets", Db.list(obj("url", r.img("b" + b.id), "sort", 1)))));
        }
        out.sort(Comparator.comparingInt(x -> (Integer) ((Map<?, ?>) x.get("element")).get("sort")));
        return ok("explore", out);
    }

    Object otherWays(Req r) {
        List<Object> out = new ArrayList<>();
        for (Db.OtherWay w : db.seed.otherWays)
            out.add(obj("name", w.name, "subtitle", w.subtitle, "assetUrl", r.img("a" + w.aisle), "aisleId", w.aisle));
        return ok("data", out);
    }

    Object categories(Req r) {
        String type = r.q("category_type") == null || r.q("category_type").isEmpty() ? "standard" : r.q("category_type");
        int storeId = r.qInt("store_id", 0);
        Store s = storeId == 0 ? null : db.store(storeId);
        List<Object> out = new ArrayList<>();
        if (s == null || s.cafe || !type.equals("cafe_pickup")) {
            for (Category c : db.categories.values()) {
                if (!c.type.equals(type)) continue;
                Map<String, Object> j = categoryJson(c, r);
                List<Object> aisles = new ArrayList<>();
                for (Integer a : c.aisles) aisles.add(obj("id", a, "title", db.aisles.get(a).title));
                j.put("aisles", aisles);
                out.add(j);
            }
        }
        return ok("categories", out);
    }

    Object category(Req r) {
        Category c = category(r.varInt("id"));
        Store s = storeOrNull(r.qInt("store_id", 0));
        Map<String, Object> j = categoryJson(c, r);
        if (r.qInt("aisles", 1) != 0) {
            List<Object> aisles = new ArrayList<>();
            for (Integer a : c.aisles) aisles.add(aisleSummary(db.aisles.get(a), s, r));
            j.put("aisles", aisles);
        }
        return ok("category", j);
    }

    /** All products of a category's aisles, LIST_PAGE per page; cursor is the offset of the page. */
    Object categoryItems(Req r) {
        Category c = category(r.varInt("id"));
        Store s = storeOrNull(r.qInt("store_id", 0));
        int cursor = Math.max(0, r.qInt("cursor", 0));
        List<Product> all = new ArrayList<>();
        for (Integer a : c.aisles) for (Integer p : db.aisles.get(a).productIds()) if (visible(db.products.get(p), s) && !all.contains(db.products.get(p))) all.add(db.products.get(p));
        List<Object> items = new ArrayList<>();
        for (int i = cursor; i < Math.min(all.size(), cursor + LIST_PAGE); i++) items.add(card(all.get(i), s, r));
        return ok("category", obj("id", c.id, "title", c.title, "items", items, "item_count", all.size(),
                "next_cursor", cursor + LIST_PAGE < all.size() ? cursor + LIST_PAGE : null));
    }

    Object categoryNav(Req r) {
        String type = r.q("category_type") == null || r.q("category_type").isEmpty() ? "cafe_pickup" : r.q("category_type");
        int only = r.qInt("category_id", 0);
        List<Object> out = new ArrayList<>();
        for (Category c : db.categories.values()) {
            if (!c.type.equals(type) || (only != 0 && c.id != only && db.categories.containsKey(only))) continue;
            List<Object> aisles = new ArrayList<>();
            for (Integer id : c.aisles) {
                Aisle a = db.aisles.get(id);
                List<Object> groups = new ArrayList<>();
                for (Group g : a.groups) groups.add(obj("id", g.id, "name", g.name, "sort", g.sort));
                aisles.add(obj("id", a.id, "title", a.title, "active", !a.productIds().isEmpty(), "groups", groups));
            }
            out.add(obj("id", c.id, "title", c.title, "aisles", aisles));
        }
        return ok("categories", out);
    }

    Object aisle(Req r) {
        Aisle a = db.aisle(r.varInt("id"));
        Store s = storeOrNull(r.qInt("store_id", 0));
        return ok("aisle", aisleGroups(a, s, r, r.qInt("groups", 1) != 0));
    }

    /** Notecards (aisle 90) and impulse buys (aisle 91) for a store. */
    Object special(Req r, int aisleId) {
        return ok("aisle", aisleGroups(db.aisle(aisleId), storeOrNull(r.qInt("store_id", 0)), r, true));
    }

    Object aisleItems(Req r) {
        Aisle a = db.aisle(r.varInt("id"));
        Store s = storeOrNull(r.qInt("store_id", 0));
        List<Object> groups = new ArrayList<>();
        for (Group g : a.groups) groups.add(obj("id", g.id, "name", g.name, "sort", g.sort, "products", cards(g.products, s, r)));
        return ok("aisle", obj("aisle_name", a.title, "category_id", a.category == null ? null : String.valueOf(a.category), "groups", groups));
    }

    Object product(Req r) {
        Product p = db.product(r.varInt("id"));
        Store s = storeOrNull(r.qInt("store_id", 0));
        Map<String, Object> j = card(p, s, r);
        List<Object> groups = new ArrayList<>();
        for (Integer gid : p.modGroups) {
            ModGroup g = db.modGroups.get(gid);
            List<Object> mods = new ArrayList<>();
            for (Modifier m : g.mods) mods.add(obj("foxtrot_id", m.id, "name", m.name, "unit_price", m.price, "in_stock", m.inStock));
            groups.add(obj("id", g.id, "name", g.name, "display_name", g.display, "required_minimum", g.min,
                    "maximum_allowed", g.max, "free_for_perks", g.freeForPerks, "modifiers", mods));
        }
        List<Object> related = new ArrayList<>();
        for (Aisle a : db.aisles.values()) {
            if (!a.productIds().contains(p.id) || a.id >= 90) continue;
            for (Integer other : a.productIds()) if (other != p.id && related.size() < 4 && visible(db.products.get(other), s)) related.add(card(db.products.get(other), s, r));
        }
        j.putAll(obj("taxFlat", p.taxFlat, "modifier_groups", groups, "occasions", new ArrayList<>(), "bundled_products", new ArrayList<>(),
                "details", obj("template_type", 1, "sections", list(obj("display_type", 2, "data", obj("id", p.id, "title", "About",
                        "type", "text", "body", p.description)))), "in_stock_for_store", s == null || visible(p, s), "visible_in_ios", true,
                "recommended_products", related, "isSelected", false, "perks_price", p.effective()));
        return ok("product", j);
    }

    Object search(Req r) {
        long t0 = System.nanoTime();
        String query = r.q("query");
        if (query == null || query.trim().isEmpty()) throw bad("Please enter something to search for");
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        Store s = storeOrNull(r.qInt("store_id", 0));
        List<Object> products = new ArrayList<>(), aisles = new ArrayList<>();
        for (Product p : db.products.values()) {
            if (p.type == 1 && !cafeOnly(p) && visible(p, s) && all(words, p.title + " " + p.blurb))
                products.add(obj("id", p.id, "title", p.title, "blurb", p.blurb, "unitPrice", p.effective(),
                        "url", r.img("p" + p.id), "asset_url", r.img("p" + p.id)));
        }
        for (Aisle a : db.aisles.values()) {
            if (a.category != null && db.categories.get(a.category).type.equals("standard") && all(words, a.title + " " + a.subtitle))
                aisles.add(obj("id", a.id, "title", a.title, "url", r.img("a" + a.id),
                        "asset_url", r.img("a" + a.id), "isProduct", false));
        }
        return ok("time", (int) ((System.nanoTime() - t0) / 1_000_000), "results",
                obj("source", "catalog", "aisles", aisles, "products", products));
    }

    Object offers(Req r) {
        int region = regionOf(r);
        List<Object> out = new ArrayList<>();
        for (Offer o : db.offers.values()) {
            if ((region == 0 || o.regions.contains(region)) && o.end.isAfter(Instant.now())) out.add(offerJson(o, r));
        }
        return ok("offers", out);
    }

    Object offer(Req r) {
        Offer o = db.offers.get(r.varInt("id"));
        if (o == null) throw notFound("Offer " + r.varInt("id") + " not found");
        Map<String, Object> j = offerJson(o, r);
        j.put("offers_items", offerItems(o.buy, r));
        j.put("redeemable_items", offerItems(o.get, r));
        return ok("offers", j);
    }

    Object startupAlert(Req r) {
        Db.Alert a = db.seed.startupAlert;
        return ok("alert", obj("title", a.title, "description", a.description, "uuid", a.uuid, "alert_frequency", a.frequency,
                "region_id", a.region));
    }

    // ---- JSON builders ----
    /** One product as a list card; its keys cover every list model the app parses products into. */
    Map<String, Object> card(Product p, Store s, Req r) {
        List<Object> offers = new ArrayList<>();
        for (Offer o : db.offers.values())
            if ((o.buy.contains(p.id) || o.get.contains(p.id)) && db.offerActive(o, Instant.now()) && (s == null || o.regions.contains(s.region)))
                offers.add(offerJson(o, r));
        Object badge = p.badge == null ? null : obj("id", p.badge, "title", db.badges.get(p.badge), "image_url", r.img("badge" + p.badge));
        return obj("id", p.id, "type", p.type, "title", p.title, "subtitle", p.blurb, "blurb", p.blurb, "description", p.description,
                "unitPrice", p.price, "sale_price", p.sale, "assets", Db.list(obj("productId", p.id, "url", r.img("p" + p.id), "sort", 1)),
                "restricted", p.restricted, "taxPercentage", p.taxPct, "limit_per_order", p.limit, "has_offers", !offers.isEmpty(),
                "offers", offers, "badge", badge, "badges", badge == null ? new ArrayList<>() : Db.list(badge));
    }

    private List<Object> cards(List<Integer> ids, Store s, Req r) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) if (visible(db.products.get(id), s)) out.add(card(db.products.get(id), s, r));
        return out;
    }

    private Map<String, Object> aisleSummary(Aisle a, Store s, Req r) {
        List<Integer> ids = a.productIds();
        return obj("id", a.id, "title", a.title, "subtitle", a.subtitle, "description", a.subtitle, "sort", a.sort,
                "cta_text", "Shop " + a.title, "hero_background_hex", a.hex, "teaser_text", a.subtitle,
                "categoryId", a.category == null ? 0 : a.category, "aisle_type", a.type, "header", a.title, "pre_header", "Aisle",
                "text_color_hex", "#222222", "assets", Db.list(obj("url", r.img("a" + a.id), "sort", 1)),
                "preview", cards(ids.subList(0, Math.min(6, ids.size())), s, r));
    }

    private Map<String, Object> aisleGroups(Aisle a, Store s, Req r, boolean withGroups) {
        Map<String, Object> j = aisleSummary(a, s, r);
        if (withGroups) {
            List<Object> groups = new ArrayList<>();
            for (Group g : a.groups) groups.add(obj("id", g.id, "name", g.name, "sort", g.sort, "products", cards(g.products, s, r)));
            j.put("groups", groups);
        }
        return j;
    }

    private Map<String, Object> categoryJson(Category c, Req r) {
        String icon = r.img("c" + c.id);
        return obj("id", c.id, "title", c.title, "visible", true, "v2_icon_ios", icon, "v2_icon_web", icon, "v3_icon_ios", icon,
                "v3_icon_web", icon, "subcategoryFilterMenu", c.filterMenu);
    }

    Map<String, Object> offerJson(Offer o, Req r) {
        Instant now = Instant.now();
        boolean soldOut = o.globalLimit > 0 && o.globalUsed >= o.globalLimit;
        String status = soldOut ? "sold_out" : now.isBefore(o.start) ? "upcoming"
                : r.caller != null && o.userLimit > 0 && db.offerUsesBy(r.caller.id, o.id) >= o.userLimit ? "user_usage_unavailable" : "available";
        return obj("id", o.id, "title", o.title, "subtitle", o.subtitle, "asset_url", r.img("o" + o.id), "channels", "app",
                "terms_and_conditions", o.terms, "internal_offer", false, "global_usage_count", o.globalUsed,
                "global_usage_limit", o.globalLimit, "user_usage_limit", o.userLimit, "user_account_type", "all",
                "description", o.subtitle + ". " + o.terms, "offer_type", o.type, "start_datetime", Db.iso(o.start),
                "end_datetime", Db.iso(o.end), "availability_status", status, "sold_out", soldOut);
    }

    private List<Object> offerItems(List<Integer> ids, Req r) {
        List<Object> out = new ArrayList<>();
        for (Integer id : ids) {
            Product p = db.products.get(id);
            out.add(obj("id", p.id, "app_item_type", 1, "type", p.type, "title", p.title, "blurb", p.blurb, "description", p.description,
                    "unitPrice", String.format("%.2f", p.price), "sale_price", p.sale == null ? null : String.format("%.2f", p.sale),
                    "restricted", p.restricted, "assets", Db.list(obj("productId", p.id, "url", r.img("p" + p.id))),
                    "tax", obj("flat", String.format("%.2f", p.taxFlat), "percentage", String.format("%.2f", p.taxPct)),
                    "visible_in_ios", true, "limit_per_order", p.limit));
        }
        return out;
    }

    // ---- helpers ----
    /** In stock at the store; cafe items need a store with a cafe. Without a store everything is visible. */
    boolean visible(Product p, Store s) {
        return s == null || p.inStock(s.id) && (s.cafe || !cafeOnly(p));
    }

    boolean cafeOnly(Product p) {
        for (Category c : db.categories.values())
            if (c.type.equals("cafe_pickup")) for (Integer a : c.aisles) if (db.aisles.get(a).productIds().contains(p.id)) return true;
        return false;
    }

    private Store storeOrNull(int id) { return id == 0 ? null : db.store(id); }

    private Store storeOrFirst(int id) { return id == 0 ? db.stores.values().iterator().next() : db.store(id); }

    private Category category(int id) {
        Category c = db.categories.get(id);
        if (c == null) throw notFound("Category " + id + " not found");
        return c;
    }

    private int regionOf(Req r) {
        int region = r.qInt("region_id", 0);
        if (region != 0 && !db.regions.containsKey(region)) throw notFound("Region " + region + " not found");
        if (region == 0 && r.qInt("store_id", 0) != 0) region = db.store(r.qInt("store_id", 0)).region;
        return region;
    }

    private static boolean all(String[] words, String text) {
        String t = text.toLowerCase(Locale.ROOT);
        for (String w : words) if (!t.contains(w)) return false;
        return true;
    }

    /** Great-circle distance from a point to a store. */
    static double km(double[] p, Store s) {
        double dLat = Math.toRadians(s.lat - p[0]), dLon = Math.toRadians(s.lon - p[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(p[0])) * Math.cos(Math.toRadians(s.lat)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
