/*
 * Serves account requests against the in-memory Db. Each handler reads fields from a Req, checks
 * the caller through r.user or r.owner, changes the maps held by Db (users, devices, addresses,
 * cards, gift cards, requests), and returns a map built with ok or obj. The default address and
 * default card are stored as ids on the User. Adding the first address or card makes it the
 * default, and deleting the default one hands that role to another remaining record of the same
 * user, if there is one. Password resets, concierge requests and hear-about-us answers only append
 * a record to db.requests; nothing is sent anywhere.
 */
package stub.server;

import stub.server.Db.*;
import stub.server.FoxtrotServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.regex.*;

import static stub.server.Db.*;

/** Users, sessions, addresses, payment methods, devices, gift-card redemption, rewards and contact forms. */
final class Accounts {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    static final double REWARDS_THRESHOLD = 100.0;

    private final Db db;
    private final byte[] chatSecret = new byte[32];

    Accounts(Db db) {
        this.db = db;
        new SecureRandom().nextBytes(chatSecret);
    }

    // ---- sessions and users ----
    Object login(Req r) {
        String email = r.need("email").toLowerCase();
        String password = r.need("password");
        User u = byEmail(email);
        if (u == null || !u.password.equals(password))
            throw new Db.HttpError(400, Db.E_CREDENTIALS, "The email or password is incorrect");
        db.issueToken(u);
        return ok("user", userJson(u));
    }

    Object signUp(Req r) {
        String email = email(r.need("email")), password = password(r.need("password"));
        if (byEmail(email) != null) throw Db.conflict("An account with this email already exists");
        User u = new User();
        u.id = db.nextUser++;
        u.verified = 0;
        u.email = email;
        u.password = password;
        if (r.s("signup_platform") != null) u.signupPlatform = r.s("signup_platform");
        u.referralCode = email.replaceAll("[^a-z]", "").toUpperCase() + u.id;
        if (u.referralCode.length() > 12) u.referralCode = u.referralCode.substring(0, 8) + u.id;
        u.balanceUpdated = Db.ts(Instant.now());
        db.users.put(u.id, u);
        db.issueToken(u);
        return ok("user", userJson(u));
    }

    Object getUser(Req r) { return ok("user", userJson(r.owner(r.varInt("id")))); }

    /** Takes either a partial JsonObject (e.g. {"password": ...}) or the app's whole User. */
    Object updateUser(Req r) {
        User u = r.owner(r.varInt("id"));
        if (r.has("password")) u.password = password(r.s("password"));
        if (r.has("primaryEmail")) {
            String email = email(r.s("primaryEmail"));
            User other = byEmail(email);
            if (other != null && other != u) throw Db.conflict("An account with this email already exists");
            u.email = email;
        }
        if (r.has("firstName")) u.firstName = r.s("firstName").trim();
        if (r.has("lastName")) u.lastName = r.s("lastName").trim();
        if (r.has("phone")) {
            String digits = r.s("phone").replaceAll("\\D", "");
            if (!digits.isEmpty() && (digits.length() < 10 || digits.length() > 11)) throw bad("Please enter a valid phone number");
            u.phone = digits;
        }
        if (r.has("dateOfBirth")) {
            String dob = r.s("dateOfBirth").trim();
            if (!dob.isEmpty() && parseDate(dob) == null) throw bad("The date of birth must look like 1990-04-12");
            u.dob = dob.isEmpty() ? null : dob;
        }
        if (r.has("smsNotifications")) u.sms = r.in("smsNotifications") != 0 ? 1 : 0;
        if (r.has("preferred_region")) u.region = Db.found(db.regions.get(r.in("preferred_region")), "Region " + r.in("preferred_region")).id;
        if (r.has("preferred_pickup_store")) u.store = db.store(r.in("preferred_pickup_store")).id;
        if (r.has("signup_platform")) u.signupPlatform = r.s("signup_platform");
        return ok("user", userJson(u));
    }

    Object resetPassword(Req r) {
        User u = byEmail(email(r.need("email")));
        if (u == null) throw notFound("No account uses that email address");
        db.requests.add(obj("kind", "password_reset", "userId", u.id, "code", UUID.randomUUID().toString(), "at", Db.ts(Instant.now())));
        return ok();
    }

    Object account(Req r) {
        User u = r.owner(r.varInt("id"));
        return ok("data", obj("userId", u.id, "balance", money(u.balance), "updated_at", u.balanceUpdated));
    }

    /** The chat SDK token, a JWT: base64url(header) + "." + base64url(payload) + "." + base64url(HMAC-SHA256 of the two). */
    Object chatToken(Req r) throws Exception {
        User u = r.user();
        long exp = Instant.now().getEpochSecond() + 3600;
        String name = ((u.firstName == null ? "" : u.firstName) + " " + (u.lastName == null ? "" : u.lastName)).trim();
        String payload = new com.google.gson.Gson().toJson(obj("sub", "user-" + u.id, "email", u.email, "name", name, "exp", exp));
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String body = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(chatSecret, "HmacSHA256"));
        return ok("result", body + "." + b64.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.US_ASCII))));
    }

    // ---- devices ----
    Object registerDevice(Req r) {
        User u = r.user();
        String platform = r.need("platform"), token = r.s("notification_token");
        Device d = null;
        for (Device x : db.devices.values()) if (x.userId == u.id && token != null && token.equals(x.notificationToken)) d = x;
        if (d == null) {
            d = new Device();
            d.id = db.nextDevice++;
            d.userId = u.id;
            db.devices.put(d.id, d);
        }
        d.platform = platform;
        d.os = r.s("os_version");
        d.app = r.s("app_version");
        d.build = r.in("app_build_number") == null ? 0 : r.in("app_build_number");
        d.notificationToken = token;
        Map<String, Object> dev = obj("id", d.id, "platform", d.platform, "os_version", d.os, "app_version", d.app,
                "has_notification_token", token != null && !token.isEmpty());
        return ok("device", dev, "data", dev);
    }

    /** Removes the caller's device with that id; an id equal to the caller's user id removes all their devices. */
    Object removeDevice(Req r) {
        User u = r.user();
        int id = r.varInt("id");
        Device d = db.devices.get(id);
        if (d != null && d.userId == u.id) db.devices.remove(id);
        else if (id == u.id) db.devices.values().removeIf(x -> x.userId == u.id);
        else throw notFound("Device " + id + " not found");
        return ok();
    }

    // ---- addresses ----
    Object addresses(Req r) {
        User u = r.owner(r.varInt("id"));
        List<Object> out = new ArrayList<>();
        for (Address a : db.addresses.values())   // the default address first
            if (a.userId == u.id) out.add(Integer.valueOf(a.id).equals(u.defaultAddress) ? 0 : out.size(), addressJson(a, u));
        return ok("addresses", out);
    }

    Object addAddress(Req r) {
        User u = r.owner(r.varInt("id"));
        Address a = new Address();
        a.userId = u.id;
        applyAddress(r, a, true);
        a.id = db.nextAddress++;
        db.addresses.put(a.id, a);
        Integer def = r.in("default_");
        if (u.defaultAddress == null || (def != null && def == 1)) u.defaultAddress = a.id;
        return ok("address", addressJson(a, u));
    }

    Object updateAddress(Req r) {
        User u = r.owner(r.varInt("id"));
        Address a = ownAddress(u, r.varInt("address_id"));
        applyAddress(r, a, false);
        Integer def = r.in("default_");
        if (def != null && def == 1) u.defaultAddress = a.id;
        List<Object> changed = new ArrayList<>();
        changed.add(addressJson(a, u));
        return ok("data", changed);
    }

    Object deleteAddress(Req r) {
        User u = r.owner(r.varInt("id"));
        Address a = ownAddress(u, r.varInt("address_id"));
        db.addresses.remove(a.id);
        if (Integer.valueOf(a.id).equals(u.defaultAddress)) {
            u.defaultAddress = null;
            for (Address x : db.addresses.values()) if (x.userId == u.id && u.defaultAddress == null) u.defaultAddress = x.id;
        }
        return ok();
    }

    Object defaultAddress(Req r) {
        User u = r.owner(r.varInt("id"));
        u.defaultAddress = ownAddress(u, r.needInt("addressId")).id;
        return ok();
    }

    private Address ownAddress(User u, int id) {
        Address a = db.addresses.get(id);
        if (a == null || a.userId != u.id) throw notFound("Address " + id + " not found");
        return a;
    }

    private void applyAddress(Req r, Address a, boolean creating) {
        for (String k : new String[]{"deliveryName", "address1", "city", "state", "zip5", "phone"}) if (creating || r.has(k)) r.need(k);
        if (creating || r.has("deliveryName")) a.deliveryName = r.need("deliveryName");
        if (creating || r.has("address1")) a.address1 = r.need("address1");
        if (creating || r.has("city")) a.city = r.need("city");
        if (creating || r.has("address2")) a.address2 = r.s("address2") == null ? "" : r.s("address2").trim();
        if (creating || r.has("nickname")) a.nickname = r.s("nickname") == null ? "" : r.s("nickname").trim();
        if (r.has("notes")) a.notes = r.s("notes");
        if ((creating || r.has("state")) && !(a.state = r.need("state").toUpperCase()).matches("[A-Z]{2}"))
            throw bad("The state must be a two-letter code");
        if ((creating || r.has("phone")) && (a.phone = r.need("phone").replaceAll("\\D", "")).length() < 10)
            throw bad("Please enter a valid phone number");
        if (creating || r.has("zip5")) {
            String zip = r.need("zip5");
            if (!zip.matches("\\d{5}")) throw bad("The ZIP code must have 5 digits");
            Region region = db.regionForZip(zip);
            if (region == null) throw new Db.HttpError(422, Db.E_NO_CART, "Sorry, we don't deliver to " + zip + " yet");
            a.zip5 = zip;
            a.region = region.id;
            a.lat = db.point(zip, region)[0];
            a.lon = db.point(zip, region)[1];
        }
        Double lat = r.dbl("lat"), lon = r.dbl("lon");
        if (lat != null && lon != null && (lat != 0 || lon != 0)) {
            if (Math.abs(lat) > 90 || Math.abs(lon) > 180) throw bad("The coordinates are out of range");
            a.lat = lat;
            a.lon = lon;
        }
    }

    static Map<String, Object> addressJson(Address a, User u) {
        return obj("id", a.id, "lat", a.lat, "lon", a.lon, "region", a.region, "customerId", a.userId,
                "nickname", a.nickname, "deliveryName", a.deliveryName, "address1", a.address1, "address2", a.address2,
                "city", a.city, "state", a.state, "zip5", a.zip5, "phone", a.phone, "notes", a.notes,
                "default_", Integer.valueOf(a.id).equals(u.defaultAddress) ? 1 : 0);
    }

    // ---- payment methods ----
    Object payments(Req r) {
        User u = r.owner(r.varInt("id"));
        Card def = u.defaultCard == null ? null : db.cards.get(u.defaultCard);
        return ok("data", cardList(u), "payment", def == null ? null : cardJson(def, u));
    }

    /** Saves a card from the payment nonce the app obtained from the card SDK. */
    Object addPayment(Req r) {
        User u = r.owner(r.varInt("id"));
        String nonce = r.need("nonce");
        String n = nonce.toLowerCase();
        if (n.contains("invalid") || n.contains("declined"))
            throw Db.rule("The card was declined. Please try another card.");
        Card c = new Card();
        c.userId = u.id;
        c.token = "card_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        c.exMonth = "12";
        c.exYear = String.valueOf(LocalDate.now().getYear() + 3);
        // No payment service is contacted here; the card details come from the nonce text alone.
        // If the nonce holds 12 to 19 digits, optionally followed by a month and year, those
        // digits become the number and the expiry (for example "4242424242424242/3/27" gives
        // exMonth "03" and exYear "2027"). Otherwise a brand word picks a fixed test number, and
        // any other nonce gets "4000" plus twelve digits taken from its hash code.
        Matcher m = Pattern.compile("(\\d{12,19})(?:\\D+(\\d{1,2})\\D+(\\d{2,4}))?").matcher(n);
        String number;
        if (m.find()) {
            number = m.group(1);
            if (m.group(2) != null) {
                c.exMonth = String.format("%02d", Integer.parseInt(m.group(2)));
                c.exYear = m.group(3).length() == 2 ? "20" + m.group(3) : m.group(3);
            }
        } else if (n.contains("mastercard")) number = "5555555555554444";
        else if (n.contains("amex")) number = "378282246310005";
        else if (n.contains("discover")) number = "6011111111111117";
        else if (n.contains("visa")) number = "4111111111111111";
        else number = "4000" + String.format("%012d", Math.abs((long) nonce.hashCode()) % 1000000000000L);
        c.type = cardType(number);
        c.last4 = number.substring(number.length() - 4);
        db.cards.put(c.token, c);
        if (u.defaultCard == null) u.defaultCard = c.token;
        return ok("payment", cardJson(c, u), "data", cardList(u));
    }

    Object deletePayment(Req r) {
        User u = r.owner(r.varInt("id"));
        Card c = ownCard(u, r.var("token"));
        db.cards.remove(c.token);
        if (c.token.equals(u.defaultCard)) {
            u.defaultCard = null;
            for (Card x : db.cards.values()) if (x.userId == u.id && u.defaultCard == null) u.defaultCard = x.token;
        }
        return ok();
    }

    Object defaultPayment(Req r) {
        User u = r.owner(r.varInt("id"));
        u.defaultCard = ownCard(u, r.need("token")).token;
        return ok();
    }

    Card ownCard(User u, String token) {
        Card c = token == null ? null : db.cards.get(token);
        if (c == null || c.userId != u.id) throw notFound("Payment method not found");
        return c;
    }

    private List<Object> cardList(User u) {
        List<Object> out = new ArrayList<>();
        for (Card c : db.cards.values()) if (c.userId == u.id) out.add(cardJson(c, u));
        return out;
    }

    private static Map<String, Object> cardJson(Card c, User u) {
        return obj("obscuredNum", "**** **** **** " + c.last4, "last4", c.last4, "exMonth", c.exMonth, "exYear", c.exYear,
                "type", c.type, "token", c.token, "default", c.token.equals(u.defaultCard));
    }

    private static String cardType(String number) {
        if (number.startsWith("4")) return "Visa";
        if (number.startsWith("34") || number.startsWith("37")) return "American Express";
        if (number.startsWith("6011") || number.startsWith("65")) return "Discover";
        int two = Integer.parseInt(number.substring(0, 2)), four = Integer.parseInt(number.substring(0, 4));
        if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) return "MasterCard";
        return "Card";
    }

    // ---- gift cards, rewards ----
    Object redeemGiftCard(Req r) {
        User u = r.user();
        Integer userId = r.in("userId");
        if (userId != null && userId != u.id) throw Db.forbidden();
        String number = r.need("cardNumber").replaceAll("[\\s-]", "");
        GiftCard g = db.giftCards.get(number);
        if (g == null) throw notFound("We couldn't find that gift card");
        if (g.redeemedBy != null) throw Db.conflict("This gift card has already been redeemed");
        g.redeemedBy = u.id;
        u.balance = money(u.balance + g.value);
        u.balanceUpdated = Db.ts(Instant.now());
        return ok("card", obj("id", g.id, "value", String.format("%.2f", g.value), "userId", u.id));
    }

    /** Monthly perks status: spending this calendar month against a threshold. */
    Object rewards(Req r) {
        User u = r.owner(r.varInt("id"));
        ZoneId z = u.region != null && db.regions.containsKey(u.region) ? db.regions.get(u.region).tz : ZoneId.of("America/New_York");
        YearMonth month = YearMonth.now(z);
        double thisMonth = 0, lastMonth = 0;
        for (Order o : db.ordersOf(u.id)) {
            if (o.orderType.equals("gift_card")) continue;
            YearMonth om = YearMonth.from(o.submitted.atZone(z));
            if (om.equals(month)) thisMonth += o.subtotal;
            else if (om.equals(month.minusMonths(1))) lastMonth += o.subtotal;
        }
        boolean member = lastMonth >= REWARDS_THRESHOLD || thisMonth >= REWARDS_THRESHOLD;
        int daysLeft = month.lengthOfMonth() - LocalDate.now(z).getDayOfMonth();
        Map<String, Object> user = userJson(u);
        user.remove("api_token");
        user.put("userAccount", obj("userId", u.id, "balance", money(u.balance), "updated_at", u.balanceUpdated));
        return ok("rewards", obj("user_id", u.id, "balance", money(thisMonth),
                "earned_through", member ? month.plusMonths(thisMonth >= REWARDS_THRESHOLD ? 1 : 0).atEndOfMonth().toString() : null,
                "distanceToStatus", money(Math.max(0, REWARDS_THRESHOLD - thisMonth)), "rewardsThreshold", (int) REWARDS_THRESHOLD,
                "currentMember", member, "daysRemaining", String.valueOf(daysLeft), "user", user));
    }

    // ---- contact forms ----
    Object concierge(Req r) {
        // The app's form sends the requester's name under "email" and the gift count as the range it offers ("5 to 25").
        String email = r.need("email"), note = r.need("note"), gifts = r.need("numOfGifts");
        db.requests.add(obj("kind", "concierge", "userId", r.caller == null ? null : r.caller.id, "email", email,
                "region", r.s("region"), "note", note, "numOfGifts", gifts, "at", Db.ts(Instant.now())));
        return obj("status", 1);
    }

    Object hearAboutUs(Req r) {
        db.requests.add(obj("kind", "howd_you_hear", "userId", r.user().id, "reason", r.need("reason"), "note", r.s("note"),
                "at", Db.ts(Instant.now())));
        return obj("status", 1);
    }

    // ---- helpers ----
    private static String email(String e) {
        if (!EMAIL.matcher(e.trim()).matches()) throw bad("Please enter a valid email address");
        return e.trim().toLowerCase();
    }

    private static String password(String p) {
        if (p.length() < 6) throw bad("The password must be at least 6 characters");
        return p;
    }

    private User byEmail(String email) {
        for (User u : db.users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    static LocalDate parseDate(String s) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static Map<String, Object> userJson(User u) {
        return obj("id", u.id, "firstName", u.firstName, "lastName", u.lastName, "primaryEmail", u.email, "phone", u.phone,
                "dateOfBirth", u.dob, "verified", u.verified, "api_token", u.token, "payment_user_id", "pu_" + u.id,
                "referralCode", u.referralCode, "smsNotifications", u.sms, "vip", u.vip, "userType", u.userType,
                "preferred_region", u.region, "preferred_pickup_store", u.store, "signup_platform", u.signupPlatform);
    }
}
