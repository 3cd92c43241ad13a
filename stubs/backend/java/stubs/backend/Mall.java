/*
 * Stand-in for the mall and miscellaneous parts of the worker app's backend: goods, mall orders,
 * shipping addresses, messages, rules, help, courses, the agreement text, notices, banners,
 * service categories, areas and feedback.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the mall and miscellaneous endpoints on an Api: each handler reads form fields from
 * the call and reads or changes the shared State lists in place. Address, mall order, message and
 * feedback handlers first resolve the caller with c.user() and only see or change that user's
 * rows. Most lookups by id throw Api.Fail with the message the app shows, and the mall order and
 * message lists are walked from the end of their State list backwards before Api.page cuts a page.
 */
final class Mall {

    private Mall() {
    }

    private static State.Good good(State state, int id) {
        for (State.Good g : state.goods) {
            if (g.id == id) {
                return g;
            }
        }
        throw new Api.Fail("商品不存在");
    }

    private static List<State.Receiver> addresses(State state, State.User u) {
        List<State.Receiver> list = new ArrayList<>();
        for (State.Receiver r : state.receivers) {
            if (r.userId == u.id) {
                list.add(r);
            }
        }
        return list;
    }

    private static State.Receiver address(Api.Call c, State.User u) {
        for (State.Receiver r : addresses(c.state, u)) {
            if (r.id == c.num(c.has("addressId") ? "addressId" : "id")) {
                return r;
            }
        }
        throw new Api.Fail("收货地址不存在");
    }

    /** Fills an address from the form; the app checks the same fields before it sends. */
    private static void fill(Api.Call c, State.Receiver r) {
        if (c.p("name").isEmpty() || !c.p("mobile").matches("1\\d{10}") || c.p("province").isEmpty()
                || c.p("detailAddress").isEmpty()) {
            throw new Api.Fail("请填写完整的收货信息");
        }
        r.name = c.p("name");
        r.mobile = c.p("mobile");
        r.province = c.p("province");
        r.city = c.p("city");
        r.area = c.p("area");
        r.detailAddress = c.p("detailAddress");
    }

    static void register(Api api) {
        api.get("worker/store/goods", c -> {
            List<State.Good> list = new ArrayList<>();
            for (State.Good g : c.state.goods) {
                if (g.name.contains(c.p("name"))) {
                    list.add(g);
                }
            }
            return Api.list(Api.page(list, c));
        });
        api.get("worker/store/goodsDetail", c -> good(c.state, c.num("id")));
        api.get("worker/mall/orderList", c -> {
            State.User u = c.user();
            List<State.MallOrder> list = new ArrayList<>();
            for (int i = c.state.mallOrders.size() - 1; i >= 0; i--) {
                State.MallOrder m = c.state.mallOrders.get(i);
                if (m.userId == u.id && m.status.equals(c.p("status"))) {
                    list.add(m);
                }
            }
            return Api.list(Api.page(list, c));
        });
        api.post("worker/mall/submit", c -> {
            State.User u = c.user();
            address(c, u);
            State.Good g = good(c.state, c.num("goodsId"));
            if (c.num("num") < 1) {
                throw new Api.Fail("请选择购买数量");
            }
            State.MallOrder m = new State.MallOrder();
            m.id = c.state.newId();
            m.userId = u.id;
            m.status = "0";
            m.orderTotalNum = c.num("num");
            m.totalPrice = State.money(Double.parseDouble(g.price) * m.orderTotalNum);
            m.note = c.p("note");
            c.state.mallOrders.add(m);
            JsonObject res = new JsonObject();
            res.addProperty("payLogId", "PL" + m.id);
            return res;
        });
        api.post("worker/mall/cancleOrder", c -> {
            State.User u = c.user();
            boolean removed = c.state.mallOrders.removeIf(m -> m.userId == u.id && m.id == c.num("id") && "0".equals(m.status));
            if (!removed) {
                throw new Api.Fail("该订单不能取消");
            }
            // the orders that are left with this id: none, the cancelled order is gone
            return Api.list(new ArrayList<>());
        });
        api.post("worker/user/address/lists", c -> {
            List<State.Receiver> list = addresses(c.state, c.user());
            // the first address is the default one
            return "1".equals(c.p("def")) && list.size() > 1 ? list.subList(0, 1) : list;
        });
        api.post("worker/user/address/add", c -> {
            State.User u = c.user();
            State.Receiver r = new State.Receiver();
            fill(c, r);
            r.id = c.state.newId();
            r.userId = u.id;
            c.state.receivers.add(r);
            return new JsonObject();
        });
        api.post("worker/user/address/edit", c -> {
            fill(c, address(c, c.user()));
            return "修改成功";
        });
        api.post("worker/user/address/del", c -> {
            c.state.receivers.remove(address(c, c.user()));
            return new JsonObject();
        });
        api.post("message/list", c -> {
            State.User u = c.user();
            int type = c.p("type").isEmpty() ? 0 : c.num("type");
            List<State.Msg> list = new ArrayList<>();
            for (int i = c.state.messages.size() - 1; i >= 0; i--) {
                State.Msg m = c.state.messages.get(i);
                if (m.userId == u.id && (type == 0 || m.type == type)) {
                    list.add(m);
                }
            }
            return Api.list(Api.page(list, c));
        });
        api.post("message/remove", c -> {
            State.User u = c.user();
            if (!c.state.messages.removeIf(m -> m.userId == u.id && String.valueOf(m.id).equals(c.p("id")))) {
                throw new Api.Fail("消息不存在");
            }
            return "删除成功";
        });
        api.get("worker/platformRules", c -> c.state.rules);
        api.get("problems", c -> {
            List<State.Rule> list = new ArrayList<>();
            for (State.Rule r : c.state.helps) {
                if (r.type == c.num("type") && (c.p("classify").isEmpty() || c.p("classify").equals(r.classify))) {
                    list.add(r);
                }
            }
            return list;
        });
        api.get("worker/school", c -> {
            if (c.p("type").isEmpty() && c.p("category").isEmpty()) {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                for (State.Course course : c.state.courses) {
                    JsonObject g = groups.computeIfAbsent(course.type, t -> {
                        JsonObject o = new JsonObject();
                        o.addProperty("type", t);
                        o.add("courseList", new JsonArray());
                        return o;
                    });
                    g.getAsJsonArray("courseList").add(Api.GSON.toJsonTree(course));
                }
                return new ArrayList<>(groups.values());
            }
            List<State.Course> list = new ArrayList<>();
            for (State.Course course : c.state.courses) {
                if ((c.p("type").isEmpty() || c.p("type").equals(course.type))
                        && (c.p("category").isEmpty() || c.p("category").equals(course.category))) {
                    list.add(course);
                }
            }
            return list;
        });
        api.get("worker/school_info", c -> {
            for (State.Course course : c.state.courses) {
                if (String.valueOf(course.id).equals(c.p("id"))) {
                    return course;
                }
            }
            throw new Api.Fail("课程不存在");
        });
        api.get("agreement/info", c -> {
            for (State.Course a : c.state.agreements) {
                if (a.type.equals(c.p("type"))) {
                    return a;
                }
            }
            throw new Api.Fail("协议不存在");
        });
        api.get("notice/list", c -> Api.page(c.state.notices, c));
        api.get("notice/info", c -> {
            List<State.Notice> list = new ArrayList<>();
            for (State.Notice n : c.state.notices) {
                if (n.id == c.num("id")) {
                    list.add(n);
                }
            }
            return list;
        });
        api.get("worker/banner", c -> c.state.banners);
        api.get("worker_category", c -> c.state.categories);
        api.get("area", c -> {
            int pid = c.num("areaPid");
            int level = c.num("level");
            List<State.Area> list = new ArrayList<>();
            for (State.Area a : c.state.areas) {
                if (a.level == level && (pid <= 0 || a.pid == pid)) {
                    list.add(a);
                }
            }
            return list;
        });
        api.post("worker/user/feedback", c -> {
            State.User u = c.user();
            if (c.p("content").isEmpty()) {
                throw new Api.Fail("请输入内容！");
            }
            State.Feedback f = new State.Feedback();
            f.userId = u.id;
            f.content = c.p("content");
            c.state.feedback.add(f);
            return "提交成功";
        });
    }
}
