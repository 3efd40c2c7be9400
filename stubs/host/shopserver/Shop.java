// Stand-in for the shop server's logic (see ShopServer): the state seeded from stubs/shop-data.json and one
// handler per endpoint the app calls, each answer computed from that state and the request.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Shop {

    /** An error answer: plain text with a non-200 status. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A non-JSON, non-text answer (an image, a page). */
    record Raw(String type, byte[] bytes) {
    }

    static final class Req {
        String method, path, token, body, arg;
        Map<String, String> query = new HashMap<>();
        JsonObject user;

        String q(String key) {
            return query.get(key);
        }

        long qn(String key, long def) {
            String v = query.get(key);
            return v == null || v.isBlank() ? def : num(new JsonPrimitive(v));
        }

        JsonElement json() {
            try {
                return body == null || body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
            } catch (JsonParseException e) {
                throw new Fail(400, "请求数据格式错误");
            }
        }

        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "请求数据格式错误");
            return e.getAsJsonObject();
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    private static final String OK = "{}";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject db;
    final String base;
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    boolean maintenance;
    private int seq = 1000;
    private final Map<String, Handler> routes = new HashMap<>();

    Shop(String seed, String base) {
        this.base = base;
        db = JsonParser.parseString(seed.replace("{server}", base)).getAsJsonObject();
        for (JsonObject p : objs(arr(db, "products"))) {
            long id = num(p.get("prodId"));
            if (!p.has("pic")) p.addProperty("pic", base + "img/prod" + id + ".png");
            if (!p.has("imgs")) p.addProperty("imgs", s(p, "pic") + "," + base + "img/prod" + id + "b.png");
            if (!p.has("tagId")) p.addProperty("tagId", 0);
            for (JsonObject k : objs(arr(p, "skuList"))) {
                if (!k.has("pic")) k.add("pic", p.get("pic"));
                List<String> values = new ArrayList<>();
                for (String pair : s(k, "properties").split(";")) values.add(pair.substring(pair.indexOf(':') + 1));
                k.addProperty("skuName", String.join(" ", values));
            }
        }
        for (JsonObject u : objs(arr(db, "users"))) fillUser(u);
        routes();
    }

    Object serve(Req r) {
        if (maintenance) throw new Fail(405, "系统维护中");
        Handler h = routes.get(r.method + " " + r.path);
        int slash = r.path.lastIndexOf('/');
        if (h == null && slash > 0) {
            h = routes.get(r.method + " " + r.path.substring(0, slash) + "/*");
            r.arg = r.path.substring(slash + 1);
        }
        if (h == null) throw new Fail(404, "接口不存在: " + r.method + " " + r.path);
        r.user = r.token == null ? null : tokens.get(r.token);
        if (r.path.startsWith("p/") && r.user == null) throw new Fail(401, "登录已过期请重新登录");
        return h.handle(r);
    }

    private void routes() {
        // home and catalogue
        routes.put("GET status", r -> OK);
        routes.put("GET store/ver.txt", r -> s(db, "version"));
        routes.put("GET img/*", r -> new Raw("image/png", png(r.arg.hashCode() & 0x7f7f7f | 0x404040)));
        routes.put("GET pay/sand", r -> new Raw("text/html; charset=utf-8",
                ("<html><body><h3>快捷支付</h3><p>" + r.q("orderNumbers") + "</p></body></html>").getBytes(StandardCharsets.UTF_8)));
        routes.put("GET home/hstatus", r -> s(db, "hstatus"));
        routes.put("GET home/indexHome", r -> home());
        routes.put("GET getCategoryList", this::categoryList);
        routes.put("GET shop/notice/info/*", this::notice);
        routes.put("GET shop/notice/getProtocol", r -> need(find(arr(db, "protocols"), "type", r.q("type")), "协议不存在"));
        routes.put("GET shop/notice/noticeList", r -> page(filter(arr(db, "notices"),
                n -> r.q("type") == null || s(n, "type").equals(r.q("type"))), r, 10));
        routes.put("GET shop/notice/topNoticeList", r -> array(filter(arr(db, "notices"), n -> num(n.get("isTop")) == 1)));
        routes.put("GET category/categoryInfo", r -> array(filter(arr(db, "categories"),
                c -> num(c.get("parentId")) == r.qn("parentId", 0))));
        routes.put("GET prod/prodSort", r -> array(filter(arr(db, "categories"),
                c -> num(c.get("parentId")) == r.qn("categoryId", -1))));
        routes.put("GET prod/pageProd", r -> page(cards(p -> r.q("categoryId") == null
                || inCategory(p, r.qn("categoryId", 0))), r, 10));
        routes.put("GET prod/prodListByTagId", r -> page(cards(p -> hasTag(p, r.qn("tagId", 0))), r, 10));
        routes.put("GET prod/tag/prodTagList", r -> db.get("tags"));
        routes.put("GET indexImgs", r -> db.get("indexImgs"));
        routes.put("GET prod/prodInfo", this::prodInfo);
        routes.put("GET search/hotSearchByShopId", r -> {
            List<JsonObject> hot = objs(arr(db, "hotSearch"));
            return array(hot.subList(0, (int) Math.min(hot.size(), r.qn("number", hot.size()))));
        });
        routes.put("GET search/searchProdPage", this::search);
        routes.put("GET homeShopDetail", r -> need(find(arr(db, "shopPages"), "detailId", r.q("detailId")), "店铺不存在"));
        routes.put("GET homeShopDetailList", r -> {
            JsonObject shop = need(find(arr(db, "shopPages"), "detailId", r.q("detailId")), "店铺不存在");
            Set<Long> ids = longs(arr(shop, "prodIds"));
            return page(cards(p -> ids.contains(num(p.get("prodId")))
                    && (r.q("categoryId") == null || inCategory(p, r.qn("categoryId", 0)))), r, 10);
        });
        routes.put("GET newProdHistory/getHistoryList", r -> {
            JsonArray out = new JsonArray();
            if (r.qn("page", 1) != 1) return out;
            for (JsonObject h : objs(arr(db, "history"))) {
                JsonObject c = h.deepCopy();
                c.add("zkyxNewProdHistoryEntityList", briefs(arr(c, "prodIds")));
                c.remove("prodIds");
                out.add(c);
            }
            return out;
        });
        routes.put("GET canvas/getCanvas", r -> {
            JsonObject c = new JsonObject();
            c.addProperty("json", arr(db, "canvas").toString());
            return c;
        });
        routes.put("GET authoriz/getAuthorizationSite", r -> db.get("authorizationSite"));
        routes.put("GET home/getShopConfig", r -> db.get("shopConfig"));
        routes.put("GET delivery/check", r -> need(find(arr(db, "logistics"), "orderNumber", r.q("orderNumber")), "暂无物流信息"));

        // account
        routes.put("GET user/getVerifCode", this::sendCode);
        routes.put("POST login", r -> {
            JsonObject b = r.obj();
            JsonObject u = userByMobile(s(b, "userName"));
            if (u == null || s(b, "passWord") == null || !s(b, "passWord").equals(s(u, "password")))
                throw new Fail(400, "账号或密码错误");
            return accessToken(u);
        });
        routes.put("POST loginSms", r -> {
            JsonObject b = r.obj();
            checkCode(s(b, "phone"), s(b, "verifCodeObj"));
            return accessToken(need(userByMobile(s(b, "phone")), "该手机号未注册"));
        });
        routes.put("POST user/register", this::register);
        routes.put("PUT user/updatePwd", r -> {
            JsonObject b = r.obj();
            checkCode(s(b, "mobile"), s(b, "verifCode"));
            JsonObject u = need(userByMobile(s(b, "mobile")), "该手机号未注册");
            if (s(b, "passWord") == null || s(b, "passWord").isEmpty()) throw new Fail(400, "请输入密码");
            u.add("password", b.get("passWord"));
            return OK;
        });
        routes.put("GET user/getPhoneCode", r -> db.get("phoneCodes"));
        routes.put("GET p/user/userInfo", r -> r.user.get("info"));
        routes.put("PUT p/user/setUserInfo", r -> {
            JsonObject b = r.obj();
            JsonObject info = r.user.getAsJsonObject("info");
            if (b.has("nickName")) info.add("nickName", b.get("nickName"));
            if (b.has("avatarUrl")) info.add("pic", b.get("avatarUrl"));
            return OK;
        });
        routes.put("POST p/user/delUserInfo", r -> {
            arr(db, "users").remove(r.user);
            tokens.values().removeIf(u -> u == r.user);
            return OK;
        });
        routes.put("GET p/user/getHeadSculpture", r -> db.get("headPictures"));
        routes.put("GET p/user/getShareData", r -> db.get("shareData"));

        // cart and favourites
        routes.put("POST p/shopCart/info", this::cartInfo);
        routes.put("POST p/shopCart/changeItem", this::changeItem);
        routes.put("DELETE p/shopCart/deleteItem", r -> {
            Set<Long> ids = longs(r.json().getAsJsonArray());
            removeIf(arr(r.user, "cart"), l -> ids.contains(num(l.getAsJsonObject().get("basketId"))));
            return OK;
        });
        routes.put("POST p/shopCart/totalPay", this::totalPay);
        routes.put("GET p/shopCart/prodCount", r -> {
            long n = 0;
            for (JsonObject l : objs(arr(r.user, "cart"))) n += num(l.get("prodCount"));
            return String.valueOf(n);
        });
        routes.put("GET p/user/collection/isCollection", r ->
                String.valueOf(longs(arr(r.user, "collections")).contains(r.qn("prodId", 0))));
        routes.put("POST p/user/collection/addOrCancel", r -> {
            long id = num(new JsonPrimitive(r.body.replace("\"", "").trim()));
            need(prod(id), "商品不存在");
            JsonArray c = arr(r.user, "collections");
            if (!removeIf(c, e -> num(e) == id)) c.add(id);
            return OK;
        });
        routes.put("GET p/user/collection/prods", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : arr(r.user, "collections")) if (prod(num(id)) != null) out.add(0, card(prod(num(id))));
            return page(out, r, 10);
        });
        routes.put("POST p/user/collection/cancelCollection", r -> {
            Set<Long> ids = new HashSet<>();
            for (String id : String.valueOf(r.q("prodId")).split(",")) if (!id.isBlank()) ids.add(Long.parseLong(id.trim()));
            removeIf(arr(r.user, "collections"), e -> ids.contains(num(e)));
            return OK;
        });

        // orders and pay
        routes.put("POST p/order/confirm", this::confirm);
        routes.put("POST p/order/submit", this::submit);
        routes.put("POST p/order/payApp", r -> {
            List<JsonObject> os = unpaid(r.user, s(r.obj(), "orderNumbers"));
            JsonObject p = new JsonObject();
            p.addProperty("partnerId", "1900000109");
            // The prepay id is made from the order number and the sign field is a fixed text, so
            // no payment is actually created. The real WeChat app checks the sign against the
            // merchant key and would refuse this request, unlike this stub, which returns it as if
            // it were valid.
            p.addProperty("prepayId", "wx" + s(os.get(0), "orderNumber"));
            p.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            p.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("packageValue", "Sign=WXPay");
            p.addProperty("sign", "stand-in");
            return p;
        });
        routes.put("POST p/order/alipay", r -> {
            String numbers = s(r.obj(), "orderNumbers");
            // The order string carries a fixed app id and a fixed sign and is never signed with a
            // key. Real Alipay verifies the signature and would reject this string, unlike this
            // stub, which hands it back as a payable order.
            return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + URLEncoder.encode("{\"out_trade_no\":\"" + numbers + "\",\"total_amount\":\""
                    + sum(unpaid(r.user, numbers)).toPlainString() + "\"}", StandardCharsets.UTF_8) + "&sign=stand-in";
        });
        routes.put("POST p/order/sandFastPay", r -> {
            String numbers = s(r.obj(), "orderNumbers");
            unpaid(r.user, numbers);
            // The returned link points back at this server's own pay/sand page, which only echoes
            // the order numbers and takes no payment, so paying through it never changes an
            // order's status.
            return base + "pay/sand?orderNumbers=" + URLEncoder.encode(numbers, StandardCharsets.UTF_8);
        });
        routes.put("POST p/order/normalPay", this::normalPay);
        routes.put("GET p/myOrder/myOrder", r -> page(filter(arr(r.user, "orders"),
                o -> r.q("status") == null || "0".equals(r.q("status")) || s(o, "status").equals(r.q("status"))), r, 10));
        routes.put("GET p/myOrder/orderDetail", r -> order(r.user, r.q("orderNumber")));
        routes.put("PUT p/myOrder/cancel/*", r -> {
            JsonObject o = move(r.user, r.arg, 1, 6, "该订单不能取消");
            for (JsonObject it : objs(arr(o, "orderItemDtos"))) {
                JsonObject k = sku(prod(num(it.get("prodId"))), num(it.get("skuId")));
                if (k != null) k.addProperty("stocks", num(k.get("stocks")) + num(it.get("prodCount")));
            }
            return OK;
        });
        routes.put("PUT p/myOrder/receipt/*", r -> {
            move(r.user, r.arg, 3, 5, "该订单不能确认收货");
            return OK;
        });
        routes.put("DELETE p/myOrder/*", r -> {
            JsonObject o = order(r.user, r.arg);
            long st = num(o.get("status"));
            if (st != 5 && st != 6) throw new Fail(400, "该订单不能删除");
            arr(r.user, "orders").remove(o);
            return OK;
        });
        routes.put("GET p/myOrder/orderCount", r -> {
            int[] n = new int[9];
            for (JsonObject o : objs(arr(r.user, "orders"))) n[(int) num(o.get("status"))]++;
            JsonObject c = new JsonObject();
            c.addProperty("allCount", arr(r.user, "orders").size());
            String[] names = {null, "unPay", "payed", "consignment", "confirm", "success", "close", "refunding", "refundSuccess"};
            for (int i = 1; i < names.length; i++) c.addProperty(names[i], n[i]);
            return c;
        });

        // addresses
        routes.put("GET p/address/list", r -> arr(r.user, "addresses"));
        routes.put("POST p/address/addAddr", r -> {
            JsonObject a = address(new JsonObject(), r.obj());
            a.addProperty("addrId", ++seq);
            a.addProperty("commonAddr", arr(r.user, "addresses").size() == 0 ? 1 : 0);
            arr(r.user, "addresses").add(a);
            return OK;
        });
        routes.put("PUT p/address/updateAddr", r -> {
            JsonObject b = r.obj();
            address(need(find(arr(r.user, "addresses"), "addrId", s(b, "addrId")), "地址不存在"), b);
            return OK;
        });
        routes.put("DELETE p/address/deleteAddr/*", r -> {
            JsonArray list = arr(r.user, "addresses");
            JsonObject a = need(find(list, "addrId", r.arg), "地址不存在");
            list.remove(a);
            if (num(a.get("commonAddr")) == 1 && list.size() > 0) list.get(0).getAsJsonObject().addProperty("commonAddr", 1);
            return OK;
        });
        routes.put("PUT p/address/defaultAddr/*", r -> {
            JsonObject a = need(find(arr(r.user, "addresses"), "addrId", r.arg), "地址不存在");
            for (JsonObject o : objs(arr(r.user, "addresses"))) o.addProperty("commonAddr", o == a ? 1 : 0);
            return OK;
        });

        // distribution, withdraw, contribution
        routes.put("GET p/user/withdraw/loadtxinfo", r -> formFee());
        routes.put("GET p/user/withdrawBalance/loadtxinfo", r -> formFee());
        routes.put("POST p/user/withdraw/tx", r -> {
            JsonObject b = r.obj();
            JsonObject info = r.user.getAsJsonObject("info");
            BigDecimal amount = take(b, "withdrawAmount", info, "rewardAmount", true);
            JsonObject row = row("withdrawAmount", amount);
            row.addProperty("withdrawStatus", 0);
            row.addProperty("auditRemark", "");
            row.add("realname", b.get("realname"));
            row.add("bankName", b.get("bankName"));
            prepend(r.user, "withdraws", row);
            return OK;
        });
        routes.put("POST p/user/withdrawBalance/tx", r -> {
            JsonObject b = r.obj();
            // exchangeOpen 2 closes this exchange of the voucher balance (the centre's "cash" button)
            if (num(r.user.getAsJsonObject("contribute").get("exchangeOpen")) == 2) throw new Fail(400, "暂未开放！");
            BigDecimal amount = take(b, "withdrawAmount", r.user.getAsJsonObject("contribute"), "balanceMoney", false);
            JsonObject row = row("withdrawAmount", amount);
            row.addProperty("platformFee", amount.multiply(dec(db.get("formFee"))));
            row.addProperty("withdrawStatus", 0);
            prepend(r.user, "balanceWithdraws", row);
            return OK;
        });
        routes.put("GET p/user/withdraw/getWithdrawPage", r -> page(objs(arr(r.user, "withdraws")), r, 10));
        routes.put("GET p/user/withdrawBalance/getWithdrawPage", r -> page(objs(arr(r.user, "balanceWithdraws")), r, 10));
        routes.put("GET p/user/record/getRrecordPage", r -> page(objs(arr(r.user, "records")), r, 10));
        routes.put("GET p/user/record/getPointFlowPage", r -> page(objs(arr(r.user, "pointFlows")), r, 10));
        routes.put("GET p/user/bonus/getOrderPage", r -> page(objs(arr(r.user, "orderPage")), r, 10));
        routes.put("GET p/user/bonus/getSettlementPage", r -> page(filter(arr(r.user, "settlements"),
                o -> r.q("type") == null || s(o, "type").equals(r.q("type"))), r, 10));
        routes.put("GET p/user/exchange/getExchangePage", r -> page(objs(arr(r.user, "exchanges")), r, 10));
        routes.put("GET p/user/bonus/getContributeInfo", r -> {
            JsonObject c = r.user.getAsJsonObject("contribute").deepCopy();
            c.addProperty("price", dec(db.get("contributePrice")).toPlainString());
            return c;
        });
        routes.put("GET p/user/bonus/getChartData", r -> chart(r));
        routes.put("GET p/user/bonus/getChartValueData", r -> chart(r));
        routes.put("GET p/user/exchange/getContributePrice", r -> dec(db.get("contributePrice")).toPlainString());
        routes.put("POST p/user/exchange/addExchangeInfo", r -> {
            JsonObject b = r.obj();
            JsonObject c = r.user.getAsJsonObject("contribute");
            BigDecimal count = take(b, "exchangeNum", c, "contributeAmount", false);
            BigDecimal money = count.multiply(dec(db.get("contributePrice")));
            c.addProperty("balanceMoney", dec(c.get("balanceMoney")).add(money).toPlainString());
            JsonObject row = row("contributeAmount", count);
            row.add("price", db.get("contributePrice"));
            row.addProperty("money", money);
            prepend(r.user, "exchanges", row);
            return OK;
        });
    }

    // ---- catalogue

    private JsonArray home() {
        JsonArray home = arr(db, "home").deepCopy();
        for (JsonObject section : objs(home))
            for (JsonObject e : objs(arr(section, "homeDetailDtoList")))
                if (e.has("relatedProdIds")) e.add("homeDetailRelatedDtoList", briefs(e.getAsJsonArray("relatedProdIds")));
        return home;
    }

    private Object categoryList(Req r) {
        JsonObject entry = null;
        for (JsonObject section : objs(arr(db, "home")))
            if (entry == null) entry = find(arr(section, "homeDetailDtoList"), "id", r.q("detailId"));
        JsonObject e = need(entry, "分类不存在");
        long type = num(e.get("type")), other = num(e.get("otherId"));
        JsonObject page = page(cards(p -> type == 5 ? inCategory(p, other) : type == 6 || type == 7 ? hasTag(p, other)
                : type != 1 || num(p.get("prodId")) == other), r, 10);
        if (e.has("bannerList") && r.qn("current", 1) == 1) {
            JsonObject banner = new JsonObject();
            banner.addProperty("prodId", -1);
            banner.add("bannerList", e.get("bannerList"));
            JsonArray records = new JsonArray();
            records.add(banner);
            records.addAll(page.getAsJsonArray("records"));
            page.add("records", records);
        }
        return page;
    }

    private Object notice(Req r) {
        JsonObject n = need(find(arr(db, "notices"), "id", r.arg), "公告不存在");
        n.addProperty("browseNum", num(n.get("browseNum")) + 1);
        return n;
    }

    private Object prodInfo(Req r) {
        JsonObject p = need(prod(r.qn("prodId", 0)), "商品不存在或已下架").deepCopy();
        p.addProperty("soldNumBase", String.valueOf(num(p.get("soldNum"))));
        return p;
    }

    private Object search(Req r) {
        String name = r.q("prodName") == null ? "" : r.q("prodName").trim().toLowerCase();
        List<JsonObject> list = cards(p -> s(p, "prodName").toLowerCase().contains(name));
        long sort = r.qn("sort", 0);
        if (sort == 1) list.sort(Comparator.comparing((JsonObject p) -> Long.parseLong(s(p, "soldNumBase"))).reversed());
        if (sort == 2) {
            Comparator<JsonObject> byPrice = Comparator.comparing(p -> dec(p.get("price")));
            list.sort(r.qn("orderBy", 0) == 1 ? byPrice.reversed() : byPrice);
        }
        return page(list, r, 10);
    }

    private JsonObject card(JsonObject p) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"prodId", "prodName", "brief", "price", "oriPrice", "pic", "tagId", "categoryId", "shopId"})
            c.add(k, p.get(k));
        c.addProperty("soldNumBase", String.valueOf(num(p.get("soldNum"))));
        c.addProperty("isLive", 0);
        c.add("liveBroadcastDtoList", new JsonArray());
        return c;
    }

    private List<JsonObject> cards(Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : filter(arr(db, "products"), which)) out.add(card(p));
        return out;
    }

    private JsonArray briefs(JsonArray prodIds) {
        JsonArray out = new JsonArray();
        for (long id : longs(prodIds)) {
            JsonObject p = prod(id), b = new JsonObject();
            if (p == null) continue;
            for (String k : new String[]{"prodId", "prodName", "price", "pic"}) b.add(k, p.get(k));
            out.add(b);
        }
        return out;
    }

    private JsonObject prod(long id) {
        return find(arr(db, "products"), "prodId", String.valueOf(id));
    }

    private static JsonObject sku(JsonObject p, long skuId) {
        return p == null ? null : find(arr(p, "skuList"), "skuId", String.valueOf(skuId));
    }

    private boolean inCategory(JsonObject p, long category) {
        JsonObject c = find(arr(db, "categories"), "categoryId", s(p, "categoryId"));
        return num(p.get("categoryId")) == category || c != null && num(c.get("parentId")) == category;
    }

    private static boolean hasTag(JsonObject p, long tag) {
        return num(p.get("tagId")) == tag || p.has("tags") && longs(p.getAsJsonArray("tags")).contains(tag);
    }

    // ---- account

    private Object sendCode(Req r) {
        String phone = r.q("phone");
        if (phone == null || phone.isBlank()) throw new Fail(400, "请输入手机号");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(phone, code);
        // The code is only printed to the server's console and kept in memory; no text message
        // reaches the phone.
        System.out.println("[shop-server] SMS code for " + phone + ": " + code);
        return OK;
    }

    private void checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
    }

    private Object register(Req r) {
        JsonObject b = r.obj();
        String mobile = s(b, "mobile");
        checkCode(mobile, s(b, "verifCode"));
        if (userByMobile(mobile) != null) throw new Fail(400, "该手机号已注册");
        if (s(b, "passWord") == null || s(b, "passWord").isEmpty()) throw new Fail(400, "请输入密码");
        JsonObject u = db.getAsJsonObject("newUser").deepCopy();
        u.add("password", b.get("passWord"));
        JsonObject info = u.getAsJsonObject("info");
        info.addProperty("userId", String.valueOf(++seq));
        info.addProperty("userMobile", mobile);
        info.addProperty("inviteCode", "CC" + seq);
        fillUser(u);
        arr(db, "users").add(u);
        return OK;
    }

    JsonObject userByMobile(String mobile) {
        return mobile == null ? null : objs(arr(db, "users")).stream()
                .filter(u -> mobile.equals(s(u.getAsJsonObject("info"), "userMobile"))).findFirst().orElse(null);
    }

    String token(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return token;
    }

    private JsonObject accessToken(JsonObject user) {
        JsonObject t = new JsonObject();
        t.addProperty("accessToken", token(user));
        return t;
    }

    private void fillUser(JsonObject u) {
        for (String k : new String[]{"cart", "collections", "addresses", "orders", "withdraws", "balanceWithdraws", "exchanges",
                "records", "settlements", "orderPage", "pointFlows"}) arr(u, k);
        JsonArray orders = new JsonArray();
        for (JsonObject seed : objs(arr(u, "orders"))) {
            JsonObject o = makeOrder(s(seed, "orderNumber"), objs(arr(seed, "items")), defaultAddress(u), seed.get("remarks"));
            for (String k : new String[]{"status", "createTime", "payType", "dvyType"}) if (seed.has(k)) o.add(k, seed.get(k));
            long st = num(o.get("status"));
            if (st >= 2 && st <= 5) o.addProperty("payNo", "P" + s(o, "orderNumber"));
            orders.add(o);
        }
        u.add("orders", orders);
    }

    // ---- cart

    /** A cart line, confirm line or order line completed from its product and sku. */
    private JsonObject item(JsonObject ref) {
        JsonObject p = prod(num(ref.get("prodId"))), k = sku(p, num(ref.get("skuId")));
        if (k == null) throw new Fail(400, "商品不存在");
        JsonObject it = ref.deepCopy();
        for (String key : new String[]{"prodId", "shopId", "tagId", "prodName"}) it.add(key, p.get(key));
        for (String key : new String[]{"skuId", "skuName", "price", "pic"}) it.add(key, k.get(key));
        it.addProperty("prodCount", num(ref.get("prodCount")));
        return it;
    }

    private Object cartInfo(Req r) {
        Map<Long, JsonArray> byShop = new LinkedHashMap<>();
        for (JsonObject line : objs(arr(r.user, "cart"))) {
            JsonObject it = item(line);
            byShop.computeIfAbsent(num(it.get("shopId")), id -> new JsonArray()).add(it);
        }
        JsonArray out = new JsonArray();
        byShop.forEach((shopId, items) -> out.add(shopGroup(shopId, items)));
        return out;
    }

    private JsonObject shopGroup(long shopId, JsonArray items) {
        JsonObject g = new JsonObject(), discount = new JsonObject();
        g.addProperty("shopId", shopId);
        g.add("shopName", need(find(arr(db, "shops"), "shopId", String.valueOf(shopId)), "店铺不存在").get("shopName"));
        discount.add("shopCartItems", items);
        JsonArray discounts = new JsonArray();
        discounts.add(discount);
        g.add("shopCartItemDiscounts", discounts);
        return g;
    }

    private Object changeItem(Req r) {
        JsonObject b = r.obj();
        long basketId = num(b.get("basketId")), prodId = num(b.get("prodId")), skuId = num(b.get("skuId"));
        long delta = num(b.get("count"));
        JsonObject k = sku(prod(prodId), skuId);
        if (k == null) throw new Fail(400, "商品不存在");
        JsonArray cart = arr(r.user, "cart");
        JsonObject line = null;
        for (JsonObject l : objs(cart))
            if (basketId != 0 ? num(l.get("basketId")) == basketId
                    : num(l.get("prodId")) == prodId && num(l.get("skuId")) == skuId) line = l;
        long count = (line == null ? 0 : num(line.get("prodCount"))) + delta;
        if (delta > 0 && count > num(k.get("stocks"))) throw new Fail(400, "库存不足");
        if (line == null) {
            if (count <= 0) throw new Fail(400, "购物车中没有该商品");
            line = new JsonObject();
            line.addProperty("basketId", ++seq);
            line.addProperty("prodId", prodId);
            line.addProperty("skuId", skuId);
            cart.add(line);
        }
        if (count <= 0) cart.remove(line);
        else line.addProperty("prodCount", count);
        return OK;
    }

    private Object totalPay(Req r) {
        Set<Long> ids = longs(r.json().getAsJsonArray());
        BigDecimal total = BigDecimal.ZERO;
        long count = 0;
        for (JsonObject line : objs(arr(r.user, "cart"))) {
            if (!ids.contains(num(line.get("basketId")))) continue;
            JsonObject it = item(line);
            total = total.add(dec(it.get("price")).multiply(BigDecimal.valueOf(num(it.get("prodCount")))));
            count += num(it.get("prodCount"));
        }
        JsonObject t = new JsonObject();
        t.addProperty("totalMoney", total.toPlainString());
        t.addProperty("finalMoney", total.toPlainString());
        t.addProperty("subtractMoney", "0");
        t.addProperty("count", count);
        return t;
    }

    // ---- orders

    private Object confirm(Req r) {
        JsonObject b = r.obj();
        JsonArray items = new JsonArray();
        if (b.has("basketIds") && b.get("basketIds").isJsonArray() && b.getAsJsonArray("basketIds").size() > 0) {
            Set<Long> ids = longs(b.getAsJsonArray("basketIds"));
            for (JsonObject line : objs(arr(r.user, "cart"))) if (ids.contains(num(line.get("basketId")))) items.add(line.deepCopy());
            if (items.size() == 0) throw new Fail(400, "购物车商品已失效");
        } else if (b.has("orderItem") && b.get("orderItem").isJsonObject()) {
            items.add(b.getAsJsonObject("orderItem").deepCopy());
        } else {
            throw new Fail(400, "请选择商品");
        }
        Map<Long, JsonArray> byShop = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        long count = 0;
        for (JsonObject ref : objs(items)) {
            JsonObject it = item(ref);
            if (num(it.get("prodCount")) <= 0) throw new Fail(400, "请选择购买数量");
            if (num(it.get("prodCount")) > num(sku(prod(num(it.get("prodId"))), num(it.get("skuId"))).get("stocks")))
                throw new Fail(400, it.get("prodName").getAsString() + " 库存不足");
            byShop.computeIfAbsent(num(it.get("shopId")), id -> new JsonArray()).add(it);
            total = total.add(dec(it.get("price")).multiply(BigDecimal.valueOf(num(it.get("prodCount")))));
            count += num(it.get("prodCount"));
        }
        JsonObject pending = new JsonObject();
        pending.add("items", items);
        pending.addProperty("addrId", num(b.get("addrId")));
        r.user.add("confirm", pending);

        JsonObject c = new JsonObject();
        JsonArray orders = new JsonArray();
        byShop.forEach((shopId, list) -> {
            JsonObject g = shopGroup(shopId, list);
            g.addProperty("transfee", 0);
            g.addProperty("couponReduce", 0);
            orders.add(g);
        });
        c.add("shopCartOrders", orders);
        JsonObject addr = address(r.user, num(b.get("addrId")));
        if (addr != null) c.add("userAddr", addr);
        c.addProperty("totalCount", count);
        c.addProperty("total", total.toPlainString());
        c.addProperty("actualTotal", total.toPlainString());
        return c;
    }

    private Object submit(Req r) {
        JsonObject b = r.obj(), pending = r.user.getAsJsonObject("confirm");
        if (pending == null) throw new Fail(400, "请先确认订单");
        JsonObject addr = address(r.user, num(pending.get("addrId")));
        if (addr == null) throw new Fail(400, "请先添加收货地址");
        Map<Long, JsonElement> remarks = new HashMap<>();
        if (b.has("orderShopParam"))
            for (JsonObject p : objs(b.getAsJsonArray("orderShopParam"))) remarks.put(num(p.get("shopId")), p.get("remarks"));
        Map<Long, List<JsonObject>> byShop = new LinkedHashMap<>();
        for (JsonObject ref : objs(pending.getAsJsonArray("items"))) {
            JsonObject it = item(ref), k = sku(prod(num(it.get("prodId"))), num(it.get("skuId")));
            if (num(it.get("prodCount")) > num(k.get("stocks"))) throw new Fail(400, it.get("prodName").getAsString() + " 库存不足");
            byShop.computeIfAbsent(num(it.get("shopId")), id -> new ArrayList<>()).add(ref);
        }
        List<String> numbers = new ArrayList<>();
        byShop.forEach((shopId, refs) -> {
            String number = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", ++seq);
            prepend(r.user, "orders", makeOrder(number, refs, addr, remarks.get(shopId)));
            numbers.add(number);
            for (JsonObject ref : refs) {
                JsonObject k = sku(prod(num(ref.get("prodId"))), num(ref.get("skuId")));
                k.addProperty("stocks", num(k.get("stocks")) - num(ref.get("prodCount")));
            }
        });
        Set<Long> ordered = new HashSet<>();
        for (JsonObject ref : objs(pending.getAsJsonArray("items"))) if (ref.has("basketId")) ordered.add(num(ref.get("basketId")));
        removeIf(arr(r.user, "cart"), l -> ordered.contains(num(l.getAsJsonObject().get("basketId"))));
        r.user.remove("confirm");
        JsonObject out = new JsonObject();
        out.addProperty("orderNumbers", String.join(",", numbers));
        return out;
    }

    private JsonObject makeOrder(String number, List<JsonObject> refs, JsonObject addr, JsonElement remarks) {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject ref : refs) {
            JsonObject it = item(ref);
            it.remove("basketId");
            items.add(it);
            total = total.add(dec(it.get("price")).multiply(BigDecimal.valueOf(num(it.get("prodCount")))));
        }
        o.addProperty("orderNumber", number);
        o.addProperty("status", 1);
        o.addProperty("createTime", LocalDateTime.now().format(TIME));
        o.addProperty("payType", 0);
        o.addProperty("payNo", "");
        o.addProperty("dvyType", "express");
        o.add("shopId", items.get(0).getAsJsonObject().get("shopId"));
        o.add("orderItemDtos", items);
        o.addProperty("total", total);
        o.addProperty("transfee", 0);
        o.addProperty("discountMoney", 0);
        o.addProperty("actualTotal", total);
        o.addProperty("remarks", remarks == null || remarks.isJsonNull() ? "" : remarks.getAsString());
        if (addr != null) o.add("userAddrDto", addr.deepCopy());
        return o;
    }

    private JsonObject order(JsonObject user, String number) {
        return need(find(arr(user, "orders"), "orderNumber", number), "订单不存在");
    }

    private JsonObject move(JsonObject user, String number, long from, long to, String refusal) {
        JsonObject o = order(user, number);
        if (num(o.get("status")) != from) throw new Fail(400, refusal);
        o.addProperty("status", to);
        return o;
    }

    private List<JsonObject> unpaid(JsonObject user, String numbers) {
        List<JsonObject> out = new ArrayList<>();
        for (String n : String.valueOf(numbers).split(",")) {
            if (n.isBlank()) continue;
            JsonObject o = order(user, n.trim());
            if (num(o.get("status")) != 1) throw new Fail(400, "订单已支付或已取消");
            out.add(o);
        }
        if (out.isEmpty()) throw new Fail(400, "订单不存在");
        return out;
    }

    private static BigDecimal sum(List<JsonObject> orders) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) total = total.add(dec(o.get("actualTotal")));
        return total;
    }

    private Object normalPay(Req r) {
        JsonObject b = r.obj();
        long payType = num(b.get("payType"));
        List<JsonObject> orders = unpaid(r.user, s(b, "orderNumbers"));
        BigDecimal total = sum(orders);
        if (payType == 3) {
            BigDecimal points = dec(r.user.get("points"));
            if (points.compareTo(total) < 0) throw new Fail(400, "积分不足");
            r.user.addProperty("points", points.subtract(total));
            JsonObject row = row("amount", total);
            row.addProperty("flowType", 0);
            row.addProperty("amountSource", 2);
            prepend(r.user, "pointFlows", row);
        } else if (payType == 4) {
            JsonObject c = r.user.getAsJsonObject("contribute");
            BigDecimal balance = dec(c.get("balanceMoney"));
            if (balance.compareTo(total) < 0) throw new Fail(400, "行动券余额不足");
            c.addProperty("balanceMoney", balance.subtract(total).toPlainString());
        } else {
            throw new Fail(400, "不支持的支付方式");
        }
        for (JsonObject o : orders) {
            o.addProperty("status", 2);
            o.addProperty("payType", payType);
            o.addProperty("payNo", "P" + s(o, "orderNumber"));
        }
        return OK;
    }

    // ---- addresses

    private static JsonObject address(JsonObject a, JsonObject b) {
        for (String k : new String[]{"receiver", "mobile", "province", "city", "area", "addr"}) {
            if (s(b, k) == null || s(b, k).isBlank()) throw new Fail(400, "请填写完整的收货信息");
            a.add(k, b.get(k));
        }
        for (String k : new String[]{"provinceId", "cityId", "areaId"}) a.addProperty(k, num(b.get(k)));
        return a;
    }

    /** The address with that id, or the default one for id 0; null when there is none. */
    private static JsonObject address(JsonObject user, long addrId) {
        return addrId == 0 ? defaultAddress(user) : find(arr(user, "addresses"), "addrId", String.valueOf(addrId));
    }

    private static JsonObject defaultAddress(JsonObject user) {
        return find(arr(user, "addresses"), "commonAddr", "1");
    }

    // ---- distribution

    private JsonObject formFee() {
        JsonObject f = new JsonObject();
        f.add("formFee", db.get("formFee"));
        return f;
    }

    /** Checks the SMS code and takes the requested positive amount from a balance that must cover it. */
    private BigDecimal take(JsonObject b, String key, JsonObject owner, String balanceKey, boolean asNumber) {
        checkCode(s(b, "phone"), s(b, "verifCode"));
        BigDecimal amount, balance = dec(owner.get(balanceKey));
        try {
            amount = new BigDecimal(s(b, key).trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "请输入正确的数量");
        }
        if (amount.signum() <= 0) throw new Fail(400, "请输入正确的数量");
        if (amount.compareTo(balance) > 0) throw new Fail(400, "余额不足");
        if (asNumber) owner.addProperty(balanceKey, balance.subtract(amount));
        else owner.addProperty(balanceKey, balance.subtract(amount).toPlainString());
        return amount;
    }

    private static JsonObject row(String amountKey, BigDecimal amount) {
        JsonObject row = new JsonObject();
        row.addProperty(amountKey, amount);
        row.addProperty("createTime", LocalDateTime.now().format(TIME));
        return row;
    }

    private JsonArray chart(Req r) {
        JsonObject chart = db.getAsJsonObject("chart");
        JsonArray a = chart.getAsJsonArray(String.valueOf(r.qn("type", 1)));
        return a == null ? new JsonArray() : a;
    }

    // ---- JSON helpers

    static long num(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        String v = e.getAsString().trim();
        try {
            return v.isEmpty() ? 0 : v.contains(".") ? new BigDecimal(v).longValue() : Long.parseLong(v);
        } catch (NumberFormatException x) {
            throw new Fail(400, "参数错误: " + v);
        }
    }

    static BigDecimal dec(JsonElement e) {
        return e == null || e.isJsonNull() ? BigDecimal.ZERO : new BigDecimal(e.getAsString().trim());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static List<JsonObject> filter(JsonArray a, Predicate<JsonObject> which) {
        List<JsonObject> out = objs(a);
        out.removeIf(which.negate());
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static Set<Long> longs(JsonArray a) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement e : a) out.add(num(e));
        return out;
    }

    static boolean removeIf(JsonArray a, Predicate<JsonElement> which) {
        boolean removed = false;
        for (Iterator<JsonElement> it = a.iterator(); it.hasNext(); )
            if (which.test(it.next())) {
                it.remove();
                removed = true;
            }
        return removed;
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonObject o : objs(a)) if (value != null && value.equals(s(o, key))) return o;
        return null;
    }

    static <T> T need(T found, String message) {
        if (found == null) throw new Fail(400, message);
        return found;
    }

    static void prepend(JsonObject owner, String key, JsonObject row) {
        JsonArray a = new JsonArray();
        a.add(row);
        a.addAll(arr(owner, key));
        owner.add(key, a);
    }

    /** A solid-colour PNG: the pictures the data names. */
    static byte[] png(int rgb) {
        int w = 48, h = 48, line = 1 + w * 3;
        byte[] raw = new byte[h * line];
        for (int i = 0; i < raw.length; i++) if (i % line > 0) raw[i] = (byte) (rgb >> (16 - 8 * ((i % line - 1) % 3)));
        ByteArrayOutputStream out = new ByteArrayOutputStream(), idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static JsonObject page(List<JsonObject> all, Req r, int defaultSize) {
        int size = (int) Math.max(1, r.qn("size", defaultSize)), current = (int) Math.max(1, r.qn("current", 1));
        JsonArray records = new JsonArray();
        for (long i = (long) (current - 1) * size; i < Math.min(all.size(), (long) current * size); i++) records.add(all.get((int) i));
        JsonObject p = new JsonObject();
        p.add("records", records);
        p.addProperty("total", all.size());
        p.addProperty("size", size);
        p.addProperty("current", current);
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }
}
