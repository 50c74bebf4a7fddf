/*
 * Serves order endpoints from the in-memory Db. Grocery and cafe orders are built from the
 * caller's active cart after payment, address, age and minimum checks; commit then books account
 * credit, counts promo and offer uses and closes the cart. Gift-card purchases store a new card
 * and an order directly. statusOf derives the status on each call from the seconds elapsed since
 * begin(), one step per stepSeconds(), holding non-delivery orders at READY until step 12 and
 * reporting gift cards as delivered. Feedback is accepted once, after delivery, within seven days
 * of submission.
 */
package stub.server;

import com.google.gson.JsonElement;
import stub.server.Carts.*;
import stub.server.Db.*;
import stub.server.FoxtrotServer.Req;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Pattern;

import static stub.server.Db.*;

/**
 * Orders placed from carts, cafe orders, digital gift cards, order status, history and feedback.
 * An order's status advances with time: one step every stepSeconds() after it was submitted
 * (for scheduled orders, from an hour before the window starts). The step defaults to 300 s and can
 * be changed at any time with the system property stub.server.statusStepSeconds (0 = at once).
 */
final class Orders {
    static long stepSeconds() { return Math.max(0, Long.getLong("stub.server.statusStepSeconds", 300)); }
    static final int SUBMITTED = 0, PREPARING = 1, READY = 2, OUT_FOR_DELIVERY = 3, DELIVERED = 4, PENDING_SCHEDULING = 5;
    static final int FEEDBACK_DAYS = 7, MINIMUM_AGE = 21;
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Db db;
    private final Carts carts;
    private final Catalog catalog;

    Orders(Db db, Carts carts, Catalog catalog) { this.db = db; this.carts = carts; this.catalog = catalog; }

    // ---- placing orders ----
    /** Turns the caller's open grocery cart into an order; totals come from the cart, not from the body. */
    Object placeOrder(Req r) {
        User u = r.user();
        Integer userId = r.in("userId");
        if (userId != null && userId != u.id) throw Db.forbidden();
        Cart c = carts.active(u);
        if (c == null || c.cartType.equals("cafe")) throw new Db.HttpError(422, Db.E_NO_CART, "You don't have an open cart");
        if (c.lines.isEmpty()) throw rule("Your cart is empty");
        String type = r.s("order_type") == null ? c.orderType : r.s("order_type");
        if (!type.equals("delivery") && !type.equals("pickup")) throw bad("order_type must be delivery or pickup");
        Store s = db.store(c.storeId);
        Card card = card(u, r.need("paymentToken"));
        Address address = null;
        if (type.equals("delivery")) {
            int addressId = r.needInt("addressId");
            address = db.addresses.get(addressId);
            if (address == null || address.userId != u.id) throw Db.notFound("Address " + addressId + " not found");
            if (address.region == null || address.region != s.region) throw rule(s.name + " doesn't deliver to " + address.address1);
        } else if (!s.pickup) throw rule(s.name + " doesn't offer pickup");
        c.orderType = type;
        checkAge(u, c);
        Priced pr = carts.price(c);
        if (pr.distance > 0) throw rule(String.format("Add $%.2f more to reach the $%.2f delivery minimum", pr.distance, pr.minimum));
        Order o = newOrder(u, c, s, pr, card);
        o.orderType = type;
        o.address = address;
        o.notes = type.equals("delivery") ? r.s("notes") : r.s("pickupNotes");
        o.contactless = type.equals("delivery") && Boolean.TRUE.equals(r.b("contactlessDelivery"));
        o.deviceType = r.s("deviceType") == null ? "android" : r.s("deviceType");
        String confirm = r.s("deliveryConfirmation");
        o.deliveryConfirmation = confirm != null && !confirm.isEmpty() && !confirm.equals("false") && !confirm.equals("0") ? 1 : 0;
        if (Boolean.TRUE.equals(r.b("scheduledDelivery"))) {
            JsonElement w = r.body().get("deliveryWindow"), su = w != null && w.isJsonObject() ? w.getAsJsonObject().get("startUTC") : null;
            Instant start;
            try {
                start = Db.parseTs(su.getAsString());
            } catch (RuntimeException e) {
                throw bad("A scheduled order needs a deliveryWindow whose startUTC looks like 2024-05-01 14:00:00");
            }
            Instant[] chosen = null;
            for (Instant[] win : catalog.windows(s, Instant.now())) if (win[0].equals(start)) chosen = win;
            if (chosen == null) throw rule("That delivery window is no longer available");
            o.scheduled = true;
            o.windowStart = chosen[0];
            o.windowEnd = chosen[1];
            o.windowText = windowText(chosen[0], chosen[1], s);
        }
        commit(u, c, pr, o);
        return ok("data", orderJson(o, r, true));
    }

    /** Submits the caller's open cafe cart; it is ready a few minutes after the cafe's queue clears. */
    Object submitCafeOrder(Req r) {
        User u = r.user();
        Cart c = carts.active(u);
        if (c == null || !c.cartType.equals("cafe")) throw new Db.HttpError(422, Db.E_NO_CART, "You don't have an open cafe cart");
        if (c.lines.isEmpty()) throw rule("Your cart is empty");
        String method = r.s("paymentMethodType");
        if (method != null && !method.equals("card")) throw bad("Only card payments are accepted");
        Card card = card(u, r.need("paymentToken"));
        Store s = db.store(c.storeId);
        if (!s.cafe) throw rule(s.name + " has no cafe");
        Priced pr = carts.price(c);
        int[] estimate = estimate(s);
        ZonedDateTime now = Db.storeNow(s.tz), open = s.today("cafe_open", now), close = s.today("cafe_close", now);
        ZonedDateTime from = now.isBefore(open) ? open : !now.isBefore(close) ? open.plusDays(1) : now;
        Order o = newOrder(u, c, s, pr, card);
        o.orderType = "cafe";
        o.deviceType = "android";
        o.scheduled = from != now;
        o.windowStart = from.plusMinutes(estimate[0]).toInstant();
        o.windowEnd = from.plusMinutes(estimate[1]).toInstant();
        o.windowText = windowText(o.windowStart, o.windowEnd, s);
        commit(u, c, pr, o);
        return ok("data", obj("paymentToken", o.paymentToken, "user", userJson(u), "user_id", u.id, "order_uuid", o.uuid,
                "store_id", o.storeId, "region_id", o.regionId, "status", statusJson(o)));
    }

    Object pickupEstimate(Req r) {
        Store s = db.store(r.varInt("id"));
        if (!s.cafe) throw rule(s.name + " has no cafe");
        int[] e = estimate(s);
        return ok("estimate", obj("start", e[0], "end", e[1]));
    }

    /** Minutes until a new cafe order is ready: 5-10 plus 3 per cafe order still being made. */
    private int[] estimate(Store s) {
        int queue = 0;
        for (Order o : db.orders.values()) if (o.storeId == s.id && o.orderType.equals("cafe") && statusOf(o) < READY) queue++;
        return new int[]{5 + 3 * queue, 10 + 3 * queue};
    }

    Object buyDigitalGiftCard(Req r) {
        User u = r.user();
        String sender = r.need("senderName"), recipient = r.need("recipientName");
        String email = r.need("recipientEmail").toLowerCase();
        if (!EMAIL.matcher(email).matches()) throw bad("Please enter a valid recipient email");
        Double value = r.dbl("value");
        if (value == null || value < 5 || value > 500) throw bad("A gift card must be worth between $5 and $500");
        String message = r.s("cardMessage") == null ? "" : r.s("cardMessage");
        if (message.length() > 250) throw bad("The message can be at most 250 characters");
        Card card = card(u, r.need("paymentToken"));
        GiftCard g = new GiftCard();
        g.id = db.nextGiftCard++;
        g.number = String.format("600649%010d", 2000000000L + g.id);
        g.value = money(value);
        db.giftCards.put(g.number, g);
        Order o = base(u, u.store != null && db.stores.containsKey(u.store) ? db.stores.get(u.store) : db.stores.values().iterator().next(), card);
        o.orderType = "gift_card";
        o.deviceType = r.s("deviceType") == null ? "android" : r.s("deviceType");
        o.notes = "From " + sender + " to " + recipient + " <" + email + ">: " + message;
        o.prediscount = o.subtotal = o.total = g.value;
        Map<String, Object> item = obj("id", o.id * 100, "orderId", o.id, "productId", 0, "title", "Digital gift card for " + recipient,
                "quantity", 1, "unitPrice", g.value, "unitCost", g.value, "line_item_total", g.value, "line_item_discounted_total", g.value,
                "tax", 0.0, "restricted", 0, "modifiers", new ArrayList<>(), "_img", "giftcard" + r.in("cardStyle"));
        o.items.add(item);
        db.orders.put(o.id, o);
        Map<String, Object> data = orderJson(o, r, true);
        data.put("gift_card_number", g.number);
        return ok("data", data);
    }

    private Order base(User u, Store s, Card card) {
        Order o = new Order();
        o.id = db.nextOrder++;
        o.uuid = UUID.randomUUID().toString();
        o.userId = u.id;
        o.storeId = s.id;
        o.regionId = s.region;
        o.paymentToken = card.token;
        o.transactionId = "txn_" + UUID.randomUUID().toString().substring(0, 8);
        o.shortId = "FX" + o.id;
        o.submitted = Instant.now();
        o.firstOrder = db.ordersOf(u.id).isEmpty();
        return o;
    }

    private Order newOrder(User u, Cart c, Store s, Priced pr, Card card) {
        Order o = base(u, s, card);
        o.promoCode = pr.promoApplied ? c.promo : null;
        o.prediscount = pr.prediscount;
        o.subtotal = pr.subtotal;
        o.tax = pr.tax;
        o.deliveryFee = pr.fee;
        o.tip = pr.tip;
        o.promoValue = pr.promoValue;
        o.gifting = pr.gifting;
        o.credit = pr.credit;
        o.total = pr.total;
        o.savings = pr.savings;
        o.discount = money(pr.prediscount - pr.subtotal);
        o.discountDescriptions = pr.descriptions;
        o.offersUsed = pr.offersUsed;
        o.gift = c.gift;
        int n = 0;
        for (PLine pl : pr.lines) {
            if (pl.p.type == Carts.GIFT_WRAP) o.wrapping = true;
            if (pl.p.type == Carts.NOTECARD) {
                o.giftCardTitle = pl.p.title;
                o.giftNote = pl.line.note;
            }
            List<Object> mods = new ArrayList<>();
            for (Modifier m : pl.mods)
                mods.add(obj("id", o.id * 1000 + (++n), "modifierId", m.id, "foxtrot_id", m.id, "orderId", o.id, "orderItemId", pl.line.id,
                        "title", m.name, "name", m.name, "unitPrice", m.price, "in_stock", m.inStock));
            o.items.add(obj("id", pl.line.id, "orderId", o.id, "productId", pl.p.id, "title", pl.p.title, "quantity", pl.line.qty,
                    "unitPrice", money(pl.unit + pl.modAmount), "unitCost", pl.unit, "tax", pl.tax, "line_item_total", pl.lineTotal,
                    "line_item_discounted_total", pl.discounted, "discountAmount", String.format("%.2f", pl.discount),
                    "discount_amount", pl.discount, "discountDescription", pl.description, "discount_description",
                    pl.description == null ? "" : pl.description, "offer_id", pl.offerId == null ? 0 : pl.offerId,
                    "restricted", pl.p.restricted, "refunded", false, "modifiers", mods, "_img", "p" + pl.p.id));
        }
        return o;
    }

    /** Books the order: charges account credit, counts promo and offer uses, closes the cart. */
    private void commit(User u, Cart c, Priced pr, Order o) {
        u.balance = money(u.balance - pr.credit);
        if (pr.credit > 0) u.balanceUpdated = Db.ts(Instant.now());
        if (o.promoCode != null) db.promos.get(o.promoCode).uses++;
        for (Integer offerId : pr.offersUsed.keySet()) db.offers.get(offerId).globalUsed++;
        db.orders.put(o.id, o);
        carts.close(c);
    }

    // ---- reading orders ----
    Object detail(Req r) {
        Order o = ownOrder(r, r.var("id"));
        return orderJson(o, r, false);   // OrderDetailsModel is the order itself, and its "status" is the status object
    }

    Object status(Req r) { return ok("order", orderJson(ownOrder(r, r.var("id")), r, false)); }

    Object active(Req r) {
        User u = r.owner(r.varInt("id"));
        List<Object> out = new ArrayList<>();
        for (Order o : db.ordersOf(u.id)) if (!o.orderType.equals("gift_card") && statusOf(o) != DELIVERED) out.add(orderJson(o, r, false));
        return ok("orders", out);
    }

    /** Order history; filters: fullfilled=1 (completed only), order_type, limit. */
    Object history(Req r) {
        User u = r.owner(r.qInt("user_id", r.user().id));
        boolean fulfilled = r.qInt("fullfilled", 0) == 1;
        String type = r.q("order_type");
        int limit = Math.min(100, r.qInt("limit", 25) < 1 ? 25 : r.qInt("limit", 25));   // 0 or less means the default
        List<Object> out = new ArrayList<>();
        for (Order o : db.ordersOf(u.id)) {
            if (fulfilled && statusOf(o) != DELIVERED) continue;
            if (type != null && !type.isEmpty() && !type.equals(o.orderType)) continue;
            if (out.size() < limit) out.add(orderJson(o, r, false));
        }
        return ok("orders", out);
    }

    private Order ownOrder(Req r, String id) {
        User u = r.user();
        Order o = null;
        if (id.matches("\\d+")) o = db.orders.get(Integer.parseInt(id));
        else for (Order x : db.orders.values()) if (x.uuid.equals(id)) o = x;
        if (o == null || o.userId != u.id) throw Db.notFound("Order " + id + " not found");
        return o;
    }

    // ---- feedback ----
    Object ratings(Req r) {
        List<Object> out = new ArrayList<>();
        for (Feedback f : db.seed.feedback.ratings)
            out.add(obj("rating", f.rating, "asset", r.img("rating" + f.rating), "selected_asset", r.img("rating" + f.rating + "_on"),
                    "description", f.description, "sentiment", f.sentiment));
        return ok("ratings", out);
    }

    Object tags(Req r) { return ok("tags", tagsFor(r.varInt("id"))); }

    private List<Db.Tag> tagsFor(int rating) {
        if (rating < 1 || rating > db.seed.feedback.ratings.size()) throw Db.notFound("Rating " + rating + " not found");
        return rating < 2 ? db.seed.feedback.negative : db.seed.feedback.positive;
    }

    Object feedbackCheck(Req r) {
        Order o = ownOrder(r, r.var("id"));
        return ok("feedback", obj("exists", o.rating != null, "expired", feedbackExpired(o)));
    }

    Object submitFeedback(Req r) {
        Order o = ownOrder(r, r.var("id"));
        if (o.rating != null) throw Db.conflict("You already rated this order");
        if (statusOf(o) != DELIVERED) throw rule("You can rate this order once it is complete");
        if (feedbackExpired(o)) throw rule("Orders can only be rated within " + FEEDBACK_DAYS + " days");
        int rating = r.needInt("rating");
        List<Db.Tag> allowed = tagsFor(rating);
        List<Integer> tags = r.intList("tags");
        for (Integer t : tags) {
            boolean ok = false;
            for (Db.Tag a : allowed) ok |= a.id == t;
            if (!ok) throw bad("Tag " + t + " doesn't go with a rating of " + rating);
        }
        String text = r.s("additional_feedback");
        if (text != null && text.length() > 1000) throw bad("The feedback can be at most 1000 characters");
        o.rating = rating;
        o.tags = tags;
        o.feedbackText = text;
        return ok();
    }

    private static boolean feedbackExpired(Order o) {
        return o.submitted.plus(Duration.ofDays(FEEDBACK_DAYS)).isBefore(Instant.now());
    }

    // ---- status ----
    int statusOf(Order o) {
        if (o.orderType.equals("gift_card")) return DELIVERED;
        long elapsed = elapsed(o);
        if (elapsed < 0) return PENDING_SCHEDULING;
        int step = stepSeconds() == 0 ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, elapsed / stepSeconds());
        if (o.orderType.equals("delivery")) return Math.min(step, DELIVERED);
        return step >= 12 ? DELIVERED : Math.min(step, READY);
    }

    /** When the order starts moving through its statuses. */
    private static Instant begin(Order o) {
        if (o.orderType.equals("cafe") && o.scheduled) return o.windowStart.minusSeconds(stepSeconds() * 2);
        return o.scheduled && o.windowStart != null ? o.windowStart.minusSeconds(3600) : o.submitted;
    }

    private static long elapsed(Order o) { return Duration.between(begin(o), Instant.now()).getSeconds(); }

    private static Instant stepTime(Order o, int step) {
        return begin(o).plusSeconds(stepSeconds() * (o.orderType.equals("delivery") || step < DELIVERED ? step : 12));
    }

    Map<String, Object> statusJson(Order o) {
        int st = statusOf(o);
        Map<String, Object> m = obj("orderId", o.id, "status", st, "dtSubmitted", Db.ts(o.submitted));
        boolean pending = st == PENDING_SCHEDULING;
        if (!pending && st >= PREPARING) m.put("dtAcknowledged", Db.ts(stepTime(o, PREPARING)));
        if (!pending && st >= READY) m.put("dtReadyForDelivery", Db.ts(stepTime(o, READY)));
        if (!pending && st >= OUT_FOR_DELIVERY && o.orderType.equals("delivery")) m.put("dtOutForDelivery", Db.ts(stepTime(o, OUT_FOR_DELIVERY)));
        if (!pending && st == DELIVERED) m.put("dtDelivered", Db.ts(o.orderType.equals("gift_card") ? o.submitted : stepTime(o, DELIVERED)));
        m.put("dtRequested", Db.ts(o.windowStart));
        m.put("dtRequestedEnd", Db.ts(o.windowEnd));
        m.put("notifiedDelay", 0);
        m.put("created_at", Db.ts(o.submitted));
        m.put("updated_at", Db.ts(st == SUBMITTED || pending ? o.submitted : stepTime(o, st)));
        return m;
    }

    /**
     * The order as JSON. One set of keys serves OrderSubmitResponse.Data, OrderStatusModel.Order,
     * OrderDetailsModel and both order-history models; submitShape sends deliveryConfirmation as a boolean.
     */
    Map<String, Object> orderJson(Order o, Req r, boolean submitShape) {
        User u = db.users.get(o.userId);
        Address a = o.address;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> it : o.items) {
            Map<String, Object> copy = new LinkedHashMap<>(it);
            copy.put("assetUrl", r.img((String) copy.remove("_img")));
            items.add(copy);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.putAll(obj("id", o.id, "order_uuid", o.uuid, "user_id", o.userId, "storeId", o.storeId, "regionId", o.regionId,
                "orderType", o.orderType, "deliveryName", a != null ? a.deliveryName : name(u), "address1", a != null ? a.address1 : null,
                "address2", a != null ? a.address2 : null, "city", a != null ? a.city : null, "state", a != null ? a.state : null,
                "zip5", a != null ? a.zip5 : null, "phone", a != null ? a.phone : u.phone, "lat", a != null ? String.valueOf(a.lat) : null,
                "lon", a != null ? String.valueOf(a.lon) : null, "notes", o.notes));
        m.putAll(obj("prediscountSubtotal", o.prediscount, "subtotal", o.subtotal, "tax", o.tax, "deliveryFee", o.deliveryFee,
                "tipDeliveryFee", money(o.tip + o.deliveryFee), "tip", o.tip, "promoValue", o.promoValue, "perksValue", 0.0,
                "giftingValue", o.gifting, "discountAmount", o.discount, "creditAmount", o.credit, "total", o.total,
                "total_savings", o.savings, "discount_descriptions", o.discountDescriptions));
        m.putAll(obj("paymentToken", o.paymentToken, "paymentTransactionId", o.transactionId, "promoCode", o.promoCode,
                "deliveryProvider", o.orderType.equals("delivery") ? 1 : 0, "deliveryTrackingId", o.orderType.equals("delivery") ? "trk_" + o.uuid.substring(0, 8) : null,
                "deliveryShortId", o.shortId, "deliveryConfirmation", submitShape ? (Object) (o.deliveryConfirmation == 1) : (Object) o.deliveryConfirmation,
                "deviceType", o.deviceType, "expressDelivery", 0, "scheduledDelivery", o.scheduled, "contactlessDelivery", o.contactless,
                "courier_name", statusOf(o) == OUT_FOR_DELIVERY ? "Sam" : null, "deliveryWindow", o.windowText,
                "deliveryWindowDescription", o.scheduled ? (o.orderType.equals("delivery") ? "Scheduled delivery" : "Ready for pickup") : null,
                "customersFirstOrder", o.firstOrder, "items", items, "itemsHolder", new ArrayList<>(), "status", statusJson(o), "user", userJson(u)));
        if (o.gift || o.wrapping || o.giftCardTitle != null)
            m.put("gifting", obj("orderId", o.id, "wrapping", o.wrapping ? 1 : 0, "giftCard", o.giftCardTitle != null ? 1 : 0,
                    "giftCardTitle", o.giftCardTitle, "note", o.giftNote));
        return m;
    }

    // ---- helpers ----
    private Card card(User u, String token) {
        Card c = db.cards.get(token);
        if (c == null || c.userId != u.id) throw rule("Please choose one of your saved payment methods");
        return c;
    }

    private void checkAge(User u, Cart c) {
        boolean restricted = false;
        for (Db.Line l : c.lines) restricted |= db.products.get(l.productId).restricted == 1;
        if (!restricted) return;
        LocalDate dob = u.dob == null ? null : Accounts.parseDate(u.dob);
        if (dob == null) throw rule("Please add your date of birth to buy age-restricted items");
        if (Period.between(dob, LocalDate.now()).getYears() < MINIMUM_AGE)
            throw rule("You must be " + MINIMUM_AGE + " or older to buy age-restricted items");
    }

    /** e.g. "Wed, Jun 12, 2:00pm-4:00pm" in store time. */
    private static String windowText(Instant start, Instant end, Store s) {
        return (DateTimeFormatter.ofPattern("EEE, MMM d, h:mma", Locale.US).format(start.atZone(s.tz)) + "-"
                + DateTimeFormatter.ofPattern("h:mma", Locale.US).format(end.atZone(s.tz))).replace("AM", "am").replace("PM", "pm");
    }

    private static String name(User u) {
        String n = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        return n.isEmpty() ? null : n;
    }

    private static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "phone", u.phone, "primaryEmail", u.email, "vip", u.vip);
    }
}
