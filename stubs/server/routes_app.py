"""Stand-in for the app's own REST services (mctmobile datastore.service): BaseInfoService on
svc-one.example (the cashier's shops with today's meal plans and the cafeteria, a shop's scene
permission) and OrderQueryService on svc-two.example (today's order list by cursor, order detail,
refund by product), all behind a login.

Shops come from state["shops"] and state["cafeteria"], limited to the logged-in account's
cafeteriaId and shopIds. The order endpoints read and change state["orders"], the records that
the order and payment endpoints write (routes_order.py); a refund adds to an order's "refunds" and
to its products' "refundCount", so the list and the detail show it.
"""
from core import HttpError, account, error, lock, now_ms, ok, require_session, route, state

ONE = "svc-one.example"
TWO = "svc-two.example"

CODE_NOT_FOUND = "NOT_FOUND"
CODE_BAD_REFUND = "REFUND_INVALID"

# Order types (OrderTypeHistory): 0 dishes, 1 dynamic amount, 2 fixed amount.
CATEGORY_WEIGHTED = 1


def _account(req):
    found = account(require_session(req)["account"])
    if found is None:
        raise HttpError(401, "未登录或登录已过期")
    return found


def _shops_of(acc):
    return [s for s in state.get("shops", []) if s["id"] in acc.get("shopIds", [])]


def _plan(p):
    """Plan: id, menuCalendarID, plan (name), from/to (seconds of day), price (fen), menuType."""
    return {k: p[k] for k in ("id", "menuCalendarID", "plan", "from", "to", "price", "menuType")}


def _shop(s):
    settings = s.get("settings", {})
    return {
        "id": s["id"],
        "name": s["name"],
        "business": s.get("business", -1),
        "businessDesc": s.get("businessDesc", ""),
        "alphabet": s.get("alphabet", ""),
        "settings": {"images": settings.get("images"), "status": settings.get("status", "")},
        "snowflakeID": str(s.get("snowflakeID", "")),
        "bizStatus": s.get("bizStatus", -1),
        "mealPlanList": [_plan(p) for p in s.get("mealPlanList", [])],
    }


@route("GET", ONE, "/me/shangmi/restaurantWithMenuCalendarInfoList")
def shops(req):
    acc = _account(req)
    with lock:
        cafeteria = state.get("cafeteria")
        if cafeteria is None or cafeteria["id"] != acc.get("cafeteriaId"):
            cafeteria = None
        return ok({"shops": [_shop(s) for s in _shops_of(acc)], "cafeteria": cafeteria})


@route("GET", ONE, "/cafeteria/{cafeteriaID}/restaurantID/{restaurantID}/scenePermission")
def scene_permission(req):
    acc = _account(req)
    shop_id = int(req.params["restaurantID"])
    shop = next((s for s in _shops_of(acc) if s["id"] == shop_id), None)
    if shop is None:
        return error(CODE_NOT_FOUND, "档口不存在")
    return ok({"scenePermission": shop.get("scenePermission", 0)})


def _order_of(acc, match):
    shop_ids = acc.get("shopIds", [])
    return next((o for o in state.get("orders", []) if match(o) and o.get("restaurantID") in shop_ids), None)


def _refund_amount(order):
    return sum(r["amount"] for r in order.get("refunds", []))


@route("GET", TWO, "/merchant/pos/orders")
def orders(req):
    """Paid orders of one shop paid within [beginTime, endTime], newest first, pageSize at a time
    after the cursor (the id of the last order of the page before; 0 for the first page)."""
    acc = _account(req)
    q = req.query
    shop_id, begin, end = int(q["restaurantID"]), int(q["beginTime"]), int(q["endTime"])
    page_size, cursor = int(q.get("pageSize", 20)), int(q.get("cursor", 0))
    if shop_id not in acc.get("shopIds", []):
        return error(CODE_NOT_FOUND, "档口不存在")
    with lock:
        found = [o for o in state.get("orders", [])
                 if o.get("restaurantID") == shop_id and o.get("paymentTime")
                 and begin <= o["paymentTime"] <= end and (cursor == 0 or o["id"] < cursor)]
        found.sort(key=lambda o: o["id"], reverse=True)
        return ok([{
            "id": o["id"],
            "orderNo": o["orderNo"],
            "paymentAmount": o["paymentAmount"],
            "refundAmount": _refund_amount(o),
            "cashierMethod": o.get("orderType", 0),
            "paymentTime": o["paymentTime"],
        } for o in found[:page_size]])


def _product(p):
    return {k: p.get(k, d) for k, d in (
        ("identifier", ""), ("unitPrice", 0), ("totalAmount", 0), ("category", 0), ("count", 0),
        ("measure", 0), ("name", ""), ("refundCount", 0), ("unit", 0))}


@route("GET", TWO, "/merchant/pos/order/detail")
def order_detail(req):
    acc = _account(req)
    order_id = int(req.query.get("id", 0))
    with lock:
        order = _order_of(acc, lambda o: o["id"] == order_id)
        if order is None:
            return error(CODE_NOT_FOUND, "订单不存在")
        return ok({
            "orderAmount": order.get("orderAmount", order.get("paymentAmount", 0)),
            "merchantPosOrder": dict({
                "identifier": order["identifier"],
                "orderNo": order["orderNo"],
                "createTime": order["createTime"],
                "paymentTime": order.get("paymentTime") or 0,
                "collectionMode": order.get("orderType", 0),
            }, **{k: order[k] for k in ("orderMethod", "embedding", "maskedName") if k in order}),
            "merchantPosProducts": [_product(p) for p in order.get("products", [])],
            "refundRecords": [{"amount": r["amount"], "refundTime": r["refundTime"]}
                              for r in order.get("refunds", [])],
        })


@route("POST", TWO, "/shangmi/bill/refundByProduct")
def refund_by_product(req):
    """Refunds counts of an order's products: each line's share of what was paid for it (its
    totalAmount over its count; a weighted dish refunds whole). Refused when the order is unpaid
    or a count exceeds what is left to refund."""
    acc = _account(req)
    body = req.json() or {}
    items = body.get("products") or []
    with lock:
        order = _order_of(acc, lambda o: o.get("identifier") == body.get("identifier"))
        if order is None:
            return error(CODE_NOT_FOUND, "订单不存在")
        if not order.get("paymentTime"):
            return error(CODE_BAD_REFUND, "订单未支付，不能退款")
        products = {p["identifier"]: p for p in order.get("products", [])}
        amount = 0
        for item in items:
            product = products.get(item.get("orderProductID"))
            count = int(item.get("count", 0))
            if product is None or count <= 0:
                return error(CODE_BAD_REFUND, "退款菜品不存在")
            if product.get("category") == CATEGORY_WEIGHTED:
                if product.get("refundCount", 0) > 0:
                    return error(CODE_BAD_REFUND, "菜品已退款")
                amount += product["totalAmount"]
            else:
                if product.get("refundCount", 0) + count > product["count"]:
                    return error(CODE_BAD_REFUND, "退款数量超出可退数量")
                amount += product["totalAmount"] * count // product["count"]
        if not items or amount + _refund_amount(order) > order["paymentAmount"]:
            return error(CODE_BAD_REFUND, "退款金额超出实付金额")
        for item in items:
            product = products[item["orderProductID"]]
            product["refundCount"] = product.get("refundCount", 0) + (
                product["count"] if product.get("category") == CATEGORY_WEIGHTED else int(item["count"]))
        order.setdefault("refunds", []).append(
            {"amount": amount, "refundTime": now_ms(), "reason": body.get("reason", ""),
             "products": [{"orderProductID": i["orderProductID"], "count": int(i["count"])} for i in items]})
        return ok(None)
