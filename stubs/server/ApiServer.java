// Stand-in for the app's own REST backend (api.studyhub.example, which cannot be had): JDK HttpServer on 127.0.0.1,
// in-memory state seeded from stubs/server/seed.txt; serves /api/*, the H5 answer page /vlue/answerlist and uploads.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.*;

public final class ApiServer {
    static final Path DIR = Path.of("stubs/server");
    static final SecureRandom RND = new SecureRandom();
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final byte[] APK = new byte[64 * 1024]; // blank placeholder of the package a version's down_url offers
    static HttpServer http;
    static String root;
    static String okMsg;

    static final class Row {
        final String[] f; int hits; final Set<Integer> likes = new HashSet<>(); Row(String[] f) { this.f = f; }
        int i(int k) { return n(f[k]); }
        long l(int k) { return Long.parseLong(f[k]); }
        String s(int k) { return f[k]; }
    }
    static final class Chapter { int id, subject, parent; String title; boolean free; List<Chapter> kids = new ArrayList<>(); List<Q> qs = new ArrayList<>(); }
    record Q(int id, Chapter ch, String type, String stem, String[] opts, String answer, String analysis) {}
    record Sec(String name, int score, List<Q> qs) {}
    static final class Paper { int id, subject, type, min, free, hits; String title; List<Sec> secs = new ArrayList<>();
        List<Q> qs() { return secs.stream().flatMap(s -> s.qs.stream()).toList(); } }
    record K(int log, int group, int topic) {}
    static final class Sess { int id, log, group, type, start; boolean done; long upd; Map<Integer, Boolean> ans = new LinkedHashMap<>(); }
    static final class User {
        int id, sex = -1, invitedBy; String mobile, nick, face = "", slogan = "", birthday = "", token, inviteCode;
        long reg, verified; boolean del, bought; Map<Integer, Long> member = new HashMap<>(), study = new HashMap<>();
        Map<Integer, Boolean> last = new HashMap<>(); Map<String, Sess> sess = new LinkedHashMap<>();
        Map<K, Long> wrong = new LinkedHashMap<>(), fav = new LinkedHashMap<>();
        Map<String, Set<Integer>> quota = new HashMap<>();
    }
    static final class Note { int id, user; Q q; String content; long add, upd; }
    static final class Order { int id, user, member, payType; String no, list, payorder = ""; double price; List<Integer> cats; long time; boolean paid; }
    static final class Award { int id, user, beUser, day, type, status, catalog; long time, use, end; }
    record Blob(byte[] data, String type) {}
    static final class Ctx { int at, log, g, type, cid, min; String title = ""; List<Q> qs = List.of(); }
    static final class Fail extends RuntimeException {
        final Object data; Fail(String m) { this(m, null); }
        Fail(String m, Object data) { super(m, null, false, false); this.data = data; }
    }

    static final Map<String, List<Row>> rows = new HashMap<>();
    static final Map<Integer, Row> subjects = new LinkedHashMap<>();
    static final Map<Integer, Chapter> chapters = new LinkedHashMap<>();
    static final Map<Integer, Q> qs = new LinkedHashMap<>();
    static final Map<Integer, Paper> papers = new LinkedHashMap<>();
    static final List<User> users = new ArrayList<>();
    static final Map<String, User> tokens = new HashMap<>();
    static final Set<String> oldTokens = new HashSet<>();
    static final Map<String, String[]> outbox = new HashMap<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<Award> awards = new ArrayList<>();
    static final List<Note> notes = new ArrayList<>();
    static final List<String> feedback = new ArrayList<>();
    static final Map<String, Integer> stats = new HashMap<>();
    static final Map<String, Blob> uploads = new HashMap<>();
    static int seq;

    // Starts the stand-in once per JVM; returns its base URL http://127.0.0.1:<port>/api/
    public static synchronized String start() {
        if (http == null) {
            try {
                load();
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", ApiServer::handle);
                Thread t = new Thread(http::start); // the dispatcher inherits daemon: it never keeps the JVM alive
                t.setDaemon(true); t.start(); t.join();
                root = "http://127.0.0.1:" + http.getAddress().getPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseUrl();
    }

    public static String baseUrl() { return root + "/api/"; }

    // Test hooks: the SMS outbox, the newest order, the payment notification, the feedback received, the study seconds
    public static synchronized String lastCode(String mobile) { String[] e = outbox.get(mobile); return e == null ? null : e[0]; }

    public static synchronized int lastOrderId() { return orders.isEmpty() ? 0 : orders.get(orders.size() - 1).id; }

    /**
     * Here an order becomes paid only through this hook. api has no route that receives a payment
     * notification, so an order made by pay/addPay stays unpaid and out of user/orderList until a
     * caller runs markPaid with its id. A second call returns early, so membership days are
     * granted only once per order.
     */
    public static synchronized void markPaid(int orderId) {
        Order o = orders.stream().filter(x -> x.id == orderId).findFirst().orElseThrow();
        if (o.paid) return;
        o.paid = true; o.payorder = "PAY" + o.no; User u = user(o.user); int days = row("member", o.member).i(2);
        for (int c : o.cats) grant(u, c, days);
        u.bought = true;
    }

    public static synchronized List<String> feedback() { return new ArrayList<>(feedback); }

    public static synchronized long studySeconds(String token, int catalogId) { return tokens.get(token).study.getOrDefault(catalogId, 0L); }

    static void load() throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("seed.txt"))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "subject" -> subjects.put(n(f[1]), new Row(f));
                case "chapter" -> {
                    Chapter c = new Chapter(); c.id = n(f[1]); c.subject = n(f[2]); c.parent = n(f[3]);
                    c.title = f[4]; c.free = f[5].equals("1"); chapters.put(c.id, c);
                    if (c.parent != 0) chapters.get(c.parent).kids.add(c);
                }
                case "q" -> {
                    Chapter c = chapters.get(n(f[2])); Q q = new Q(n(f[1]), c, f[3], f[4], f[5].split(";"), f[6], f[7]);
                    qs.put(q.id, q); c.qs.add(q);
                }
                case "paper" -> {
                    Paper p = new Paper(); p.id = n(f[1]); p.subject = n(f[2]); p.type = n(f[3]);
                    p.title = f[4]; p.min = n(f[5]); p.free = n(f[6]); papers.put(p.id, p);
                }
                case "sec" -> papers.get(n(f[1])).secs.add(new Sec(f[2], n(f[3]),
                        Arrays.stream(f[4].split(",")).map(s -> qs.get(n(s))).toList()));
                default -> rows.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new Row(f));
            }
        }
    }

    static void handle(HttpExchange x) throws IOException {
        try {
            String p = x.getRequestURI().getPath(), type = "application/json; charset=utf-8"; byte[] out; int status = 200;
            synchronized (ApiServer.class) {
                if (p.startsWith("/api/")) {
                    String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
                    byte[] body = x.getRequestBody().readAllBytes(); Blob[] file = new Blob[1];
                    Map<String, String> f = ct.startsWith("multipart/") ? multipart(body, ct, file)
                            : form(new String(body, UTF_8));
                    out = call(p.substring(5), f, file[0]).getBytes(UTF_8);
                } else if (p.equals("/vlue/answerlist")) {
                    out = Files.readAllBytes(DIR.resolve("answerlist.html")); type = "text/html; charset=utf-8";
                } else if (p.startsWith("/vlue/") && all("page").anyMatch(r -> p.equals("/vlue/" + r.s(1)))) {
                    Row r = all("page").filter(z -> p.equals("/vlue/" + z.s(1))).findFirst().get();
                    out = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + r.s(2) + "</title></head><body><h3>"
                            + r.s(2) + "</h3>" + r.s(3) + "</body></html>").getBytes(UTF_8);
                    type = "text/html; charset=utf-8";
                } else if (p.startsWith("/upload/") && uploads.containsKey(p.substring(8))) {
                    Blob b = uploads.get(p.substring(8)); out = b.data; type = b.type;
                } else if (p.startsWith("/download/") && p.endsWith(".apk")) {
                    out = APK; type = "application/vnd.android.package-archive";
                } else if (p.startsWith("/img/")) {
                    out = PNG; type = "image/png";
                } else {
                    out = "not found".getBytes(UTF_8); type = "text/plain"; status = 404;
                }
            }
            x.getResponseHeaders().set("Content-Type", type); x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            x.getResponseBody().write(out);
        } finally {
            x.close();
        }
    }

    static String call(String path, Map<String, String> f, Blob file) {
        Map<String, Object> r = new LinkedHashMap<>();
        try {
            okMsg = "success"; Object data = api(path, f, file); r.put("code", 1); r.put("msg", okMsg); r.put("data", data);
        } catch (Fail e) {
            r.put("code", 0); r.put("msg", e.getMessage()); r.put("data", e.data);
        } catch (RuntimeException e) {
            e.printStackTrace(); r.put("code", 0); r.put("msg", "服务器错误：" + e); r.put("data", null);
        }
        StringBuilder b = new StringBuilder(); json(b, r);
        return b.toString();
    }

    static Object api(String p, Map<String, String> f, Blob file) {
        return switch (p) {
            case "user/sendsms" -> {
                String m = str(f, "mobile");
                if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
                // Unlike a real SMS service, which delivers the code to the phone, this stub only
                // keeps it in the in-memory outbox with its send time in seconds and a used flag
                // of "0". A caller reads the code back through lastCode. checkCode then accepts it
                // once, within 600 seconds of sending.
                outbox.put(m, new String[]{String.format("%06d", RND.nextInt(1_000_000)), String.valueOf(now()), "0"});
                yield okMsg = "验证码已发送";
            }
            case "user/codelogin" -> {
                String m = str(f, "mobile"); checkCode(m, f.get("code"));
                User u = users.stream().filter(z -> !z.del && m.equals(z.mobile)).findFirst().orElse(null);
                if (u == null) u = newUser(m, f.get("invite_code"));
                yield o("token", login(u));
            }
            case "user/oneLogin" -> throw new Fail("一键登录暂不可用，请使用验证码登录");
            case "user/checkUserToken" -> { me(f); yield ""; }
            case "user/myUserInfo" -> userJson(me(f));
            case "user/updPersonalInfo" -> {
                User u = me(f);
                if (f.containsKey("nick_name")) {
                    if (f.get("nick_name").isBlank()) throw new Fail("昵称不能为空");
                    u.nick = f.get("nick_name");
                }
                if (f.containsKey("face")) u.face = f.get("face");
                if (f.containsKey("birthday")) u.birthday = f.get("birthday");
                if (f.containsKey("slogan")) u.slogan = f.get("slogan");
                if (f.containsKey("sex")) u.sex = num(f, "sex", 0);
                yield userJson(u);
            }
            case "user/verifyMobile" -> {
                User u = me(f);
                if (!u.mobile.equals(f.get("mobile"))) throw new Fail("手机号与当前账号不一致");
                checkCode(u.mobile, f.get("code")); u.verified = now();
                yield userJson(u);
            }
            case "user/bindNewMobile" -> {
                User u = me(f); String m = str(f, "mobile");
                if (now() - u.verified > 600) throw new Fail("请先验证原手机号");
                if (m.equals(u.mobile)) throw new Fail("新手机号不能与原手机号相同");
                if (users.stream().anyMatch(z -> !z.del && m.equals(z.mobile))) throw new Fail("该手机号已绑定其他账号");
                checkCode(m, f.get("code")); u.mobile = m; u.verified = 0;
                yield o("token", login(u));
            }
            case "user/delMyUser" -> {
                User u = me(f); u.del = true; tokens.remove(u.token); u.token = null;
                yield okMsg = "账号已注销";
            }
            case "user/uploadFace" -> {
                User u = me(f);
                if (file == null || file.data.length == 0) throw new Fail("请选择图片");
                String name = u.id + "_" + (++seq) + (file.type.contains("png") ? ".png" : ".jpg"); uploads.put(name, file);
                yield List.of(o("url", root + "/upload/" + name));
            }
            case "user/orderList" -> {
                User u = me(f);
                List<Order> l = orders.stream().filter(z -> z.user == u.id && z.paid).sorted((a, b) -> b.id - a.id).toList();
                yield page(l, f).stream().map(ApiServer::orderJson).toList();
            }
            case "show/index" -> {
                User u = opt(f);
                yield o("scoreline_list", all("banner").map(r -> o("id", r.i(1), "content", r.s(4), "add_time", 0,
                                "app_id", 1, "add_user", 1, "banner_img", url(r.s(3)), "title", r.s(2))).toList(),
                        "calendar_list", all("calendar").map(r -> o("app_id", 1, "start_date", r.s(3), "add_user", 1,
                                "title", r.s(2), "content", r.s(4), "id", r.i(1), "add_time", 0, "delay", 0)).toList(),
                        "news_list", news(1, 0).stream().limit(5).map(r -> newsJson(r, u, false)).toList(),
                        "id", 0, "catalogname", "", "icon", "", "today", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE),
                        "model", "", "last_catalog", u == null ? List.of() : u.sess.values().stream()
                                .sorted((a, b) -> Long.compare(b.upd, a.upd)).map(s -> groupCat(s.log, s.group)).distinct()
                                .map(c -> subjectJson(subjects.get(c))).toList(),
                        "catalog_list", subjects.values().stream().sorted(Comparator.comparingInt(r -> r.i(4)))
                                .map(ApiServer::subjectJson).toList());
            }
            case "show/aboutus" -> {
                Row r = rows.get("about").get(0);
                yield o("email", r.s(1), "yonghu", url(r.s(2)), "website", r.s(3), "qq_group", r.s(4), "yinsi", url(r.s(5)),
                        "close_news", r.i(6), "kf_qq", r.s(7), "kf_wx", r.s(8), "qq_key", r.s(9));
            }
            case "show/noticeList" -> all("notice")
                    .sorted(Comparator.comparingInt((Row r) -> -r.i(2)).thenComparing(r -> -r.l(4)))
                    .map(ApiServer::noticeJson).toList();
            case "show/noticeInfo" -> {
                Row r = row("notice", num(f, "id", 0)); r.hits++;
                yield noticeJson(r);
            }
            case "show/questionAdd" -> {
                String c = str(f, "content").trim();
                if (c.isEmpty()) throw new Fail("请输入反馈内容");
                feedback.add(c);
                yield okMsg = "提交成功";
            }
            case "show/collectIndex" -> {
                User u = me(f); Map<Integer, List<Map.Entry<K, Long>>> by = u.fav.entrySet().stream()
                        .collect(Collectors.groupingBy(e -> groupCat(e.getKey().log(), e.getKey().group()), TreeMap::new, Collectors.toList()));
                yield page(new ArrayList<>(by.entrySet()), f).stream().map(e -> record(e.getKey(), null, 0, 0, e.getKey(),
                        subjects.get(e.getKey()).s(2), e.getValue().size(), e.getValue().stream().mapToLong(Map.Entry::getValue).max().orElse(0))).toList();
            }
            case "show/collectList" -> groups(me(f).fav, f, true);
            case "show/wrongIndex" -> {
                User u = me(f); int cid = subject(f);
                List<K> all = u.wrong.keySet().stream().filter(k -> groupCat(k.log(), k.group()) == cid).toList();
                int topic = (int) all.stream().filter(k -> k.log() == 1).count();
                List<Map<String, Object>> l = groups(u.wrong, f, false);
                yield o("count", all.size(), "count_topic", topic, "list", l.stream().map(m -> o("id", m.get("id"),
                        "wrong_title", m.get("title"), "total", m.get("total"))).toList(), "count_exam", all.size() - topic);
            }
            case "topic/index" -> subjectIndex(opt(f), subject(f));
            case "topic/updStudy" -> {
                User u = me(f); int cid = subject(f);
                u.study.merge(cid, Math.max(0L, Long.parseLong(f.getOrDefault("study_sec", "0"))), Long::sum);
                yield subjectIndex(u, cid);
            }
            case "topic/tagsIndex" -> {
                User u = opt(f); int cid = subject(f);
                yield chapters.values().stream().filter(c -> c.subject == cid && c.parent == 0).map(c -> chapterJson(u, c)).toList();
            }
            case "topic/tagsList" -> {
                User u = opt(f); Chapter c = chapters.get(num(f, "id", 0));
                if (c == null) throw new Fail("章节不存在");
                yield c.kids.stream().map(k -> chapterJson(u, k)).toList();
            }
            case "topic/getTopicLog" -> {
                User u = me(f); int cid = subject(f), log = num(f, "log_type", 1);
                List<Sess> l = u.sess.values().stream().filter(s -> s.log == log && groupCat(s.log, s.group) == cid)
                        .sorted((a, b) -> Long.compare(b.upd, a.upd)).toList();
                yield page(l, f).stream().map(s -> record(cid, log == 1 ? null : String.valueOf(s.group), s.done ? 0 : s.start,
                        log == 1 ? s.group : 0, s.id, groupTitle(log, s.group), groupQs(log, s.group).size(), s.upd)).toList();
            }
            case "topic/repLog" -> {
                User u = me(f); int log = num(f, "log_type", 1);
                u.sess.remove(log == 1 ? "1|" + num(f, "tags_id", 0) + "|0" : log + "|" + num(f, "exam_id", 0) + "|" + num(f, "exam_type", 1));
                yield okMsg = "已重新开始";
            }
            case "topic/notesList" -> {
                User u = me(f); int cid = subject(f);
                List<Note> l = notes.stream().filter(n -> n.user == u.id && n.q.ch().subject == cid)
                        .sorted((a, b) -> Long.compare(b.upd, a.upd)).toList();
                yield page(l, f).stream().map(ApiServer::noteJson).toList();
            }
            case "topic/delNotes" -> {
                User u = me(f); int id = num(f, "info_id", 0);
                if (!notes.removeIf(n -> n.id == id && n.user == u.id)) throw new Fail("笔记不存在");
                yield okMsg = "删除成功";
            }
            case "exam/examList" -> {
                User u = opt(f); int cid = subject(f), type = num(f, "type", 2);
                List<Paper> l = papers.values().stream().filter(z -> z.subject == cid && z.type == type).toList();
                yield page(l, f).stream().map(z -> o("title", z.title, "id", z.id, "time_min", z.min, "hits", z.hits,
                        "sub_num", takers(z), "parent_id", 0, "value", 2, "name", z.title, "children", List.of(),
                        "is_free", z.free == 1 || member(u, cid) ? 1 : 0)).toList();
            }
            case "exam/examIndex" -> {
                User u = opt(f); Paper z = papers.get(num(f, "exam_id", 0));
                if (z == null) throw new Fail("试卷不存在");
                z.hits++;
                yield o("lianxi_arr", examRecord(u, z, 1), "kaoshi_arr", examRecord(u, z, 2),
                        "exam_info", o("id", z.id, "title", z.title, "catalog_id", z.subject, "sub_num", takers(z),
                                "score", z.secs.stream().mapToInt(s -> s.score * s.qs.size()).sum(), "time_min", z.min, "type", z.type),
                        "topic_info", z.secs.stream().map(s -> o("topic_num", s.qs.size(), "one_score", s.score,
                                "total_score", s.score * s.qs.size(), "type_name", s.name)).toList());
            }
            case "news/catalogList" -> all("newscat").map(r -> o("id", r.i(1), "catalogname", r.s(2))).toList();
            case "news/newsList" -> {
                User u = opt(f);
                yield page(news(num(f, "is_tj", 0), num(f, "catalog_id", 0)), f).stream().map(r -> newsJson(r, u, false)).toList();
            }
            case "news/newsInfo" -> {
                Row r = row("news", num(f, "id", 0)); r.hits++;
                yield newsJson(r, opt(f), true);
            }
            case "news/newsZan" -> {
                User u = me(f); Row r = row("news", num(f, "id", 0));
                if (!r.likes.remove(u.id)) r.likes.add(u.id);
                yield o("is_zan", r.likes.contains(u.id) ? 1 : 0, "news_id", r.i(1));
            }
            case "search/index" -> all("hot").map(r -> o("id", r.i(1), "keyword", r.s(2), "title", r.s(2),
                    "hits", r.hits, "sort", r.i(1))).toList();
            case "search/searchList" -> {
                String w = str(f, "keyword").trim();
                if (num(f, "is_hot", 0) == 1 && f.containsKey("hot_id")) {
                    Row h = row("hot", num(f, "hot_id", 0)); h.hits++; w = h.s(2);
                }
                String kw = w;
                if (kw.isEmpty()) throw new Fail("请输入搜索内容");
                List<Map<String, Object>> l = switch (num(f, "search_type", 1)) {
                    case 1 -> qs.values().stream().filter(q -> q.stem.contains(kw)).map(q -> search(q.id, q.ch.subject, q.stem, 0, "", 0)).toList();
                    case 2 -> papers.values().stream().filter(z -> z.title.contains(kw)).map(z -> search(z.id, z.subject, z.title, takers(z), "", 0)).toList();
                    default -> news(0, 0).stream().filter(r -> r.s(4).contains(kw) || r.s(7).contains(kw))
                            .map(r -> search(r.i(1), 0, r.s(4), r.hits, url(r.s(5)), r.l(6))).toList();
                };
                yield page(l, f);
            }
            case "search/helpList" -> all("help").map(r -> o("id", r.i(1), "title", r.s(2))).toList();
            case "search/helpInfo" -> {
                Row r = row("help", num(f, "help_id", 0));
                yield o("id", r.i(1), "title", r.s(2), "content", r.s(3));
            }
            case "search/upversion" -> {
                Row r = rows.get("version").get(0);
                yield o("id", r.i(1), "version_code", r.i(2), "version_name", r.s(3), "upd_time", r.l(4),
                        "size", r.s(5), "update_content", r.s(6), "down_url", url(r.s(7)), "force_update", r.i(8), "status", 1);
            }
            case "pay/memberindex" -> o("pay_member", all("member").map(r -> o("id", r.i(1), "time_day", r.i(2),
                            "price", Double.parseDouble(r.s(3)), "time_month", r.s(4))).toList(),
                    "catalog_list", subjects.values().stream().map(r -> o("id", r.i(1), "catalog_id", r.i(1), "catalogname", r.s(2))).toList());
            case "pay/addPay" -> {
                User u = me(f); Row m = all("member").filter(r -> r.i(1) == num(f, "member_id", 0)).findFirst()
                        .orElseThrow(() -> new Fail("请选择会员套餐"));
                List<Integer> cats = Arrays.stream(str(f, "list_catalog").split(",")).filter(s -> !s.isBlank())
                        .map(s -> n(s.trim())).distinct().toList();
                if (cats.isEmpty() || !subjects.keySet().containsAll(cats)) throw new Fail("请选择要开通的科目");
                Order o = new Order();
                o.id = orders.size() + 1; o.user = u.id; o.member = m.i(1); o.payType = num(f, "pay_type", 1); o.cats = cats;
                o.price = Double.parseDouble(m.s(3)); o.time = now(); o.list = String.join(",", cats.stream().map(String::valueOf).toList());
                o.no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault()).format(Instant.now()) + o.id;
                orders.add(o); String nonce = Long.toHexString(RND.nextLong());
                String money = String.format(Locale.ROOT, "%.2f", o.price * cats.size());
                // Only the nonce and the order number change between calls; the appid and
                // partnerid are fixed. The sign is the upper-case hex of Java's String.hashCode of
                // order number plus nonce. A payment platform's app-pay signature is instead a
                // keyed digest over the sorted request fields, so no payment SDK would accept this
                // one. For pay type 2, pay_msg carries only trade number, amount and subject, with
                // no app id or signature.
                yield o("appid", "wx_studyhub", "partnerid", "1900000109", "noncestr", nonce, "prepayid", "wx" + o.no,
                        "sign", Integer.toHexString((o.no + nonce).hashCode()).toUpperCase(), "timestamp", o.time,
                        "pay_msg", o.payType == 2 ? "out_trade_no=" + o.no + "&total_amount=" + money + "&subject=题库会员" : null);
            }
            case "invite/index" -> {
                User u = me(f); Row in = rows.get("invite").get(0); List<User> l = invitees(u);
                yield o("buy_num", l.stream().filter(z -> z.bought).count(), "invite", o("content", in.s(5), "excerpt", in.s(4),
                                "is_open", in.i(1)), "invite_code", u.inviteCode,
                        "invite_list", l.stream().limit(10).map(ApiServer::personJson).toList(), "total", l.size());
            }
            case "invite/inviteList" -> {
                List<User> l = invitees(me(f));
                yield o("count", l.size(), "list", page(l, f).stream().map(ApiServer::personJson).toList());
            }
            case "invite/invitestats" -> {
                stats.merge(str(f, "invite_code") + "|" + num(f, "type", 0), 1, Integer::sum);
                yield "";
            }
            case "invite/awardinfo" -> {
                User u = opt(f); List<Award> mine = u == null ? List.of() : awards.stream().filter(a -> a.user == u.id).toList();
                yield o("be_info", mine.stream().filter(a -> a.type == 2).findFirst().map(ApiServer::beInfo).orElse(null),
                        "invite_list", mine.stream().filter(a -> a.type == 1).map(ApiServer::beInfo).toList(),
                        "is_open", rows.get("invite").get(0).i(1));
            }
            case "invite/awardList" -> {
                User u = me(f);
                List<Award> l = awards.stream().filter(a -> a.user == u.id).sorted((a, b) -> b.id - a.id).toList();
                yield o("count", l.size(), "list", page(l, f).stream().map(ApiServer::rewardJson).toList());
            }
            case "invite/getaward" -> {
                User u = me(f); Award a = awards.stream().filter(z -> z.id == num(f, "award_id", 0) && z.user == u.id).findFirst()
                        .orElseThrow(() -> new Fail("奖励不存在"));
                if (a.status != 0) throw new Fail("该奖励已使用");
                if (a.end < now()) throw new Fail("该奖励已过期");
                a.catalog = subject(f); a.status = 1; a.use = now(); grant(u, a.catalog, a.day);
                yield okMsg = "领取成功";
            }
            case "h5/topics" -> {
                User u = me(f); Ctx c = ctx(u, f); Sess s = c.at <= 2 ? u.sess.get(key(c)) : null;
                int start = num(f, "start_num", 0) > 0 ? num(f, "start_num", 0) : s != null && !s.done ? s.start : 1;
                yield o("title", c.title, "answer_type", c.at, "log_type", c.log, "group", c.g, "exam_type", c.type,
                        "catalog_id", c.cid, "time_min", c.min, "start_num", start, "list", c.qs.stream().map(q -> {
                            boolean lk = locked(u, c, q); Note n = note(u, q);
                            return o("id", q.id, "type", q.type, "title", q.stem, "options", lk ? List.of() : List.of(q.opts),
                                    "answer", lk ? "" : q.answer, "analysis", lk ? "" : q.analysis, "locked", lk ? 1 : 0,
                                    "collected", u.fav.containsKey(mark(c, q)) ? 1 : 0, "note", n == null ? "" : n.content,
                                    "result", s == null || !s.ans.containsKey(q.id) ? null : s.ans.get(q.id) ? 1 : 0);
                        }).toList());
            }
            case "h5/answer" -> {
                User u = me(f); Ctx c = ctx(u, f); Q q = question(f, c);
                if (locked(u, c, q)) throw new Fail("该题为会员题目，开通会员后可作答", o("buy", 1));
                if (c.at == 6) {
                    Set<Integer> used = quota(u, c.cid);
                    if (!used.contains(q.id) && used.size() >= subjects.get(c.cid).i(5))
                        throw new Fail("今日免费题目已用完", o("buy", 1));
                    used.add(q.id);
                }
                char[] a = str(f, "answer").toUpperCase().toCharArray(); Arrays.sort(a);
                boolean right = new String(a).equals(q.answer); u.last.put(q.id, right);
                if (c.at <= 2) {
                    Sess s = u.sess.computeIfAbsent(key(c), k -> { Sess n = new Sess(); n.id = ++seq; n.log = c.log; n.group = c.g; n.type = c.type; return n; });
                    s.ans.put(q.id, right); s.start = Math.min(c.qs.size(), num(f, "num", 1) + 1); s.upd = now();
                    if (c.at == 1 && s.ans.size() == c.qs.size()) s.done = true;
                }
                if (!right) u.wrong.put(mark(c, q), now());
                else if (c.at == 3) u.wrong.remove(mark(c, q));
                yield o("right", right ? 1 : 0, "answer", q.answer, "analysis", q.analysis);
            }
            case "h5/collect" -> {
                User u = me(f); Ctx c = ctx(u, f); K k = mark(c, question(f, c));
                if (u.fav.remove(k) == null) u.fav.put(k, now());
                yield o("collected", u.fav.containsKey(k) ? 1 : 0);
            }
            case "h5/note" -> {
                User u = me(f); Q q = question(f, ctx(u, f)); String t = str(f, "content").trim(); Note n = note(u, q);
                if (t.isEmpty()) {
                    notes.remove(n);
                    yield "";
                }
                if (n == null) {
                    n = new Note(); n.id = ++seq; n.user = u.id; n.q = q; n.add = now(); notes.add(n);
                }
                n.content = t; n.upd = now();
                yield noteJson(n);
            }
            case "h5/finish" -> {
                User u = me(f); Ctx c = ctx(u, f); Sess s = u.sess.get(key(c)); int score = 0, right = 0, total = 0;
                for (Q q : c.qs) {
                    int one = c.at == 2 ? papers.get(c.g).secs.stream().filter(z -> z.qs.contains(q)).findFirst().get().score : 1;
                    Boolean b = c.at <= 2 ? (s == null ? null : s.ans.get(q.id)) : u.last.get(q.id); total += one;
                    if (Boolean.TRUE.equals(b)) { score += one; right++; }
                }
                if (s != null) { s.done = true; s.upd = now(); }
                yield o("score", score, "total_score", total, "right", right, "total", c.qs.size());
            }
            default -> throw new Fail("接口不存在：" + p);
        };
    }

    // ---- users, tokens, codes
    static User me(Map<String, String> f) {
        String t = str(f, "token");
        if (oldTokens.contains(t)) throw new Fail("Token不同，您的账号已在其他设备登录");
        User u = tokens.get(t);
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    static User opt(Map<String, String> f) { return tokens.get(str(f, "token")); }

    static User user(int id) { return users.stream().filter(u -> u.id == id).findFirst().orElseThrow(); }

    static void checkCode(String mobile, String code) {
        String[] e = outbox.get(mobile);
        if (e == null || !e[0].equals(code) || e[2].equals("1") || now() - Long.parseLong(e[1]) > 600) throw new Fail("验证码错误");
        e[2] = "1";
    }

    static String login(User u) {
        if (u.token != null) { tokens.remove(u.token); oldTokens.add(u.token); }
        u.token = UUID.randomUUID().toString().replace("-", ""); tokens.put(u.token, u);
        return u.token;
    }

    static User newUser(String mobile, String invite) {
        User u = new User(); u.id = 10000 + users.size() + 1; u.mobile = mobile; u.nick = "学员" + mobile.substring(7);
        u.reg = now(); u.inviteCode = Integer.toString(u.id * 7919, 36).toUpperCase(); users.add(u);
        User by = users.stream().filter(z -> !z.del && z != u && z.inviteCode.equalsIgnoreCase(String.valueOf(invite))).findFirst().orElse(null);
        if (by != null) {
            u.invitedBy = by.id; Row in = rows.get("invite").get(0); award(by.id, u.id, in.i(2), 1, in.i(3));
            award(u.id, by.id, in.i(2), 2, in.i(3));
        }
        return u;
    }

    static void award(int user, int be, int day, int type, int valid) {
        Award a = new Award();
        a.id = ++seq; a.user = user; a.beUser = be; a.day = day; a.type = type; a.time = now(); a.end = a.time + valid * 86400L;
        awards.add(a);
    }

    static List<User> invitees(User u) { return users.stream().filter(z -> z.invitedBy == u.id).toList(); }

    static void grant(User u, int cid, int days) {
        u.member.put(cid, Math.max(now(), u.member.getOrDefault(cid, 0L)) + days * 86400L);
    }

    static boolean member(User u, int cid) { return u != null && u.member.getOrDefault(cid, 0L) > now(); }

    static Set<Integer> quota(User u, int cid) {
        return u.quota.computeIfAbsent(cid + "|" + LocalDate.now(), k -> new HashSet<>());
    }

    // ---- subjects, chapters, papers, answer contexts
    static int subject(Map<String, String> f) {
        int id = num(f, "catalog_id", 0);
        if (!subjects.containsKey(id)) throw new Fail("科目不存在");
        return id;
    }

    static boolean free(Chapter c) { return c.free && (c.parent == 0 || free(chapters.get(c.parent))); }

    static List<Q> allQs(Chapter c) {
        List<Q> l = new ArrayList<>(c.qs); c.kids.forEach(k -> l.addAll(allQs(k)));
        return l;
    }

    static int groupCat(int log, int g) { return log == 1 ? chapters.get(g).subject : papers.get(g).subject; }

    static String groupTitle(int log, int g) { return log == 1 ? chapters.get(g).title : papers.get(g).title; }

    static List<Q> groupQs(int log, int g) { return log == 1 ? allQs(chapters.get(g)) : papers.get(g).qs(); }

    static long takers(Paper z) { return users.stream().filter(u -> u.sess.values().stream().anyMatch(s -> s.log != 1 && s.group == z.id)).count(); }

    static Ctx ctx(User u, Map<String, String> f) {
        Ctx c = new Ctx(); c.at = num(f, "answer_type", 1); c.log = num(f, "log_type", c.at == 2 ? 2 : 1);
        c.cid = num(f, "catalog_id", 0); int g = num(f, "group", 0), tags = num(f, "tags_id", 0), exam = num(f, "exam_id", 0);
        switch (c.at) {
            case 1 -> {
                Chapter ch = chapters.get(g > 0 ? g : tags);
                if (ch == null) throw new Fail("章节不存在");
                c.log = 1; c.g = ch.id; c.title = ch.title; c.qs = allQs(ch); c.cid = ch.subject;
            }
            case 2 -> {
                Paper z = papers.get(g > 0 ? g : exam);
                if (z == null) throw new Fail("试卷不存在");
                c.log = 2; c.g = z.id; c.type = num(f, "exam_type", 1) == 2 ? 2 : 1; c.title = z.title; c.qs = z.qs(); c.min = z.min; c.cid = z.subject;
            }
            case 3, 4 -> {
                Map<K, Long> m = c.at == 3 ? u.wrong : u.fav; int log = c.log;
                c.g = g > 0 ? g : ids(num(f, "wrongItemId", 0), tags, exam).stream()
                        .filter(x -> m.keySet().stream().anyMatch(k -> k.log() == log && k.group() == x)).findFirst().orElse(0);
                c.qs = m.keySet().stream().filter(k -> k.log() == log && (c.g == 0 ? groupCat(log, k.group()) == c.cid : k.group() == c.g))
                        .map(k -> qs.get(k.topic())).toList();
                if (c.g != 0) c.cid = groupCat(log, c.g);
                c.title = c.at == 3 ? "错题集合" : "我的收藏";
            }
            case 5 -> {
                Q q = qs.get(num(f, "topic_id", 0) > 0 ? num(f, "topic_id", 0) : g > 0 ? g : tags);
                if (q == null) throw new Fail("题目不存在");
                c.log = 1; c.g = q.id; c.qs = List.of(q); c.cid = q.ch.subject; c.title = "题目详情";
            }
            default -> {
                c.at = 6; c.log = 1; c.cid = subject(f); c.title = "智能考点练习"; Set<Integer> used = quota(u, c.cid);
                int left = Math.max(0, subjects.get(c.cid).i(5) - used.size());
                c.qs = qs.values().stream().filter(q -> q.ch.subject == c.cid && !used.contains(q.id))
                        .sorted(Comparator.comparing(q -> u.last.containsKey(q.id))).limit(left).toList();
            }
        }
        return c;
    }

    static List<Integer> ids(int... v) { return Arrays.stream(v).filter(x -> x > 0).boxed().toList(); }

    static Q question(Map<String, String> f, Ctx c) {
        Q q = qs.get(num(f, "qid", 0));
        if (q == null || (c.at == 1 || c.at == 2 || c.at == 5 ? !c.qs.contains(q) : q.ch.subject != c.cid)) throw new Fail("题目不存在");
        return q;
    }

    static String key(Ctx c) { return c.log + "|" + c.g + "|" + (c.log == 1 ? 0 : c.type); }

    static K mark(Ctx c, Q q) { return c.log == 1 || c.at >= 5 ? new K(1, q.ch.id, q.id) : new K(c.log, c.g, q.id); }

    static boolean locked(User u, Ctx c, Q q) {
        if (c.at == 6 || member(u, q.ch.subject)) return false;
        Paper z = c.log == 2 && c.at <= 4 ? papers.get(c.g) : null;
        return z != null ? z.free == 0 : !free(q.ch);
    }

    static Note note(User u, Q q) { return notes.stream().filter(n -> n.user == u.id && n.q == q).findFirst().orElse(null); }

    static List<Row> news(int tj, int cat) {
        return all("news").filter(r -> (tj != 1 || r.i(3) == 1) && (cat == 0 || r.i(2) == cat))
                .sorted(Comparator.comparingLong(r -> -r.l(6))).toList();
    }

    static Stream<Row> all(String kind) { return rows.get(kind).stream(); }

    static Row row(String kind, int id) {
        return all(kind).filter(r -> r.i(1) == id).findFirst().orElseThrow(() -> new Fail("内容不存在"));
    }

    // ---- JSON shapes (keys as the beans parse them)
    static Map<String, Object> userJson(User u) {
        return o("id", String.valueOf(u.id), "nick_name", u.nick, "birthday", u.birthday, "slogan", u.slogan, "face", u.face,
                "is_del", u.del ? 1 : 0, "mobile", u.mobile, "reg_date", fmt(u.reg, "yyyy-MM-dd"), "reg_ip", "127.0.0.1",
                "reg_time", u.reg, "sex", u.sex, "status", 1, "token", u.token);
    }

    static Map<String, Object> subjectJson(Row r) {
        return o("id", r.i(1), "sid", r.i(1), "catalogname", r.s(2), "icon", url(r.s(3)), "model", "", "parent_id", 0, "sort", r.i(4));
    }

    static Map<String, Object> subjectIndex(User u, int cid) {
        List<Q> all = qs.values().stream().filter(q -> q.ch.subject == cid).toList(); int fin = 0, right = 0;
        for (Q q : all) {
            Boolean b = u == null ? null : u.last.get(q.id);
            if (b != null) { fin++; if (b) right++; }
        }
        int done = fin; List<User> others = users.stream().filter(z -> !z.del && z != u).toList();
        long below = others.stream().filter(z -> all.stream().filter(q -> z.last.containsKey(q.id)).count() < done).count();
        Map<String, Object> m = o("id", cid, "user_id", u == null ? 0 : u.id, "catalog_id", cid, "total", all.size(),
                "finish_num", fin, "right_num", right,
                "study_time", String.format(Locale.ROOT, "%.1f", (u == null ? 0 : u.study.getOrDefault(cid, 0L)) / 3600.0),
                "free_topic", u == null ? 0 : Math.min(quota(u, cid).size(), subjects.get(cid).i(5)),
                "member_status", member(u, cid) ? 1 : 0, "total_free", subjects.get(cid).i(5),
                "user_percent", String.valueOf(others.isEmpty() ? 0 : below * 100 / others.size()),
                "end_time", member(u, cid) ? u.member.get(cid) : 0);
        m.put("notice_list", all("notice").map(r -> o("id", r.i(1), "title", r.s(3), "content", r.s(5),
                "add_time", r.l(4), "hits", r.hits)).toList());
        return m;
    }

    static Map<String, Object> chapterJson(User u, Chapter c) {
        List<Q> all = allQs(c); Set<Integer> ids = all.stream().map(Q::id).collect(Collectors.toSet());
        Map<Integer, Boolean> done = new HashMap<>(); boolean finished = u != null;
        for (Chapter leaf : leaves(c)) {
            Sess s = u == null ? null : u.sess.get("1|" + leaf.id + "|0");
            if (s == null || !s.done) finished = false;
            if (s != null) s.ans.forEach((k, v) -> { if (ids.contains(k)) done.put(k, v); });
        }
        return o("id", c.id, "title", c.title, "right_num", done.values().stream().filter(b -> b).count(), "topic_num", all.size(),
                "finish_num", done.size(), "model", "", "parent_id", c.parent, "is_free", free(c) || member(u, c.subject) ? 1 : 0,
                "children", c.kids.stream().map(k -> k.id).toList(), "tags_finish", finished ? 1 : 0);
    }

    static List<Chapter> leaves(Chapter c) {
        if (c.kids.isEmpty()) return List.of(c);
        return c.kids.stream().flatMap(k -> leaves(k).stream()).toList();
    }

    static Map<String, Object> record(int cid, String exam, int start, int tags, int id, String title, int total, long upd) {
        return o("catalog_id", cid, "exam_id", exam, "icon", url(subjects.get(cid).s(3)), "id", id, "start_num", start,
                "tags_id", tags, "title", title, "total", total, "upd_time", fmt(upd, "yyyy-MM-dd HH:mm"));
    }

    static List<Map<String, Object>> groups(Map<K, Long> m, Map<String, String> f, boolean paged) {
        int cid = subject(f), log = num(f, "log_type", 1); Map<Integer, List<Long>> by = new LinkedHashMap<>();
        m.forEach((k, t) -> { if (k.log() == log && groupCat(log, k.group()) == cid) by.computeIfAbsent(k.group(), x -> new ArrayList<>()).add(t); });
        List<Map<String, Object>> l = by.entrySet().stream().map(e -> record(cid, log == 1 ? null : String.valueOf(e.getKey()), 0,
                e.getKey(), e.getKey(), groupTitle(log, e.getKey()), e.getValue().size(), Collections.max(e.getValue()))).toList();
        return paged ? page(l, f) : l;
    }

    static Map<String, Object> examRecord(User u, Paper z, int type) {
        Sess s = u == null ? null : u.sess.get("2|" + z.id + "|" + type);
        return s == null ? o("exam_id", null, "id", null, "start_num", null, "tags_finish", 0)
                : o("exam_id", z.id, "id", s.id, "start_num", s.done ? 0 : s.start, "tags_finish", s.done ? 1 : 0);
    }

    static Map<String, Object> newsJson(Row r, User u, boolean full) {
        List<Row> same = news(0, r.i(2)); int at = same.indexOf(r);
        return o("smallimg", url(r.s(5)), "content", full ? r.s(7) : null, "catalog_id", r.s(2),
                "hits", r.hits, "catalogname", row("newscat", r.i(2)).s(2), "id", r.i(1), "title", r.s(4), "add_time", r.l(6),
                "model", "", "next_news", at + 1 < same.size() ? same.get(at + 1).i(1) : 0, "zan", r.likes.size(),
                "is_zan", u != null && r.likes.contains(u.id) ? 1 : 0, "newsId", r.i(1));
    }

    static Map<String, Object> noticeJson(Row r) {
        return o("id", r.i(1), "title", r.s(3), "content", r.s(5), "hits", r.hits, "url", "", "is_top", r.i(2), "add_time", r.l(4));
    }

    static Map<String, Object> noteJson(Note n) {
        return o("content", n.content, "title", n.q.stem, "user_id", n.user, "topic_id", n.q.id, "id", n.id, "add_time", n.add, "upd_time", n.upd);
    }

    static Map<String, Object> search(int id, int cid, String title, long subNum, String img, long time) {
        return o("catalog_id", cid, "add_time", time, "title", title, "id", id, "sub_num", subNum, "smallimg", img,
                "catalogname", cid == 0 ? "" : subjects.get(cid).s(2));
    }

    static Map<String, Object> orderJson(Order o) {
        return o("id", o.id, "add_time", o.time, "catalog_id", o.list, "member_id", o.member, "orderno", o.no, "payorder", o.payorder,
                "list_catalog", o.list, "pay_type", o.payType, "pay_money", o.price * o.cats.size(), "order_info", o.cats.stream()
                        .map(c -> o("catalog_id", c, "id", c, "amount", String.format(Locale.ROOT, "%.2f", o.price), "catalogname", subjects.get(c).s(2))).toList());
    }

    static Map<String, Object> personJson(User z) {
        return o("nick_name", z.nick, "status", z.bought ? 1 : 0, "face", z.face, "be_mobile", z.mobile.substring(0, 3) + "****" + z.mobile.substring(7));
    }

    static Map<String, Object> rewardJson(Award a) {
        return o("add_date", n(fmt(a.time, "yyyyMMdd")), "add_time", a.time, "app_id", 12, "award_day", a.day,
                "be_user", a.beUser, "catalog_id", a.catalog, "end_date", Long.parseLong(fmt(a.end, "yyyyMMdd")), "id", a.id,
                "status", a.status, "type", a.type, "use_time", a.use, "user_id", a.user, "end_time", a.end);
    }

    static Map<String, Object> beInfo(Award a) {
        Map<String, Object> m = rewardJson(a); m.remove("end_time"); m.put("end_date", n(fmt(a.end, "yyyyMMdd")));
        m.put("nick_name", user(a.beUser).nick);
        return m;
    }

    // ---- plumbing
    static int n(String s) { return Integer.parseInt(s.trim()); }

    static String str(Map<String, String> f, String k) { return f.getOrDefault(k, ""); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String fmt(long sec, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(sec));
    }

    static String url(String s) { return s.startsWith("/") ? root + s : s; }

    static int num(Map<String, String> f, String k, int d) {
        try {
            return n(str(f, k));
        } catch (NumberFormatException e) {
            return d;
        }
    }

    static <T> List<T> page(List<T> l, Map<String, String> f) {
        int p = Math.max(1, num(f, "page", 1)), s = Math.max(1, num(f, "pagesize", 10)), a = Math.min(l.size(), (p - 1) * s);
        return l.subList(a, Math.min(l.size(), a + s));
    }

    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String kv : body.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('='); f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return f;
    }

    static Map<String, String> multipart(byte[] body, String ct, Blob[] file) {
        Map<String, String> f = new HashMap<>();
        byte[] d = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(ISO_8859_1);
        int i = find(body, d, 0);
        while (i >= 0 && i + d.length + 2 <= body.length && body[i + d.length] != '-') {
            int hs = i + d.length + 2, he = find(body, "\r\n\r\n".getBytes(ISO_8859_1), hs), next = find(body, d, he + 4);
            if (he < 0 || next < 0) break;
            String h = new String(body, hs, he - hs, UTF_8); byte[] v = Arrays.copyOfRange(body, he + 4, next - 2);
            Matcher n = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(h), t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(h);
            if (h.contains("filename=")) file[0] = new Blob(v, t.find() ? t.group(1) : "application/octet-stream");
            else if (n.find()) f.put(n.group(1), new String(v, UTF_8));
            i = next;
        }
        return f;
    }

    static int find(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void json(StringBuilder b, Object v) {
        if (v == null) b.append("null");
        else if (v instanceof Map<?, ?> m) {
            b.append('{'); String sep = "";
            for (Map.Entry<?, ?> e : m.entrySet()) {
                b.append(sep); sep = ","; json(b, String.valueOf(e.getKey())); b.append(':'); json(b, e.getValue());
            }
            b.append('}');
        } else if (v instanceof Collection<?> c) {
            b.append('['); String sep = "";
            for (Object e : c) { b.append(sep); sep = ","; json(b, e); }
            b.append(']');
        } else if (v instanceof Number || v instanceof Boolean) b.append(v);
        else {
            b.append('"');
            for (char ch : v.toString().toCharArray()) {
                if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                else b.append(ch);
            }
            b.append('"');
        }
    }
}
