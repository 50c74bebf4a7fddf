package stub.server;

import stub.server.Db.*;
import stub.server.FoxtrotServer.Req;

import java.time.*;
import java.util.*;

import static stub.server.Db.*;

/** Carts (one open cart per user), their lines and modifiers, pricing, promo codes, tips and gifting. */
final class Carts {
    static final int GIFT_WRAP = 4, NOTECARD = 5;
    private final Db db;
    private final Catalog catalog;

    Carts(Db db, Catalog catalog) { this.db = db; this.catalog = catalog; }

    /** A priced cart line. */
    static final class PLine {
        Line line;
        Product p;
        List<Modifier> mods = new ArrayList<>();
        double unit, modAmount, lineTotal, discount, discounted, tax;
        Integer offerId;
        String description;
    }

    /** A priced cart: every amount the app shows is computed here from the lines. */
    static final class Priced {
        List<PLine> lines = new ArrayList<>();
        List<Map<String, Object>> descriptions = new ArrayList<>();
        Map<Integer, Integer> offersUsed = new HashMap<>();
        double prediscount, subtotal, tax, fee, minimum, distance, promoValue, tip, credit, total, savings, gifting;
        boolean promoApplied;
    }

    Priced price(Cart c) {
        Priced pr = new Priced();
        Store s = db.stores.get(c.storeId);
        Region region = db.regions.get(s.region);
        Instant now = Instant.now();
        for (Line l : c.lines) {
            PLine pl = new PLine();
            pl.line = l;
            pl.p = db.products.get(l.productId);
            pl.unit = pl.p.price;
            for (Integer m : l.mods) pl.mods.add(db.modifiers.get(m));
            for (Modifier m : pl.mods) pl.modAmount = money(pl.modAmount + m.price);
            pl.lineTotal = money((pl.unit + pl.modAmount) * l.qty);
            if (pl.p.sale != null) {
                pl.discount = money((pl.p.price - pl.p.sale) * l.qty);
                pl.description = "Sale price";
                pr.descriptions.add(obj("discount_amount", pl.discount, "discount_description", "Sale price: " + pl.p.title, "updated_at", Db.ts(c.updated)));
            }
            pr.lines.add(pl);
        }
        for (Offer o : db.offers.values()) {
            if (!db.offerActive(o, now) || !o.regions.contains(s.region) || (o.globalLimit > 0 && o.globalUsed >= o.globalLimit)) continue;
            if (o.userLimit > 0 && db.offerUsesBy(c.userId, o.id) >= o.userLimit) continue;
            boolean qualifies = false;
            PLine target = null;
            for (PLine pl : pr.lines) if (o.buy.contains(pl.p.id)) qualifies = true;
            for (PLine pl : pr.lines) if (target == null && pl.offerId == null && o.get.contains(pl.p.id)) target = pl;
            if (!qualifies || target == null) continue;
            double off = money((target.p.effective() + target.modAmount) * o.percent / 100.0);
            target.discount = money(target.discount + off);
            target.offerId = o.id;
            target.description = o.title;
            pr.descriptions.add(obj("discount_amount", off, "discount_description", o.title, "updated_at", Db.ts(c.updated)));
            pr.offersUsed.put(o.id, 1);
        }
        double discounts = 0;
        for (PLine pl : pr.lines) {
            pl.discounted = money(pl.lineTotal - pl.discount);
            pl.tax = money(pl.discounted * pl.p.taxPct / 100.0 + pl.p.taxFlat * pl.line.qty);
            pr.prediscount += pl.lineTotal;
            pr.subtotal += pl.discounted;
            pr.tax += pl.tax;
            discounts += pl.discount;
            if (pl.p.type == GIFT_WRAP || pl.p.type == NOTECARD) pr.gifting += pl.discounted;
        }
        pr.prediscount = money(pr.prediscount); pr.subtotal = money(pr.subtotal); pr.tax = money(pr.tax); pr.gifting = money(pr.gifting);
        boolean delivery = c.orderType.equals("delivery");
        pr.fee = delivery ? region.fee : 0;
        pr.minimum = delivery ? region.minimum : 0;
        pr.distance = money(Math.max(0, pr.minimum - pr.subtotal));
        Promo promo = c.promo == null ? null : db.promos.get(c.promo);
        if (promo != null && promoProblem(promo, pr.subtotal, c) == null) {   // an attached code that stops applying is kept but worth 0
            pr.promoValue = promo.type == 1 ? Math.min(promo.value, pr.subtotal) : promo.type == 2 ? money(pr.subtotal * promo.value / 100.0) : pr.fee;
            pr.promoApplied = true;
            pr.descriptions.add(obj("discount_amount", pr.promoValue, "discount_description", "Promo code " + promo.code, "updated_at", Db.ts(c.updated)));
        }
        pr.tip = c.tipType.equals("percent") ? money(pr.subtotal * c.tipAmount / 100.0) : money(c.tipAmount);
        double beforeCredit = money(Math.max(0, pr.subtotal + pr.tax + pr.fee + pr.tip - pr.promoValue));
        User u = db.users.get(c.userId);
        pr.credit = money(Math.min(u.balance, beforeCredit));
        pr.total = money(beforeCredit - pr.credit);
        pr.savings = money(discounts + pr.promoValue);
        return pr;
    }

    /** Why a promo code does not apply to this cart now, or null when it does. */
    static String promoProblem(Promo p, double subtotal, Cart c) {
        if (p.expires.isBefore(Instant.now())) return "The promo code " + p.code + " has expired";
        if (subtotal < p.threshold) return String.format("Add $%.2f more to use %s", p.threshold - subtotal, p.code);
        if (p.type == 3 && !c.orderType.equals("delivery")) return p.code + " only applies to delivery orders";
        return null;
    }

    /** The cart as JSON; its keys cover both ModularCartModel.Cart and CartModel.Cart. */
    Map<String, Object> cartJson(Cart c, Req r) {
        Priced pr = price(c);
        List<Object> items = new ArrayList<>();
        for (PLine pl : pr.lines) {
            List<Object> mods = new ArrayList<>();
            for (Modifier m : pl.mods) mods.add(obj("name", m.name, "unit_price", m.price, "foxtrot_id", m.id));
            items.add(obj("id", pl.line.id, "cart_id", c.id, "type", pl.p.type, "foxtrot_id", pl.p.id, "ext_id", "SKU-" + pl.p.id,
                    "title", pl.p.title, "blurb", pl.p.blurb, "offer_id", pl.offerId, "unit_price", pl.unit,
                    "modification_amount", pl.modAmount, "discount_amount", pl.discount,
                    "discount_description", pl.description == null ? "" : pl.description, "quantity", pl.line.qty,
                    "restricted", pl.p.restricted, "tax_flat", pl.p.taxFlat, "tax_percentage", pl.p.taxPct,
                    "thumbnail_url", r.img("p" + pl.p.id), "limit_per_order", pl.p.limit,
                    "meta_data", pl.line.note == null ? null : obj("note", pl.line.note), "line_item_total", pl.lineTotal,
                    "line_item_discounted_total", pl.discounted, "sale_price", pl.p.sale, "is_modifiable", !pl.p.modGroups.isEmpty(),
                    "modifiers", mods, "created_at", Db.ts(pl.line.created), "updated_at", Db.ts(pl.line.updated)));
        }
        return obj("cart_id", c.id, "user_id", c.userId, "store_id", c.storeId, "region_id", c.regionId, "order_type", c.orderType,
                "cart_type", c.cartType, "is_gift", c.gift, "items", items, "subtotal", pr.subtotal, "tax", pr.tax,
                "delivery_fee", pr.fee, "delivery_minimum", pr.minimum, "distance_to_minimum", pr.distance,
                "credit_applied", pr.credit, "perks_discount", 0.0, "donation", 0.0, "promo_applied", pr.promoApplied ? 1 : 0,
                "promo_name", c.promo == null ? "" : c.promo, "promo_value", pr.promoValue, "discount_descriptions", pr.descriptions,
                "tip", pr.tip, "total", pr.total, "total_savings", pr.savings,
                "created_at", Db.ts(c.created), "updated_at", Db.ts(c.updated));
    }

    private Object cartBody(Cart c, Req r) {
        c.updated = Instant.now();
        return ok("cart", cartJson(c, r));
    }

    // ---- lookups ----
    Cart active(User u) {
        String id = db.activeCart.get(u.id);
        return id == null ? null : db.carts.get(id);
    }

    Cart own(Req r, String cartId) {
        User u = r.user();
        Cart c = cartId == null ? null : db.carts.get(cartId);
        if (c == null) throw new Db.HttpError(404, Db.E_NO_CART, "This cart no longer exists");
        if (c.userId != u.id) throw Db.forbidden();
        return c;
    }

    void close(Cart c) {
        db.carts.remove(c.id);
        if (c.id.equals(db.activeCart.get(c.userId))) db.activeCart.remove(c.userId);
    }

    private Cart open(User u, Store s, String orderType, String cartType) {
        Cart c = new Cart();
        c.id = UUID.randomUUID().toString();
        c.userId = u.id;
        moveStore(c, s);
        c.orderType = orderType;
        c.cartType = cartType;
        db.carts.put(c.id, c);
        db.activeCart.put(u.id, c.id);
        return c;
    }

    private Line line(Cart c, int lineId) {
        for (Line l : c.lines) if (l.id == lineId) return l;
        throw Db.notFound("Item " + lineId + " is not in this cart");
    }

    // ---- v6 carts ----
    Object create(Req r) {
        User u = r.user();
        Store s = db.store(r.needInt("store_id"));
        String cartType = r.s("cart_type") == null ? "standard" : r.s("cart_type");
        if (!cartType.equals("standard") && !cartType.equals("cafe")) throw bad("cart_type must be standard or cafe");
        String orderType = r.s("order_type") == null ? (cartType.equals("cafe") ? "pickup" : "delivery") : r.s("order_type");
        checkOrderType(s, cartType, orderType);
        String onConflict = r.s("on_conflict") == null ? "merge" : r.s("on_conflict");
        if (!onConflict.equals("merge") && !onConflict.equals("delete")) throw bad("on_conflict must be merge or delete");
        Cart old = active(u);
        if (old != null && onConflict.equals("merge") && old.cartType.equals(cartType)) {
            moveStore(old, s);
            old.orderType = orderType;
            return cartBody(old, r);
        }
        if (old != null) close(old);
        return cartBody(open(u, s, orderType, cartType), r);
    }

    Object get(Req r) { return cartBody(own(r, r.var("cart_id")), r); }

    Object addItemV6(Req r) {
        Cart c = own(r, r.var("cart_id"));
        Integer qty = r.in("quantity");
        add(c, r.needInt("foxtrot_id"), qty == null ? 1 : qty, Boolean.TRUE.equals(r.b("remove_similar")), r.intList("modifiers"), null);
        return cartBody(c, r);
    }

    Object setModifiers(Req r) {
        Cart c = own(r, r.var("cart_id"));
        Line l = line(c, r.varInt("item_id"));
        if (!r.has("modifiers")) throw bad("Missing required field: modifiers");
        l.mods = checkModifiers(db.products.get(l.productId), r.intList("modifiers"));
        l.updated = Instant.now();
        for (Iterator<Line> it = c.lines.iterator(); it.hasNext(); ) {
            Line other = it.next();
            if (other != l && other.productId == l.productId && other.mods.equals(l.mods)) {
                l.qty += other.qty;
                it.remove();
            }
        }
        return cartBody(c, r);
    }

    Object removeItem(Req r) {
        Cart c = own(r, r.var("cart_id"));
        c.lines.remove(line(c, r.varInt("item_id")));
        return cartBody(c, r);
    }

    Object orderType(Req r) {
        Cart c = own(r, r.var("cart_id"));
        String type = r.need("order_type");
        Store s = r.in("store_id") == null ? db.store(c.storeId) : db.store(r.in("store_id"));
        checkOrderType(s, c.cartType, type);
        moveStore(c, s);
        c.orderType = type;
        return cartBody(c, r);
    }

    Object giftStatus(Req r) {
        Cart c = own(r, r.var("cart_id"));
        Boolean gift = r.b("is_gift");
        if (gift == null) throw bad("Missing required field: is_gift");
        if (gift && c.cartType.equals("cafe")) throw rule("Cafe orders can't be sent as a gift");
        c.gift = gift;
        return cartBody(c, r);
    }

    /** The price of one product with the chosen modifiers. */
    Object priceCheck(Req r) {
        Product p = db.product(r.varInt("id"));
        Integer storeId = r.in("store_id");
        if (storeId != null && !catalog.visible(p, db.store(storeId))) throw rule(p.title + " isn't available at this store");
        List<Integer> mods = checkModifiers(p, r.intList("modifiers"));
        double extra = 0;
        for (Integer m : mods) extra += db.modifiers.get(m).price;
        return ok("product", obj("product_id", p.id, "unit_price", money(p.price + extra),
                "sale_price", p.sale == null ? null : money(p.sale + extra), "modifiers", mods));
    }

    // ---- v5 carts ----
    /** Adds a product to the given cart, or to the caller's open cart (opened on demand) when cart_id is empty. */
    Object addItemV5(Req r) {
        User u = r.user();
        String cartId = r.s("cart_id");
        Cart c;
        if (cartId != null && !cartId.trim().isEmpty()) c = own(r, cartId.trim());
        else {
            c = active(u);
            if (c == null) {
                Integer storeId = r.in("store_id");
                Store s = db.store(storeId != null && storeId != 0 ? storeId : u.store != null ? u.store : 0);
                c = open(u, s, "delivery", "standard");
            }
        }
        int productId = r.needInt("foxtrot_id");
        Integer qty = r.in("quantity");
        com.google.gson.JsonElement meta = r.body().get("meta_data"), note = meta != null && meta.isJsonObject() ? meta.getAsJsonObject().get("note") : null;
        add(c, productId, qty == null ? 1 : qty, Boolean.TRUE.equals(r.b("remove_similar")), r.intList("modifiers"),
                note == null || note.isJsonNull() ? null : note.getAsString());
        return cartBody(c, r);
    }

    /** Sets the quantity of a product already in the cart; 0 removes it. */
    Object setQuantityV5(Req r) {
        Cart c = own(r, r.need("cart_id"));
        int productId = r.needInt("foxtrot_id"), qty = r.needInt("quantity");
        if (qty < 0) throw bad("The quantity can't be negative");
        Line found = null;
        for (Iterator<Line> it = c.lines.iterator(); it.hasNext(); ) {
            Line l = it.next();
            if (l.productId != productId) continue;
            if (found == null && qty > 0) found = l;
            else it.remove();
        }
        if (found == null && qty > 0) throw Db.notFound("That item is not in your cart");
        if (found != null) {
            checkLimit(c, db.products.get(productId), qty - found.qty);
            found.qty = qty;
            found.updated = Instant.now();
        }
        return cartBody(c, r);
    }

    Object userCart(Req r) {
        User u = r.owner(r.varInt("id"));
        Cart c = active(u);
        if (c == null) return obj("status", 0, "errorCode", Db.E_NO_CART, "errorText", "You don't have an open cart");
        return cartBody(c, r);
    }

    Object changeStore(Req r) {
        Store s = db.store(r.needInt("new_store_id"));
        Cart c = own(r, r.need("cart_id"));
        if (c.cartType.equals("cafe") && !s.cafe) throw rule(s.name + " has no cafe");
        List<Object> removed = moveStore(c, s);
        if (c.orderType.equals("pickup") && !s.pickup) c.orderType = "delivery";
        Map<String, Object> body = ok("were_items_removed", !removed.isEmpty(), "items_removed", removed);
        body.put("cart", cartJson(c, r));
        return body;
    }

    // ---- promo codes, tips ----
    Object attachPromo(Req r) {
        Cart c = own(r, r.need("cart_id"));
        String code = r.need("code").toUpperCase();
        Promo p = db.promos.get(code);
        if (p == null) throw Db.notFound("The promo code " + code + " doesn't exist");
        String problem = promoProblem(p, price(c).subtotal, c);
        if (problem != null) throw rule(problem);
        c.promo = p.code;
        Map<String, Object> cart = cartJson(c, r);
        return ok("cart", cart, "data", obj("cart", cart, "code", obj("id", p.id, "code", p.code, "type", p.type,
                "value", String.valueOf(p.value), "active", 1, "uses", p.uses, "threshold", (int) p.threshold, "customerId", 0,
                "description", p.description, "expires_at", Db.ts(p.expires), "product_restrictions", 0)));
    }

    Object detachPromo(Req r) {
        Cart c = own(r, r.need("cart_id"));
        c.promo = null;
        Map<String, Object> cart = cartJson(c, r);
        return ok("cart", cart, "data", obj("cart", cart));
    }

    Object tipOptions(Req r) {
        Cart c = own(r, r.var("cart_id"));
        boolean cafe = c.cartType.equals("cafe");
        String type = cafe ? "dollar" : "percent";
        double[] amounts = cafe ? new double[]{1, 2, 3} : new double[]{10, 15, 20};
        List<Object> options = new ArrayList<>();
        boolean matched = false;
        for (double a : amounts) {
            boolean selected = c.tipAmount > 0 && c.tipType.equals(type) && c.tipAmount == a;
            matched |= selected;
            options.add(obj("amount", a, "selected", selected, "type", type));
        }
        String message = cafe ? "Tips go to the baristas who make your order" : "100% of your tip goes to your driver";
        return ok("tip", obj("message", message, "custom_tip", c.tipAmount > 0 && !matched, "options", options));
    }

    /** v5 answers with CartModel and v6 with ModularCartModel; both read {"cart": {...}}. */
    Object setTip(Req r) {
        Cart c = own(r, r.var("cart_id"));
        Double amount = r.dbl("amount");
        if (amount == null) throw bad("Missing required field: amount");
        String type = r.s("type") == null ? "dollar" : r.s("type");
        if (!type.equals("dollar") && !type.equals("percent")) throw bad("type must be dollar or percent");
        if (amount < 0 || (type.equals("percent") && amount > 100) || (type.equals("dollar") && amount > 200))
            throw bad("That tip amount is not allowed");
        c.tipAmount = amount;
        c.tipType = type;
        return cartBody(c, r);
    }

    // ---- rules ----
    private void add(Cart c, int productId, int qty, boolean replace, List<Integer> modIds, String note) {
        Product p = db.product(productId);
        Store s = db.store(c.storeId);
        if (qty < 1) throw bad("The quantity must be at least 1");
        if (!catalog.visible(p, s)) throw rule(p.title + " isn't available at " + s.name);
        boolean cafeItem = catalog.cafeOnly(p);
        if (cafeItem != c.cartType.equals("cafe"))
            throw rule(cafeItem ? "Cafe items go in a cafe pickup cart" : "Grocery items can't be added to a cafe cart");
        List<Integer> mods = checkModifiers(p, modIds);
        if (p.type == NOTECARD) c.lines.removeIf(l -> db.products.get(l.productId).type == NOTECARD && l.productId != productId);
        if (p.type == GIFT_WRAP || p.type == NOTECARD) {
            qty = 1;
            replace = true;
        }
        Line same = null;
        for (Line l : c.lines) if (l.productId == productId && l.mods.equals(mods)) same = l;
        int newQty = same == null ? qty : replace ? qty : same.qty + qty;
        checkLimit(c, p, newQty - (same == null ? 0 : same.qty));
        if (same == null) {
            same = new Line();
            same.id = db.nextLine++;
            same.productId = productId;
            same.mods = mods;
            c.lines.add(same);
        }
        same.qty = newQty;
        if (note != null || p.type == NOTECARD) same.note = note;
        same.updated = Instant.now();
    }

    private void checkLimit(Cart c, Product p, int added) {
        if (p.limit <= 0 || added <= 0) return;
        int total = added;
        for (Line l : c.lines) if (l.productId == p.id) total += l.qty;
        if (total > p.limit) throw rule("You can order at most " + p.limit + " of " + p.title);
    }

    /** Validates modifier ids against the product's groups (membership, stock, min and max); returns them sorted. */
    List<Integer> checkModifiers(Product p, List<Integer> ids) {
        List<Integer> mods = new ArrayList<>(ids);
        Collections.sort(mods);
        Map<Integer, Integer> perGroup = new HashMap<>();
        for (Integer id : mods) {
            Modifier m = db.modifiers.get(id);
            if (m == null || !p.modGroups.contains(m.group)) throw bad("Modifier " + id + " doesn't apply to " + p.title);
            if (!m.inStock) throw rule(m.name + " is out of stock");
            perGroup.merge(m.group, 1, Integer::sum);
        }
        for (Integer gid : p.modGroups) {
            ModGroup g = db.modGroups.get(gid);
            int n = perGroup.getOrDefault(gid, 0);
            if (n < g.min) throw rule("Please choose " + (g.min == 1 ? "an option" : g.min + " options") + " for " + g.display);
            if (n > g.max) throw rule("Choose at most " + g.max + " for " + g.display);
        }
        return mods;
    }

    private static void checkOrderType(Store s, String cartType, String orderType) {
        if (!orderType.equals("delivery") && !orderType.equals("pickup")) throw bad("order_type must be delivery or pickup");
        if (cartType.equals("cafe") && (!s.cafe || !orderType.equals("pickup"))) throw rule("Cafe orders are pickup only, at stores with a cafe");
        if (orderType.equals("pickup") && !s.pickup) throw rule(s.name + " doesn't offer pickup");
    }

    /** Moves a cart to another store, dropping lines that store can't sell; returns the dropped products. */
    private List<Object> moveStore(Cart c, Store s) {
        List<Object> removed = new ArrayList<>();
        if (c.storeId == s.id) return removed;
        for (Iterator<Line> it = c.lines.iterator(); it.hasNext(); ) {
            Product p = db.products.get(it.next().productId);
            if (!catalog.visible(p, s)) {
                removed.add(obj("id", p.id, "title", p.title));
                it.remove();
            }
        }
        c.storeId = s.id;
        c.regionId = s.region;
        return removed;
    }
}
