/*
 * Stand-in for the order part of the worker app's backend: the hall by type, grab, reject, quote,
 * booking (or reporting it cannot be booked), check-in, subsidy, empty run, acceptance code and
 * completion, postpone, exception report, my orders, quote records, detail, the counts of
 * order/index and order/shouye and the data-centre figures. Status codes are those of the app's
 * ui.OrderStatusEnum.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Registers the order endpoints on an Api over the shared State. Each order keeps its status code
 * as a string that status() parses. inHall decides which orders each hall type (1 grab, 2 quote, 4
 * assigned) shows, and mine() matches the assigned worker. Handlers check status and ownership,
 * throw Api.Fail on a mismatch, then move the order on: grab or booking, then check-in, then
 * completion. Completion needs the check code that dys stores. The counting endpoints reuse the
 * same predicates through count(), and view() adds the caller's own quote to each order.
 */
final class Orders {

    static final int WAIT_OFFER_PRICE = 0;
    static final int DISPATCHED = 1;
    static final int WAIT_ORDER_TIME = 2;
    static final int WAIT_DOOR = 3;
    static final int ON_SERVICE = 4;
    static final int WAIT_MONEY = 5;
    static final int FINISH = 6;
    static final int CLOSE = 7;
    /** my_orders "type" filters (OrderStatusEnum.ORDER_TYPE_*); after-sale (2) finds none: no customer files one. */
    static final int TYPE_URGE = 1;
    static final int TYPE_TODAY = 3;
    static final int TYPE_TOMORROW = 4;
    static final int TYPE_TIME_OFF = 5;

    private Orders() {
    }

    /** Where a seed order waits: one-price orders to be grabbed, quote orders, assigned orders to be booked. */
    static int hallStatus(String paidanType) {
        return "4".equals(paidanType) ? WAIT_ORDER_TIME : "1".equals(paidanType) ? DISPATCHED : WAIT_OFFER_PRICE;
    }

    static int status(State.Order o) {
        return Integer.parseInt(o.status);
    }

    static boolean quoteType(State.Order o) {
        return "2".equals(o.paidanType) || "3".equals(o.paidanType);
    }

    static boolean inHall(State.Order o, int uid, int type) {
        switch (type) {
            case 1:
                return "1".equals(o.paidanType) && status(o) == DISPATCHED && o.workerId == null;
            case 2:
                return quoteType(o) && status(o) == WAIT_OFFER_PRICE;
            case 4:
                return "4".equals(o.paidanType) && status(o) == WAIT_ORDER_TIME && "0".equals(o.reject)
                        && (o.workerId == null || o.workerId == uid);
            default:
                return false;
        }
    }

    static boolean mine(State.Order o, int uid) {
        return o.workerId != null && o.workerId == uid;
    }

    static State.Quote quoteOf(State state, int orderId, int uid) {
        for (State.Quote q : state.quotes) {
            if (q.orderId == orderId && q.userId == uid) {
                return q;
            }
        }
        return null;
    }

    /** The order as this worker sees it: quote/quotePrice are his own quote. */
    static JsonObject view(State state, State.Order o, int uid) {
        JsonObject v = Api.GSON.toJsonTree(o).getAsJsonObject();
        State.Quote q = quoteOf(state, o.id, uid);
        v.addProperty("quote", q == null ? 0 : 1);
        if (q != null) {
            v.addProperty("quotePrice", q.price);
        }
        return v;
    }

    static List<JsonObject> views(State state, List<State.Order> orders, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (State.Order o : orders) {
            list.add(view(state, o, uid));
        }
        return list;
    }

    static LocalDateTime time(String s) {
        try {
            return s == null ? null : LocalDateTime.parse(s, State.TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    static boolean on(String time, LocalDate day) {
        LocalDateTime t = time(time);
        return t != null && t.toLocalDate().equals(day);
    }

    static boolean typeFilter(State.Order o, int type) {
        int s = status(o);
        switch (type) {
            case TYPE_URGE:
                return !"0".equals(o.urgent) && s >= WAIT_ORDER_TIME && s <= ON_SERVICE;
            case TYPE_TODAY:
                return s == WAIT_DOOR && on(o.smTime, LocalDate.now());
            case TYPE_TOMORROW:
                return s == WAIT_DOOR && on(o.smTime, LocalDate.now().plusDays(1));
            case TYPE_TIME_OFF:
                return s == WAIT_DOOR && time(o.smTime) != null && time(o.smTime).isBefore(LocalDateTime.now());
            default:
                return false;
        }
    }

    private static List<State.Order> select(State state, Predicate<State.Order> p) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : state.orders) {
            if (p.test(o)) {
                list.add(o);
            }
        }
        return list;
    }

    private static State.Order find(Api.Call c) {
        State.Order o = c.state.order(c.num("id"));
        if (o == null) {
            throw new Api.Fail("订单不存在");
        }
        return o;
    }

    /** One of my orders in the given status, else the refusal the app shows. */
    private static State.Order mineIn(Api.Call c, State.User u, int status) {
        State.Order o = find(c);
        if (!mine(o, u.id) || status(o) != status) {
            throw new Api.Fail("订单状态已变更，请刷新后重试");
        }
        return o;
    }

    static void register(Api api) {
        api.get("worker/order/orders", c -> {
            State.User u = c.user();
            int type = c.num("type");
            List<State.Order> list = select(c.state, o -> inHall(o, u.id, type));
            list.sort(Comparator.comparingInt((State.Order o) -> o.id).reversed());
            return Api.list(views(c.state, Api.page(list, c), u.id));
        });
        api.get("worker/order/my_orders", c -> {
            State.User u = c.user();
            String kw = c.p("keywords");
            List<State.Order> list = select(c.state, o -> mine(o, u.id)
                    && (c.p("status").isEmpty() || o.status.equals(c.p("status")))
                    && (c.p("type").isEmpty() || typeFilter(o, c.num("type")))
                    && (kw.isEmpty() || String.join("|", o.code, o.name, o.tel, o.province + o.city + o.country + o.address,
                    o.categoryFirst, o.categorySecond).contains(kw)));
            List<JsonObject> views = views(c.state, list, u.id);
            String column = c.p("orderByColumn").isEmpty() ? "id" : c.p("orderByColumn");
            Comparator<JsonObject> by = column.equals("id")
                    ? Comparator.comparingInt(v -> v.get("id").getAsInt())
                    : Comparator.comparing(v -> v.has(column) ? v.get(column).getAsString() : "");
            views.sort("asc".equals(c.p("isAsc")) ? by : by.reversed());
            return Api.list(Api.page(views, c));
        });
        api.get("worker/order/quotes", c -> {
            State.User u = c.user();
            int status = c.num("status");
            List<State.Order> list = new ArrayList<>();
            for (int i = c.state.quotes.size() - 1; i >= 0; i--) {
                State.Quote q = c.state.quotes.get(i);
                if (q.userId == u.id && q.status == status) {
                    list.add(c.state.order(q.orderId));
                }
            }
            return Api.list(views(c.state, Api.page(list, c), u.id));
        });
        api.get("worker/order/orderDetail", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (!mine(o, u.id) && !inHall(o, u.id, 1) && !inHall(o, u.id, 2) && !inHall(o, u.id, 4)
                    && quoteOf(c.state, o.id, u.id) == null && !Integer.valueOf(u.id).equals(o.rejectedBy)) {
                throw new Api.Fail("订单不存在");
            }
            return view(c.state, o, u.id);
        });
        api.post("worker/order/qiangdan", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (!inHall(o, u.id, 1)) {
                throw new Api.Fail("该订单已被抢");
            }
            o.workerId = u.id;
            o.status = String.valueOf(WAIT_ORDER_TIME);
            o.designateTime = o.takeTime = State.now();
            return "抢单成功";
        });
        api.post("worker/order/judan", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (status(o) != WAIT_ORDER_TIME || !"0".equals(o.reject)
                    || !(mine(o, u.id) || (o.workerId == null && "4".equals(o.paidanType)))) {
                throw new Api.Fail("该订单不能拒单");
            }
            o.reject = "1";
            o.rejectedBy = u.id;
            o.workerId = null;
            return "拒单成功";
        });
        api.post("worker/order/baojia", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (!inHall(o, u.id, 2)) {
                throw new Api.Fail("该订单不在报价中");
            }
            if (quoteOf(c.state, o.id, u.id) != null) {
                throw new Api.Fail("您已报价，请等待雇佣！");
            }
            State.Quote q = new State.Quote();
            q.orderId = o.id;
            q.userId = u.id;
            q.price = State.money(c.amount("price", "请输入正确的报价金额"));
            c.state.quotes.add(q);
            return "报价成功";
        });
        api.post("worker/order/yuyue", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (status(o) != WAIT_ORDER_TIME || !(mine(o, u.id) || inHall(o, u.id, 4))) {
                throw new Api.Fail("订单状态已变更，请刷新后重试");
            }
            if (c.num("abnormal") == 0) {
                if (time(c.p("smTime")) == null) {
                    throw new Api.Fail("请选择预约时间！");
                }
                o.smTime = c.p("smTime");
                o.status = String.valueOf(WAIT_DOOR);
            } else {
                if (c.p("abnormalMsg").isEmpty()) {
                    throw new Api.Fail("请选择异常原因！");
                }
                o.abnormal = "1";
                o.abnormalMsg = c.p("abnormalMsg");
            }
            if (o.workerId == null) {
                o.workerId = u.id;
                o.takeTime = State.now();
            }
            return "提交成功";
        });
        api.post("worker/order/fuwuzhong", c -> {
            State.Order o = mineIn(c, c.user(), WAIT_DOOR);
            o.status = String.valueOf(ON_SERVICE);
            o.serviceTime = State.now();
            return "签到成功";
        });
        api.post("worker/order/supply_needs", c -> {
            State.Order o = mineIn(c, c.user(), ON_SERVICE);
            if (!"0".equals(o.supplement)) {
                throw new Api.Fail("您已申请过补助");
            }
            o.supplementAmount = State.money(c.amount("supplementAmount", "请输入补助金额"));
            o.supplementMsg = c.p("supplementMsg");
            o.supplementImg = c.p("supplementImg");
            o.supplement = "1";
            return "申请成功";
        });
        api.post("worker/order/supply_emptyRun", c -> {
            State.Order o = mineIn(c, c.user(), ON_SERVICE);
            if (!"0".equals(o.emptyRun)) {
                throw new Api.Fail("您已申请过空跑");
            }
            if (c.p("emptyRunMsg").isEmpty()) {
                throw new Api.Fail("请输入空跑原因");
            }
            o.emptyRunMsg = c.p("emptyRunMsg");
            o.emptyRun = "1";
            return "申请成功";
        });
        api.post("worker/order/dys", c -> {
            State.Order o = mineIn(c, c.user(), ON_SERVICE);
            o.checkCode = Accounts.code6();
            System.out.println("[backend] acceptance code of order " + o.id + " sent to the customer " + o.tel + ": " + o.checkCode);
            return "验收码已发送";
        });
        api.post("order/complete", c -> {
            State.Order o = mineIn(c, c.user(), ON_SERVICE);
            if (o.checkCode == null || !o.checkCode.equals(c.p("code"))) {
                throw new Api.Fail("验收码错误");
            }
            try {
                for (JsonElement e : JsonParser.parseString(c.p("json")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    for (State.Product p : o.orderDetails) {
                        if (p.id == item.get("id").getAsInt()) {
                            p.images = item.has("images") ? item.get("images").getAsString() : p.images;
                            p.video = item.has("video") ? item.get("video").getAsString() : p.video;
                        }
                    }
                }
            } catch (RuntimeException e) {
                throw new Api.Fail("参数错误：json");
            }
            o.finishImages = c.p("images");
            o.checkCode = null;
            o.status = String.valueOf(WAIT_MONEY);
            o.tobeAcceptedTime = State.now();
            return new JsonObject();
        });
        api.post("worker/order/postpone", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (!mine(o, u.id) || status(o) < WAIT_ORDER_TIME || status(o) > ON_SERVICE) {
                throw new Api.Fail("订单状态已变更，请刷新后重试");
            }
            if (c.p("postponeMsg").isEmpty()) {
                throw new Api.Fail("请输入延期原因");
            }
            o.postponeMsg = c.p("postponeMsg");
            return "提交成功";
        });
        api.post("worker/order/abnormal", c -> {
            State.User u = c.user();
            State.Order o = find(c);
            if (!mine(o, u.id) && !inHall(o, u.id, 1) && !inHall(o, u.id, 2) && !inHall(o, u.id, 4)) {
                throw new Api.Fail("订单不存在");
            }
            if (c.p("abnormalMsg").isEmpty()) {
                throw new Api.Fail("请输入异常内容");
            }
            o.abnormalMsg = c.p("abnormalMsg");
            return "提交成功";
        });
        api.get("worker/order/index", c -> {
            State.User u = c.user();
            JsonObject n = new JsonObject();
            n.addProperty("daishangmen", count(c.state, o -> mine(o, u.id) && status(o) == WAIT_DOOR));
            n.addProperty("daiyuyue", count(c.state, o -> mine(o, u.id) && status(o) == WAIT_ORDER_TIME));
            n.addProperty("shigongyanshou", count(c.state, o -> mine(o, u.id) && status(o) == ON_SERVICE));
            n.addProperty("daishenhe", count(c.state, o -> mine(o, u.id) && status(o) == WAIT_MONEY));
            n.addProperty("yiwanjie", count(c.state, o -> mine(o, u.id) && status(o) == FINISH));
            n.addProperty("yiguanbi", count(c.state, o -> mine(o, u.id) && status(o) == CLOSE));
            return n;
        });
        api.get("worker/order/shouye", c -> {
            State.User u = c.user();
            JsonObject n = new JsonObject();
            n.addProperty("qiangdan", count(c.state, o -> inHall(o, u.id, 1)));
            n.addProperty("baojia", count(c.state, o -> inHall(o, u.id, 2)));
            n.addProperty("baozhengjin", (int) Double.parseDouble(u.bond));
            n.addProperty("zhipai", count(c.state, o -> inHall(o, u.id, 4)));
            n.addProperty("jinri", count(c.state, o -> mine(o, u.id) && typeFilter(o, TYPE_TODAY)));
            n.addProperty("mingri", count(c.state, o -> mine(o, u.id) && typeFilter(o, TYPE_TOMORROW)));
            n.addProperty("chaoshi", count(c.state, o -> mine(o, u.id) && typeFilter(o, TYPE_TIME_OFF)));
            n.addProperty("kecui", count(c.state, o -> mine(o, u.id) && typeFilter(o, TYPE_URGE)));
            return n;
        });
        api.post("worker/user/shujutongji", c -> {
            State.User u = c.user();
            LocalDate today = LocalDate.now();
            LocalDate month = today.withDayOfMonth(1);
            LocalDate lastMonth = month.minusMonths(1);
            JsonObject d = new JsonObject();
            d.addProperty("total", State.money(income(c.state, u, null, null)));
            d.addProperty("day", String.valueOf(ChronoUnit.DAYS.between(time(u.createTime).toLocalDate(), today) + 1));
            d.addProperty("zuori_total", State.money(income(c.state, u, today.minusDays(1), today)));
            d.addProperty("shangyue_total", State.money(income(c.state, u, lastMonth, month)));
            d.addProperty("jinri_count", taken(c.state, u, today, today.plusDays(1)));
            d.addProperty("zuori_count", taken(c.state, u, today.minusDays(1), today));
            d.addProperty("benyue_count", taken(c.state, u, month, month.plusMonths(1)));
            d.addProperty("shangyue_count", taken(c.state, u, lastMonth, month));
            return d;
        });
    }

    private static int count(State state, Predicate<State.Order> p) {
        return select(state, p).size();
    }

    private static boolean between(String time, LocalDate from, LocalDate to) {
        LocalDateTime t = time(time);
        return t != null && (from == null || !t.toLocalDate().isBefore(from)) && (to == null || t.toLocalDate().isBefore(to));
    }

    /** Income paid to the wallet in [from, to). */
    private static double income(State state, State.User u, LocalDate from, LocalDate to) {
        double sum = 0;
        for (State.Record r : state.walletRecords) {
            if (r.userId == u.id && "income".equals(r.type) && between(r.createTime, from, to)) {
                sum += Double.parseDouble(r.money);
            }
        }
        return sum;
    }

    /** Orders the worker took (grabbed, booked or was hired for) in [from, to). */
    private static String taken(State state, State.User u, LocalDate from, LocalDate to) {
        return String.valueOf(count(state, o -> mine(o, u.id) && between(o.takeTime, from, to)));
    }
}
