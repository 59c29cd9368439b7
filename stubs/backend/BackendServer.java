// Stands in for the app's real backend, which can't be had here: a small in-memory REST server
// (JDK HTTP server, Gson) answering the app's 41 "api" and 4 "admin" endpoints from the state in
// Catalogue. Both base addresses are served on one port of 127.0.0.1: the api one at "/", the admin
// one at "/admin/". No SMS is sent (the code is printed, and tests read it with lastSmsCode), and
// the payment providers are stand-ins that leave orders unpaid: only markOrderPaid settles one.
package backend;

import backend.Catalogue.Course;
import backend.Catalogue.Lesson;
import backend.Catalogue.Notice;
import backend.Catalogue.Order;
import backend.Catalogue.Pkg;
import backend.Catalogue.Review;
import backend.Catalogue.Teacher;
import backend.Catalogue.User;
import backend.Catalogue.Video;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long TOKEN_LIFE = 7 * Catalogue.DAY;
    private static final long CODE_LIFE = 10 * Catalogue.MINUTE;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String base;
    private final Catalogue db;
    private final Random random = new SecureRandom();
    /** Access token to {user id, expiry}. */
    private final Map<String, long[]> tokens = new HashMap<>();
    /** Image-captcha answer to expiry. */
    private final Map<String, Long> captchas = new HashMap<>();
    private String lastCaptcha;
    /** Mobile to {SMS code, the captcha answer it was sent with, expiry}. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** Uploaded files by name: {content type, bytes}. */
    private final Map<String, Object[]> files = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        db = new Catalogue(System.currentTimeMillis());
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String apiBaseUrl() {
        return base;
    }

    public String adminBaseUrl() {
        return base + "admin/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("api: " + server.apiBaseUrl() + "  admin: " + server.adminBaseUrl());
    }

    /** The SMS code last sent to the mobile, or null: no SMS is really sent. */
    public synchronized String lastSmsCode(String mobile) {
        String[] sms = smsCodes.get(mobile);
        return sms == null ? null : sms[0];
    }

    /** The answer of the image captcha last issued. */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    /** Settles an unpaid order, as a payment provider would; the course's package is granted. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = db.orders.stream().filter(x -> x.num.equals(orderNo)).findFirst().orElse(null);
        if (o == null || !"WAIT_BUYER_PAY".equals(o.status)) {
            throw new IllegalStateException("no unpaid order " + orderNo);
        }
        o.status = "TRADE_SUCCESS";
        Course c = db.courses.get(o.courseId);
        grant(o.userId, c.id, c.title, c.lessons);
        db.notice(o.userId, "支付成功", "<p>订单 " + o.num + " 已支付，" + c.title + " 共" + c.lessons + "节已到账。</p>",
                System.currentTimeMillis());
    }

    /** Ends a lesson, as its teacher would at the end of class. */
    public synchronized void finishLesson(String lessonId) {
        Lesson l = lesson(lessonId);
        if (l == null) {
            throw new IllegalArgumentException("no lesson " + lessonId);
        }
        complete(l);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=UTF-8";
        byte[] out;
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> p = new HashMap<>();
            decodeForm(ex.getRequestURI().getRawQuery(), p);
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                decodeForm(new String(body, StandardCharsets.UTF_8), p);
            } else if (contentType.startsWith("application/json") && body.length > 0) {
                for (Map.Entry<String, JsonElement> e : GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                        JsonObject.class).entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        p.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
            Object reply;
            synchronized (this) {
                reply = route(path, p, ex.getRequestHeaders().getFirst("Authorization"), contentType, body);
            }
            if (reply == null) {
                status = 404;
                out = "{}".getBytes(StandardCharsets.UTF_8);
            } else if (reply instanceof Object[]) {
                type = (String) ((Object[]) reply)[0];
                out = (byte[]) ((Object[]) reply)[1];
            } else {
                out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(fail("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, Object> m(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The api envelope; the app reads code as text ("606", "901") and success. */
    private static Map<String, Object> ok(Object data) {
        return m("code", "200", "success", true, "isSuccess", true, "message", "ok", "data", data);
    }

    private static Map<String, Object> fail(String code, String message) {
        return m("code", code, "success", false, "isSuccess", false, "message", message, "data", null);
    }

    private static Map<String, Object> fail(String message) {
        return fail("400", message);
    }

    /** A Spring-style page of the 1-based page number. */
    private static Map<String, Object> page(List<?> all, String pageNumber, String pageSize) {
        int size = (int) Math.max(1, num(pageSize, 10));
        int number = (int) Math.max(1, num(pageNumber, 1));
        int from = Math.min(all.size(), (number - 1) * size);
        List<?> content = all.subList(from, Math.min(all.size(), from + size));
        return m("content", content, "first", number == 1, "last", from + size >= all.size(), "number", number,
                "numberOfElements", content.size(), "size", size, "totalElements", all.size(),
                "totalPages", (all.size() + size - 1) / size);
    }

    private static long num(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(time);
    }

    /** A "yyyy/MM/dd HH:mm" time in the default time zone, or -1. */
    private static long time(String text) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            format.setLenient(false);
            return format.parse(text).getTime();
        } catch (ParseException | RuntimeException e) {
            return -1;
        }
    }

    private static byte[] html(String title) {
        return html(title, "");
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- routes ----

    private Object route(String path, Map<String, String> p, String auth, String contentType, byte[] body) {
        if (path.startsWith("admin/")) {
            return admin(path.substring(6), p);
        }
        if (path.startsWith("files/")) {
            return files.get(path.substring(6));
        }
        if (path.startsWith("img/") && path.endsWith(".png") && path.indexOf('-') > 4) {
            String name = path.substring(4, path.length() - 4);
            int dash = name.indexOf('-');
            return new Object[]{"image/png", Images.placeholder(name.substring(0, dash), name.substring(dash + 1))};
        }
        if (path.equals("pages/Invite")) {
            // The invite page's share buttons: links the app's web view takes over (galnovia://share/...).
            String page = URLEncoder.encode(base + path, StandardCharsets.UTF_8);
            return new Object[]{"text/html; charset=UTF-8", html(db.pages.get("Invite"), "<a href=\"galnovia://share/webpage?url="
                    + page + "\">分享链接</a> <a href=\"galnovia://share/poster?url=" + page + "\">分享海报</a>")};
        }
        if (path.startsWith("pages/") && db.pages.containsKey(path.substring(6))) {
            return new Object[]{"text/html; charset=UTF-8", html(db.pages.get(path.substring(6)))};
        }
        if (path.startsWith("room/") || path.startsWith("replay/")) {
            Lesson l = lesson(path.substring(path.indexOf('/') + 1));
            return l == null ? null
                    : new Object[]{"text/html; charset=UTF-8", html(l.name + (path.startsWith("room/") ? " 课堂" : " 回放"))};
        }
        if (!path.startsWith("api/v1/")) {
            return null;
        }
        long now = System.currentTimeMillis();
        String name = path.substring(7);
        User u = user(auth, now);
        switch (name) {
            case "systemManager/getVerifyCodeImage": {
                captchas.values().removeIf(expiry -> expiry < now);
                String code = String.format("%04d", random.nextInt(10000));
                captchas.put(code, now + CODE_LIFE);
                lastCaptcha = code;
                return ok(Base64.getEncoder().encodeToString(Images.captcha(code, random)));
            }
            case "students/checkMobile":
                return ok(byMobile(p.get("mobile")) != null);
            case "students/verifyCode": {
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                    return fail("手机号格式不正确");
                }
                Long expiry = captchas.remove(p.get("codeKey"));
                if (expiry == null || expiry < now) {
                    return fail("图形验证码错误");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile, new String[]{code, p.get("codeKey"), String.valueOf(now + CODE_LIFE)});
                System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
                return ok(m("registered", byMobile(mobile) != null));
            }
            case "students/register": {
                String mobile = p.get("mobile");
                String password = p.getOrDefault("password", "");
                String error = checkSms(mobile, p.get("codeKey"), p.get("verifyCode"), now);
                if (error == null && byMobile(mobile) != null) {
                    error = "该手机号已注册，请直接登录";
                }
                if (error == null && (password.length() < 6 || password.length() > 20)) {
                    error = "密码长度为6-20位";
                }
                if (error == null && !password.equals(p.get("confirmPass"))) {
                    error = "两次输入的密码不一致";
                }
                if (error != null) {
                    return fail(error);
                }
                smsCodes.remove(mobile);
                User n = new User();
                n.id = 10000 + db.users.size() + 1;
                n.mobile = mobile;
                n.password = password;
                n.invitationCode = String.format("%06X", random.nextInt(0x1000000));
                db.users.put(n.id, n);
                db.notice(n.id, "注册成功", "<p>欢迎加入！首页可领取一节免费体验课。</p>", now);
                return ok(m("id", String.valueOf(n.id), "mobile", mobile));
            }
            case "systemManager/logon": {
                User found = byMobile(p.get("username"));
                if (found == null || !found.password.equals(p.get("password"))) {
                    return fail("手机号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, new long[]{found.id, now + TOKEN_LIFE});
                return ok(m("access_token", token, "token_type", "bearer", "expires_in", TOKEN_LIFE / 1000, "scope", "all"));
            }
            case "students/forgetPassword": {
                String mobile = p.get("mobile");
                String password = p.getOrDefault("newPassword", "");
                User found = byMobile(mobile);
                String error = found == null ? "该手机号未注册" : checkSms(mobile, p.get("codeKey"), p.get("verifyCode"), now);
                if (error == null && (password.length() < 6 || password.length() > 20)) {
                    error = "密码长度为6-20位";
                }
                if (error != null) {
                    return fail(error);
                }
                smsCodes.remove(mobile);
                found.password = password;
                tokens.values().removeIf(t -> t[0] == found.id);
                return ok(null);
            }
            case "dictionary/dictionaries": {
                List<Object> rows = new ArrayList<>();
                for (String[] c : db.configs) {
                    String value = "About_video".equals(c[1]) ? base + "files/about_video.mp4" : base + "pages/" + c[1];
                    String at = date(db.seededAt, "yyyy-MM-dd HH:mm:ss");
                    rows.add(m("id", c[0], "keyNo", c[1], "keyValue", value, "caption", c[2], "createdAt", at, "updatedAt", at));
                }
                return ok(rows);
            }
            case "students/minCourseList":
            case "students/recommendList": {
                List<Object> rows = new ArrayList<>();
                for (Course c : db.courses.values()) {
                    if (c.recommend || name.endsWith("minCourseList")) {
                        rows.add(storeLesson(c, u));
                    }
                }
                return ok(page(rows, p.get("pageNumber"), p.get("pageSize")));
            }
            case "students/latestOpenCourse": {
                Lesson next = db.lessons.values().stream()
                        .filter(l -> "OPEN".equals(l.type) && !"Completed".equals(status(l, now)))
                        .min(Comparator.comparingLong(l -> l.start)).orElse(null);
                return ok(next == null ? null : lessonView(next, u, now));
            }
            case "students/openCourses":
                return ok(page(lessons(l -> "OPEN".equals(l.type) && !"Completed".equals(status(l, now)), u, now, false),
                        p.get("pageNumber"), p.get("pageSize")));
            case "reviews/getTeacherReviewsPage": {
                long teacherId = num(p.get("teacherId"), -1);
                List<Object> rows = db.reviews.stream().filter(r -> r.teacherId == teacherId)
                        .sorted(Comparator.comparingLong((Review r) -> r.created).reversed())
                        .map(this::comment).collect(Collectors.toList());
                return ok(page(rows, p.get("pageNo"), p.get("size")));
            }
            default:
                break;
        }
        if (u == null) {
            return fail("901", "登录已过期，请重新登录");
        }
        return authed(name, p, u, now, contentType, body);
    }

    private Object authed(String name, Map<String, String> p, User u, long now, String contentType, byte[] body) {
        switch (name) {
            case "students/updatePassword": {
                String password = p.getOrDefault("newPassword", "");
                if (!u.password.equals(p.get("oldPassword"))) {
                    return fail("原密码错误");
                }
                if (p.get("mobile") != null && !p.get("mobile").equals(u.mobile)) {
                    return fail("手机号与当前账号不符");
                }
                if (password.length() < 6 || password.length() > 20) {
                    return fail("密码长度为6-20位");
                }
                u.password = password;
                return ok(null);
            }
            case "students/accoutInfo":
                return ok(account(u));
            case "students/updateAccoutInfo": {
                String gender = p.get("childGender");
                if (gender != null && !gender.equals("MALE") && !gender.equals("FEMALE")) {
                    return fail("性别不正确");
                }
                Long birth = null;
                if (p.get("childDateBirth") != null) {
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        format.setLenient(false);
                        birth = format.parse(p.get("childDateBirth")).getTime();
                    } catch (ParseException e) {
                        return fail("出生日期格式不正确");
                    }
                }
                u.childCnName = p.getOrDefault("childCnName", u.childCnName);
                u.childEnName = p.getOrDefault("childEnName", u.childEnName);
                u.childGender = gender != null ? gender : u.childGender;
                u.childHeadUrl = p.getOrDefault("childHeadUrl", u.childHeadUrl);
                u.childDateBirth = birth != null ? birth : u.childDateBirth;
                return ok(account(u));
            }
            case "students/basicInfo":
                return ok(basic(u, now));
            case "upload/avatar": {
                byte[] image = filePart(contentType, body);
                if (image == null || image.length == 0) {
                    return fail("未收到图片");
                }
                boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
                String file = "avatar-" + u.id + "-" + db.nextId() + (png ? ".png" : ".jpg");
                files.put(file, new Object[]{png ? "image/png" : "image/jpeg", image});
                return ok(m("avatarUrl", base + "files/" + file));
            }
            case "systemManager/notices": {
                List<Object> rows = db.notices.stream().filter(n -> n.userId == null || n.userId == u.id)
                        .sorted(Comparator.comparingLong((Notice n) -> n.created).reversed())
                        .map(n -> notice(n, u)).collect(Collectors.toList());
                return ok(page(rows, "1", String.valueOf(Math.max(1, rows.size()))));
            }
            case "systemManager/readNotice": {
                long id = num(p.get("id"), -1);
                Notice n = db.notices.stream().filter(x -> x.id == id && (x.userId == null || x.userId == u.id))
                        .findFirst().orElse(null);
                if (n == null) {
                    return fail("通知不存在");
                }
                u.readNotices.add(n.id);
                return ok(notice(n, u));
            }
            case "students/createOrder": {
                Course c = db.courses.get(p.get("courseId"));
                if (c == null) {
                    return fail("课程不存在");
                }
                Order o = new Order();
                o.id = String.valueOf(db.nextId());
                o.num = "GN" + date(now, "yyyyMMddHHmmss") + o.id;
                o.courseId = c.id;
                o.userId = u.id;
                o.created = now;
                db.orders.add(o);
                return ok(order(o));
            }
            case "students/orderDetails": {
                List<Object> rows = db.orders.stream().filter(o -> o.userId == u.id && !o.deleted)
                        .sorted(Comparator.comparingLong((Order o) -> o.created).reversed())
                        .map(this::order).collect(Collectors.toList());
                return ok(page(rows, p.get("pageNumber"), p.get("pageSize")));
            }
            case "students/cancelOrder":
            case "students/deleteOrder":
            case "pay/aliPayApp":
            case "pay/wxPayApp":
                return orderAction(name, ownOrder(u, p.get("num")), now);
            case "students/learningProgressDashboardNew":
                return ok(db.packages.stream().filter(k -> k.userId == u.id).map(k -> pkg(k, now)).collect(Collectors.toList()));
            case "students/availableTeacherCount": {
                String day = p.getOrDefault("date", "");
                long from = time(day + " " + p.get("startTime"));
                long to = time(day + " " + p.get("endTime"));
                if (from < 0 || to < 0) {
                    return fail("时间格式不正确");
                }
                return ok((int) db.teachers.values().stream().filter(t -> freeStart(t, from, to, now) != null).count());
            }
            case "students/teacherList": {
                long from = time(p.get("startTime"));
                long to = time(p.get("endTime"));
                if (from < 0 || to < 0) {
                    return fail("时间格式不正确");
                }
                List<Object> rows = new ArrayList<>();
                for (Teacher t : db.teachers.values()) {
                    Long start = freeStart(t, from, to, now);
                    if (start != null) {
                        Map<String, Object> row = teacher(t);
                        row.put("lessonStartTime", String.valueOf(start));
                        rows.add(row);
                    }
                }
                return ok(page(rows, p.get("pageNumber"), p.get("pageSize")));
            }
            case "students/scheduleTeacher":
                return book(u, p.get("courseId"), db.teachers.get(num(p.get("id"), -1)), time(p.get("startTime")), now);
            case "students/lessons": {
                String type = "1".equals(p.get("courseType")) ? "OPEN" : "MIN";
                return ok(page(lessons(l -> type.equals(l.type) && mine(l, u), u, now, true),
                        p.get("pageNumber"), p.get("pageSize")).get("content"));
            }
            case "students/scheduledLessons":
                return ok(lessons(l -> mine(l, u) && !"Completed".equals(status(l, now)), u, now, false));
            case "students/cancelScheduledLesson": {
                Lesson l = lesson(p.get("id"));
                if (l == null || !mine(l, u)) {
                    return fail("课程不存在");
                }
                if ("Completed".equals(status(l, now))) {
                    return fail("课程已结束");
                }
                if (l.start - now < Catalogue.DAY) {
                    return fail("606", "距开课不足24小时，请联系客服取消");
                }
                if ("OPEN".equals(l.type)) {
                    l.bookers.remove(u.id);
                } else {
                    db.lessons.remove(l.id);
                    db.teachers.get(l.teacherId).free.add(l.start);
                }
                db.notice(u.id, "预约已取消", "<p>" + l.name + "（" + date(l.start, "MM-dd HH:mm") + "）已取消。</p>", now);
                return ok(null);
            }
            case "students/requestTrailLesson":
                if (u.trialTaken) {
                    return fail("您已领取过体验课");
                }
                u.trialTaken = true;
                return ok(pkg(grant(u.id, Catalogue.TRIAL_COURSE, "体验课", 1), now));
            case "students/lessonDetailsForApp": {
                String key = p.getOrDefault("roomId", p.getOrDefault("id", p.get("lessonId")));
                Lesson l = lesson(key);
                if (l == null || !("OPEN".equals(l.type) || mine(l, u))) {
                    return fail("课程不存在");
                }
                Pkg k = "MIN".equals(l.type) ? pkgOf(u.id, l.courseId) : null;
                return ok(m("lesson", lessonView(l, u, now), "progress", k == null ? null : pkg(k, now)));
            }
            case "students/finishedLessonsByCourse": {
                String courseId = p.get("courseId");
                List<Lesson> done = db.lessons.values().stream().filter(l -> mine(l, u) && "MIN".equals(l.type)
                        && l.courseId.equals(courseId) && "Completed".equals(status(l, now))).collect(Collectors.toList());
                int gifts = done.stream().mapToInt(l -> l.gift).sum();
                return ok(m("giftTotal", String.valueOf(gifts), "lessonInfo",
                        page(lessons(done::contains, u, now, true), p.get("pageNumber"), p.get("pageSize"))));
            }
            case "students/scheduleOpenCourseForApp": {
                Lesson l = lesson(p.get("id"));
                if (l == null || !"OPEN".equals(l.type)) {
                    return fail("公开课不存在");
                }
                if (now >= l.start) {
                    return fail("公开课已开始，无法预约");
                }
                if (!l.bookers.add(u.id)) {
                    return fail("您已预约该公开课");
                }
                db.notice(u.id, "预约成功", "<p>" + l.name + " 将于 " + date(l.start, "MM-dd HH:mm") + " 开始。</p>", now);
                return ok(lessonView(l, u, now));
            }
            case "lessons/getPpt": {
                Lesson l = lesson(p.get("lessonId"));
                if (l == null || !("OPEN".equals(l.type) || mine(l, u))) {
                    return fail("课程不存在");
                }
                List<Object> slides = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    slides.add(m("createtime", String.valueOf(l.start - Catalogue.DAY), "documentId", "doc-" + l.id,
                            "id", l.id + "-" + i, "pageNo", String.valueOf(i), "url", base + "img/slide-" + l.id + "-" + i + ".png"));
                }
                return ok(slides);
            }
            case "lessons/attendanceReport": {
                Lesson l = lesson(p.get("lessonId"));
                if (l == null || !mine(l, u)) {
                    return fail("课程不存在");
                }
                l.attendance.putIfAbsent(u.id, now);
                return ok(m("lessonId", String.valueOf(l.id), "userId", String.valueOf(u.id),
                        "enterTime", String.valueOf(l.attendance.get(u.id))));
            }
            case "lessons/joinLesson": {
                Lesson l = lesson(p.get("roomId"));
                if (l == null || !mine(l, u)) {
                    return fail("您未预约该课程");
                }
                if ("Completed".equals(status(l, now))) {
                    return fail("课程已结束");
                }
                return ok("rtc-" + l.id + "-" + u.id + "-" + Long.toHexString(random.nextLong()));
            }
            case "lessons/findLessonNew": {
                Lesson l = lesson(p.get("roomId"));
                if (l == null || !mine(l, u)) {
                    return fail("课程不存在");
                }
                boolean done = "Completed".equals(status(l, now));
                return ok(m("endTime", done ? String.valueOf(l.end) : "", "endUnix", String.valueOf(l.end / 1000),
                        "giftAmount", String.valueOf(l.gift), "lessonId", String.valueOf(l.id), "roomId", "r" + l.id,
                        "startTime", String.valueOf(l.start), "startUnix", String.valueOf(l.start / 1000)));
            }
            case "reviews/saveReviewsNew": {
                Lesson l = lesson(p.get("lessonId"));
                long star = num(p.get("star"), 0);
                if (l == null || !mine(l, u)) {
                    return fail("课程不存在");
                }
                if (!"Completed".equals(status(l, now))) {
                    return fail("课程结束后才能评价");
                }
                if (review(l, u) != null) {
                    return fail("您已评价过该课程");
                }
                if (star < 1 || star > 5) {
                    return fail("请选择1-5星");
                }
                Review r = new Review();
                r.id = db.nextId();
                r.lessonId = l.id;
                r.fromUser = u.id;
                r.teacherId = l.teacherId;
                r.created = now;
                r.star = (int) star;
                r.content = p.getOrDefault("content", "");
                r.author = displayName(u);
                r.avatar = u.childHeadUrl;
                db.reviews.add(r);
                return ok(comment(r));
            }
            default:
                return null;
        }
    }

    // ---- rules ----

    private User user(String auth, long now) {
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        long[] t = tokens.get(auth.substring(7).trim());
        return t == null || t[1] < now ? null : db.users.get(t[0]);
    }

    private User byMobile(String mobile) {
        return db.users.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** Null when the SMS code was sent to the mobile with that captcha answer and is still valid. */
    private String checkSms(String mobile, String codeKey, String code, long now) {
        String[] sms = smsCodes.get(mobile);
        if (sms == null || Long.parseLong(sms[2]) < now) {
            return "请先获取短信验证码";
        }
        if (!sms[1].equals(codeKey)) {
            return "图形验证码错误";
        }
        return sms[0].equals(code) ? null : "短信验证码错误";
    }

    private Order ownOrder(User u, String num) {
        return db.orders.stream().filter(o -> o.userId == u.id && !o.deleted && o.num.equals(num)).findFirst().orElse(null);
    }

    /** Cancel, delete or payment parameters; the stand-in providers never settle an order. */
    private Object orderAction(String name, Order o, long now) {
        if (o == null) {
            return fail("订单不存在");
        }
        boolean unpaid = "WAIT_BUYER_PAY".equals(o.status);
        if (name.endsWith("deleteOrder")) {
            if (unpaid) {
                return fail("待支付订单请先取消");
            }
            o.deleted = true;
            return ok(order(o));
        }
        if (!unpaid) {
            return fail("订单当前状态不可操作");
        }
        if (name.endsWith("cancelOrder")) {
            o.status = "TRADE_CANCELLED";
            return ok(order(o));
        }
        Course c = db.courses.get(o.courseId);
        if (name.equals("pay/aliPayApp")) {
            o.paymentMethod = "ALIPAY";
            return ok("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + o.num + "&total_amount=" + c.price
                    + "&subject=" + URLEncoder.encode(c.title, StandardCharsets.UTF_8) + "&timestamp="
                    + URLEncoder.encode(date(now, "yyyy-MM-dd HH:mm:ss"), StandardCharsets.UTF_8));
        }
        o.paymentMethod = "WECHAT";
        Map<String, String> sign = new TreeMap<>();
        sign.put("appid", "wx-stand-in");
        sign.put("noncestr", Long.toHexString(random.nextLong()));
        sign.put("package", "Sign=WXPay");
        sign.put("partnerid", "1000000001");
        sign.put("prepayid", "wx" + o.num);
        sign.put("timestamp", String.valueOf(now / 1000));
        String signature = md5(sign.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&")));
        Map<String, Object> info = new LinkedHashMap<>(sign);
        info.putAll(m("mch_id", "1000000001", "prepay_id", "wx" + o.num, "paySign", signature, "sign", signature,
                "result_code", "SUCCESS", "return_code", "SUCCESS", "return_msg", "OK", "trade_type", "APP"));
        return ok(info);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Pkg pkgOf(long userId, String courseId) {
        return db.packages.stream().filter(k -> k.userId == userId && k.courseId.equals(courseId)).findFirst().orElse(null);
    }

    private Pkg grant(long userId, String courseId, String level, int lessons) {
        Pkg k = pkgOf(userId, courseId);
        if (k == null) {
            k = new Pkg();
            k.userId = userId;
            k.courseId = courseId;
            k.level = level;
            db.packages.add(k);
        }
        k.size += lessons;
        return k;
    }

    private Long freeStart(Teacher t, long from, long to, long now) {
        Long start = t.free.ceiling(Math.max(from, now + 1));
        return start != null && start < to ? start : null;
    }

    private Object book(User u, String courseId, Teacher t, long start, long now) {
        Pkg k = courseId == null ? null : pkgOf(u.id, courseId);
        if (k == null) {
            return fail("请先购买课程");
        }
        if (available(k) <= 0) {
            return fail("课时已用完");
        }
        if (t == null || start <= now || !t.free.remove(start)) {
            return fail("该时间已被预约，请选择其他时间");
        }
        Lesson l = new Lesson();
        l.id = db.nextId();
        l.type = "MIN";
        l.courseId = k.courseId;
        l.name = k.level + " 第" + (db.lessons.values().stream().filter(x -> mine(x, u) && k.courseId.equals(x.courseId)).count() + 1) + "课";
        Course c = db.courses.get(k.courseId);
        l.subtitle = c != null ? c.subtitle : "一对一外教体验";
        l.teacherId = t.id;
        l.start = start;
        l.end = start + Catalogue.MIN_LESSON_LENGTH;
        l.studentId = u.id;
        db.lessons.put(l.id, l);
        db.notice(u.id, "预约成功", "<p>" + l.name + " 将于 " + date(start, "MM-dd HH:mm") + " 由 " + t.name + " 老师授课。</p>", now);
        return ok(lessonView(l, u, now));
    }

    private boolean mine(Lesson l, User u) {
        return "OPEN".equals(l.type) ? l.bookers.contains(u.id) : l.studentId == u.id;
    }

    private Lesson lesson(String key) {
        return key == null ? null : db.lessons.get(num(key.startsWith("r") ? key.substring(1) : key, -1));
    }

    /** The lesson's status; a lesson under way is Opening and one past its end is Completed. */
    private String status(Lesson l, long now) {
        if (("ComingSoon".equals(l.status) || "Opening".equals(l.status)) && now >= l.start) {
            if (now >= l.end) {
                complete(l);
            } else {
                l.status = "Opening";
            }
        }
        return l.status;
    }

    private void complete(Lesson l) {
        l.status = "Completed";
        l.gift = "OPEN".equals(l.type) ? 2 : 5;
    }

    private int available(Pkg k) {
        return k.size - (int) db.lessons.values().stream().filter(l -> "MIN".equals(l.type) && l.studentId == k.userId
                && k.courseId.equals(l.courseId)).count();
    }

    private Review review(Lesson l, User u) {
        return db.reviews.stream().filter(r -> r.lessonId == l.id && r.fromUser == u.id).findFirst().orElse(null);
    }

    private static String displayName(User u) {
        return u.childCnName != null ? u.childCnName : u.childEnName != null ? u.childEnName
                : "学员" + u.mobile.substring(u.mobile.length() - 4);
    }

    // ---- JSON shapes (keys are the app's entity field names) ----

    private List<Object> lessons(Predicate<Lesson> which, User u, long now, boolean newestFirst) {
        Comparator<Lesson> order = Comparator.comparingLong(l -> l.start);
        return db.lessons.values().stream().filter(which).sorted(newestFirst ? order.reversed() : order)
                .map(l -> lessonView(l, u, now)).collect(Collectors.toList());
    }

    private Map<String, Object> lessonView(Lesson l, User u, long now) {
        Teacher t = db.teachers.get(l.teacherId);
        boolean open = "OPEN".equals(l.type);
        Pkg k = open ? null : pkgOf(l.studentId, l.courseId);
        List<Integer> students = new ArrayList<>();
        for (long id : open ? l.bookers : List.of(l.studentId)) {
            students.add((int) id);
        }
        Review r = u == null ? null : review(l, u);
        String status = status(l, now);
        return m("count", String.valueOf(open ? l.baseCount + l.bookers.size() : 1), "courseId", l.courseId,
                "courseType", l.type, "cover", base + "img/cover-" + (open ? l.id : l.courseId) + ".png",
                "desc", l.subtitle, "duration", String.valueOf((l.end - l.start) / Catalogue.MINUTE),
                "endTime", String.valueOf(l.end), "id", String.valueOf(l.id), "lessonStatus", status,
                "level", open ? "公开课" : k.level, "orangeGiftAmount", String.valueOf(l.gift), "roomId", "r" + l.id,
                "roomUrl", base + "room/r" + l.id + "?lessonId=" + l.id, "scheduled", u != null && mine(l, u),
                "startTime", String.valueOf(l.start), "studentReviews", r == null ? null : comment(r),
                "studentsId", students, "teacherAvatar", base + "img/avatar-" + t.id + ".png",
                "teacherId", String.valueOf(t.id), "teacherName", t.name, "tried", Catalogue.TRIAL_COURSE.equals(l.courseId),
                "subtitle", l.subtitle, "lessonName", l.name);
    }

    private Map<String, Object> storeLesson(Course c, User u) {
        boolean bought = u != null && db.orders.stream().anyMatch(o -> o.userId == u.id && o.courseId.equals(c.id)
                && "TRADE_SUCCESS".equals(o.status));
        return m("cover", base + "img/cover-" + c.id + ".png", "desc", "<h3>" + c.title + "</h3><p>" + c.subtitle
                        + "</p><p>共" + c.lessons + "节，每节30分钟一对一外教课。</p>", "express", "", "id", c.id,
                "isBuy", bought ? "1" : "0", "number", String.valueOf(c.lessons), "price", c.price,
                "recommend", c.recommend ? "YES" : "NO", "subtitle", c.subtitle, "title", c.title, "tried", false);
    }

    private Map<String, Object> order(Order o) {
        Course c = db.courses.get(o.courseId);
        return m("courseName", c.title, "createDate", String.valueOf(o.created), "id", o.id, "num", o.num,
                "orderStatus", o.status, "paymentMethod", o.paymentMethod, "price", c.price, "trial", "0");
    }

    private Map<String, Object> pkg(Pkg k, long now) {
        long done = db.lessons.values().stream().filter(l -> "MIN".equals(l.type) && l.studentId == k.userId
                && k.courseId.equals(l.courseId) && "Completed".equals(status(l, now))).count();
        Course c = db.courses.get(k.courseId);
        return m("availableLessonLeft", available(k), "courseId", k.courseId, "courseProgress", String.valueOf(done),
                "courseSize", String.valueOf(k.size), "cover", base + "img/cover-" + (c != null ? c.id : "0") + ".png",
                "level", k.level);
    }

    private Map<String, Object> teacher(Teacher t) {
        double avg = db.reviews.stream().filter(r -> r.teacherId == t.id).mapToInt(r -> r.star).average().orElse(5);
        return m("age", String.valueOf(t.age), "avatar", base + "img/avatar-" + t.id + ".png", "certificate", "TEFL",
                "country", t.country, "desc", t.desc, "displayName", t.name, "gender", t.gender, "id", String.valueOf(t.id),
                "isfollow", false, "scheduled", false, "avgStar", String.format(Locale.ROOT, "%.1f", avg),
                "available", true, "schedule", false);
    }

    private Map<String, Object> comment(Review r) {
        Lesson l = db.lessons.get(r.lessonId);
        return m("content", r.content, "createTime", String.valueOf(r.created), "displayName", r.author,
                "fUserAvarta", r.avatar, "fUserId", String.valueOf(r.fromUser), "id", String.valueOf(r.id),
                "lessonId", String.valueOf(r.lessonId), "lessonLevel", l == null ? null : l.name,
                "lessonStartTime", l == null ? null : String.valueOf(l.start), "star", String.valueOf(r.star),
                "status", "1", "tUserId", String.valueOf(r.teacherId), "type", "STUDENT");
    }

    private Map<String, Object> notice(Notice n, User u) {
        String at = date(n.created, "yyyy-MM-dd HH:mm");
        return m("content", n.content, "createdAt", at, "id", String.valueOf(n.id), "priority", "0",
                "read", u.readNotices.contains(n.id), "tUserId", n.userId == null ? null : String.valueOf(n.userId),
                "title", n.title, "type", n.userId == null ? "SYSTEM" : "PERSONAL", "updatedAt", at);
    }

    private Map<String, Object> account(User u) {
        return m("childCnName", u.childCnName, "childDateBirth", u.childDateBirth, "childEnName", u.childEnName,
                "childGender", u.childGender, "childHeadUrl", u.childHeadUrl, "inviteCode", u.invitationCode,
                "parentPhone", u.mobile);
    }

    private Map<String, Object> basic(User u, long now) {
        String age = null;
        if (u.childDateBirth != null) {
            Calendar born = Calendar.getInstance();
            born.setTimeInMillis(u.childDateBirth);
            Calendar today = Calendar.getInstance();
            int years = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            age = String.valueOf(today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? years - 1 : years);
        }
        List<Lesson> done = db.lessons.values().stream().filter(l -> mine(l, u) && "Completed".equals(status(l, now)))
                .collect(Collectors.toList());
        return m("age", age, "avatar", u.childHeadUrl, "childCnName", u.childCnName, "childEnName", u.childEnName,
                "childGender", u.childGender, "displayName", displayName(u),
                "giftAmount", String.valueOf(done.stream().mapToInt(l -> l.gift).sum()), "id", String.valueOf(u.id),
                "invitationCode", u.invitationCode, "mobile", u.mobile,
                "notReviewCount", String.valueOf(done.stream().filter(l -> review(l, u) == null).count()),
                "trialStatus", u.trialTaken ? "1" : "0");
    }

    /** The bytes of the multipart part carrying a file (the "file" part, else "cover"). */
    private static byte[] filePart(String contentType, byte[] body) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String found = null;
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            if (headers.contains("name=\"file\"") || (found == null && headers.contains("name=\"cover\""))) {
                found = content;
            }
        }
        return found == null ? null : found.getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- admin base: banners and short videos ----

    private Object admin(String path, Map<String, String> p) {
        switch (path) {
            case "Home/BannerApi/BannerList": {
                List<Object> rows = new ArrayList<>();
                for (String[] b : db.banners) {
                    rows.add(m("created_at", date(db.seededAt, "yyyy-MM-dd HH:mm:ss"), "id", b[0],
                            "image", base + "img/banner-" + b[0] + ".png", "sort", b[0], "status", "1", "title", b[1],
                            "url", base + "pages/" + b[2]));
                }
                return adminOk(rows);
            }
            case "Home/VideoApi/levels":
                return adminOk(db.categories.stream().map(c -> m("id", String.valueOf(db.categories.indexOf(c) + 1), "name", c))
                        .collect(Collectors.toList()));
            case "Home/VideoApi/VideoList": {
                String level = p.get("level");
                List<Object> rows = db.videos.stream().filter(v -> level == null || level.isEmpty() || v.level.equals(level))
                        .sorted(Comparator.comparingLong((Video v) -> v.created).reversed())
                        .map(this::video).collect(Collectors.toList());
                Map<String, Object> page = page(rows, p.get("pageNo"), p.get("pageSize"));
                return adminOk(List.of(page.get("content"), rows.size()));
            }
            case "Home/VideoApi/updateCount": {
                long id = num(p.get("id"), -1);
                Video v = db.videos.stream().filter(x -> x.id == id).findFirst().orElse(null);
                if (v == null) {
                    return m("code", "404", "success", false, "isSuccess", false, "msg", "视频不存在", "content", null);
                }
                v.plays++;
                return adminOk(video(v));
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> adminOk(Object content) {
        return m("code", "200", "success", true, "isSuccess", true, "msg", "ok", "content", content);
    }

    private Map<String, Object> video(Video v) {
        String at = date(v.created, "yyyy-MM-dd HH:mm:ss");
        return m("category_id", String.valueOf(db.categories.indexOf(v.level) + 1), "cover", base + "img/video-" + v.id + ".png",
                "created_at", at, "description", v.title, "duration", v.duration, "id", String.valueOf(v.id),
                "is_hot", v.plays >= 80 ? "1" : "0", "level", v.level, "pc_client", "1",
                "play_count", String.valueOf(v.plays), "price", "0", "state", "1", "student_client", "1", "tags", v.level,
                "title", v.title, "updated_at", at, "url", base + "files/video-" + v.id + ".mp4");
    }
}
