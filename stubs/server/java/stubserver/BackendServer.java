// Stands in for the app's backend (every hidden base URL, the Cloud_base API and the push-send service):
// a small in-memory HTTP server seeded from stubs/server/data.json. Tests and the start run it in-process.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torleza.picsoleggy.utils.Constants;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {
    static final String OK = "RES0000", OK3 = "RES000";
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy"), HM = DateTimeFormatter.ofPattern("hh:mm a", Locale.US),
            MIS = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private final Map<String, Object> data;
    private final Map<String, List<Map<String, Object>>> db = new LinkedHashMap<>();
    private final Map<String, String> otps = new HashMap<>(), tokens = new HashMap<>();
    private final Set<String> verified = new HashSet<>();
    private final List<Object[]> files = new ArrayList<>();
    private final Random rnd = new Random();
    private HttpServer http;
    private int version, seq = 1000;
    private String[] g;

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.http.createContext("/", s::handle);
            s.http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; }));
            s.http.start();
            return s;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    /** Rows of one kind (labs, datasheets, documents, orders, feedback, leads, chn, handbills, pushes, tokens, activity, transactions, …). */
    public synchronized List<Map<String, Object>> stored(String kind) { return new ArrayList<>(rows(kind)); }

    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    public synchronized void setVersion(int v) { version = v; }

    @SuppressWarnings("unchecked")
    private BackendServer() throws Exception {
        try (Reader in = new InputStreamReader(seed(), StandardCharsets.UTF_8)) { data = gson.fromJson(in, Map.class); }
        version = ((Number) data.get("version")).intValue();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (!(e.getValue() instanceof List) || e.getKey().equals("sourceCodes")) continue;
            List<Map<String, Object>> list = rows(e.getKey());
            for (Object o : (List<Object>) e.getValue()) {
                Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) o);
                Object n = row.remove("repeat"), d = row.remove("daysAgo");
                if (d != null) { row.put("date", LocalDate.now().minusDays(((Number) d).longValue()).toString()); row.put("at", stamp(row)); }
                for (int i = 0; i < (n == null ? 1 : ((Number) n).intValue()); i++) list.add(new LinkedHashMap<>(row));
            }
        }
    }

    private static InputStream seed() throws Exception {
        String p = System.getProperty("stubserver.data");
        if (p != null) return Files.newInputStream(new File(p).toPath());
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data.json");
            if (f.isFile()) return Files.newInputStream(f.toPath());
        }
        return BackendServer.class.getResourceAsStream("/stubserver/data.json");
    }

    // ---------------------------------------------------------------- request plumbing

    static class Req {
        String method, path;
        HttpExchange ex;
        Object json;
        Map<String, String> form = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        List<Object[]> parts = new ArrayList<>(); // {name, filename, bytes}

        String h(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v; }
    }

    private void handle(HttpExchange ex) {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath().replaceAll("/+", "/").trim().replaceAll("^/|/$", "").trim();
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = r.h("Content-Type").toLowerCase(Locale.ROOT);
            if (ct.contains("multipart/")) multipart(r, body, r.h("Content-Type"));
            else if (ct.contains("x-www-form-urlencoded")) {
                for (String kv : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) r.form.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            } else if (body.length > 0) {
                try { r.json = gson.fromJson(new String(body, StandardCharsets.UTF_8), Object.class); } catch (Exception ignored) { }
            }
            Object out;
            synchronized (this) { out = route(r); }
            if (out == null) send(ex, 404, "text/plain", "Not found: " + r.path);
            else if (out instanceof Object[]) send(ex, 200, (String) ((Object[]) out)[0], ((Object[]) out)[1]);
            else send(ex, 200, "application/json; charset=utf-8", out instanceof String ? out : gson.toJson(out));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(e)); } catch (Exception ignored) { }
        }
    }

    private static void send(HttpExchange ex, int code, String type, Object body) throws Exception {
        byte[] b = body instanceof byte[] ? (byte[]) body : String.valueOf(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
        ex.close();
    }

    private static void multipart(Req r, byte[] body, String ct) {
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
            int i = part.indexOf("\r\n\r\n");
            if (part.startsWith("--") || i < 0) continue;
            String head = part.substring(0, i), val = part.substring(i + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "(?:^|[;\\s])name"), fn = attr(head, "filename");
            if (fn != null) r.parts.add(new Object[]{name == null ? "" : name, fn, bytes});
            else if (name != null) r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?i)" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** Whole-path match of the endpoint's readable path, after whatever prefix its base carries; groups land in g. */
    private boolean is(String path, String re) {
        Matcher m = Pattern.compile("(?i)(?:.*/)?(?:" + re + ")").matcher(path);
        if (!m.matches()) return false;
        g = new String[m.groupCount() + 1];
        for (int i = 0; i <= m.groupCount(); i++) g[i] = m.group(i);
        return true;
    }

    // ---------------------------------------------------------------- small helpers

    private List<Map<String, Object>> rows(String kind) { return db.computeIfAbsent(kind, k -> new ArrayList<>()); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    private static double num(Object o) { try { return Double.parseDouble(s(o).trim()); } catch (Exception e) { return 0; } }

    /** Field of a JSON object or stored row, key matched ignoring case. */
    private static String v(Object m, String key) {
        if (m instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) m).entrySet()) if (key.equalsIgnoreCase(String.valueOf(e.getKey()))) return s(e.getValue());
        return "";
    }

    private static Map<String, Object> copy(Object json) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (json instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) m.put(String.valueOf(e.getKey()), e.getValue());
        return m;
    }

    private static String q(String s) { return "\"" + s + "\""; }

    private String abs(String link) { return link == null || link.isEmpty() || link.startsWith("http") ? s(link) : baseUrl() + link; }

    private Map<String, Object> now(Map<String, Object> row) {
        row.put("date", LocalDate.now().toString());
        row.put("at", System.currentTimeMillis());
        return row;
    }

    private static long stamp(Map<String, Object> row) {
        return LocalDate.parse(s(row.get("date"))).atStartOfDay().plusHours(9).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static LocalDateTime time(Map<String, Object> row) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(((Number) row.get("at")).longValue()), java.time.ZoneId.systemDefault());
    }

    /** Dates as the app sends them: y-M-d, y/M/d (also unpadded), or d-M-y. */
    private static LocalDate day(String s) {
        String[] p = s.trim().split("[-/ T]");
        try {
            return p[0].length() == 4 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[1]), Integer.parseInt(p[0]));
        } catch (Exception e) {
            return null;
        }
    }

    private static LocalDate date(Map<String, Object> row) { return LocalDate.parse(s(row.get("date"))); }

    private Map<String, Object> find(String kind, String key, String value) {
        for (Map<String, Object> r : rows(kind)) if (!value.isEmpty() && value.equalsIgnoreCase(v(r, key))) return r;
        return null;
    }

    private Map<String, Object> lab(String id) { return find("labs", "ID", id); }

    private Map<String, Object> labByMobile(String mobile) { return find("labs", "MOBILE", mobile); }

    private List<Map<String, Object>> of(String kind, String lab) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(kind)) if (lab.equalsIgnoreCase(v(r, "lab"))) out.add(r);
        return out;
    }

    private String id(String prefix) { return prefix + (++seq); }

    private String keep(Object[] part) {
        files.add(part);
        return "files/" + (files.size() - 1) + "/" + String.valueOf(part[1]).replaceAll("[^A-Za-z0-9._-]", "_");
    }

    private String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Constants.keyValue, "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    // ---------------------------------------------------------------- endpoints

    @SuppressWarnings("unchecked")
    private Object route(Req r) throws Exception {
        String p = r.path;
        Object j = r.json;

        // start, login, sign-up
        if (is(p, "common\\.svc/sslkey")) {
            if (!"12".equals(v(j, "AppId"))) return map("RespId", "RES0001", "Response", "Invalid AppId", "LstKeys", new ArrayList<>());
            List<Object> keys = new ArrayList<>();
            for (Map<String, Object> k : rows("sslKeys")) keys.add(map("Domain", k.get("Domain"), "SSL_Key", encrypt(s(k.get("key"))), "ForcefullyAllow", k.get("ForcefullyAllow")));
            return map("RespId", OK, "Response", "Success", "LstKeys", keys);
        }
        if (is(p, "login/getversion"))
            return map("VERSION", String.valueOf(version), "RESPONSE", "Success", "RESPONSEID", OK, "STRURL", abs(s(data.get("updatePage"))), "syncproduct", data.get("syncproduct"));
        if (is(p, "common\\.svc/token")) {
            if (v(j, "AppId").isEmpty()) return map("RequestId", "", "Response", "AppId required", "RespId", "RES0001", "Token", "");
            String token = UUID.randomUUID().toString().replace("-", ""), req = id("REQ");
            tokens.put(token, req);
            rows("tokens").add(now(map("Token", token, "RequestId", req, "AppId", v(j, "AppId"), "Purpose", v(j, "Purpose"))));
            return map("RequestId", req, "Response", "Success", "RespId", OK, "Token", token);
        }
        if (is(p, "commonservices/appuser")) {
            rows("activity").add(now(copy(j)));
            return map("RESPONSE", "Success", "RES_ID", OK);
        }
        if (is(p, "login/getotp")) {
            String mobile = v(j, "mobile");
            if (!tokens.containsKey(v(j, "AccessToken"))) return map("RESPONSEID", "RES0001", "RESPONSE", "Invalid access token", "MOBILE", mobile, "OTP", "");
            if (labByMobile(mobile) == null) return map("RESPONSEID", "RES0002", "RESPONSE", "Mobile number is not registered", "MOBILE", mobile, "OTP", "");
            String otp = String.valueOf(1000 + rnd.nextInt(9000));
            otps.put(mobile, otp);
            return map("RESPONSEID", OK, "RESPONSE", "OTP sent successfully", "MOBILE", mobile, "OTP", otp);
        }
        if (is(p, "login/verifyotp")) {
            String mobile = v(j, "mobile");
            Map<String, Object> lab = labByMobile(mobile);
            if (lab == null) return map("RESPONSEID", "RES0002", "RESPONSE", "Mobile number is not registered");
            if (!v(j, "OTP").equals(otps.get(mobile))) return map("RESPONSEID", "RES0003", "RESPONSE", "Invalid OTP");
            otps.remove(mobile);
            Map<String, Object> out = new LinkedHashMap<>();
            for (String k : new String[]{"ID", "TYPE", "NAME", "LABNAME", "MOBILE", "EMAIL", "ADDRESS", "PINCODE", "KEY", "DACCODE", "SPPCODE",
                    "LATITUDE", "LONGITUDE", "LeggyPercentage", "maxAmount", "minAmount", "ratePercent"}) out.put(k, lab.get(k));
            out.put("RESPONSE", "Login successful");
            out.put("RESPONSEID", OK);
            return out;
        }
        if (is(p, "b2b/common\\.svc/mapping")) {
            rows("mappings").add(now(copy(j)));
            return map("LMECode", v(j, "Client_Id"), "Response", "Token mapped", "ResponseId", OK, "Token", v(j, "Token"));
        }
        if (is(p, "cliententry/validateme")) {
            String mobile = v(j, "mobile");
            if (!mobile.matches("[6-9]\\d{9}")) return q("Invalid mobile number");
            return labByMobile(mobile) != null ? q("Mobile number is already registered") : q("TRUE");
        }
        if (is(p, "common\\.svc/otp")) {
            String mobile = v(j, "mobile"), token = v(j, "AccessToken");
            if (!tokens.containsKey(token) || !tokens.get(token).equals(v(j, "ReqId")))
                return map("RESPONSE", "Invalid access token", "RES_ID", "RES0001", "Response", "Invalid access token");
            if (!mobile.matches("\\d{10}")) return map("RESPONSE", "Invalid mobile number", "RES_ID", "RES0002", "Response", "Invalid mobile number");
            otps.put(mobile, String.valueOf(1000 + rnd.nextInt(9000)));
            return map("RESPONSE", "OTP sent to " + mobile, "RES_ID", OK, "Response", "OTP sent to " + mobile);
        }
        if (is(p, "(\\d+)/([^/]+)/validateotp")) {
            if (!g[2].equals(otps.get(g[1]))) return map("RESPONSE", "Invalid OTP", "RES_ID", "RES002");
            otps.remove(g[1]);
            verified.add(g[1]);
            return map("RESPONSE", "OTP verified", "RES_ID", "RES001");
        }
        if (is(p, "registration/postregistration")) {
            Map<String, String> f = r.form;
            String mobile = s(f.get("MOBILE"));
            if (labByMobile(mobile) != null) return "Mobile number is already registered";
            if (!verified.contains(mobile)) return "Mobile number is not verified";
            Map<String, Object> lab = now(map("ID", id("LG"), "TYPE", "LAB", "NAME", f.get("INCHARGE"), "LABNAME", f.get("LABNAME"), "INCHARGE", f.get("INCHARGE"),
                    "MOBILE", mobile, "EMAIL", f.get("EMAIL"), "ADDRESS", f.get("ADDRESS"), "CITY", f.get("CITY"), "PINCODE", f.get("PINCODE"),
                    "KEY", UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase(), "DACCODE", "", "SPPCODE", "",
                    "LATITUDE", f.get("LATTITUDE"), "LONGITUDE", f.get("LONGITUDE"), "LeggyPercentage", f.get("LeggyDiscount"), "maxAmount", 150L,
                    "minAmount", 50L, "ratePercent", 10L, "LME", "", "UPLOAD_NAMEBOARD", "YES", "outstanding", 0.0,
                    "LANDLINENUMBER", f.get("LANDLINENUMBER"), "WEBSITE", f.get("WEBSITE"), "REMARKS", f.get("REMARKS")));
            List<String> imgs = new ArrayList<>();
            for (Object[] part : r.parts) imgs.add(keep(part));
            lab.put("images", imgs);
            rows("labs").add(lab);
            verified.remove(mobile);
            return "Entry Done successfully";
        }

        // datasheets and profile
        if (is(p, "booking/postregister")) {
            Map<String, Object> lab = labByMobile(s(r.form.get("MOBILE")));
            if (lab == null || !v(lab, "KEY").equals(r.form.get("KEY"))) return q("Invalid user or key");
            int count = (int) num(r.form.get("SAMPLECOUNT"));
            if (count < 1 || count > 25) return q("Sample count should be between 1 and 25");
            List<String> imgs = new ArrayList<>();
            for (Object[] part : r.parts) imgs.add(keep(part));
            Map<String, Object> ds = now(map("lab", lab.get("ID"), "SAMPLECOUNT", String.valueOf(count), "TIME", LocalDateTime.now().format(HM), "STATUS", "PENDING",
                    "AMOUNTPAID", "0", "PICKUPTIME", "", "LATTITUDE", r.form.get("LATTITUDE"), "LONGITUDE", r.form.get("LONGITUDE"), "images", imgs));
            rows("datasheets").add(ds);
            return q("Datasheet of " + count + " samples submitted successfully");
        }
        if (is(p, "entereddata/getdata/([^/]+)/([^/]+)/enter(ed)?data")) {
            Map<String, Object> lab = labByMobile(g[2]);
            if (lab == null || !v(lab, "KEY").equals(g[1])) return map("RESPONSE", "Invalid API key", "RESPONSEID", "RES0002");
            List<Object> entries = new ArrayList<>();
            for (Map<String, Object> d : of("datasheets", s(lab.get("ID")))) {
                if (g[3] == null && !date(d).equals(LocalDate.now())) continue;
                List<Object> urls = new ArrayList<>();
                for (Object img : (List<Object>) d.get("images")) urls.add(map("IMAGE", abs(s(img))));
                entries.add(map("DATE", date(d).format(DMY), "SAMPLECOUNT", d.get("SAMPLECOUNT"), "AMOUNTPAID", d.get("AMOUNTPAID"), "PICKUPTIME", d.get("PICKUPTIME"),
                        "STATUS", d.get("STATUS"), "TIME", d.get("TIME"), "PICKUPDATE", s(d.get("PICKUPTIME")).isEmpty() ? "" : date(d).format(DMY), "URL", urls));
            }
            if (entries.isEmpty()) return map("RESPONSE", "No datasheets found", "RESPONSEID", "RES0001", "LME", lab.get("LME"), "MOBILE", lab.get("MOBILE"), "CLIENTID", lab.get("ID"));
            return map("RESPONSE", "Success", "RESPONSEID", OK, "LME", lab.get("LME"), "MOBILE", lab.get("MOBILE"), "CLIENTID", lab.get("ID"), "CLIENTENTRY", entries);
        }
        if (is(p, "dacsppdata/getmyprofilev2/([^/]+)")) {
            Map<String, Object> lab = lab(g[1]);
            if (lab == null || !v(lab, "KEY").equals(r.h("apiKEY"))) return map("Resid", "RES0002", "Response", "Invalid client or key");
            List<Object> docs = new ArrayList<>();
            for (Map<String, Object> d : of("documents", g[1]))
                docs.add(map("Status", d.get("Status"), "URL", abs(s(d.get("URL"))), "UDate", date(d).format(DMY), "TYPE", d.get("TYPE")));
            return map("Resid", OK, "Response", "Success", "Output", List.of(map("LME", lab.get("LME"), "NAME", lab.get("NAME"), "Mobile", lab.get("MOBILE"),
                    "EMAIL", lab.get("EMAIL"), "LABNAME", lab.get("LABNAME"), "ADDRESS", lab.get("ADDRESS"), "PINCODE", lab.get("PINCODE"),
                    "UPLOAD_NAMEBOARD", lab.get("UPLOAD_NAMEBOARD"), "DOCUMENTS", docs)));
        }
        if (is(p, "login/getleggyrate/([^/]+)")) {
            Map<String, Object> lab = lab(g[1]);
            return lab == null ? map("DiscountId", "", "ResId", "RES0002", "Response", "Client not found")
                    : map("DiscountId", lab.get("LeggyPercentage"), "ResId", OK, "Response", "Success");
        }
        if (is(p, "login/updateleggydiscount")) {
            Map<String, Object> lab = lab(s(r.form.get("ClientId")));
            String d = s(r.form.get("LeggyDiscount"));
            if (lab == null || !d.matches("[1-4]")) return q("Invalid client or discount");
            lab.put("LeggyPercentage", d);
            return q("Data Updated Successfully");
        }
        if (is(p, "datasheetupload/documentuplaod")) {
            String client = s(r.form.get("CLIENT_ID"));
            if (lab(client) == null) return map("ResId", "RES0002", "Response", "Client not found");
            if (r.parts.isEmpty()) return map("ResId", "RES0003", "Response", "No file received");
            Object[] part = r.parts.get(0);
            String type = s(part[0]).toUpperCase(Locale.ROOT);
            rows("documents").removeIf(d -> client.equalsIgnoreCase(v(d, "lab")) && type.equalsIgnoreCase(v(d, "TYPE")));
            rows("documents").add(now(map("lab", client, "TYPE", type, "Status", "PENDING", "URL", keep(part), "MOBILE", r.form.get("MOBILE"),
                    "DOCTYPE", r.form.get("TYPE"), "ENTRYBY", r.form.get("ENTRYBY"))));
            return map("ResId", OK, "Response", "Document uploaded successfully");
        }

        // catalogue and test information
        if (is(p, "all/([^/]+)/getlmeproducts")) {
            boolean known = ((List<Object>) data.get("sourceCodes")).contains(g[1]) || find("labs", "DACCODE", g[1]) != null;
            if (!known) return map("RESPONSE", "Invalid source code", "RES_ID", "RES0001");
            return map("B2B_MASTERS", data.get("catalogue"), "MASTERS", "", "RESPONSE", "Success", "RES_ID", OK, "USER_TYPE", "B2B");
        }
        if (is(p, "all/testdetails")) {
            Map<String, Object> cat = (Map<String, Object>) data.get("catalogue");
            List<Object> tests = new ArrayList<>(), profiles = new ArrayList<>();
            for (Object t : (List<Object>) cat.get("TESTS")) tests.add(map("Test_Code", v(t, "code"), "testname", v(t, "name"), "Testdescription", v(t, "description")));
            for (String k : new String[]{"POP", "PROFILE"})
                for (Object t : (List<Object>) cat.get(k)) profiles.add(map("profilename", v(t, "name"), "profileDescription", v(t, "description")));
            return map("RES_ID", OK, "RESPONSE", "SUCCESS", "test", tests, "profile", profiles);
        }
        if (is(p, "common\\.svc/details")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : rows("testKnowledge")) { Map<String, Object> m = new LinkedHashMap<>(t); m.put("reference_img", abs(s(t.get("reference_img")))); out.add(m); }
            return map("resp", "Success", "respId", OK, "result", out);
        }
        if (is(p, "master\\.svc/([^/]+)/dynamicfaq")) {
            Object list = ((Map<String, Object>) data.get("faq")).get(g[1].toUpperCase(Locale.ROOT));
            return list == null ? map("RESPONSE", "No FAQ found", "promoterFaqList", new ArrayList<>()) : map("RESPONSE", "SUCCESS", "promoterFaqList", list);
        }
        if (is(p, "order\\.svc/url_link")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : rows("artwork"))
                out.add(map("Profilename", a.get("Profilename"), "bannerurl", abs(s(a.get("bannerurl"))), "imageurl", abs(s(a.get("imageurl")))));
            return map("RESPONSE", "SUCCESS", "RES_ID", OK, "imageurl", out);
        }

        // payment
        if (is(p, "payment/payableamount")) {
            Map<String, Object> lab = lab(r.h("clientID"));
            if (lab == null || !v(lab, "KEY").equals(r.h("apiKEY"))) return map("totalAMOUNT", 0, "resID", "RES0002", "response", "Invalid client or key", "patientDETAILS", new ArrayList<>());
            double due = num(lab.get("outstanding"));
            for (Map<String, Object> t : of("transactions", s(lab.get("ID")))) if ("PAID".equals(t.get("via"))) due -= num(t.get("amount"));
            return map("totalAMOUNT", Math.max(due, 0), "resID", OK, "response", "Success", "patientDETAILS", new ArrayList<>());
        }
        if (is(p, "payment/generatetid/([^/]+)")) {
            Map<String, Object> lab = lab(r.h("clientID"));
            if (lab == null || !v(lab, "KEY").equals(r.h("apiKEY"))) return map("TID", "", "response", "Invalid client or key", "resID", "RES0002");
            if (v(lab, "DACCODE").isEmpty() || !v(lab, "DACCODE").equalsIgnoreCase(r.h("TSP"))) return map("TID", "", "response", "TSP/DAC is not mapped", "resID", "RES0003");
            if (num(g[1]) <= 0) return map("TID", "", "response", "Invalid amount", "resID", "RES0004");
            String tid = "TID" + System.currentTimeMillis() + (++seq);
            rows("transactions").add(now(map("lab", lab.get("ID"), "TID", tid, "amount", num(g[1]), "status", "INITIATED", "bankCHARGES", 0L, "time", LocalDateTime.now().format(HM))));
            return map("TID", tid, "response", "Success", "resID", OK);
        }
        if (is(p, "payment/transactiondetails/([^/]+)/([^/]+)/leggyapp")) {
            Map<String, Object> lab = lab(r.h("clientID"));
            if (lab == null || !v(lab, "KEY").equals(r.h("apiKEY"))) return map("resID", "RES0002", "response", "Invalid client or key");
            LocalDate from = day(g[1]), to = day(g[2]);
            if (from == null || to == null) return map("resID", "RES0003", "response", "Invalid dates");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : of("transactions", s(lab.get("ID"))))
                if (!date(t).isBefore(from) && !date(t).isAfter(to))
                    out.add(map("bankCHARGES", ((Number) t.get("bankCHARGES")).intValue(), "dateofPAYMENT", date(t).format(DMY), "paymentAMOUNT", s(t.get("amount")),
                            "paymentSTATUS", t.get("status"), "timeofPAYMENT", t.get("time"), "transactionID", t.get("TID")));
            return map("resID", OK, "response", "Success", "Transactions", out);
        }
        if (is(p, "(TID\\d+)(/pay)?")) {
            Map<String, Object> t = find("transactions", "TID", g[1]);
            if (t == null) return page("Payment", "<p>Unknown transaction " + g[1] + "</p>");
            if (g[2] != null && "INITIATED".equals(t.get("status"))) {
                t.put("status", "SUCCESS");
                t.put("via", "PAID");
                t.put("time", LocalDateTime.now().format(HM));
            }
            return page("Payment", "<p>Transaction: " + g[1] + "</p><p>Amount: Rs " + s(t.get("amount")) + "</p><p>Status: " + t.get("status") + "</p>"
                    + ("INITIATED".equals(t.get("status")) ? "<p><a href=\"" + baseUrl() + g[1] + "/pay\">Pay now</a></p>" : ""));
        }

        // billing, pickups, reports
        if (is(p, "billeddata")) {
            Map<String, Object> lab = lab(v(j, "userCode"));
            if (lab == null || !v(lab, "KEY").equals(v(j, "APIKey"))) return map("Code", "401", "Response", "Invalid user or key", "ResponseId", "RES0002");
            LocalDate from = day(v(j, "FromDate")), to = day(v(j, "ToDate"));
            if (from == null || to == null || to.isBefore(from)) return map("Code", "400", "Response", "Invalid date range", "ResponseId", "RES0003");
            TreeMap<LocalDate, double[]> byDay = new TreeMap<>();
            for (Map<String, Object> b : of("billing", s(lab.get("ID"))))
                if (!date(b).isBefore(from) && !date(b).isAfter(to)) { double[] a = byDay.computeIfAbsent(date(b), k -> new double[2]); a[0]++; a[1] += num(b.get("Billed")); }
            List<Object> out = new ArrayList<>();
            for (Map.Entry<LocalDate, double[]> e : byDay.entrySet())
                out.add(map("Date", e.getKey().atStartOfDay().format(MIS), "Noofsamples", s((double) e.getValue()[0]), "BillingDone", s(e.getValue()[1])));
            return map("BillingDetails", out, "Code", "200", "Response", out.isEmpty() ? "No data found" : "Success", "ResponseId", OK);
        }
        if (is(p, "dacsppdata/billeddatewise")) {
            Map<String, Object> lab = lab(v(j, "userCode"));
            if (lab == null || !v(lab, "KEY").equals(v(j, "APIKey"))) return map("Code", "401", "Response", "Invalid user or key", "ResponseId", "RES0002");
            LocalDate d = day(v(j, "FromDate"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : of("billing", s(lab.get("ID"))))
                if (date(b).equals(d)) out.add(map("PatientName", b.get("PatientName"), "Billed", b.get("Billed"), "Tests", b.get("Tests")));
            return map("BillingData", out, "Code", "200", "Response", out.isEmpty() ? "No data found" : "Success", "ResponseId", OK);
        }
        if (is(p, "dacsppdata/getpickupsummary")) {
            LocalDate d = day(v(j, "Sdate"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> k : of("pickups", v(j, "Cliendid")))
                if (date(k).equals(d)) out.add(map("LMECode", k.get("LMECode"), "Date", time(k).format(MIS), "Name", k.get("Name"), "Flag", k.get("Flag"), "Time", k.get("Time"), "samplecount", k.get("samplecount")));
            return out.isEmpty() ? map("Resid", "RES0001", "Response", "No data found", "Output", out) : map("Resid", OK, "Response", "Success", "Output", out);
        }
        if (is(p, "report\\.svc/getresults/[^/]+/chn/([^/]+)/([^/]+)/key/value")) {
            Map<String, Object> lab = lab(g[1]);
            LocalDate d = day(g[2]);
            List<Object> out = new ArrayList<>();
            int total = 0;
            if (lab != null) for (Map<String, Object> rep : of("reports", s(lab.get("ID"))))
                if (date(rep).equals(d) && "Y".equals(rep.get("chn_pending"))) { out.add(patient(rep)); total += (int) num(rep.get("B2B")); }
            return map("RES_ID", lab == null ? "RES0002" : OK, "logcharge", 0, "pageNo", 1, "patients", out, "persentfiveB2b", Math.round(total * 0.05),
                    "reportStatus", "CHN", "response", lab == null ? "Invalid client" : out.isEmpty() ? "No pending CHN" : "Success", "totalPages", "1", "totalb2b", total);
        }
        if (is(p, "report\\.svc/getresults/([^/]+)/reported/([^/]+)/([^/]+)/key/value")) {
            Map<String, Object> lab = lab(g[2]);
            LocalDate d = day(g[3]);
            List<Object> out = new ArrayList<>();
            if (lab != null) for (Map<String, Object> rep : of("reports", s(lab.get("ID")))) if (date(rep).equals(d)) out.add(patient(rep));
            return map("response", lab == null ? "Invalid client" : out.isEmpty() ? "No data found" : "Success", "RES_ID", lab == null ? "RES0002" : OK, "patients", out);
        }
        if (is(p, "report\\.svc/postchnupdate")) {
            List<Object> remarks = j instanceof Map && ((Map<?, ?>) j).get("chn_remark") instanceof List ? (List<Object>) ((Map<?, ?>) j).get("chn_remark") : new ArrayList<>();
            Map<String, Object> rep = null;
            for (Map<String, Object> x : rows("reports")) {
                Map<String, Object> owner = lab(v(x, "lab"));
                if (v(x, "labcode").equalsIgnoreCase(v(j, "sl_no")) && owner != null && v(owner, "DACCODE").equalsIgnoreCase(v(j, "tsp"))) rep = x;
            }
            if (rep == null) return map("response", "Record not found", "error", "sl_no/tsp not found", "RES_ID", "RES0002");
            if (remarks.isEmpty() || v(remarks.get(0), "remark").trim().isEmpty()) return map("response", "Remark is required", "error", "empty remark", "RES_ID", "RES0003");
            rep.put("chn_pending", "N");
            rep.put("chn_remark", v(remarks.get(0), "remark"));
            Map<String, Object> row = now(copy(j));
            row.put("lab", rep.get("lab"));
            rows("chn").add(row);
            return map("response", "CHN updated successfully", "error", "", "RES_ID", OK);
        }

        // handbills
        if (is(p, "persuasion/gethandbills")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : rows("templates")) out.add(map("url", abs(s(t.get("url")))));
            return out.isEmpty() ? map("resId", "RES0001", "response", "No templates found", "Handbill", out) : map("resId", OK, "response", "Success", "Handbill", out);
        }
        if (is(p, "persuasion/gethandbillsofcustomer/([^/]+)")) {
            Map<String, Object> lab = labByMobile(g[1]);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> h : rows("handbills")) {
                String by = v(h, "Enteredby");
                if (by.equalsIgnoreCase(g[1]) || (lab != null && by.equalsIgnoreCase(v(lab, "ID")))) {
                    Map<String, Object> m = new LinkedHashMap<>(h);
                    m.put("url", abs(s(h.get("url"))));
                    m.put("EntryDate", date(h).format(DMY));
                    m.remove("at");
                    m.remove("date");
                    out.add(m);
                }
            }
            return out.isEmpty() ? map("ResId", "RES500X", "Response", "No handbills found", "HandbillsByCleint", null) : map("ResId", OK, "Response", "Success", "HandbillsByCleint", out);
        }
        if (is(p, "persuasion/uploadhandbill")) {
            Map<String, String> f = r.form;
            if (s(f.get("Name")).trim().isEmpty() || r.parts.isEmpty()) return map("ResId", "RES0001", "Response", "Name and image are required");
            Map<String, Object> h = find("handbills", "Imgid", s(f.get("Imgid")));
            if (h == null) { h = map("Imgid", id("HB")); rows("handbills").add(h); }
            for (String k : new String[]{"Name", "Address", "Pincode", "Mobile", "Email", "Enteredby", "Action", "ImgStatus"}) h.put(k, s(f.get(k)));
            h.put("url", keep(r.parts.get(0)));
            now(h);
            return map("ResId", OK, "Response", "Handbill saved successfully", "Imgid", h.get("Imgid"));
        }

        // leads
        if (is(p, "commonservices/leadpurpose")) return map("respId", "RES00001", "response", "Success", "purposeList", rows("purposes"));
        if (is(p, "bookingmaster/lead")) {
            String name = v(j, "Name").trim(), mobile = v(j, "Mobile").trim();
            if (name.length() < 2 || !mobile.matches("[6-9]\\d{9}")) return map("response", "Invalid name or mobile number", "respId", "RES02026");
            if (referred(mobile)) return map("response", "MOBILE NUMBER. IS ALREADY HAS BEEN USED more than 10 times in last 90 days", "respId", "RES02025");
            Map<String, Object> lead = now(copy(j));
            lead.put("ref", id("LD"));
            rows("leads").add(lead);
            return map("response", "Lead created successfully. Reference ID: " + lead.get("ref"), "respId", "RES02024");
        }
        if (is(p, "bookingmaster/leadgeneration|order\\.svc/postorderdatapromo")) {
            Map<String, Object> lead = r.form.isEmpty() ? copy(j) : new LinkedHashMap<>(r.form);
            String name = v(lead, "name").trim(), mobile = v(lead, "mobile").trim();
            if (name.length() < 2 || !mobile.matches("[6-9]\\d{9}")) return map("RES_ID", "RES0001", "RESPONSE", "Invalid name or mobile number", "REF_ORDERID", "");
            if (referred(mobile)) return map("RES_ID", "RES0002", "RESPONSE", "MOBILE NUMBER. IS ALREADY HAS BEEN USED more than 10 times in last 90 days", "REF_ORDERID", "");
            List<String> att = new ArrayList<>();
            for (Object[] part : r.parts) att.add(keep(part));
            lead.put("Name", name);
            lead.put("Mobile", mobile);
            lead.put("files", att);
            lead.put("ref", id("REF"));
            rows("leads").add(now(lead));
            return map("RES_ID", OK, "RESPONSE", "Lead created successfully", "REF_ORDERID", lead.get("ref"));
        }

        // materials and orders
        if (is(p, "lmetracking/orderdetails")) {
            if (lab(v(j, "Client")) == null) return map("RESID", "RES0002", "Response", "Client not found", "ts", new ArrayList<>());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : rows("materials")) {
                Map<String, Object> x = new LinkedHashMap<>(m);
                x.put("ImageURL", abs(s(m.get("ImageURL"))));
                x.put("Quantity", "");
                x.put("orderedBy", v(j, "Client"));
                out.add(x);
            }
            return map("RESID", OK3, "Response", "Success", "ts", out);
        }
        if (is(p, "order/createorder")) {
            List<Object> lines = new ArrayList<>();
            String by = "";
            if (j instanceof List) for (Object o : (List<Object>) j) {
                int qty = (int) num(v(o, "Quantity"));
                if (qty > 0 && find("materials", "MaterialID", v(o, "MaterialID")) != null) { lines.add(map("MaterialID", v(o, "MaterialID"), "QUANTITY", (long) qty)); by = v(o, "orderedBy"); }
            }
            if (lines.isEmpty() || lab(by) == null) return map("Status", "No valid items in the order", "RequestID", "");
            Map<String, Object> order = now(map("RequestID", id("ORD"), "lab", by, "Status", "Pending", "EntryBy", "", "lines", lines));
            rows("orders").add(order);
            return map("Status", "Order placed successfully. Request ID: " + order.get("RequestID"), "RequestID", order.get("RequestID"));
        }
        if (is(p, "order/getorder/([^/]+)")) {
            List<Map<String, Object>> mine = of("orders", g[1]);
            mine.sort((a, b) -> Long.compare(((Number) b.get("at")).longValue(), ((Number) a.get("at")).longValue()));
            List<Object> out = new ArrayList<>();
            Map<String, Object> lab = lab(g[1]);
            for (Map<String, Object> o : mine) {
                double amount = 0;
                for (Object l : (List<Object>) o.get("lines")) {
                    Map<String, Object> m = find("materials", "MaterialID", v(l, "MaterialID"));
                    amount += num(m.get("Cost")) * num(v(l, "QUANTITY")) / Math.max(num(m.get("UnitSize")), 1);
                }
                out.add(map("Amount", amount, "EntryBy", o.get("EntryBy"), "ItemCount", ((List<Object>) o.get("lines")).size(), "OrderBy", lab == null ? g[1] : lab.get("LABNAME"),
                        "OrderedTime", time(o).format(DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US)), "RequestID", o.get("RequestID"), "Status", o.get("Status")));
            }
            return map("response", out.isEmpty() ? "RES0001" : OK3, "ts", out);
        }
        if (is(p, "order/getordersummary/([^/]+)")) {
            Map<String, Object> o = find("orders", "RequestID", g[1]);
            List<Object> out = new ArrayList<>();
            if (o != null) for (Object l : (List<Object>) o.get("lines")) {
                Map<String, Object> m = find("materials", "MaterialID", v(l, "MaterialID"));
                out.add(map("Cost", m.get("Cost"), "MaterialName", m.get("MaterialName"), "QUANTITY", (long) num(v(l, "QUANTITY")), "UNITSIZE", m.get("UnitSize")));
            }
            return map("response", o == null ? "RES0001" : OK3, "ts", out);
        }

        // feedback
        if (is(p, "dacsppdata/getfeedbackdata/([^/]+)")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> fq : rows("feedbackQuestions"))
                if (g[1].equalsIgnoreCase(v(fq, "type"))) for (Object star : (List<Object>) fq.get("stars"))
                    out.add(map("FeedbackType", fq.get("question"), "Star", s(star), "Output", fq.get("options")));
            return out.isEmpty() ? map("Resid", "RSS0001", "Response", "Invalid feedback type", "Output", out) : map("Resid", "RSS0000", "Response", "Success", "Output", out);
        }
        if (is(p, "dacsppdata/postfeedback")) {
            Object list = j instanceof Map ? ((Map<?, ?>) j).get("feedbacks") : null;
            if (!(list instanceof List) || ((List<?>) list).isEmpty()) return map("Resid", "RES0001", "Response", "No feedback received");
            for (Object fb : (List<Object>) list) {
                Map<String, Object> row = now(copy(fb));
                row.put("lab", v(fb, "Entry_by"));
                rows("feedback").add(row);
            }
            return map("Resid", OK, "Response", "Thank you for your feedback");
        }

        // push send
        if (is(p, "fcm/send")) {
            // The legacy FCM send API rejects a request that lacks a valid server key, delivers to
            // each target and counts results per recipient. This stub checks no key and delivers
            // nothing: it only stores the request body under pushes. It always answers with one
            // success and a single result, however many targets were named.
            rows("pushes").add(now(copy(j)));
            return map("multicast_id", rnd.nextInt(Integer.MAX_VALUE), "success", 1, "failure", 0, "canonical_ids", 0,
                    "results", List.of(map("message_id", "0:" + System.currentTimeMillis())));
        }

        // files, images and pages that links point at
        if (is(p, "files/(\\d+)/[^/]*")) {
            int n = Integer.parseInt(g[1]);
            if (n >= files.size()) return null;
            String fn = s(files.get(n)[1]).toLowerCase(Locale.ROOT);
            String type = fn.endsWith(".png") ? "image/png" : fn.endsWith(".mp4") ? "video/mp4" : fn.endsWith(".pdf") ? "application/pdf" : "image/jpeg";
            return new Object[]{type, files.get(n)[2]};
        }
        if (is(p, "img/([^/]+)\\.png")) return new Object[]{"image/png", png(g[1])};
        if (is(p, "pdf/([^/]+)\\.pdf")) return new Object[]{"application/pdf", pdf("Report " + g[1])};
        if (p.equalsIgnoreCase(s(data.get("updatePage")))) return page("Update", "<p>Version " + version + " of the app is available.</p>");
        if (p.isEmpty()) return page("Privacy Policy", "<p>" + s(data.get("privacy")) + "</p>");
        return null;
    }

    private boolean referred(String mobile) {
        int n = 0;
        for (Map<String, Object> l : rows("leads")) if (mobile.equals(v(l, "Mobile")) && !date(l).isBefore(LocalDate.now().minusDays(90))) n++;
        return n >= 10;
    }

    private Map<String, Object> patient(Map<String, Object> rep) {
        String bc = s(rep.get("barcode"));
        boolean outlab = Boolean.TRUE.equals(rep.get("outlab"));
        return map("B2B", (int) num(rep.get("B2B")), "Downloaded", "N", "Leggy_id", "", "Ref_By", rep.get("Ref_By"), "Tests", rep.get("Tests"), "barcode", bc,
                "cancel_tests_with_remark", "", "chn_pending", rep.get("chn_pending"), "chn_test", rep.get("chn_test"), "confirm_status", "Y",
                "date", date(rep).format(DMY), "email", "", "isComplete", 1, "isOrder", "N", "labcode", rep.get("labcode"), "leadId", "",
                "name", rep.get("name"), "patient_id", rep.get("patient_id"), "pdflink", abs("pdf/" + bc + ".pdf"),
                "Outlabpdflink", outlab ? abs("pdf/" + bc + "-outlab.pdf") : "", "sample_type", rep.get("sample_type"), "scp", "", "sct", "",
                "status", "Reported", "su_code2", "", "wo_sl_no", rep.get("labcode"));
    }

    private static Object[] page(String title, String body) {
        return new Object[]{"text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>"};
    }

    private static byte[] png(String name) throws Exception {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2 = img.createGraphics();
        g2.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g2.fillRect(0, 0, 96, 96);
        g2.setColor(Color.WHITE);
        g2.fillRect(12, 36, 72, 24);
        g2.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] pdf(String text) {
        String content = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = sb.length();
        sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
