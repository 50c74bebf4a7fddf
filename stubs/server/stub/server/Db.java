package stub.server;

import com.google.gson.Gson;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/**
 * In-memory state of the stand-in server: the entities, the seed loaded from the classpath
 * resource stub/server/seed.json, and small helpers shared by the handler classes.
 */
final class Db {

    // ---- error codes carried in {"status":0,"errorCode":N,"errorText":...} ----
    static final int E_VALIDATION = 1, E_CREDENTIALS = 2, E_AUTH = 3, E_FORBIDDEN = 4, E_NOT_FOUND = 5,
            E_CONFLICT = 6, E_RULE = 7, E_NO_CART = 12;

    /** Thrown by handlers; FoxtrotServer turns it into a non-2xx JSON error body. */
    static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http, code;

        HttpError(int http, int code, String text) { super(text); this.http = http; this.code = code; }
    }

    static HttpError bad(String text) { return new HttpError(400, E_VALIDATION, text); }
    static HttpError notFound(String text) { return new HttpError(404, E_NOT_FOUND, text); }
    static HttpError rule(String text) { return new HttpError(422, E_RULE, text); }
    static HttpError conflict(String text) { return new HttpError(409, E_CONFLICT, text); }
    static HttpError forbidden() { return new HttpError(403, E_FORBIDDEN, "You can only access your own account"); }

    // ---- entities (seed entities are filled by Gson from seed.json, whose keys are the field names; transient fields are derived) ----
    static final class User {
        int id, verified = 1, vip, sms;
        String email, password, firstName, lastName, phone, dob, referralCode, userType = "standard", signupPlatform = "android";
        Integer region, store, defaultAddress;
        double balance;
        List<Address> addresses;   // seed only
        List<Card> cards;          // seed only
        transient String token, defaultCard, balanceUpdated;
    }

    static final class Address {
        int id, userId;
        Integer region;
        double lat, lon;
        String nickname, deliveryName, address1, address2, city, state, zip5, phone, notes;
        boolean isDefault;   // seed only
    }

    static final class Card { int userId; String token, type, last4, exMonth, exYear; }

    static final class Device { int id, userId, build; String platform, os, app, notificationToken; }

    static final class Region {
        int id;
        String name, zone;
        List<String> prefixes;
        double fee, minimum;
        double[] center;
        transient ZoneId tz;
    }

    static final class Store {
        int id, region;
        String name, address, city, state, zip, phone, instructions;
        double lat, lon;
        boolean pickup, cafe;
        transient ZoneId tz;
        transient Map<String, String> hours;

        LocalTime time(String key) { return LocalTime.parse(hours.get(key)); }

        /** Today's (in store time) occurrence of one of the daily hours, e.g. "cafe_open". */
        ZonedDateTime today(String key, ZonedDateTime now) { return now.toLocalDate().atTime(time(key)).atZone(tz); }
    }

    static final class ModGroup { int id, min, max; String name, display; boolean freeForPerks; List<Modifier> mods; }

    static final class Modifier { int id; String name; double price; boolean inStock = true; transient int group; }

    static final class Product {
        int id, type = 1, restricted, limit;
        String title, blurb, description;
        double price, taxPct, taxFlat;
        Double sale;
        Integer badge;
        List<Integer> modGroups = new ArrayList<>();
        Set<Integer> outOfStock = new HashSet<>();

        boolean inStock(int storeId) { return !outOfStock.contains(storeId); }
        double effective() { return sale != null ? sale : price; }
    }

    static final class Category { int id; String title, type; boolean filterMenu; List<Integer> aisles; }

    static final class Group { int id; String name; List<Integer> products; transient int sort; }

    static final class Aisle {
        int id, type = 1;
        Integer explore;
        String title, subtitle, hex = "#FFFFFF";
        List<Group> groups;
        transient int sort;
        transient Integer category;

        List<Integer> productIds() {
            List<Integer> out = new ArrayList<>();
            for (Group g : groups) for (Integer p : g.products) if (!out.contains(p)) out.add(p);
            return out;
        }
    }

    static final class Offer {
        int id, globalLimit, globalUsed, userLimit, startDays, endDays = 30;
        String title, subtitle, type, terms;
        double percent = 100;
        List<Integer> buy, get, regions;
        transient Instant start, end;
    }

    static final class Promo { int id, type; String code, description, expiresAt; double value, threshold; transient Instant expires; transient int uses; }

    static final class GiftCard { String number; double value; transient int id; transient Integer redeemedBy; }

    static final class Event {
        int id, type, store, hours = 1, inDays = 1;
        String name, description, price, startTime;
        boolean featured, soldOut;
        transient Instant start, end;
    }

    static final class Cart {
        String id;
        int userId, storeId;
        Integer regionId;
        String orderType = "delivery", cartType = "standard", promo, tipType = "dollar";
        double tipAmount;
        boolean gift;
        List<Line> lines = new ArrayList<>();
        Instant created = Instant.now(), updated = Instant.now();
    }

    static final class Line {
        int id, productId, qty;
        List<Integer> mods = new ArrayList<>();
        String note;
        Instant created = Instant.now(), updated = Instant.now();
    }

    /** An order keeps a snapshot of the priced cart lines (as JSON-ready maps) and its totals. */
    static final class Order {
        int id, userId, storeId, regionId, deliveryConfirmation;
        String uuid, orderType, paymentToken, transactionId, promoCode, notes, deviceType, shortId, windowText, giftNote, giftCardTitle;
        Address address;
        boolean scheduled, contactless, firstOrder, gift, wrapping;
        Instant submitted, windowStart, windowEnd;
        double prediscount, subtotal, tax, deliveryFee, tip, promoValue, gifting, discount, credit, total, savings;
        List<Map<String, Object>> items = new ArrayList<>();
        List<Map<String, Object>> discountDescriptions = new ArrayList<>();
        Map<Integer, Integer> offersUsed = new HashMap<>();
        Integer rating;
        List<Integer> tags;
        String feedbackText;
    }

    static final class Feedback { int rating; String description, sentiment; }

    static final class Tag { int id; String tag; }

    static final class Badge { int id; String title; }

    static final class Blog { int id, sort; String title, subtitle, writeUrl; }

    static final class OtherWay { String name, subtitle; int aisle; }

    static final class Alert { String title, description, uuid; int frequency, region; }

    /** The shape of seed.json. */
    static final class Seed {
        List<User> users;
        List<Region> regions;
        Map<String, double[]> zips;
        Map<String, String> hours;
        List<Store> stores;
        List<Badge> badges;
        List<ModGroup> modifierGroups;
        List<Product> products;
        List<Category> categories;
        List<Aisle> aisles;
        List<OtherWay> otherWays;
        List<Offer> offers;
        List<Promo> promoCodes;
        List<GiftCard> giftCards;
        List<Event> events;
        List<Blog> blog;
        Alert startupAlert;
        FeedbackSeed feedback;
    }

    static final class FeedbackSeed { List<Feedback> ratings; List<Tag> negative, positive; }

    // ---- state ----
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, Address> addresses = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<Integer, Device> devices = new LinkedHashMap<>();
    final Map<Integer, Region> regions = new LinkedHashMap<>();
    final Map<Integer, Store> stores = new LinkedHashMap<>();
    final Map<Integer, ModGroup> modGroups = new LinkedHashMap<>();
    final Map<Integer, Modifier> modifiers = new LinkedHashMap<>();
    final Map<Integer, Product> products = new LinkedHashMap<>();
    final Map<Integer, String> badges = new HashMap<>();
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, Aisle> aisles = new LinkedHashMap<>();
    final Map<Integer, Offer> offers = new LinkedHashMap<>();
    final Map<String, Promo> promos = new LinkedHashMap<>();
    final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final Map<String, Cart> carts = new HashMap<>();
    final Map<Integer, String> activeCart = new HashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> requests = new ArrayList<>();   // password resets, concierge and "how did you hear" records
    Seed seed;
    int nextUser = 1, nextAddress = 1, nextLine = 1, nextOrder = 1001, nextDevice = 1, nextGiftCard = 1;

    // ---- seed loading ----
    static Db load() {
        InputStream in = Db.class.getClassLoader().getResourceAsStream("stub/server/seed.json");
        if (in == null) throw new IllegalStateException("classpath resource stub/server/seed.json not found");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Db db = new Db();
            db.seed = new Gson().fromJson(r, Seed.class);
            db.index(db.seed);
            return db;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void index(Seed s) {
        Instant now = Instant.now();
        for (Region r : s.regions) {
            r.tz = ZoneId.of(r.zone);
            regions.put(r.id, r);
        }
        for (Store st : s.stores) {
            st.tz = regions.get(st.region).tz;
            st.hours = s.hours;
            stores.put(st.id, st);
        }
        for (Badge b : s.badges) badges.put(b.id, b.title);
        for (ModGroup g : s.modifierGroups) {
            modGroups.put(g.id, g);
            for (Modifier m : g.mods) { m.group = g.id; modifiers.put(m.id, m); }
        }
        for (Product p : s.products) {
            if (p.description == null) p.description = p.title + ", " + p.blurb + ".";
            products.put(p.id, p);
        }
        for (Category c : s.categories) categories.put(c.id, c);
        for (Aisle a : s.aisles) {
            a.sort = aisles.size() + 1;
            for (Group g : a.groups) g.sort = a.groups.indexOf(g) + 1;
            aisles.put(a.id, a);
        }
        for (Category c : categories.values()) for (Integer a : c.aisles) aisles.get(a).category = c.id;
        for (Offer o : s.offers) {
            o.start = now.plusSeconds(86400L * o.startDays);
            o.end = now.plusSeconds(86400L * o.endDays);
            offers.put(o.id, o);
        }
        for (Promo p : s.promoCodes) {
            p.code = p.code.toUpperCase();
            p.expires = parseTs(p.expiresAt);
            promos.put(p.code, p);
        }
        for (GiftCard g : s.giftCards) {
            g.id = nextGiftCard++;
            giftCards.put(g.number, g);
        }
        for (Event e : s.events) {
            Store st = stores.get(e.store);
            e.start = LocalDate.now(st.tz).plusDays(e.inDays).atTime(LocalTime.parse(e.startTime)).atZone(st.tz).toInstant();
            e.end = e.start.plusSeconds(3600L * e.hours);
            events.put(e.id, e);
        }
        for (User u : s.users) {
            u.email = u.email.toLowerCase();
            u.balanceUpdated = ts(now);
            nextUser = Math.max(nextUser, u.id + 1);
            users.put(u.id, u);
            for (Address a : u.addresses) {
                a.userId = u.id;
                Region r = regionForZip(a.zip5);
                a.region = r.id;
                a.lat = point(a.zip5, r)[0];
                a.lon = point(a.zip5, r)[1];
                nextAddress = Math.max(nextAddress, a.id + 1);
                addresses.put(a.id, a);
                if (a.isDefault) u.defaultAddress = a.id;
            }
            for (Card c : u.cards) {
                c.userId = u.id;
                cards.put(c.token, c);
                if (u.defaultCard == null) u.defaultCard = c.token;
            }
            u.addresses = null;
            u.cards = null;
        }
    }

    // ---- lookups shared by handlers ----
    String issueToken(User u) {
        u.token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
        tokens.put(u.token, u.id);
        return u.token;
    }

    /** The ZIP code's centre from the seed, else the region's centre. */
    double[] point(String zip, Region r) { return seed.zips.containsKey(zip) ? seed.zips.get(zip) : r.center; }

    Region regionForZip(String zip) {
        if (zip == null || zip.length() < 3) return null;
        for (Region r : regions.values()) for (String p : r.prefixes) if (zip.startsWith(p)) return r;
        return null;
    }

    static <T> T found(T value, String what) {
        if (value == null) throw notFound(what + " not found");
        return value;
    }

    Store store(int id) { return found(stores.get(id), "Store " + id); }

    Product product(int id) { return found(products.get(id), "Product " + id); }

    Aisle aisle(int id) { return found(aisles.get(id), "Aisle " + id); }

    /** Orders of a user, newest first. */
    List<Order> ordersOf(int userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId == userId) out.add(0, o);
        return out;
    }

    boolean offerActive(Offer o, Instant now) { return !now.isBefore(o.start) && now.isBefore(o.end); }

    int offerUsesBy(int userId, int offerId) {
        int n = 0;
        for (Order o : orders.values()) if (o.userId == userId && o.offersUsed.containsKey(offerId)) n++;
        return n;
    }

    // ---- JSON and value helpers ----
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** A success body: {"status":1, ...}. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = obj("status", 1);
        m.putAll(obj(kv));
        return m;
    }

    static double money(double v) { return Math.round(v * 100.0) / 100.0; }

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** UTC "yyyy-MM-dd HH:mm:ss", the form the app parses for order and window times. */
    static String ts(Instant i) { return i == null ? null : TS.format(i.atOffset(ZoneOffset.UTC)); }

    /** A store's local time now; -Dstub.server.localTime=HH:mm fixes its time of day, so cafe hours can be met at any hour. */
    static ZonedDateTime storeNow(ZoneId tz) {
        String fixed = System.getProperty("stub.server.localTime");
        ZonedDateTime now = ZonedDateTime.now(tz);
        return fixed == null ? now : now.with(LocalTime.parse(fixed));
    }

    static String local(Instant i, ZoneId z) { return TS.format(i.atZone(z)); }

    /** "yyyy-MM-dd'T'HH:mm:ss'Z'", the form the app parses for event times. */
    static String iso(Instant i) { return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").format(i.atOffset(ZoneOffset.UTC)); }

    static Instant parseTs(String s) { return LocalDateTime.parse(s, TS).toInstant(ZoneOffset.UTC); }

    static List<Object> list(Object... items) { return new ArrayList<>(Arrays.asList(items)); }
}
