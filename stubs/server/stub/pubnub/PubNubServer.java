// Stand-in replacement of the PubNub service for local runs and tests: keeps per-channel message
// logs with timetokens and message actions, channel groups and push registrations in memory, and
// answers the REST calls the chat SDK makes (publish, signal, long-poll subscribe with timetokens,
// history, fetch with actions, message actions, channel-group listing, presence leave, push).
package stub.pubnub;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import stub.StubHttp;

public class PubNubServer extends StubHttp {
    static final class Message {
        final String channel; final long timetoken; final JsonElement payload; final String publisher;
        final boolean signal; final boolean stored;
        final Map<String, Map<String, List<Map<String, Object>>>> actions = new LinkedHashMap<>();
        Message(String channel, long tt, JsonElement payload, String publisher, boolean signal, boolean stored) {
            this.channel = channel; this.timetoken = tt; this.payload = payload; this.publisher = publisher;
            this.signal = signal; this.stored = stored;
        }
    }

    private final List<Message> log = new ArrayList<>();
    private final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> pushChannels = new ConcurrentHashMap<>();
    /** Channels and groups of the long polls waiting now. */
    private final List<Set<String>> waiting = new ArrayList<>();
    private long lastTimetoken = System.currentTimeMillis() * 10_000L;

    public PubNubServer(int port) throws IOException {
        super(port);
        // Unlike the PubNub service, which rejects a publish whose message exceeds 32 KiB, this
        // stub accepts a message of any size.
        route("GET", "/publish/[^/]+/[^/]+/0/([^/]+)/0/(.+)", c -> new Object[] {1, "Sent",
            String.valueOf(publish(c.group(1), JsonParser.parseString(c.group(2)), c.query.get("uuid"), false,
                !"0".equals(c.query.get("store"))))});
        // Signals here have no size check, while PubNub limits a signal's payload far below the
        // publish limit.
        route("GET", "/signal/[^/]+/[^/]+/0/([^/]+)/0/(.+)", c -> new Object[] {1, "Sent",
            String.valueOf(publish(c.group(1), JsonParser.parseString(c.group(2)), c.query.get("uuid"), true, false))});
        route("GET", "/v2/subscribe/[^/]+/([^/]+)/0", c -> subscribe(c.group(1), c.query.get("channel-group"), c.query.get("tt")));
        route("GET", "/v2/history/sub-key/[^/]+/channel/([^/]+)", c -> history(c.group(1), "true".equals(c.query.get("include_token"))));
        route("GET", "/v3/history(-with-actions)?/sub-key/[^/]+/channel/([^/]+)", c -> fetch(c.group(2), c.group(1) != null));
        route("POST", "/v1/message-actions/[^/]+/channel/([^/]+)/message/(\\d+)", c -> addAction(c.group(1),
            Long.parseLong(c.group(2)), c.json().getAsJsonObject(), c.query.get("uuid")));
        route("GET", "/v1/channel-registration/sub-key/[^/]+/channel-group/([^/]+)", c -> {
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("group", c.group(1));
            payload.put("channels", new ArrayList<>(channelsOf(c.group(1))));
            return Map.of("status", 200, "payload", payload, "service", "channel-registry", "error", false);
        });
        // Leave and heartbeat only echo their action here; the stub keeps no presence state,
        // whereas PubNub updates channel occupancy and sends presence events to subscribers.
        route("GET", "/v2/presence/sub-key/[^/]+/channel/([^/]+)/(leave|heartbeat)", c -> Map.of("status", 200, "action", c.group(2)));
        route("GET", "/v1/push/sub-key/[^/]+/devices/([^/]+)", c -> {
            Set<String> set = pushChannels.computeIfAbsent(c.group(1), k -> ConcurrentHashMap.newKeySet());
            // The device's platform type parameter, which PubNub requires for push registration,
            // is ignored here, so one set of channels is kept per device token.
            if (c.query.containsKey("add")) set.addAll(Arrays.asList(c.query.get("add").split(",")));
            if (c.query.containsKey("remove")) Arrays.asList(c.query.get("remove").split(",")).forEach(set::remove);
            return new Object[] {1, "Modified Channels"};
        });
    }

    public void addChannelToGroup(String group, String channel) {
        groups.computeIfAbsent(group, k -> ConcurrentHashMap.newKeySet()).add(channel);
    }

    public Set<String> channelsOf(String group) { return groups.getOrDefault(group, Set.of()); }

    public Set<String> pushChannelsOf(String deviceToken) { return pushChannels.getOrDefault(deviceToken, Set.of()); }

    /** Waits until a long poll (past its handshake) is open on the given channel or group. */
    public synchronized boolean awaitSubscriber(String channelOrGroup, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (waiting.stream().noneMatch(s -> s.contains(channelOrGroup))) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) return false;
            wait(left);
        }
        return true;
    }

    public synchronized long publish(String channel, JsonElement payload, String publisher, boolean signal, boolean store) {
        lastTimetoken = Math.max(lastTimetoken + 1, System.currentTimeMillis() * 10_000L);
        log.add(new Message(channel, lastTimetoken, payload, publisher, signal, store));
        notifyAll();
        return lastTimetoken;
    }

    private synchronized Object subscribe(String channelList, String groupList, String tt) throws InterruptedException {
        long since = tt == null ? 0 : Long.parseLong(tt);
        if (since == 0) return Map.of("t", Map.of("t", String.valueOf(lastTimetoken), "r", 1), "m", List.of());
        Set<String> names = new LinkedHashSet<>(Arrays.asList(channelList.split(",")));
        if (groupList != null) names.addAll(Arrays.asList(groupList.split(",")));
        // This stub holds a subscribe open for at most 20 seconds, far shorter than PubNub, which
        // holds an idle long poll for several minutes before answering with no messages.
        long end = System.currentTimeMillis() + 20_000;
        waiting.add(names);
        notifyAll();
        try {
            while (true) {
                List<Map<String, Object>> out = new ArrayList<>();
                long newest = since;
                for (Message m : log) {
                    if (m.timetoken <= since) continue;
                    String via = match(m.channel, names, groupList);
                    if (via == null) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("c", m.channel);
                    e.put("b", via);
                    e.put("d", m.payload);
                    e.put("i", m.publisher);
                    e.put("e", m.signal ? 1 : 0);
                    e.put("p", Map.of("t", String.valueOf(m.timetoken), "r", 1));
                    out.add(e);
                    newest = Math.max(newest, m.timetoken);
                }
                long left = end - System.currentTimeMillis();
                if (!out.isEmpty() || left <= 0) {
                    return Map.of("t", Map.of("t", String.valueOf(out.isEmpty() ? since : newest), "r", 1), "m", out);
                }
                wait(left);
            }
        } finally {
            waiting.remove(names);
        }
    }

    private String match(String channel, Set<String> names, String groupList) {
        if (names.contains(channel)) return channel;
        if (groupList == null) return null;
        for (String group : groupList.split(",")) if (channelsOf(group).contains(channel)) return group;
        return null;
    }

    private synchronized List<Message> stored(String channel) {
        List<Message> out = new ArrayList<>();
        for (Message m : log) if (m.channel.equals(channel) && m.stored && !m.signal) out.add(m);
        return out;
    }

    private Object history(String channel, boolean withTimetoken) {
        // Unlike PubNub history, which returns at most 100 messages per call and honours count,
        // start, end and reverse, this stub always returns every stored message on the channel.
        List<Object> entries = new ArrayList<>();
        List<Message> messages = stored(channel);
        for (Message m : messages) entries.add(withTimetoken ? Map.of("message", m.payload, "timetoken", m.timetoken) : m.payload);
        long start = messages.isEmpty() ? 0 : messages.get(0).timetoken;
        long end = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timetoken;
        return new Object[] {entries, start, end};
    }

    private synchronized Object fetch(String channelList, boolean withActions) {
        // Fetch here ignores the max and time-range parameters that PubNub applies, so each listed
        // channel gets its whole stored log.
        Map<String, Object> channels = new LinkedHashMap<>();
        for (String channel : channelList.split(",")) {
            List<Object> items = new ArrayList<>();
            for (Message m : stored(channel)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("message", m.payload);
                item.put("timetoken", String.valueOf(m.timetoken));
                item.put("uuid", m.publisher);
                if (withActions && !m.actions.isEmpty()) item.put("actions", m.actions);
                items.add(item);
            }
            channels.put(channel, items);
        }
        return Map.of("status", 200, "channels", channels);
    }

    private synchronized Object addAction(String channel, long messageTimetoken, com.google.gson.JsonObject body, String uuid) {
        Message target = log.stream().filter(m -> m.channel.equals(channel) && m.timetoken == messageTimetoken)
            .findFirst().orElseThrow(() -> new Status(400, "no message " + messageTimetoken));
        String type = body.get("type").getAsString();
        String value = body.get("value").getAsString();
        long actionTimetoken = ++lastTimetoken;
        Map<String, Object> action = new LinkedHashMap<>();
        action.put("uuid", uuid);
        action.put("actionTimetoken", String.valueOf(actionTimetoken));
        target.actions.computeIfAbsent(type, k -> new LinkedHashMap<>()).computeIfAbsent(value, k -> new ArrayList<>()).add(action);
        Map<String, Object> data = new LinkedHashMap<>(action);
        data.put("type", type);
        data.put("value", value);
        data.put("messageTimetoken", String.valueOf(messageTimetoken));
        return Map.of("status", 200, "data", data);
    }
}
