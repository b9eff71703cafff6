"""Stand-in for the app's own REST services (mctmobile datastore.service): BaseInfoService on
svc-one.example (the cashier's shops with today's meal plans and the cafeteria, a shop's scene
permission) and OrderQueryService on svc-two.example (today's order list by cursor, order detail,
refund by product), all behind a login.

Shops come from state["shops"] and state["cafeteria"], limited to the logged-in account's
cafeteriaId and shopIds. The order endpoints read and change state["orders"], the records that
the order and payment endpoints write (routes_order.py); a refund adds to an order's "refunds" and
to its products' "refundCount", so the list and the detail show it.
"""
import routes_order
from core import HttpError, account, error, lock, now_ms, ok, require_session, route, state

ONE = "svc-one.example"
TWO = "svc-two.example"

CODE_NOT_FOUND = "NOT_FOUND"
CODE_BAD_REFUND = "REFUND_INVALID"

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


# Order types the app reads (OrderTypeHistory): 0 dishes, 1 dynamic amount, 2 fixed amount.
ORDER_TYPES = {"CafeteriaCustom": 1, "CafeteriaFixed": 2}


def _shop_of(order):
    return order["products"][0]["shopId"] if order.get("products") else None


def _order_of(acc, match):
    shop_ids = acc.get("shopIds", [])
    return next((o for o in state.get("orders", []) if match(o) and _shop_of(o) in shop_ids), None)


def _paid_at(order):
    return (order.get("payment") or {}).get("paidAt")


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
                 if _shop_of(o) == shop_id and _paid_at(o) and begin <= _paid_at(o) <= end
                 and (cursor == 0 or o["id"] < cursor)]
        found.sort(key=lambda o: o["id"], reverse=True)
        return ok([{
            "id": o["id"],
            "orderNo": o["orderNo"],
            "paymentAmount": o["payment"]["amount"],
            "refundAmount": _refund_amount(o),
            "cashierMethod": ORDER_TYPES.get(o.get("orderType"), 0),
            "paymentTime": _paid_at(o),
        } for o in found[:page_size]])


def _weighted(line):
    return line.get("weight") is not None


def _product(line):
    """Product: a weighted dish counts in grams (refunded whole), others in portions."""
    weighted = _weighted(line)
    refunded = line.get("refundCount", 0)
    return {
        "identifier": line["id"],
        "name": line["name"],
        "unitPrice": line["price"],
        "totalAmount": line["amount"],
        "category": CATEGORY_WEIGHTED if weighted else line.get("category", 0),
        "count": line["weight"] if weighted else line["count"],
        "measure": line["weight"] if weighted else 0,
        "refundCount": (line["weight"] if refunded else 0) if weighted else refunded,
    }


@route("GET", TWO, "/merchant/pos/order/detail")
def order_detail(req):
    acc = _account(req)
    order_id = int(req.query.get("id", 0))
    with lock:
        order = _order_of(acc, lambda o: o["id"] == order_id)
        if order is None:
            return error(CODE_NOT_FOUND, "订单不存在")
        return ok({
            "orderAmount": order["amount"],
            "merchantPosOrder": {
                "identifier": order["orderNo"],
                "orderNo": order["orderNo"],
                "createTime": order["createTime"],
                "paymentTime": _paid_at(order) or 0,
                "collectionMode": ORDER_TYPES.get(order.get("orderType"), 0),
                "maskedName": (order.get("payment") or {}).get("payer", ""),
            },
            "merchantPosProducts": [_product(line) for line in order.get("products", [])],
            "refundRecords": [{"amount": r["amount"], "refundTime": r["refundTime"]}
                              for r in order.get("refunds", [])],
        })


@route("POST", TWO, "/shangmi/bill/refundByProduct")
def refund_by_product(req):
    """Refunds portions of a paid order's lines (a weighted dish whole), each its share of what was
    paid for the order, back to the payer. Refused for an unpaid order, an unknown line, or more
    than is left to refund."""
    acc = _account(req)
    body = req.json() or {}
    items = body.get("products") or []
    with lock:
        order = _order_of(acc, lambda o: o["orderNo"] == body.get("identifier"))
        if order is None:
            return error(CODE_NOT_FOUND, "订单不存在")
        if order.get("status") != "PAID" or not order.get("payment"):
            return error(CODE_BAD_REFUND, "订单未支付，不能退款")
        lines = {line["id"]: line for line in order.get("products", [])}
        total = sum(line["amount"] for line in lines.values()) or 1
        refunds = []
        for item in items:
            line, count = lines.get(item.get("orderProductID")), int(item.get("count", 0))
            if line is None or count <= 0:
                return error(CODE_BAD_REFUND, "退款菜品不存在")
            portions = line["count"] if _weighted(line) else count
            if line.get("refundCount", 0) + portions > line["count"]:
                return error(CODE_BAD_REFUND, "退款数量超出可退数量")
            refunds.append((line, portions))
        if not refunds:
            return error(CODE_BAD_REFUND, "请选择退款菜品")
        amount = sum(line["amount"] * portions // line["count"] for line, portions in refunds) * order["amount"] // total
        for line, portions in refunds:
            line["refundCount"] = line.get("refundCount", 0) + portions
        order.setdefault("refunds", []).append(
            {"amount": amount, "refundTime": now_ms(), "reason": body.get("reason", ""),
             "products": [{"id": line["id"], "count": portions} for line, portions in refunds]})
        payer = routes_order.payer_of(order["payment"].get("code") or "")
        if payer is not None:
            payer["balance"] += amount
        return ok(None)
