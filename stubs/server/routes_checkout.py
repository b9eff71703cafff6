"""Stand-in for the checkout server that CheckoutSDK pays payment slips at
(checkout.service.example, sandbox: checkout.sandbox.service.example).

Answers {"code": 0 | refusal, "message": text, "data": {"paymentSlipID", "status"}}; HTTP 401 when
the Authorization token is no live session.

State it reads and writes:
  paymentSlips[slipID] = {"slipID", "orderNo", "amount" (fen), "code", "paymentSlipToken",
                          "status": "UNPAID" | "PAID", and once tried: "refusal": {code, message},
                          once paid: "payer", "paidAt"}
      written by the order endpoints' createPaymentSlip; a pay request may bring the code.
  paymentCodes[].balance / paymentCards[].balance   charged on payment
  paidOrders[orderNo] = {"slipID", "amount", "code", "payer", "balance" (after), "paidAt"}
      the paid state of an order, for the order endpoints.
"""
from core import json_response, lock, now_ms, require_session, route, state
from routes_order import payer_of

HOSTS = ("checkout.service.example", "checkout.sandbox.service.example")

UNKNOWN_CODE = (20001, "付款码无效，请重新出示付款码")
LOW_BALANCE = (20002, "余额不足")
NO_SLIP = (20003, "支付单不存在")
NOT_PAID = (20004, "支付单未支付")
BAD_SLIP_TOKEN = (20006, "支付单校验失败")
BAD_CLIENT = (40100, "客户端认证失败")


def answer(code_message=(0, "支付成功"), slip=None, status=None):
    code, message = code_message
    data = {"paymentSlipID": slip["slipID"], "status": status or slip["status"]} if slip else None
    return json_response({"code": code, "message": message, "data": data})


def checked_slip(req):
    """The slip the request is about, once the user's session, the client and the slip token are
    checked; otherwise the refusal to answer with."""
    require_session(req)
    client_id, secret = req.header("X-Client-Id"), req.header("X-Client-Secret")
    if not any(c["clientId"] == client_id and c["clientSecret"] == secret for c in state.get("clients", [])):
        return None, BAD_CLIENT
    body = req.json() or {}
    slip = state.get("paymentSlips", {}).get(body.get("paymentSlipID", ""))
    if slip is None:
        return None, NO_SLIP
    if body.get("paymentSlipToken") != slip.get("paymentSlipToken"):
        return None, BAD_SLIP_TOKEN
    return slip, None


def pay(req):
    with lock:
        slip, refusal = checked_slip(req)
        if refusal:
            return answer(refusal)
        if slip["status"] == "PAID":
            return answer(slip=slip)
        code = (req.json() or {}).get("code") or slip.get("code") or ""
        if not code:
            return answer((0, "请出示付款码"), slip, "WAIT_CODE")
        slip["code"] = code
        payer = payer_of(code)
        if payer is None or payer["balance"] < slip["amount"]:
            slip["refusal"] = dict(zip(("code", "message"), UNKNOWN_CODE if payer is None else LOW_BALANCE))
            return answer((slip["refusal"]["code"], slip["refusal"]["message"]), slip)
        payer["balance"] -= slip["amount"]
        slip.update(status="PAID", payer=payer["owner"], paidAt=now_ms())
        slip.pop("refusal", None)
        state.setdefault("paidOrders", {})[slip["orderNo"]] = {
            "slipID": slip["slipID"], "amount": slip["amount"], "code": code,
            "payer": payer["owner"], "balance": payer["balance"], "paidAt": slip["paidAt"],
        }
        return answer(slip=slip)


def query(req):
    with lock:
        slip, refusal = checked_slip(req)
        if refusal:
            return answer(refusal)
        if slip["status"] == "PAID":
            return answer(slip=slip)
        last = slip.get("refusal")
        return answer((last["code"], last["message"]) if last else NOT_PAID, slip)


for host in HOSTS:
    route("POST", host, "/checkout/v1/payment/pay")(pay)
    route("POST", host, "/checkout/v1/payment/query")(query)
