/*
 * Stand-in for the wallet part of the worker app's backend: deposit payment parameters (the
 * deposit is paid only when State.confirmPayment is called, which no pay stand-in does), deposit
 * refund, withdrawal (pay password, bound account and balance checked) and the wallet records.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Wallet {

    private Wallet() {
    }

    /** Hex SHA-256: the stand-in's signature of the parameters it hands out. */
    static String sign(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account the money goes to must be bound, and the pay password must match. */
    private static String payOut(Api.Call c, State.User u) {
        String payType = c.p("payType");
        if ("alipay".equals(payType) && u.aliUserId == null) {
            throw new Api.Fail("您还未绑定支付宝账户！");
        } else if ("wechat".equals(payType) && u.appOpenid == null) {
            throw new Api.Fail("您还未绑定微信账户！");
        } else if (!"alipay".equals(payType) && !"wechat".equals(payType)) {
            throw new Api.Fail("请选择提现方式");
        }
        if (u.payPassword == null) {
            throw new Api.Fail("请先设置提现密码");
        }
        if (!u.payPassword.equals(c.p("payPassword"))) {
            throw new Api.Fail("提现密码错误");
        }
        return "alipay".equals(payType) ? "支付宝" : "微信";
    }

    static void register(Api api) {
        api.post("worker/user/bzj_pay", c -> {
            State.User u = c.user();
            if (Double.parseDouble(u.bond) > 0) {
                throw new Api.Fail("您已缴纳保证金");
            }
            State.Payment p = new State.Payment();
            p.tradeNo = "BZJ" + System.currentTimeMillis() + c.state.newId();
            p.userId = u.id;
            p.tradetype = c.p("tradetype");
            p.amount = State.money(c.amount("bond", "保证金金额错误"));
            p.createTime = State.now();
            if ("alipay".equals(p.tradetype)) {
                String biz = "{\"out_trade_no\":\"" + p.tradeNo + "\",\"total_amount\":\"" + p.amount
                        + "\",\"subject\":\"保证金\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                // The order string says sign_type=RSA2, but the sign added to it is only the
                // key-less hex SHA-256 of that string. Alipay's RSA2 is an RSA signature over
                // SHA-256, made with the merchant's private key and base64-encoded, so this is not
                // a signature Alipay would verify.
                String order = "app_id=" + c.state.pay.get("aliAppId") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + URLEncoder.encode(p.createTime, StandardCharsets.UTF_8) + "&version=1.0";
                c.state.payments.add(p);
                JsonObject info = new JsonObject();
                info.addProperty("signStr", order + "&sign=" + sign(order));
                return info;
            } else if ("APP".equals(p.tradetype)) {
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", c.state.pay.get("wxAppId"));
                wx.addProperty("partnerid", c.state.pay.get("wxPartnerId"));
                wx.addProperty("prepayid", "wx" + p.tradeNo);
                wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // WeChat Pay signs the sorted key=value pairs together with the merchant's API
                // key, using MD5 or HMAC-SHA256. Here the sign is the key-less SHA-256 of the JSON
                // text, upper-cased. The package field (Sign=WXPay) that WeChat's app payment
                // takes is not sent.
                wx.addProperty("sign", sign(wx.toString()).toUpperCase());
                c.state.payments.add(p);
                return wx;
            }
            throw new Api.Fail("不支持的支付方式");
        });
        api.post("worker/wallet/bondWithdrawApply", c -> {
            State.User u = c.user();
            double bond = Double.parseDouble(u.bond);
            if (bond <= 0) {
                throw new Api.Fail("您还未缴纳保证金");
            }
            String to = payOut(c, u);
            u.bond = State.money(0);
            c.state.record(u, "bondBack", bond, "保证金退回到" + to);
            return new JsonObject();
        });
        api.post("worker/wallet/withdrawApply", c -> {
            State.User u = c.user();
            double money = c.amount("money", "请输入正确的提现金额！");
            if (money > Double.parseDouble(u.balance)) {
                throw new Api.Fail("提现额度不足！");
            }
            String to = payOut(c, u);
            u.balance = State.money(Double.parseDouble(u.balance) - money);
            c.state.record(u, "withdraw", -money, "提现到" + to);
            return new JsonObject();
        });
        api.get("worker/wallet/record", c -> {
            State.User u = c.user();
            List<State.Record> list = new ArrayList<>();
            for (int i = c.state.walletRecords.size() - 1; i >= 0; i--) {
                State.Record r = c.state.walletRecords.get(i);
                if (r.userId == u.id && (c.p("type").isEmpty() || c.p("type").equals(r.type))) {
                    list.add(r);
                }
            }
            return Api.list(Api.page(list, c));
        });
    }
}
