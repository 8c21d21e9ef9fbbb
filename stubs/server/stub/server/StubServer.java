/*
 * Stand-in for the app's server (UrlConstant.URL) and for the one weather call of TabNearPresenter
 * (UrlConstant.URL_WEATHER), written from the app's calls. It keeps its state in memory, seeded from
 * data.json beside it, keeps uploaded pictures as files in a temp folder and serves them under
 * UrlConstant.IMG_PRE. SMS codes are printed on the console and readable through lastCode().
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {

    /** Form keys of /phone/goods/save|edit and /phone/tours/save|edit that are stored. */
    private static final List<String> GOODS_KEYS = Arrays.asList("thumbnail", "name", "price", "price_dw", "stock",
            "stock_dw", "score", "briefIntroduction", "type", "startTime", "endTime", "linkMan", "linkTel", "weixin", "qq",
            "email", "county", "street", "village", "mapAddress", "content", "lng", "lat", "isRecommend", "isLock", "isTop",
            "isPub", "reason");
    private static final List<String> TOURS_KEYS = Arrays.asList("type", "thumbnail", "name", "keywords", "price",
            "discount", "linkMan", "linkTel", "intro", "hot", "isRecommend", "isSpec", "isHot", "county", "street", "area",
            "remark", "openTime", "lng", "lat", "isPub", "reason");
    private static final List<String> NUMBERS = Arrays.asList("isPub", "isRecommend", "isHot", "isSpec", "score");
    private static final List<String> USER_KEYS = Arrays.asList("thumbnail", "name", "sex", "phone", "id_card", "owner",
            "orgCode", "tel", "mail", "person");
    private static final List<String> INFO_KEYS = Arrays.asList("id", "username", "thumbnail", "name", "sex", "id_card",
            "phone", "owner", "orgCode", "tel", "mail", "person");
    private static final List<String> MARKET_DATA_KEYS = Arrays.asList("MARKET_ID", "MARKET_NAME", "THUMBNAIL", "PRNAME",
            "PRANK", "PRICE", "PTIME", "HPRICE", "LPRICE", "PDEAL");

    private HttpServer http;
    private final File picDir;
    private final Random random = new Random();
    private int seq;

    /** State; the lists hold the records as the app reads them (users also keep password, type, status 0/1). */
    public JsonObject data;
    public final List<JsonObject> users = new ArrayList<>(), goods = new ArrayList<>(), tours = new ArrayList<>(),
            markets = new ArrayList<>(), marketData = new ArrayList<>(), words = new ArrayList<>(),
            collections = new ArrayList<>(), pics = new ArrayList<>();
    /** access token -> user id */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();

    private StubServer() throws IOException {
        picDir = Files.createTempDirectory("stub-server-pics").toFile();
        reset();
    }

    public static StubServer start(int port) throws IOException {
        final StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                server.handle(exchange);
            }
        });
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the state of data.json: no logins, no codes, no uploads. */
    public synchronized void reset() {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stub/server/data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        load(users, "users");
        load(goods, "goods");
        load(tours, "tours");
        load(markets, "markets");
        load(marketData, "marketData");
        load(words, "words");
        load(collections, "collections");
        pics.clear();
        tokens.clear();
        codes.clear();
        lastCodes.clear();
        File[] files = picDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    /** The last SMS code issued to this phone, any purpose. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized JsonObject user(String username) {
        return find(users, "username", username);
    }

    /** Logs a user in without the app (a fresh access token). */
    public synchronized String login(String username) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user(username).get("id").getAsString());
        return token;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).split(";")[0], p, files);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath();
            JsonElement reply;
            synchronized (this) {
                try {
                    reply = route(path, p, files);
                } catch (TokenException e) {
                    reply = envelope(false, false, "登录已失效，请重新登录", new JsonPrimitive(""));
                }
            }
            if (reply != null) {
                send(ex, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(picDir, path.substring(path.lastIndexOf('/') + 1));
                if (path.startsWith("/upload/") && file.isFile()) {
                    send(ex, 200, "image/" + (path.endsWith(".png") ? "png" : "jpeg"), Files.readAllBytes(file.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonElement route(String path, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        switch (path) {
            // login, registration, SMS codes
            case "/phone/login": return login(p);
            case "/phone/loginByCode": return loginByCode(p);
            case "/phone/reg": return register(p);
            case "/phone/sendPhoneCode": return sendCode(p);
            case "/phone/findPass": return findPass(p);
            // pictures (raw replies)
            case "/phone/pic/temp": return uploadTemp(p, files);
            case "/phone/pic/thumbnail": return uploadAvatar(p, files);
            case "/phone/pic/delPic": return deletePic(p);
            // dictionaries
            case "/phone/dic/getArea":
            case "/phone/dic/getStreet": return ok("", filter(jsonList(data.getAsJsonArray("areas")), "P_BM", p.get("BIANMA")));
            case "/phone/dic/qusList": return ok("", data.get("questions"));
            case "/phone/dict/reason": return ok("", data.get("reasons"));
            case "/phone/dictionaries/change": return secondType(p);
            case "/phone/searchAll": return searchAll(p);
            case "/telematics/v3/weather": return weather(p);
            // the rest take an access token
            case "/phone/agriuser/findByUsername": return userInfo(me(p), p);
            case "/phone/agriuser/editUserInfo": return editUser(me(p), p);
            case "/phone/agriuser/userlistForAudit": return auditList(me(p), p);
            case "/phone/agriuser/auditUser": return auditPass(me(p), p);
            case "/phone/goods/goAdd": me(p); return ok("", data.get("select"));
            case "/phone/goods/save": return saveItem(me(p), p, goods, GOODS_KEYS, null);
            case "/phone/goods/edit": return editItem(me(p), p, goods, GOODS_KEYS);
            case "/phone/goods/list": return listGoods(me(p), p);
            case "/phone/goods/pub": return pub(me(p), p, goods);
            case "/phone/goods/delete": return deleteItem(me(p), p, goods);
            case "/phone/tours/save": return saveItem(me(p), p, tours, TOURS_KEYS, null);
            case "/phone/tours/edit": return editItem(me(p), p, tours, TOURS_KEYS);
            case "/phone/tours/list": return listTours(me(p), p);
            case "/phone/tours/pub": return pub(me(p), p, tours);
            case "/phone/tours/delete": return deleteItem(me(p), p, tours);
            case "/phone/market/save":
            case "/phone/market/edit": return saveMarket(me(p), p);
            case "/phone/market/list": return listMarkets(me(p), p);
            case "/phone/market/delete": return deleteMarket(me(p), p);
            case "/phone/marketdata/save":
            case "/phone/marketdata/edit": return saveMarketData(me(p), p);
            case "/phone/marketdata/list": return listMarketData(me(p), p);
            case "/phone/marketdata/delete": return deleteMarketData(me(p), p);
            case "/phone/fuckwords/list": me(p); return ok("", wrap("varList", page(words, p)));
            case "/phone/fuckwords/save":
            case "/phone/fuckwords/edit": return saveWord(me(p), p);
            case "/phone/fuckwords/delete": return deleteWord(me(p), p);
            case "/phone/wddy": return collections(me(p), p);
            case "/phone/cancelCollect": return cancelCollect(me(p), p);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- users

    private JsonElement login(Map<String, String> p) {
        JsonObject u = find(users, "username", p.get("username"));
        if (u == null || !str(u, "password").equals(p.get("password"))) {
            return fail("用户名或密码错误");
        }
        return loginReply(u);
    }

    private JsonElement loginByCode(Map<String, String> p) {
        JsonObject u = find(users, "phone", p.get("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(p.get("phone"), "login", p.get("pcode"))) {
            return fail("验证码错误");
        }
        return loginReply(u);
    }

    private JsonElement loginReply(JsonObject u) {
        if (u.get("status").getAsInt() != 1) {
            return fail("账号审核中，请耐心等待");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(u, "id"));
        JsonObject bean = new JsonObject();
        bean.addProperty("accessToken", token);
        bean.add("type", u.get("type"));
        bean.add("user", info(u));
        return ok("登录成功", bean);
    }

    private JsonElement register(Map<String, String> p) {
        String username = p.get("username");
        if (empty(username) || empty(p.get("password"))) {
            return fail("请填写用户名和密码");
        }
        if (find(users, "username", username) != null) {
            return fail("用户名已存在");
        }
        if (!empty(p.get("phone")) && !useCode(p.get("phone"), "regist", p.get("pcode"))) {
            return fail("验证码错误");
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("username", username);
        u.addProperty("password", p.get("password"));
        u.addProperty("type", num(p.get("type"), 1));
        u.addProperty("status", 0);
        u.addProperty("name", p.get("name"));
        u.addProperty("phone", p.get("phone"));
        if (!empty(p.get("json"))) {
            u.addProperty("json", p.get("json"));
            JsonObject json = JsonParser.parseString(p.get("json")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                u.add(e.getKey(), e.getValue());
            }
        }
        users.add(u);
        return ok("注册成功，请等待审核", new JsonPrimitive(""));
    }

    private JsonElement sendCode(Map<String, String> p) {
        String phone = p.get("phone"), type = p.get("type");
        if (empty(phone)) {
            return fail("请填写手机号");
        }
        boolean known = find(users, "phone", phone) != null;
        if ("regist".equals(type) && known) {
            return fail("该手机号已注册");
        }
        if (!"regist".equals(type) && !known) {
            return fail("该手机号未注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        lastCodes.put(phone, code);
        System.out.println("[stub server] SMS to " + phone + " (" + type + "): " + code);
        return ok("验证码已发送", new JsonPrimitive(""));
    }

    private boolean useCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + "|" + type))) {
            return false;
        }
        codes.remove(phone + "|" + type);
        return true;
    }

    private JsonElement findPass(Map<String, String> p) {
        JsonObject u = find(users, "phone", p.get("phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!useCode(p.get("phone"), "findPass", p.get("pcode"))) {
            return fail("验证码错误");
        }
        u.addProperty("password", p.get("password"));
        return ok("密码重置成功", new JsonPrimitive(""));
    }

    private JsonElement userInfo(JsonObject me, Map<String, String> p) {
        JsonObject u = find(users, "username", p.get("username"));
        return u == null ? fail("用户不存在") : ok("", wrap("user", info(u)));
    }

    private JsonElement editUser(JsonObject me, Map<String, String> p) {
        JsonObject u = find(users, "id", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        for (String key : USER_KEYS) {
            if (p.containsKey(key)) {
                if (key.equals("sex")) {
                    u.addProperty(key, num(p.get(key), 0));
                } else {
                    u.addProperty(key, p.get(key));
                }
            }
        }
        return ok("修改成功", new JsonPrimitive(""));
    }

    private static JsonObject info(JsonObject u) {
        JsonObject bean = new JsonObject();
        for (String key : INFO_KEYS) {
            if (u.has(key)) {
                bean.add(key, u.get(key));
            }
        }
        return bean;
    }

    private JsonElement auditList(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : users) {
            if (u.get("status").getAsInt() == 0) {
                JsonObject bean = info(u);
                bean.addProperty("type", u.get("type").getAsString());
                bean.add("json", u.get("json"));
                list.add(bean);
            }
        }
        return ok("", wrap("varList", page(list, p)));
    }

    private JsonElement auditPass(JsonObject me, Map<String, String> p) {
        JsonObject u = find(users, "id", p.get("userId"));
        if (u == null) {
            return fail("用户不存在");
        }
        u.addProperty("status", 1);
        return ok("审核通过", new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- pictures

    private JsonElement uploadTemp(Map<String, String> p, Map<String, byte[]> files) throws IOException {
        if (!files.containsKey("avatar_file")) {
            return fail("请选择图片");
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("id", newId());
        pic.addProperty("objId", p.get("objId"));
        pic.addProperty("uploadType", p.get("uploadType"));
        pic.addProperty("src", store(files.get("avatar_file"), p.get("avatar_file")));
        pics.add(pic);
        JsonObject reply = new JsonObject();
        reply.add("result", pic.get("src"));
        reply.add("id", pic.get("id"));
        return reply;
    }

    private JsonElement uploadAvatar(Map<String, String> p, Map<String, byte[]> files) throws IOException {
        if (!files.containsKey("file")) {
            return fail("请选择图片");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("thumbnail_url", store(files.get("file"), p.get("file")));
        return reply;
    }

    /** Keeps the file and answers its path relative to IMG_PRE. */
    private String store(byte[] bytes, String fileName) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "")
                + (fileName != null && fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        FileOutputStream out = new FileOutputStream(new File(picDir, name));
        out.write(bytes);
        out.close();
        return "upload/" + name;
    }

    private JsonElement deletePic(Map<String, String> p) {
        JsonObject pic = find(pics, "id", p.get("id"));
        if (pic != null) {
            pics.remove(pic);
            new File(picDir, str(pic, "src").substring("upload/".length())).delete();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("return_code", pic != null ? "success" : "fail");
        return reply;
    }

    // ---------------------------------------------------------------- goods, tours/food/hotels

    private JsonElement saveItem(JsonObject me, Map<String, String> p, List<JsonObject> list, List<String> keys, JsonObject item) {
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", empty(p.get("id")) ? newId() : p.get("id"));
            item.addProperty("userId", str(me, "id"));
            list.add(0, item);
        }
        for (String key : keys) {
            String value = p.get(key);
            if (value == null) {
                continue;
            }
            if (key.endsWith("Time") && !key.equals("openTime")) {
                item.addProperty(key, timestamp(value));
            } else if (NUMBERS.contains(key) && value.matches("-?\\d+(\\.\\d+)?")) {
                double d = Double.parseDouble(value);
                item.addProperty(key, key.equals("score") ? (Number) d : (Number) (long) d);
            } else {
                item.addProperty(key, value);
            }
        }
        return ok(p.get("isPub") != null && p.get("isPub").equals("3") ? "提交成功，等待审核" : "保存成功", new JsonPrimitive(""));
    }

    private JsonElement editItem(JsonObject me, Map<String, String> p, List<JsonObject> list, List<String> keys) {
        JsonObject item = find(list, "id", p.get("id"));
        return item == null ? fail("信息不存在") : saveItem(me, p, list, keys, item);
    }

    /** Admin (type 0) sees every owner's items, others their own; keyword narrows to one owner. */
    private List<JsonObject> mine(JsonObject me, List<JsonObject> list, Map<String, String> p, String typeKey) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            if ((me.get("type").getAsInt() == 0 || str(me, "id").equals(str(o, "userId")))
                    && (empty(p.get("keyword")) || p.get("keyword").equals(str(o, "userId")))
                    && (empty(p.get("isPub")) || p.get("isPub").equals(str(o, "isPub")))
                    && (typeKey == null || empty(p.get(typeKey)) || p.get(typeKey).equals(str(o, "type")))) {
                result.add(o);
            }
        }
        return result;
    }

    private JsonElement listGoods(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine(me, goods, p, null)) {
            list.add(withSlider(o));
        }
        return ok("", wrap("varList", page(list, p)));
    }

    /** A goods record as GoodsBean reads it, with its carousel pictures. */
    private JsonObject withSlider(JsonObject o) {
        JsonObject bean = o.deepCopy();
        JsonArray slider = new JsonArray();
        for (JsonObject pic : pics) {
            if (str(o, "id").equals(str(pic, "objId")) && "2".equals(str(pic, "uploadType"))) {
                JsonObject s = new JsonObject();
                s.add("id", pic.get("id"));
                s.add("src", pic.get("src"));
                slider.add(s);
            }
        }
        bean.add("slider", slider);
        return bean;
    }

    private JsonElement listTours(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : mine(me, tours, p, "type")) {
            list.add(o);
        }
        return ok("", wrap("varList", page(list, p)));
    }

    private JsonElement pub(JsonObject me, Map<String, String> p, List<JsonObject> list) {
        JsonObject item = find(list, "id", p.get("id"));
        if (item == null) {
            return fail("信息不存在");
        }
        item.addProperty("isPub", num(p.get("ISPUB"), 0));
        return ok("操作成功", new JsonPrimitive(""));
    }

    private JsonElement deleteItem(JsonObject me, Map<String, String> p, List<JsonObject> list) {
        JsonObject item = find(list, "id", p.get("id"));
        if (item == null) {
            return fail("信息不存在");
        }
        list.remove(item);
        for (Iterator<JsonObject> it = pics.iterator(); it.hasNext(); ) {
            if (str(item, "id").equals(str(it.next(), "objId"))) {
                it.remove();
            }
        }
        return ok("删除成功", new JsonPrimitive(""));
    }

    /** Published goods and tours whose name holds the keyword, for the compare dialog. */
    private JsonElement searchAll(Map<String, String> p) {
        String keyword = p.get("NAME") == null ? "" : p.get("NAME");
        JsonArray list = new JsonArray();
        for (List<JsonObject> source : Arrays.asList(goods, tours)) {
            for (JsonObject o : source) {
                if ("1".equals(str(o, "isPub")) && str(o, "name") != null && str(o, "name").contains(keyword)) {
                    JsonObject m = new JsonObject();
                    for (String key : Arrays.asList("id", "type", "name", "price", "isLock", "isHot", "isRecommend",
                            "isSpec", "isTop", "thumbnail", "lat", "lng")) {
                        m.addProperty(key, str(o, key));
                    }
                    m.addProperty("intro", source == goods ? str(o, "briefIntroduction") : str(o, "intro"));
                    list.add(m);
                }
            }
        }
        return ok("", wrap("dataList", list));
    }

    // ---------------------------------------------------------------- markets and price rows

    /** Creates a market, or edits the one whose MARKET_ID is sent. */
    private JsonElement saveMarket(JsonObject me, Map<String, String> p) {
        JsonObject market = find(markets, "MARKET_ID", p.get("MARKET_ID"));
        if (market == null && p.containsKey("MARKET_ID")) {
            return fail("市场不存在");
        }
        if (market == null) {
            market = new JsonObject();
            market.addProperty("MARKET_ID", newId());
            market.addProperty("USERID", str(me, "id"));
            markets.add(0, market);
        }
        for (String key : Arrays.asList("THUMBNAIL", "NAME", "CONTENT")) {
            if (p.get(key) != null) {
                market.addProperty(key, p.get(key));
            }
        }
        return ok("保存成功", new JsonPrimitive(""));
    }

    private JsonElement listMarkets(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : markets) {
            if (me.get("type").getAsInt() == 0 || str(me, "id").equals(str(m, "USERID"))) {
                list.add(m);
            }
        }
        return ok("", wrap("varList", page(list, p)));
    }

    private JsonElement deleteMarket(JsonObject me, Map<String, String> p) {
        JsonObject market = find(markets, "MARKET_ID", p.get("MARKET_ID"));
        if (market == null) {
            return fail("市场不存在");
        }
        markets.remove(market);
        marketData.removeAll(filter(marketData, "MARKET_ID", p.get("MARKET_ID")));
        return ok("删除成功", new JsonPrimitive(""));
    }

    /** Creates a price row, or edits the one whose MARKETDATA_ID is sent. */
    private JsonElement saveMarketData(JsonObject me, Map<String, String> p) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonObject row = find(marketData, "MARKETDATA_ID", p.get("MARKETDATA_ID"));
        if (row == null && p.containsKey("MARKETDATA_ID")) {
            return fail("行情不存在");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("MARKETDATA_ID", newId());
            row.addProperty("CREATOR", str(me, "username"));
            row.addProperty("CREATEDATE", now);
            marketData.add(0, row);
        }
        for (String key : MARKET_DATA_KEYS) {
            if (p.get(key) != null) {
                row.addProperty(key, p.get(key));
            }
        }
        row.addProperty("MODIFIER", str(me, "username"));
        row.addProperty("EDITDATE", now);
        return ok("保存成功", new JsonPrimitive(""));
    }

    private JsonElement listMarketData(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : marketData) {
            if ((empty(p.get("MARKET_ID")) || p.get("MARKET_ID").equals(str(row, "MARKET_ID")))
                    && (empty(p.get("PRNAME")) || (str(row, "PRNAME") != null && str(row, "PRNAME").contains(p.get("PRNAME"))))) {
                list.add(row);
            }
        }
        return ok("", wrap("varList", page(list, p)));
    }

    private JsonElement deleteMarketData(JsonObject me, Map<String, String> p) {
        JsonObject row = find(marketData, "MARKETDATA_ID", p.get("MARKETDATA_ID"));
        if (row == null) {
            return fail("行情不存在");
        }
        marketData.remove(row);
        return ok("删除成功", new JsonPrimitive(""));
    }

    // ---------------------------------------------------------------- sensitive words, collections

    /** Adds a word, or renames the one whose FUCKWORDS_ID is sent. */
    private JsonElement saveWord(JsonObject me, Map<String, String> p) {
        JsonObject word = find(words, "FUCKWORDS_ID", p.get("FUCKWORDS_ID"));
        if (word == null && p.containsKey("FUCKWORDS_ID")) {
            return fail("敏感词不存在");
        }
        String name = p.get("NAME");
        if (empty(name)) {
            return fail("请输入敏感词");
        }
        JsonObject same = find(words, "NAME", name);
        if (same != null && same != word) {
            return fail("敏感词已存在");
        }
        long now = System.currentTimeMillis();
        if (word == null) {
            word = new JsonObject();
            word.addProperty("FUCKWORDS_ID", newId());
            word.addProperty("CREATE_TIME", now);
            word.addProperty("CREATOR", str(me, "username"));
            words.add(0, word);
        }
        word.addProperty("NAME", name);
        word.addProperty("UPDATE_TIME", now);
        word.addProperty("UPDATEOR", str(me, "username"));
        return ok("保存成功", new JsonPrimitive(""));
    }

    private JsonElement deleteWord(JsonObject me, Map<String, String> p) {
        JsonObject word = find(words, "FUCKWORDS_ID", p.get("FUCKWORDS_ID"));
        if (word == null) {
            return fail("敏感词不存在");
        }
        words.remove(word);
        return ok("删除成功", new JsonPrimitive(""));
    }

    private JsonElement collections(JsonObject me, Map<String, String> p) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : filter(collections, "USERID", str(me, "id"))) {
            if (empty(p.get("TYPE")) || p.get("TYPE").equals(str(c, "TYPE"))) {
                list.add(c);
            }
        }
        return ok("", wrap("collect", page(list, p)));
    }

    private JsonElement cancelCollect(JsonObject me, Map<String, String> p) {
        String id = p.get("OBJ_ID");
        for (JsonObject c : filter(collections, "USERID", str(me, "id"))) {
            if (id != null && (id.equals(str(c, "GOODS_ID")) || id.equals(str(c, "TOURS_ID")))) {
                collections.remove(c);
                return ok("取消收藏成功", new JsonPrimitive(""));
            }
        }
        return fail("收藏不存在");
    }

    // ---------------------------------------------------------------- dictionaries, weather

    /** The children of the goods type with this code. */
    private JsonElement secondType(Map<String, String> p) {
        List<JsonObject> level = jsonList(data.getAsJsonObject("select").getAsJsonObject("dic_lb").getAsJsonArray("childDictionaries"));
        while (!level.isEmpty()) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject type : level) {
                JsonArray children = type.has("childDictionaries") ? type.getAsJsonArray("childDictionaries") : new JsonArray();
                if (str(type, "bianma").equals(p.get("BIANMA"))) {
                    return ok("", children);
                }
                next.addAll(jsonList(children));
            }
            level = next;
        }
        return ok("", new JsonArray());
    }

    /** The shape TabNearPresenter reads: results[0].weather_data[0]. */
    private JsonElement weather(Map<String, String> p) {
        String location = p.get("location") == null ? "" : p.get("location");
        JsonObject reply = new JsonObject();
        reply.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        for (Map.Entry<String, JsonElement> city : data.getAsJsonObject("weather").entrySet()) {
            // Only a city name at the start of location matches here, while the public weather
            // service also accepts coordinates.
            if (!city.getKey().isEmpty() && location.startsWith(city.getKey())) {
                JsonObject result = new JsonObject();
                result.addProperty("currentCity", city.getKey());
                JsonArray weatherData = new JsonArray();
                // weather_data always holds a single day in this stub, while the public service
                // lists several days.
                weatherData.add(city.getValue());
                result.add("weather_data", weatherData);
                JsonArray results = new JsonArray();
                results.add(result);
                reply.addProperty("error", 0);
                reply.addProperty("status", "success");
                reply.add("results", results);
                return reply;
            }
        }
        reply.addProperty("error", -3);
        reply.addProperty("status", "No result available");
        return reply;
    }

    // ---------------------------------------------------------------- helpers

    private static class TokenException extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }

    /** The user of the access token sent; an unknown token ends the request with tokenStatus false. */
    private JsonObject me(Map<String, String> p) {
        JsonObject u = find(users, "id", tokens.get(p.get("accessToken")));
        if (u == null) {
            throw new TokenException();
        }
        return u;
    }

    private static JsonObject envelope(boolean status, boolean tokenStatus, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("tokenStatus", tokenStatus);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return envelope(true, true, msg, data);
    }

    private static JsonObject ok(String msg, List<JsonObject> data) {
        return ok(msg, toArray(data));
    }

    private static JsonObject fail(String msg) {
        return envelope(false, true, msg, new JsonPrimitive(""));
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /** The page currentPage (from 1) of showCount rows. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> p) {
        int show = num(p.get("showCount"), 30), current = num(p.get("currentPage"), 1);
        return toArray(list.subList(Math.min(list.size(), (current - 1) * show), Math.min(list.size(), current * show)));
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static List<JsonObject> jsonList(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private void load(List<JsonObject> list, String key) {
        list.clear();
        list.addAll(jsonList(data.getAsJsonArray(key)));
    }

    private static List<JsonObject> filter(List<JsonObject> list, String key, String value) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject o : list) {
            if (value != null && value.equals(str(o, key))) {
                result.add(o);
            }
        }
        return result;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        List<JsonObject> found = filter(list, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int num(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private String newId() {
        return "s" + (++seq);
    }

    /** A time the app sends ("yyyy-MM-dd[ HH:mm[:ss]]") as a stored timestamp's text, "yyyy-MM-dd HH:mm:ss.0". */
    private static String timestamp(String time) {
        if (time.isEmpty()) {
            return time;
        }
        return (time.length() >= 19 ? time.substring(0, 19) : time + " 00:00:00".substring(Math.min(9, Math.max(0, time.length() - 10)))) + ".0";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** multipart/form-data: text parts go to p, file parts to files (their file names to p under the part name). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = between(headers, " name=\""), fileName = between(headers, "filename=\"");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.put(name, bytes);
                p.put(name, fileName);
            } else {
                p.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }
}
