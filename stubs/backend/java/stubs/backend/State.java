/*
 * Stand-in for the data kept by the worker app's own backend (HttpApis.HOST) and by the Aliyun OSS
 * bucket it uploads to: everything lives in memory and starts from backend-seed.json. Field names
 * of the beans are the JSON names the app reads; transient fields are server-side only.
 * Tests read the public fields and may call the three "customer/platform side" methods at the end.
 */
package stubs.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class State {

    // ---- seed content (backend-seed.json) ----
    public List<Area> areas = new ArrayList<>();
    public List<Classify> categories = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Rule> rules = new ArrayList<>();
    public List<Rule> helps = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Course> courses = new ArrayList<>();
    public List<Course> agreements = new ArrayList<>();
    public List<Good> goods = new ArrayList<>();
    /** Seed messages (userId 0) are copied to every new account; the copies carry the userId. */
    public List<Msg> messages = new ArrayList<>();
    public Map<String, String> pay = new HashMap<>();

    // ---- what happens while running ----
    public Map<String, User> users = new LinkedHashMap<>();
    /** Last SMS code issued per phone; a code is used up by the call that accepts it. */
    public Map<String, String> smsCodes = new HashMap<>();
    /** Every token issued, to the user id; only the user's latest token is valid (older: 888). */
    public Map<String, Integer> tokens = new HashMap<>();
    public List<Quote> quotes = new ArrayList<>();
    public List<Payment> payments = new ArrayList<>();
    public List<Record> walletRecords = new ArrayList<>();
    public List<Receiver> receivers = new ArrayList<>();
    public List<MallOrder> mallOrders = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    /** OSS objects by "bucket/key". */
    public Map<String, StoredObject> objects = new LinkedHashMap<>();
    int nextId = 100000;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static State fromSeed() {
        try (Reader r = new InputStreamReader(State.class.getResourceAsStream("/backend-seed.json"), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(r, State.class);
            for (Order o : s.orders) {
                o.status = String.valueOf(Orders.hallStatus(o.paidanType));
            }
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException("backend-seed.json", e);
        }
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    int newId() {
        return nextId++;
    }

    public synchronized User userById(int id) {
        for (User u : users.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    public synchronized Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    void record(User u, String type, double money, String remark) {
        Record r = new Record();
        r.userId = u.id;
        r.type = type;
        r.money = money(money);
        r.remark = remark;
        r.createTime = now();
        walletRecords.add(r);
    }

    // ---- customer / platform side: never reached through the app, for tests only ----

    /** The payment provider reports that the deposit payment tradeNo was paid. */
    public synchronized boolean confirmPayment(String tradeNo) {
        for (Payment p : payments) {
            if (p.tradeNo.equals(tradeNo) && !p.paid) {
                User u = userById(p.userId);
                if (u == null) {
                    return false;
                }
                p.paid = true;
                u.bond = money(Double.parseDouble(p.amount));
                record(u, "bond", -Double.parseDouble(p.amount), "缴纳保证金");
                return true;
            }
        }
        return false;
    }

    /** The customer accepts a finished order (WAIT_MONEY): FINISH, and the worker is paid. */
    public synchronized boolean settleOrder(int orderId) {
        Order o = order(orderId);
        if (o == null || o.workerId == null || !o.status.equals(String.valueOf(Orders.WAIT_MONEY))) {
            return false;
        }
        User u = userById(o.workerId);
        o.status = String.valueOf(Orders.FINISH);
        o.completeTime = now();
        double income = Double.parseDouble(o.workerSettlePrice) + Double.parseDouble(o.commentsPrice);
        u.balance = money(Double.parseDouble(u.balance) + income);
        record(u, "income", income, "订单收入 " + o.code);
        return true;
    }

    /** The customer hires the worker with this phone for a quote order he quoted on. */
    public synchronized boolean hireQuote(int orderId, String phone) {
        Order o = order(orderId);
        User u = users.get(phone);
        Quote mine = u == null ? null : Orders.quoteOf(this, orderId, u.id);
        if (o == null || mine == null || mine.status != 0) {
            return false;
        }
        for (Quote q : quotes) {
            if (q.orderId == orderId) {
                q.status = q == mine ? 1 : 2;
            }
        }
        o.workerId = u.id;
        o.workerSettlePrice = mine.price;
        o.status = String.valueOf(Orders.WAIT_ORDER_TIME);
        o.designateTime = o.takeTime = now();
        return true;
    }

    // ---- beans ----

    public static class User {
        public int id;
        public String name;
        public String tel;
        public String images;
        public String password;
        public String token;
        public String headurl;
        public String emTel;
        public String level = "1";
        public String address;
        public String provinceId;
        public String cityId;
        public String countryId;
        public String lat;
        public String lng;
        public String verification = "0";
        public String cardFront;
        public String cardBack;
        public String cardHold;
        public String bond = "0.00";
        public String balance = "0.00";
        public String payPassword;
        public String aliUserId;
        public String aliNick;
        public String aliAvatar;
        public String appOpenid;
        public String wxNick;
        public String wxAvatar;
        public int jiedan = 1;
        public int orderPush = 0;
        public String andCou;
        public String iosCou;
        public List<WorkerClassify> workerCategories = new ArrayList<>();
        public List<WorkArea> workerCountries = new ArrayList<>();
        public List<WorkerSkill> workerCertificates = new ArrayList<>();
        public transient String createTime;
    }

    public static class WorkerClassify {
        public int id;
        public String level;
        public String categorySecondName;
    }

    public static class WorkArea {
        public String level;
        public int countryId;
        public String countryName;
        public int townId;
        public String townName;
    }

    public static class WorkerSkill {
        public String type;
        public String images;
    }

    public static class Area {
        public int id;
        public int pid;
        public int level;
        public String name;
    }

    public static class Classify {
        public int id;
        public String title;
        public List<Classify> childClassify = new ArrayList<>();
    }

    public static class Order {
        public int id;
        public String code;
        public String status;
        public String paidanType;
        public String workerSettlePrice;
        public String commentsPrice = "0.00";
        public int quantity;
        public String name;
        public String tel;
        public String province;
        public String city;
        public String country;
        public String address;
        public double lat;
        public double lng;
        public String remark;
        public String pic;
        public String categoryFirst;
        public String categorySecond;
        public String category1;
        public String category2;
        public String service;
        public String technology;
        public String reject = "0";
        public String abnormal = "0";
        public String abnormalMsg;
        public String supplement = "0";
        public String supplementMsg;
        public String supplementImg;
        public String supplementAmount;
        public String emptyRun = "0";
        public String emptyRunMsg;
        public String urgent = "0";
        public String postponeMsg;
        public String finishImages;
        public String createTime;
        public String designateTime;
        public String takeTime;
        public String smTime;
        public String serviceTime;
        public String tobeAcceptedTime;
        public String completeTime;
        public String refundTime;
        public List<Product> orderDetails = new ArrayList<>();
        /** The worker who holds the order (grabbed, booked, hired); null while it waits in the hall. */
        public transient Integer workerId;
        /** The worker who rejected it (judan); he can still open its detail. */
        public transient Integer rejectedBy;
        /** Acceptance code sent to the customer by order/dys, checked by order/complete. */
        public transient String checkCode;
    }

    public static class Product {
        public int id;
        public String category;
        public String attribute;
        public String spc;
        public int quantity;
        public String remark;
        public String pic;
        public String images;
        public String video;
    }

    public static class Quote {
        public int orderId;
        public int userId;
        public String price;
        /** 0 待雇佣, 1 被雇佣, 2 雇佣他人, 3 已关闭 */
        public int status;
    }

    public static class Payment {
        public String tradeNo;
        public int userId;
        public String tradetype;
        public String amount;
        public boolean paid;
        public String createTime;
    }

    public static class Record {
        public String type;
        public String money;
        public String remark;
        public String createTime;
        public transient int userId;
    }

    public static class Receiver {
        public int id;
        public String name;
        public String mobile;
        public String province;
        public String city;
        public String area;
        public String detailAddress;
        public transient int userId;
    }

    public static class Good {
        public int id;
        public String name;
        public String price;
        public String pic;
    }

    public static class MallOrder {
        public int id;
        public String status;
        public String totalPrice;
        public int orderTotalNum;
        public String note;
        public transient int userId;
    }

    public static class Msg {
        public int id;
        public int type;
        public String title;
        public String content;
        public String createTime;
        public transient int userId;
    }

    public static class Rule {
        public String title;
        public String content;
        public int type;
        public String classify;
    }

    public static class Notice {
        public int id;
        public String noticeContent;
    }

    public static class Banner {
        public String images;
    }

    public static class Course {
        public int id;
        public String type;
        public String category;
        public String title;
        public String images;
        public String content;
    }

    public static class Feedback {
        public int userId;
        public String content;
    }

    public static class StoredObject {
        public byte[] bytes;
    }
}
