// Stand-in replacement of the support-chat SDK's REST server for local runs and tests: serves the
// routes of com.dranebex.core.network.api (tracking tokens, chat settings, schedules, identity,
// customer describe, users, conversations, messages and attachments, the assistant, the knowledge
// base) from in-memory state and seed.json; a posted message is appended to its conversation and
// published on the conversation's PubNub channel.
package stub.dranebex;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import stub.StubHttp;
import stub.pubnub.PubNubServer;

public class DranebexServer extends StubHttp {
    private final JsonObject seed;
    private final PubNubServer pubnub;
    private final String orgId;
    private final AtomicInteger ids = new AtomicInteger();
    /** tracking token -> customer id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> customers = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> conversations = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> attachments = new ConcurrentHashMap<>();
    /** Tracking-token header of each request, as "METHOD path token". */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public DranebexServer(int port, PubNubServer pubnub) throws IOException {
        super(port);
        this.pubnub = pubnub;
        try (InputStreamReader in = new InputStreamReader(
                DranebexServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        orgId = seed.getAsJsonObject("settings").get("orgId").getAsString();
        JsonObject kb = seed.getAsJsonObject("kb");

        route("GET", "/c/v1/tracking/tokens/current", c -> {
            String token = c.header("x-dranebex-tracking-token");
            if (token == null || !tokens.containsKey(token)) {
                token = "tt-" + ids.incrementAndGet();
                tokens.put(token, newCustomer("anon" + ids.incrementAndGet(), null));
            }
            return Map.of("token", token, "customerId", tokens.get(token));
        });
        route("GET", "/c/v1/chat/settings", c -> seed.get("settings"));
        route("GET", "/c/v1/chat/settings/brands/([^/]+)", c -> found(seed.getAsJsonObject("brands").get(c.group(1))));
        route("GET", "/c/v1/schedules/([^/]+)", c -> found(seed.getAsJsonObject("schedules").get(c.group(1))));
        route("POST", "/c/v1/pubnub/auth", c -> Map.of("granted", customer(c) != null));
        route("POST", "/c/v1/identity", c -> identify(c));
        route("POST", "/c/v1/customers/current/describe", c -> {
            customers.get(customer(c)).put("attributes", c.json());
            return Map.of();
        });
        route("GET", "/c/v1/users/([^/]+)", c -> found(seed.getAsJsonObject("users").get(c.group(1))));
        route("GET", "/c/v1/chat/conversations", c -> {
            String cust = customer(c);
            int page = Integer.parseInt(c.query.getOrDefault("page", "0"));
            int size = Integer.parseInt(c.query.getOrDefault("pageSize", "20"));
            List<Object> out = new ArrayList<>();
            conversations.values().stream().filter(v -> cust.equals(v.get("customerId")))
                .sorted((a, b) -> Long.compare((Long) b.get("lastMessageAt"), (Long) a.get("lastMessageAt")))
                .skip((long) page * size).limit(size).forEach(v -> out.add(doc("conversation", v)));
            return out;
        });
        route("GET", "/c/v1/chat/conversations/([^/]+)", c -> doc("conversation", conversation(c, c.group(1))));
        route("POST", "/c/v1/chat/conversations", c -> doc("conversation", createConversation(customer(c), c.json().getAsJsonObject())));
        route("PUT", "/c/v1/chat/conversations/([^/]+)/(end|reopen)", c -> {
            Map<String, Object> conv = conversation(c, c.group(1));
            conv.put("ended", c.group(2).equals("end"));
            conv.put("status", c.group(2).equals("end") ? "done" : "open");
            pubnub.publish(channel(conv, "ext"), gson.toJsonTree(doc("conversation", conv)), "system", false, true);
            if (c.group(2).equals("end")) {
                pubnub.publish(channel(conv, "ext-meta-cust"), gson.toJsonTree(doc("conversation", conv)), "system", false, true);
            }
            return doc("conversation", conv);
        });
        route("POST", "/c/v1/chat/conversations/([^/]+)/describe", c -> {
            Map<String, Object> conv = conversation(c, c.group(1));
            conv.put("custom", c.json().getAsJsonObject().get("custom"));
            return doc("conversation", conv);
        });
        route("GET", "/c/v1/chat/conversations/([^/]+)/satisfaction", c -> doc("satisfaction_response", satisfaction(conversation(c, c.group(1)), null)));
        route("PUT", "/c/v1/chat/conversations/([^/]+)/satisfaction/([^/]+)", c -> {
            Map<String, Object> conv = conversation(c, c.group(1));
            Map<String, Object> rated = satisfaction(conv, c.json().getAsJsonObject().get("score").getAsInt());
            rated.put("id", c.group(2));
            rated.put("answers", c.json().getAsJsonObject().get("answers"));
            conv.put("satisfaction", rated);
            pubnub.publish(channel(conv, "ext"), gson.toJsonTree(doc("satisfaction_response", rated)), customer(c), false, true);
            return doc("satisfaction_response", rated);
        });
        route("PUT", "/c/v1/chat/conversations/([^/]+)/messages/delivered", c -> {
            Set<String> delivered = Set.of(c.query.getOrDefault("messages", "").split(","));
            messages.getOrDefault(conversation(c, c.group(1)).get("id"), List.of()).stream()
                .filter(m -> delivered.contains(m.get("id"))).forEach(m -> m.put("delivered", true));
            return Map.of();
        });
        route("POST", "/c/v1/chat/messages", c -> {
            JsonObject body = c.json().getAsJsonObject();
            return postMessage(c, body.get("conversationId").getAsString(), str(body, "body"), str(body, "payload"), body.get("attachmentIds"));
        });
        route("POST", "/c/v1/chat/attachments", c -> {
            customer(c);
            JsonObject body = c.json().getAsJsonObject();
            String id = "att-" + ids.incrementAndGet();
            Map<String, Object> att = new LinkedHashMap<>();
            att.put("id", id);
            att.put("name", body.get("name").getAsString());
            att.put("contentType", body.get("contentType").getAsString());
            att.put("link", base(c) + "/uploads/" + id);
            attachments.put(id, att);
            Map<String, Object> out = doc("attachment", att);
            out.put("meta", Map.of("upload", Map.of("url", base(c) + "/uploads/" + id,
                "fields", Map.of("key", id, "Content-Type", att.get("contentType")))));
            return out;
        });
        route("POST", "/uploads/([^/]+)", c -> {
            found(attachments.get(c.group(1))).put("uploadedBytes", filePart(c).length);
            return null;
        });
        route("GET", "/c/v1/chat/messages/([^/]+)/attachments/([^/]+)", c -> doc("attachment", found(attachments.get(c.group(2)))));
        route("POST", "/c/v1/chat/assistants", c -> found(seed.getAsJsonObject("assistants").get(
            c.json().getAsJsonObject().get("assistantId").getAsString())));
        route("POST", "/c/v1/chat/assistants/messages", c -> {
            JsonObject body = c.json().getAsJsonObject();
            return postMessage(c, body.get("conversationId").getAsString(), str(body, "displayText"), str(body, "value"), body.get("attachments"));
        });
        route("GET", "/kb/v1/([^/]+)/categories/root", c -> category(kb, c.group(1), found(kb.getAsJsonObject(c.group(1))).get("root").getAsString(), 0));
        route("GET", "/kb/v1/([^/]+)/categories/([^/]+)", c -> category(kb, c.group(1), c.group(2),
            Integer.parseInt(c.query.getOrDefault("offset", "0"))));
        route("GET", "/kb/v1/([^/]+)/articles/search", c -> {
            String term = c.query.getOrDefault("term", "").toLowerCase();
            List<Object> out = new ArrayList<>();
            found(kb.getAsJsonObject(c.group(1))).getAsJsonObject("articles").keySet().forEach(id -> {
                Map<String, Object> a = article(kb, c.group(1), id);
                if ((a.get("title") + " " + a.get("body")).toLowerCase().contains(term)) out.add(a);
            });
            return out;
        });
        route("GET", "/kb/v1/([^/]+)/articles/([^/]+)", c -> article(kb, c.group(1), c.group(2)));
    }

    /** Makes the server answer 401 to this tracking token from now on. */
    public void revoke(String token) { tokens.remove(token); }

    public Map<String, Object> conversationById(String id) { return conversations.get(id); }

    /** The ids of the customer's conversations, oldest first. */
    public List<String> conversationsOf(String customerId) {
        List<String> out = new ArrayList<>();
        conversations.values().stream().filter(v -> customerId.equals(v.get("customerId")))
            .sorted((a, b) -> Long.compare((Long) a.get("createdAt"), (Long) b.get("createdAt"))).forEach(v -> out.add((String) v.get("id")));
        return out;
    }

    public Map<String, Object> attachment(String id) { return attachments.get(id); }

    public List<Map<String, Object>> messagesOf(String conversationId) { return messages.getOrDefault(conversationId, List.of()); }

    private static <T> T found(T value) {
        if (value == null) throw new Status(404, "not found");
        return value;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private String base(Call c) { return "http://127.0.0.1:" + port(); }

    private String newCustomer(String id, String email) {
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("id", id);
        customer.put("email", email);
        customers.put(id, customer);
        return id;
    }

    /** The customer of the request's tracking token; 401 without a known one. */
    private String customer(Call c) {
        String token = c.header("x-dranebex-tracking-token");
        requests.add(c.exchange.getRequestMethod() + " " + c.exchange.getRequestURI().getPath() + " " + token);
        String id = token == null ? null : tokens.get(token);
        if (id == null) throw new Status(401, "unknown tracking token");
        return id;
    }

    /** Reads the JWT's claims (sub, email) and moves the session to that customer. */
    private Object identify(Call c) {
        customer(c);
        String[] parts = c.json().getAsJsonObject().get("jwt").getAsString().split("\\.");
        if (parts.length < 2) throw new Status(400, "not a JWT");
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        String id = claims.get("sub").getAsString();
        if (!customers.containsKey(id)) newCustomer(id, str(claims, "email"));
        tokens.put(c.header("x-dranebex-tracking-token"), id);
        return customers.get(id);
    }

    private String channel(Map<String, Object> conv, String prefix) {
        String cust = "cust-" + conv.get("customerId");
        return prefix.equals("ext-meta-cust") ? "ext-meta-cust-" + orgId + "." + cust
            : prefix + "-convo-" + orgId + "." + cust + ".convo-" + conv.get("id");
    }

    private Map<String, Object> createConversation(String customerId, JsonObject body) {
        Map<String, Object> conv = new LinkedHashMap<>();
        String id = "convo-" + ids.incrementAndGet();
        long now = System.currentTimeMillis();
        conv.put("id", id);
        conv.put("customerId", customerId);
        conv.put("subject", str(body, "subject"));
        conv.put("preview", str(body, "body"));
        conv.put("status", "open");
        conv.put("ended", false);
        conv.put("createdAt", now);
        conv.put("lastMessageAt", now);
        conv.put("channelInfo", Map.of("data", Map.of("channels", List.of(
            Map.of("type", "conversation", "name", channel(conv, "ext")),
            Map.of("type", "shared_conversation", "name", channel(conv, "shrd"))))));
        conversations.put(id, conv);
        pubnub.addChannelToGroup("ext-convo-group-" + orgId + ".cust-" + customerId, channel(conv, "ext"));
        return conv;
    }

    private Map<String, Object> conversation(Call c, String id) {
        Map<String, Object> conv = conversations.get(id);
        if (conv == null || !conv.get("customerId").equals(customer(c))) throw new Status(404, "no conversation " + id);
        return conv;
    }

    /** Appends the customer's message and publishes it on the conversation channel; 423 once ended. */
    private Object postMessage(Call c, String conversationId, String text, String payload, JsonElement attachmentIds) {
        Map<String, Object> conv = conversation(c, conversationId);
        if (Boolean.TRUE.equals(conv.get("ended"))) throw new Status(423, "conversation ended");
        Map<String, Object> message = new LinkedHashMap<>();
        long now = System.currentTimeMillis();
        message.put("id", "msg-" + ids.incrementAndGet());
        message.put("body", text);
        message.put("payload", payload);
        message.put("createdAt", now);
        message.put("direction", "in");
        message.put("conversationId", conversationId);
        message.put("attachmentIds", attachmentIds == null || attachmentIds.isJsonNull() ? List.of() : attachmentIds);
        message.put("sentBy", conv.get("customerId"));
        messages.computeIfAbsent(conversationId, k -> new CopyOnWriteArrayList<>()).add(message);
        conv.put("lastMessageAt", now);
        conv.put("preview", text);
        Map<String, Object> doc = doc("chat_message", message);
        pubnub.publish(channel(conv, "ext"), gson.toJsonTree(doc), (String) conv.get("customerId"), false, true);
        return doc;
    }

    /** The "file" part of a multipart form upload (as storage keeps it), or the whole body when not multipart. */
    private static byte[] filePart(Call c) {
        String type = String.valueOf(c.header("Content-Type"));
        if (!type.contains("boundary=")) return c.body;
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int start = part.indexOf("\r\n\r\n");
            if (part.contains("name=\"file\"") && start >= 0) {
                return part.substring(start + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Status(400, "no file part");
    }

    private Map<String, Object> satisfaction(Map<String, Object> conv, Integer rating) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("id", "sat-" + conv.get("id"));
        s.put("conversationId", conv.get("id"));
        s.put("rating", rating);
        s.put("introduction", seed.getAsJsonObject("satisfaction").get("introduction").getAsString());
        return s;
    }

    /** A JSON:API document: the id apart, the rest as attributes, sentBy and the conversation as relationships. */
    private static Map<String, Object> doc(String type, Map<String, Object> value) {
        Map<String, Object> attributes = new LinkedHashMap<>(value);
        attributes.remove("id");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", type);
        data.put("id", value.get("id"));
        data.put("attributes", attributes);
        Object sentBy = attributes.remove("sentBy");
        if (sentBy != null) {
            data.put("relationships", Map.of("sentBy", Map.of("data", Map.of("id", sentBy, "type", "customer")),
                "session", Map.of("data", Map.of("id", value.get("conversationId"), "type", "conversation"))));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("data", data);
        return out;
    }

    private Map<String, Object> article(JsonObject kb, String kbId, String id) {
        JsonObject a = found(found(kb.getAsJsonObject(kbId)).getAsJsonObject("articles").getAsJsonObject(id));
        Map<String, Object> out = gson.fromJson(a, Map.class);
        out.put("id", id);
        out.put("articleId", id);
        out.put("knowledgeBaseId", kbId);
        return out;
    }

    /** A category with its subcategories and articles, the first `offset` of them skipped. */
    private Map<String, Object> category(JsonObject kb, String kbId, String id, int offset) {
        JsonObject cat = found(found(kb.getAsJsonObject(kbId)).getAsJsonObject("categories").getAsJsonObject(id));
        List<Object> subs = new ArrayList<>();
        List<Object> arts = new ArrayList<>();
        List<String> subIds = new ArrayList<>();
        List<String> artIds = new ArrayList<>();
        cat.getAsJsonArray("subcategories").forEach(e -> subIds.add(e.getAsString()));
        cat.getAsJsonArray("articles").forEach(e -> artIds.add(e.getAsString()));
        int skip = offset;
        for (String s : subIds) if (skip-- <= 0) subs.add(Map.of("id", s, "title", kb.getAsJsonObject(kbId)
            .getAsJsonObject("categories").getAsJsonObject(s).get("title").getAsString()));
        for (String a : artIds) if (skip-- <= 0) arts.add(article(kb, kbId, a));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("title", cat.get("title").getAsString());
        out.put("description", cat.get("description").getAsString());
        out.put("subcategories", subs);
        out.put("articles", arts);
        return out;
    }

    /** Runs both stand-ins on the ports of src/main/res/values/dranebex_settings.xml for a local run. */
    public static void main(String[] args) throws Exception {
        PubNubServer pubnub = new PubNubServer(Integer.parseInt(args.length > 1 ? args[1] : "18472"));
        pubnub.start();
        new DranebexServer(Integer.parseInt(args.length > 0 ? args[0] : "18471"), pubnub).start();
        Thread.currentThread().join();
    }
}
