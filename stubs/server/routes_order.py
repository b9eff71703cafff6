"""Stand-in for the order and payment servers of the ordersystem library
(com.lorrara.android.cafeteria.ordersystem.service): placing an order (GraphQL
CafeteriaCreateMerchantOrderV1), payment slips and their sync for the checkout, pay by code (with
a pending state the device polls), face pay, the ticket (receipt) query and cancel.

State it reads and writes (see README.md for the order record):
  orders[]                      the orders placed, paid and cancelled here
  shops[].mealPlanList/dishes   what an order may hold; a dish's optional "stock" is taken by
                                orders and given back on cancel; a shop's optional "surcharge" =
                                {"name", "price" (fen), "promptType" 0|1|2, "payerTypes": [...]}
                                is added to checkout slips of payers of those types (all if absent)
  paymentCodes[] / paymentCards[]  the payers and their balances; "confirmSeconds" on a payer makes
                                a payment by code wait that long for the payer (USR_PAYING)
  paymentSlips / paidOrders     shared with routes_checkout.py: slips are written here and paid
                                there; a paid slip becomes the order's payment at sync or query
  surchargeRecords[id]          surcharges offered to a payer, to be confirmed (code 20100)
"""
import hashlib
import time
import uuid

from core import GraphQLError, account, error, graphql, lock, next_id, now_ms, ok, require_session, route, state

ORDER_HOST = "order.example"

PAY_STATUS = {"UNPAID": 0, "PAYING": 1, "PAID": 3, "CANCELLED": 4}
PENDING_WAIT_SEC = 1
PENDING_MAX_RETRY = 2        # the device stops polling after this retry and lets the cashier refresh
UNKNOWN_PRODUCT_ID = "0"     # a dish made up from an amount (NormalOrderProduct of a price)

CODE_DISH_CHANGED = 30012
CODE_INVALID_PLAN = 30031
CODE_NO_DISHES = 30010
CODE_UNKNOWN_CAFETERIA = 30001
NEED_CONFIRM_SURCHARGE = "20100"


# --- lookups ---------------------------------------------------------------------------------------

def find_order(order_no):
    return next((o for o in state.setdefault("orders", []) if o["orderNo"] == str(order_no)), None)


def find_shop(restaurant_id):
    """By snowflake id (what the app sends) or numeric id."""
    return next((s for s in state.get("shops", []) if restaurant_id in (str(s["snowflakeID"]), str(s["id"]))), None)


def decode_code(code, reader):
    """The code as Reader.decode gives it: a card id (hex by NFC "10H", ten decimal digits from a
    keyboard card reader "10H10D") in upper-case hex, any other code trimmed."""
    code = (code or "").strip()
    if reader == "10H" and code and all(c in "0123456789abcdefABCDEF" for c in code):
        return code.upper()
    if reader == "10H10D" and len(code) == 10 and code.isdigit():
        return format(int(code), "X").rjust(8, "0")
    return code


def payer_of(code):
    """The payment code, card (case-insensitive) or face id holding the money."""
    for entry in state.get("paymentCodes", []):
        if code in (entry["code"], entry.get("faceId")):
            return entry
    for entry in state.get("paymentCards", []):
        if entry["cardNo"].upper() == code.upper() or code == entry.get("faceId"):
            return entry
    return None


# --- receipts --------------------------------------------------------------------------------------

def ticket_data(order):
    """TicketData of the order (printer.ticket.data): payStatus 3 once paid."""
    payment = order.get("payment") or {}
    tickets = []
    for t in order["tickets"]:
        products = [{"name": p["name"], "count": p["weight"] if p["weight"] is not None else p["count"],
                     "measure": 1 if p["weight"] is not None else 0, "price": p["price"],
                     "useToPayCent": p["amount"]}
                    for p in order["products"] if p["shopId"] == t["shopId"]]
        if payment.get("surcharge") and not tickets:
            products.append({"name": payment.get("surchargeName", "附加费"), "count": 1, "measure": 0,
                             "price": payment["surcharge"], "useToPayCent": payment["surcharge"]})
        tickets.append({"number": t["number"], "restaurantName": t["restaurantName"],
                        "restaurantCode": t["restaurantCode"], "uncalledNumber": uncalled_before(order, t),
                        "products": products, "barCode": order["orderNo"], "orderNo": order["orderNo"],
                        "createTime": order["createTime"]})
    accounts = None
    if payment:
        accounts = [{"name": payment["payer"], "amount": {"amount": payment["amount"], "currency": "CNY"},
                     "balance": {"amount": payment["balance"], "currency": "CNY"}}]
    return {"payStatus": PAY_STATUS[order["status"]], "ticketOrders": tickets, "pay": payment.get("amount", 0),
            "accounts": accounts, "vipLorraraDiscount": 0, "printBalance": bool(payment), "isBarCode": False}


def uncalled_before(order, ticket):
    """Paid orders of the same shop that took a number earlier today."""
    day = time.strftime("%Y%m%d", time.localtime(order["createTime"] / 1000))
    return sum(1 for o in state["orders"] if o is not order and o["status"] == "PAID"
               and o["orderNo"].startswith(day)
               and any(t["shopId"] == ticket["shopId"] and t["number"] < ticket["number"] for t in o["tickets"]))


def pending_answer(order, retry=0):
    return error("USR_PAYING", "顾客支付中，请稍候",
                       {"payStatus": PAY_STATUS[order["status"]], "quit": retry >= PENDING_MAX_RETRY,
                        "waitInSec": PENDING_WAIT_SEC})


# --- paying ----------------------------------------------------------------------------------------

def charge(order, payer, method, amount, **extra):
    """Takes amount from the payer and marks the order paid; the refusal to answer when the balance
    is too low."""
    if payer["balance"] < amount:
        return error("BALANCE_NOT_ENOUGH", "余额不足")
    payer["balance"] -= amount
    order.pop("pending", None)
    order["status"] = "PAID"
    order["payment"] = dict(method=method, code=payer.get("code") or payer.get("cardNo"), payer=payer["owner"],
                            amount=amount, balance=payer["balance"], paidAt=now_ms(), **extra)
    return None


def payable(order):
    """The refusal for an order that can't take a payment now, if any."""
    if order is None:
        return error("ORDER_NOT_EXIST", "订单不存在")
    if order["status"] == "CANCELLED":
        return error("ORDER_CANCELLED", "订单已取消")
    if order["status"] == "PAYING":
        return pending_answer(order)
    return None


def settle_pending(order):
    """A pending payment by code whose payer has confirmed by now is charged."""
    pending = order.get("pending")
    if order["status"] != "PAYING" or pending is None or now_ms() < pending["readyAt"]:
        return None
    order["status"] = "UNPAID"
    refusal = charge(order, payer_of(pending["code"]), "AUTHCODE", order["amount"])
    order.pop("pending", None)
    return refusal


def settle_checkout(order):
    """A slip of the order paid at the checkout (routes_checkout.py) becomes the order's payment."""
    paid = state.get("paidOrders", {}).get(order["orderNo"])
    if order["status"] == "PAID" or paid is None:
        return
    slip = state.get("paymentSlips", {}).get(paid["slipID"], {})
    order["status"] = "PAID"
    order["payment"] = {"method": "CHECKOUT", "code": paid["code"], "payer": paid["payer"], "amount": paid["amount"],
                        "balance": paid["balance"], "paidAt": paid["paidAt"], "slipID": paid["slipID"],
                        "surcharge": slip.get("surcharge", 0), "surchargeName": slip.get("surchargeName", "")}


# --- GraphQL: place an order -----------------------------------------------------------------------

@graphql("CafeteriaCreateMerchantOrderV1")
def create_merchant_order(req, variables):
    session = require_session(req)
    data = variables.get("input") or {}
    with lock:
        cafeteria = state.get("cafeteria", {})
        if str(data.get("id")) not in (str(cafeteria.get("id")), str(cafeteria.get("snowflakeID"))):
            raise GraphQLError("食堂信息有误，请重新选择档口", {"code": CODE_UNKNOWN_CAFETERIA})
        lines = data.get("orderProducts") or []
        if not lines:
            raise GraphQLError("订单中没有菜品", {"code": CODE_NO_DISHES})
        products, insufficient = [], []
        for line in lines:
            shop = find_shop(str(line["restaurantId"]))
            plan = shop and next((p for p in shop.get("mealPlanList", []) if str(p["id"]) == str(line["planId"])
                                  and str(p["menuCalendarID"]) == str(line["menuCalendarId"])), None)
            if plan is None:
                raise GraphQLError("当前餐次已失效，请重新选择", {"code": CODE_INVALID_PLAN})
            products.append(order_line(shop, line, insufficient))
        if insufficient:
            raise GraphQLError("菜品库存不足或已下架", {"code": CODE_DISH_CHANGED,
                                                     "insufficientRestaurantIDs": sorted(set(insufficient))})
        for p in products:
            if p["dish"] is not None and p["dish"].get("stock") is not None:
                p["dish"]["stock"] -= p["count"]
        amount = sum(p["amount"] for p in products)
        discount = int(data.get("discount", -1))
        if discount != -1:
            amount = amount * discount // 100
        now = now_ms()
        shop_ids = list(dict.fromkeys(p["shopId"] for p in products))
        order = {
            "id": next_id("order"),
            "orderNo": time.strftime("%Y%m%d", time.localtime(now / 1000)) + "%06d" % next_id("orderNo"),
            "cafeteriaId": str(cafeteria.get("id")),
            "account": session["account"],
            "orderType": data.get("orderType"),
            "discount": discount,
            "paymentMode": "Checkout" if (cafeteria.get("settings") or {}).get("checkoutMode") else "Default",
            "status": "UNPAID",
            "amount": amount,
            "createTime": now,
            "products": [{k: v for k, v in p.items() if k != "dish"} for p in products],
            "tickets": [ticket_of(find_shop(str(shop_id))) for shop_id in shop_ids],
            "payment": None,
            "refunds": [],
        }
        state["orders"].append(order)
        return {"cafeteriaCreateMerchantOrderV1": {"orderNo": order["orderNo"], "paymentMode": order["paymentMode"]}}


def order_line(shop, line, insufficient):
    """One product of the order; a dish the shop no longer has, or has too few of, is noted in
    insufficient (by the shop's snowflake id)."""
    count, weight, price = int(line["count"]), line.get("weight"), int(line["price"])
    dish = None
    if str(line["productId"]) != UNKNOWN_PRODUCT_ID:
        dish = next((d for d in shop.get("dishes", []) if str(d["id"]) == str(line["productId"])), None)
        if dish is None or (dish.get("stock") is not None and dish["stock"] < count):
            insufficient.append(str(shop["snowflakeID"]))
    name = dish["name"] if dish else "%.2f 元餐品" % (price / 100)
    amount = price * weight // 1000 if weight is not None else price * count
    return {"id": str(next_id("orderLine")),
            "productId": str(line["productId"]), "shopId": shop["id"], "name": name,
            "unit": dish.get("unit", "份") if dish else "份", "category": dish.get("category", 0) if dish else 0,
            "planId": str(line["planId"]), "count": count, "weight": weight, "price": price,
            "amount": amount, "refundCount": 0, "dish": dish}


def ticket_of(shop):
    return {"shopId": shop["id"], "restaurantName": shop["name"], "restaurantCode": shop.get("alphabet", ""),
            "number": next_id("callNumber:%s" % shop["id"])}


# --- REST: checkout slips --------------------------------------------------------------------------

@route("POST", ORDER_HOST, "/payment/misc/createPaymentSlip")
def create_payment_slip(req):
    require_session(req)
    body = req.json() or {}
    with lock:
        order = find_order(body.get("orderNo"))
        refusal = payable(order)
        if refusal:
            return refusal
        settle_checkout(order)
        if order["status"] == "PAID":
            return error("ORDER_PAID", "订单已支付")
        code = body.get("code") or ""
        surcharge = surcharge_of(order, payer_of(code)) if code else None
        if surcharge and surcharge["promptType"] == 2 and body.get("surcharge") != surcharge["surchargeRecordID"]:
            # 强提醒：先请收银员确认，确认后带着 surchargeRecordID 再建支付单
            return error(NEED_CONFIRM_SURCHARGE, "本单需收取附加费，请确认", {"slipID": "", "surcharge": surcharge})
        slip_id = uuid.uuid4().hex
        nonce, timestamp = uuid.uuid4().hex[:16], str(now_ms())
        amount = order["amount"] + (surcharge["totalPrice"] if surcharge else 0)
        slip = {"slipID": slip_id, "orderNo": order["orderNo"], "amount": amount, "code": code,
                "paySource": body.get("paySource"), "paymentSlipToken": uuid.uuid4().hex, "status": "UNPAID",
                "surcharge": surcharge["totalPrice"] if surcharge else 0,
                "surchargeName": surcharge["items"][0]["name"] if surcharge else ""}
        state.setdefault("paymentSlips", {})[slip_id] = slip
        order.setdefault("slipIDs", []).append(slip_id)
        mch_id = "mct-%s" % order["cafeteriaId"]
        return ok({"slipID": slip_id, "mchID": mch_id, "nonceStr": nonce, "timestamp": timestamp,
                   "signature": hashlib.sha256((slip_id + mch_id + nonce + timestamp).encode()).hexdigest(),
                   "paymentSlipToken": slip["paymentSlipToken"], "surcharge": surcharge})


def surcharge_of(order, payer):
    """The surcharge of the order's first shop for this payer (Surcharge of the service), recorded
    so that a confirmation can name it; None when there is none."""
    shop = find_shop(str(order["products"][0]["shopId"]))
    rule = (shop or {}).get("surcharge")
    if not rule or payer is None or payer.get("type") not in rule.get("payerTypes", [payer.get("type")]):
        return None
    records = state.setdefault("surchargeRecords", {})
    record_id = next((k for k, r in records.items() if r["orderNo"] == order["orderNo"]), None) or uuid.uuid4().hex
    records[record_id] = {"orderNo": order["orderNo"], "price": rule["price"]}
    return {"surchargeRecordID": record_id, "totalPrice": rule["price"],
            "orderPrice": {"price": order["amount"], "isVipPrice": False},
            "promptType": rule.get("promptType", 2),
            "items": [{"restaurantID": shop["id"], "restaurantName": shop["name"], "name": rule["name"],
                       "price": rule["price"]}]}


@route("POST", ORDER_HOST, "/payment/sync/checkout")
def sync_checkout(req):
    require_session(req)
    body = req.json() or {}
    with lock:
        order = find_order(body.get("orderNo"))
        slip = state.get("paymentSlips", {}).get(body.get("paymentSlipID", ""))
        if order is None or slip is None or slip["orderNo"] != order["orderNo"]:
            return error("SLIP_NOT_EXIST", "支付单不存在")
        settle_checkout(order)
        return ok({"orderNo": order["orderNo"], "paymentSlipID": slip["slipID"], "status": slip["status"]})


# --- REST: pay by code, pending ticket, face pay ---------------------------------------------------

@route("POST", ORDER_HOST, "/payment/misc/authcode")
def pay_by_code(req):
    require_session(req)
    body = req.json() or {}
    with lock:
        order = find_order(body.get("orderNo"))
        refusal = payable(order)
        if refusal:
            return refusal
        if order["status"] == "PAID":
            return ok(ticket_data(order))
        code = decode_code(body.get("authCode"), body.get("reader"))
        payer = payer_of(code)
        if payer is None:
            return error("INVALID_CODE", "付款码无效，请重新出示付款码")
        if payer.get("confirmSeconds"):
            if payer["balance"] < order["amount"]:
                return error("BALANCE_NOT_ENOUGH", "余额不足")
            order["status"] = "PAYING"
            order["pending"] = {"code": code, "readyAt": now_ms() + int(payer["confirmSeconds"] * 1000)}
            return pending_answer(order)
        return charge(order, payer, "AUTHCODE", order["amount"]) or ok(ticket_data(order))


@route("GET", ORDER_HOST, "/order/pending/ticket/{orderNo}")
def pending_ticket(req):
    require_session(req)
    with lock:
        order = find_order(req.params["orderNo"])
        if order is None:
            return error("ORDER_NOT_EXIST", "订单不存在")
        refusal = settle_pending(order)
        if refusal:
            return refusal
        if order["status"] == "PAYING":
            return pending_answer(order, int(req.query.get("retry") or 0))
        return ok(ticket_data(order))


@route("POST", ORDER_HOST, "/payment/face/pay")
def pay_by_face(req):
    require_session(req)
    body = req.json() or {}
    with lock:
        order = find_order(body.get("orderNo"))
        refusal = payable(order)
        if refusal:
            return refusal
        if order["status"] == "PAID":
            return ok(ticket_data(order))
        payer = payer_of(str(body.get("userSecret") or ""))
        if payer is None:
            return error("FACE_NOT_MATCH", "未识别到已登记的人脸")
        return charge(order, payer, "FACE", order["amount"]) or ok(ticket_data(order))


# --- REST: ticket info and cancel ------------------------------------------------------------------

@route("GET", "order.vendor.example", "/order/ticket/info/{orderNo}")
def ticket_info(req):
    require_session(req)
    with lock:
        order = find_order(req.params["orderNo"])
        if order is None:
            return error("ORDER_NOT_EXIST", "订单不存在")
        settle_checkout(order)
        settle_pending(order)
        return ok(ticket_data(order))


@route("POST", "order.cafeteria.example", "/order/adminCancel/{orderNo}")
def admin_cancel(req):
    session = require_session(req)
    with lock:
        order = find_order(req.params["orderNo"])
        if order is None:
            return error("ORDER_NOT_EXIST", "订单不存在")
        settle_checkout(order)
        settle_pending(order)
        role = (account(session["account"]) or {}).get("role")
        if order["account"] != session["account"] and role != "店长":
            return error("ADMIN_ONLY", "仅管理员可以取消该订单")
        if order["status"] == "PAID":
            return error("NOT_ALLOWED", "订单已支付，无法取消")
        if order["status"] == "PAYING":
            return error("CANCEL_ERR", "顾客支付中，订单取消失败")
        if order["status"] == "UNPAID":
            order["status"] = "CANCELLED"
            order["cancelTime"] = now_ms()
            for slip_id in order.get("slipIDs", []):
                state.get("paymentSlips", {}).pop(slip_id, None)
            for p in order["products"]:
                dish = next((d for d in (find_shop(str(p["shopId"])) or {}).get("dishes", [])
                             if str(d["id"]) == p["productId"]), None)
                if dish is not None and dish.get("stock") is not None:
                    dish["stock"] += p["count"]
        return ok(None)
