/*
 * Stand-in for the account part of the worker app's backend: SMS codes, register, the two logins,
 * password reset, account deletion, user/info and every call that changes the user (profile,
 * switches, pay password, service areas and categories, certificates, real-name data, bound
 * Alipay/WeChat accounts).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static String code6() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    static void register(Api api) {
        api.post("sms/send", c -> {
            String phone = c.p("mobile");
            if (!phone.matches("1\\d{10}")) {
                throw new Api.Fail("请输入合法的手机号！");
            }
            String code = code6();
            c.state.smsCodes.put(phone, code);
            // This stub prints the code to the console and sends nothing to the phone, where a
            // real SMS send would deliver a text message.
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return true;
        });
        api.post("worker/reg", c -> {
            String tel = c.p("tel");
            if (c.state.users.containsKey(tel)) {
                throw new Api.Fail("该手机号已注册");
            }
            c.useSmsCode(tel, c.p("code"));
            if (c.p("password").isEmpty()) {
                throw new Api.Fail("请输入密码");
            }
            State.User u = new State.User();
            u.id = c.state.newId();
            u.tel = tel;
            u.name = "师傅" + tel.substring(tel.length() - 4);
            u.password = c.p("password");
            u.createTime = State.now();
            c.state.users.put(tel, u);
            List<State.Msg> copies = new ArrayList<>();
            for (State.Msg m : c.state.messages) {
                if (m.userId == 0) {
                    State.Msg copy = Api.GSON.fromJson(Api.GSON.toJson(m), State.Msg.class);
                    copy.id = c.state.newId();
                    copy.userId = u.id;
                    copy.createTime = u.createTime;
                    copies.add(copy);
                }
            }
            c.state.messages.addAll(copies);
            return login(c.state, u);
        });
        api.post("worker/code_login", c -> {
            State.User u = existing(c, c.p("tel"));
            c.useSmsCode(u.tel, c.p("code"));
            return login(c.state, u);
        });
        api.post("worker/phone_login", c -> {
            State.User u = existing(c, c.p("tel"));
            if (!u.password.equals(c.p("password"))) {
                throw new Api.Fail("密码错误");
            }
            return login(c.state, u);
        });
        api.post("worker/reset_pwd", c -> {
            State.User u = existing(c, c.p("tel"));
            c.useSmsCode(u.tel, c.p("code"));
            if (c.p("password").isEmpty()) {
                throw new Api.Fail("请输入密码");
            }
            u.password = c.p("password");
            return "密码重置成功";
        });
        api.get("worker/user/info", Api.Call::user);
        api.post("worker/del", c -> {
            State.User u = c.user();
            c.state.users.remove(u.tel);
            c.state.tokens.values().removeIf(id -> id == u.id);
            return new JsonObject();
        });
        api.post("worker/user/update", c -> {
            State.User u = c.user();
            if (c.has("headurl")) {
                u.headurl = c.p("headurl");
                u.images = u.headurl;
            }
            if (c.has("name")) {
                if (c.p("name").isEmpty()) {
                    throw new Api.Fail("昵称不能为空");
                }
                u.name = c.p("name");
            }
            return "修改成功";
        });
        api.post("worker/user/update_info", c -> {
            State.User u = c.user();
            u.emTel = c.has("emTel") ? c.p("emTel") : u.emTel;
            u.provinceId = c.has("provinceId") ? c.p("provinceId") : u.provinceId;
            u.cityId = c.has("cityId") ? c.p("cityId") : u.cityId;
            u.countryId = c.has("countryId") ? c.p("countryId") : u.countryId;
            u.address = c.has("address") ? c.p("address") : u.address;
            u.lat = c.has("lat") ? c.p("lat") : u.lat;
            u.lng = c.has("lng") ? c.p("lng") : u.lng;
            return "修改成功";
        });
        api.post("worker/user/update_serviceTown", c -> {
            State.User u = c.user();
            List<State.WorkArea> rows = new ArrayList<>();
            towns(c, "serviceTownId_1", "1", rows);
            towns(c, "serviceTownId_2", "2", rows);
            if (rows.isEmpty()) {
                throw new Api.Fail("请选择重点服务区域！");
            }
            u.workerCountries = rows;
            u.andCou = c.p("andCou");
            return "提交成功";
        });
        api.post("worker/user/update_category", c -> {
            State.User u = c.user();
            List<State.WorkerClassify> rows = new ArrayList<>();
            categories(c, "categorySecondId_1", "1", rows);
            categories(c, "categorySecondId_2", "2", rows);
            if (rows.isEmpty()) {
                throw new Api.Fail("请选择重点服务类目！");
            }
            u.workerCategories = rows;
            return "提交成功";
        });
        api.post("worker/user/update_push", c -> {
            State.User u = c.user();
            u.orderPush = c.num("orderPush");
            u.jiedan = c.num("jiedan");
            return "修改成功";
        });
        api.post("worker/user/update_certificate", c -> {
            State.User u = c.user();
            if (c.p("images").isEmpty()) {
                throw new Api.Fail("请上传照片");
            }
            String type = String.valueOf(c.num("type"));
            u.workerCertificates.removeIf(s -> s.type.equals(type));
            State.WorkerSkill s = new State.WorkerSkill();
            s.type = type;
            s.images = c.p("images");
            u.workerCertificates.add(s);
            return "提交成功";
        });
        api.post("worker/user/certification", c -> {
            State.User u = c.user();
            if (c.p("cardFront").isEmpty() || c.p("cardBack").isEmpty()) {
                throw new Api.Fail("请填写姓名和身份证号");
            }
            u.cardFront = c.p("cardFront");
            u.cardBack = c.p("cardBack");
            u.cardHold = c.p("cardHold");
            u.verification = "1";
            return "认证成功";
        });
        api.post("worker/resetPayPassword", c -> {
            State.User u = c.user();
            c.useSmsCode(u.tel, c.p("code"));
            if (!c.p("payPassword").matches("\\d{6}")) {
                throw new Api.Fail("请输入6位数字密码！");
            }
            u.payPassword = c.p("payPassword");
            return "修改成功";
        });
        api.post("worker/user/authcode", c -> {
            State.User u = c.user();
            String info = "apiname=com.alipay.account.auth&app_id=" + c.state.pay.get("aliAppId")
                    + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                    + "&pid=" + c.state.pay.get("aliPid") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                    + "&target_id=" + u.id + System.currentTimeMillis();
            return info + "&sign=" + Wallet.sign(info);
        });
        api.post("worker/user/authToken", c -> {
            State.User u = c.user();
            c.useSmsCode(u.tel, c.p("captcha"));
            if (c.p("code").isEmpty()) {
                throw new Api.Fail("授权失败！");
            }
            u.aliUserId = "2088" + Wallet.sign(c.p("code")).replaceAll("\\D", "").concat("000000000000").substring(0, 12);
            u.aliNick = "支付宝用户" + u.aliUserId.substring(12);
            u.aliAvatar = "https://images.example/alipay/" + u.aliUserId + ".png";
            return u;
        });
        api.post("worker/binding_wx", c -> {
            State.User u = c.user();
            c.useSmsCode(u.tel, c.p("code"));
            if (c.p("openid").isEmpty()) {
                throw new Api.Fail("授权失败");
            }
            u.appOpenid = c.p("openid");
            u.wxNick = c.p("wxnickname");
            u.wxAvatar = c.p("wxAvatar");
            return "绑定成功";
        });
        api.post("worker/unbundling", c -> {
            State.User u = c.user();
            c.useSmsCode(u.tel, c.p("code"));
            int type = c.num("type");
            if (type == 1 && u.aliUserId != null) {
                u.aliUserId = u.aliNick = u.aliAvatar = null;
            } else if (type == 2 && u.appOpenid != null) {
                u.appOpenid = u.wxNick = u.wxAvatar = null;
            } else {
                throw new Api.Fail(type == 1 ? "您还未绑定支付宝账户！" : "您还未绑定微信账户！");
            }
            return "解绑成功";
        });
    }

    private static State.User existing(Api.Call c, String tel) {
        State.User u = c.state.users.get(tel);
        if (u == null) {
            throw new Api.Fail("该手机号未注册");
        }
        return u;
    }

    private static State.User login(State state, State.User u) {
        u.token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(u.token, u.id);
        return u;
    }

    static State.Area area(State state, int id) {
        for (State.Area a : state.areas) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** [{"district":id,"townIds":[..]}] of one level into WorkArea rows, one per street. */
    private static void towns(Api.Call c, String field, String level, List<State.WorkArea> rows) {
        if (c.p(field).isEmpty()) {
            return;
        }
        JsonArray districts;
        try {
            districts = JsonParser.parseString(c.p(field)).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Api.Fail("参数错误：" + field);
        }
        for (JsonElement d : districts) {
            JsonObject o = d.getAsJsonObject();
            State.Area district = area(c.state, o.get("district").getAsInt());
            if (district == null) {
                throw new Api.Fail("区域不存在");
            }
            for (JsonElement t : o.getAsJsonArray("townIds")) {
                State.Area town = area(c.state, t.getAsInt());
                if (town == null || town.pid != district.id) {
                    throw new Api.Fail("区域不存在");
                }
                State.WorkArea w = new State.WorkArea();
                w.level = level;
                w.countryId = district.id;
                w.countryName = district.name;
                w.townId = town.id;
                w.townName = town.name;
                rows.add(w);
            }
        }
    }

    private static void categories(Api.Call c, String field, String level, List<State.WorkerClassify> rows) {
        for (String id : c.p(field).split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            State.Classify found = null;
            for (State.Classify first : c.state.categories) {
                for (State.Classify second : first.childClassify) {
                    if (String.valueOf(second.id).equals(id.trim())) {
                        found = second;
                    }
                }
            }
            if (found == null) {
                throw new Api.Fail("服务类目不存在");
            }
            State.WorkerClassify w = new State.WorkerClassify();
            w.id = found.id;
            w.level = level;
            w.categorySecondName = found.title;
            rows.add(w);
        }
    }
}
