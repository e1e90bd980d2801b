/*
 * Stands in for the app's server (the web service behind network/RetrofitManager.baseUrl, which
 * cannot be reached from here). It answers the calls of network/KangrooService with the JSON the
 * app reads and keeps everything in memory: users by phone number, SMS captchas, weight, calorie
 * and training records, and the training totals. Status codes are those of kutil/ReturnCodeUtil.
 * Requests are form-encoded POSTs (query parameters work too); the training record calls send JSON.
 * JDK only. Run it with a port and point the app at the URL it prints (system property
 * kangaroofit.baseUrl); tests use start(0) for a free port.
 */
package kangaroo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KangrooServer {
    // kutil/ReturnCodeUtil
    static final int OK = 0, USER_REPETITION = -11, USER_NOT_EXIST = -12, PASSWORD = -13,
            VFCODE_NOT_EXIST = -21, VFCODE_EXPIRED = -22, VFCODE_ERROR = -23, NO_DATA = -42;
    static final Map<Integer, String> MESSAGES = new HashMap<>();

    static {
        MESSAGES.put(OK, "ok");
        MESSAGES.put(USER_REPETITION, "user already exists");
        MESSAGES.put(USER_NOT_EXIST, "user does not exist");
        MESSAGES.put(PASSWORD, "wrong password");
        MESSAGES.put(VFCODE_NOT_EXIST, "no verification code was sent to this number");
        MESSAGES.put(VFCODE_EXPIRED, "verification code expired");
        MESSAGES.put(VFCODE_ERROR, "wrong verification code");
        MESSAGES.put(NO_DATA, "no data");
    }

    /** How long a captcha stays valid. */
    private static final long CAPTCHA_LIFE_MS = 5 * 60 * 1000L;

    private final HttpServer server;
    private final Map<String, Account> users = new HashMap<>();
    private final Map<String, String[]> captchas = new HashMap<>(); // phone -> {code, expiry ms}
    private final Random random = new Random();
    private int lastUserId;
    private int lastTrainingId;

    static class Account {
        String pwd;
        // the User JSON: id, telNum, nickName, sex, birthday, height, weight, features
        final Map<String, Object> user = new LinkedHashMap<>();
        // oldest first
        final List<Map<String, Object>> weights = new ArrayList<>();
        final List<Map<String, Object>> calories = new ArrayList<>();
        final List<Map<String, Object>> trainings = new ArrayList<>();
    }

    private KangrooServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public static KangrooServer start(int port) {
        try {
            return new KangrooServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        KangrooServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("kangaroofit.baseUrl=" + s.baseUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last sent to phone, as the SMS would carry it; null when none is pending. */
    public synchronized String captcha(String phone) {
        String[] sent = captchas.get(phone);
        return sent == null ? null : sent[0];
    }

    private void exchange(HttpExchange ex) throws IOException {
        Map<String, String> p = form(ex.getRequestURI().getRawQuery());
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
        p.putAll(text.startsWith("{") ? flatJson(text) : form(text));
        Map<String, Object> reply = handle(ex.getRequestURI().getPath().substring(1), p);
        byte[] out = new byte[0];
        if (reply != null) {
            StringBuilder b = new StringBuilder();
            json(b, reply);
            out = b.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Map<String, Object> handle(String path, Map<String, String> p) {
        long now = System.currentTimeMillis();
        switch (path) {
            case "user/captcha": {
                String code = String.format("%06d", random.nextInt(1000000));
                captchas.put(p.get("telNum"), new String[]{code, String.valueOf(now + CAPTCHA_LIFE_MS)});
                Map<String, Object> r = reply(OK, "vfCode", code);
                r.put("msg", "verification code sent");
                return r;
            }
            case "user/login": {
                Account a = users.get(p.get("userName"));
                if (a == null) {
                    return reply(USER_NOT_EXIST);
                }
                return a.pwd.equals(p.get("pwd")) ? reply(OK, "user", a.user) : reply(PASSWORD);
            }
            case "user/register":
            case "user/registerName": {
                boolean withCaptcha = path.equals("user/register");
                String phone = p.get(withCaptcha ? "mobile" : "telnum");
                if (users.containsKey(phone)) {
                    return reply(USER_REPETITION);
                }
                int status = withCaptcha ? useCaptcha(phone, p.get("captcha"), now) : OK;
                if (status != OK) {
                    return reply(status);
                }
                Account a = new Account();
                a.pwd = p.get("password");
                a.user.put("id", String.valueOf(++lastUserId));
                a.user.put("telNum", phone);
                a.user.put("nickName", withCaptcha ? phone : p.get("username"));
                a.user.put("height", p.get("height"));
                a.user.put("weight", p.get("weight"));
                users.put(phone, a);
                return reply(OK, "user", a.user);
            }
            case "user/changePwd": {
                Account a = users.get(p.get("mobile"));
                if (a == null) {
                    return reply(USER_NOT_EXIST);
                }
                int status = useCaptcha(p.get("mobile"), p.get("captcha"), now);
                if (status == OK) {
                    a.pwd = p.get("pwd");
                }
                return reply(status);
            }
        }
        Account a = null;
        for (Account each : users.values()) {
            if (each.user.get("id").equals(p.get("id"))) {
                a = each;
            }
        }
        if (a == null) {
            return reply(USER_NOT_EXIST);
        }
        switch (path) {
            case "user/updateName":
            case "user/updateMotto":
            case "user/updateInfo":
                for (String key : new String[]{"nickName", "features", "sex", "birthday", "height", "weight"}) {
                    if (p.containsKey(key)) {
                        a.user.put(key, p.get(key));
                    }
                }
                return reply(OK, "user", a.user);
            case "weight/upload":
                a.weights.add(record("weight", p.get("weight"), "createTime", String.valueOf(now)));
                return reply(OK);
            case "calorie/upload":
                a.calories.add(record("calorie", p.get("calorie"), "createTime", String.valueOf(now)));
                return reply(OK);
            case "weight/history":
                return page(a.weights, "weightList", p);
            case "calorie/history":
                return page(a.calories, "calorieList", p);
            case "training/history":
                return page(a.trainings, "itemList", p);
            case "training/total": {
                double periods = 0;
                double calories = 0;
                for (Map<String, Object> t : a.trainings) {
                    periods += number(t.get("period"));
                    calories += number(t.get("calories"));
                }
                for (Map<String, Object> c : a.calories) {
                    calories += number(c.get("calorie"));
                }
                return reply(OK, "trainDataTotal",
                        record("times", a.trainings.size(), "periods", periods, "calories", calories));
            }
            case "training/create": {
                Map<String, Object> t = record("training_id", String.valueOf(++lastTrainingId),
                        "create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
                a.trainings.add(fill(t, p));
                return reply(OK, "trainData", t);
            }
            case "training/update":
                for (Map<String, Object> t : a.trainings) {
                    if (t.get("training_id").equals(p.get("training_id"))) {
                        return reply(OK, "trainData", fill(t, p));
                    }
                }
                return reply(NO_DATA);
            default:
                return null;
        }
    }

    // checks and uses up the captcha sent to phone
    private int useCaptcha(String phone, String code, long now) {
        String[] sent = captchas.get(phone);
        if (sent == null) {
            return VFCODE_NOT_EXIST;
        }
        if (now > Long.parseLong(sent[1])) {
            captchas.remove(phone);
            return VFCODE_EXPIRED;
        }
        if (!sent[0].equals(code)) {
            return VFCODE_ERROR;
        }
        captchas.remove(phone);
        return OK;
    }

    // page pageNum (from 1) of pageSize records, newest first
    private static Map<String, Object> page(List<Map<String, Object>> records, String key, Map<String, String> p) {
        int num = Integer.parseInt(p.containsKey("pageNum") ? p.get("pageNum") : "1");
        int size = Integer.parseInt(p.containsKey("pageSize") ? p.get("pageSize") : "10");
        List<Map<String, Object>> newest = new ArrayList<>(records);
        Collections.reverse(newest);
        int from = Math.max(0, (num - 1) * size);
        List<Map<String, Object>> list = from >= newest.size()
                ? new ArrayList<>() : newest.subList(from, Math.min(newest.size(), from + size));
        return reply(list.isEmpty() ? NO_DATA : OK, key, list);
    }

    // copies the posted training fields (all but the ids and create time) into t, numbers as numbers
    private static Map<String, Object> fill(Map<String, Object> t, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            String value = e.getValue();
            if (!key.equals("id") && !key.equals("training_id") && !key.equals("create_time")) {
                t.put(key, value.matches("-?\\d+(\\.\\d+)?(E-?\\d+)?") ? Double.valueOf(value) : value);
            }
        }
        return t;
    }

    private static double number(Object value) {
        return value == null ? 0 : Double.parseDouble(value.toString());
    }

    private static Map<String, Object> record(Object... keyValues) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            r.put((String) keyValues[i], keyValues[i + 1]);
        }
        return r;
    }

    private static Map<String, Object> reply(int status, Object... keyValues) {
        Map<String, Object> r = record("status", status, "msg", MESSAGES.get(status));
        r.putAll(record(keyValues));
        return r;
    }

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return m;
    }

    // a flat JSON object (the training record calls): its members as strings
    private static Map<String, String> flatJson(String s) {
        Map<String, String> m = new HashMap<>();
        Matcher e = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^,}\\s]+)").matcher(s);
        while (e.find()) {
            m.put(unescape(e.group(1)), e.group(3) != null ? unescape(e.group(3)) : e.group(2));
        }
        return m;
    }

    private static String unescape(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && s.charAt(++i) == 'u') {
                c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                i += 4;
            } else if (c == '\\') {
                c = "\"\\/\b\f\n\r\t".charAt("\"\\/bfnrt".indexOf(s.charAt(i)));
            }
            b.append(c);
        }
        return b.toString();
    }

    private static void json(StringBuilder b, Object v) {
        if (v == null) {
            b.append("null");
        } else if (v instanceof Number) {
            double d = ((Number) v).doubleValue();
            b.append(d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
        } else if (v instanceof Map) {
            String sep = "{";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(sep);
                json(b, e.getKey().toString());
                b.append(':');
                json(b, e.getValue());
                sep = ",";
            }
            b.append(sep.equals("{") ? "{}" : "}");
        } else if (v instanceof List) {
            String sep = "[";
            for (Object item : (List<?>) v) {
                b.append(sep);
                json(b, item);
                sep = ",";
            }
            b.append(sep.equals("[") ? "[]" : "]");
        } else {
            b.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') {
                    b.append('\\').append(c);
                } else if (c < 0x20) {
                    b.append(String.format("\\u%04x", (int) c));
                } else {
                    b.append(c);
                }
            }
            b.append('"');
        }
    }
}
