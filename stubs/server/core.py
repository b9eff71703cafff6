"""Stand-in for the app's backend servers: the shared core every route module builds on.

Route modules are the files routes_<area>.py beside server.py (one writer per file); server.py
imports each at start. A module registers its endpoints with the decorators below and works on
`state`, the in-memory copy of data.json (reset() reloads it), holding `lock` while it changes it.

    from core import route, graphql, state, lock, ok, error, GraphQLError, require_session

    @route("GET", "svc-one.example", "/cafeteria/{cafeteriaID}/restaurantID/{restaurantID}/scenePermission")
    def scene_permission(req):
        require_session(req)
        return ok({"scenePermission": 1})            # {"resultCode":"OK",...,"data":...}

    @graphql("CafeteriaCreateMerchantOrderV1")        # POST /graphql on any host
    def create_order(req, variables):
        raise GraphQLError("菜品库存不足", {"code": 30012, "insufficientRestaurantIDs": ["2001"]})

A REST handler returns a Response (ok(), error(), json_response(), raw()) or any JSON value, which
is sent as ok(value). A GraphQL handler returns the operation's `data` object. Raise HttpError for
a bare HTTP status (require_session raises HttpError(401)).
"""
import copy
import fnmatch
import json
import os
import re
import threading
import time

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")

ROUTES = []      # (method, host pattern, compiled path regex, handler)
GRAPHQL = {}     # operationName -> handler(req, variables)
state = {}
lock = threading.RLock()


class Request:
    """One HTTP request: method, host (no port), path, query (first value per name), headers
    (case-insensitive get), body (bytes), params (path parameters)."""

    def __init__(self, method, host, path, query, headers, body):
        self.method, self.host, self.path = method, host, path
        self.query, self.headers, self.body = query, headers, body
        self.params = {}

    def header(self, name, default=None):
        return self.headers.get(name, default)

    def json(self):
        return json.loads(self.body.decode("utf-8")) if self.body else None


class Response:
    def __init__(self, status=200, body=b"", content_type="application/json; charset=utf-8", headers=None):
        self.status, self.body, self.content_type = status, body, content_type
        self.headers = headers or {}


class HttpError(Exception):
    def __init__(self, status, message=""):
        super().__init__(message)
        self.status, self.message = status, message


class GraphQLError(Exception):
    def __init__(self, message, extensions=None):
        super().__init__(message)
        self.message, self.extensions = message, extensions or {}


def route(method, host, path):
    """Registers a REST handler. host: exact name, '*' or a glob such as '*.example'; path: with
    {name} parts, handed to the handler as req.params['name']."""
    regex = re.compile("^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", path) + "$")

    def register(handler):
        ROUTES.append((method.upper(), host, regex, handler))
        return handler
    return register


def graphql(operation_name):
    """Registers the handler of one GraphQL operation, by its operationName."""
    def register(handler):
        GRAPHQL[operation_name] = handler
        return handler
    return register


def find_route(method, host, path):
    for m, h, regex, handler in ROUTES:
        if m == method and (h == host or fnmatch.fnmatchcase(host, h)):
            match = regex.match(path)
            if match:
                return handler, match.groupdict()
    return None, None


def json_response(obj, status=200):
    return Response(status, json.dumps(obj, ensure_ascii=False).encode("utf-8"))


def raw(body, content_type="text/plain; charset=utf-8", status=200):
    return Response(status, body if isinstance(body, bytes) else body.encode("utf-8"), content_type)


def ok(data=None):
    """The app's envelope for success."""
    return json_response({"resultCode": "OK", "resultDescription": "SUCCESS", "data": data})


def error(code, description, data=None, status=200):
    """The envelope for a refused request: resultCode is the app-visible code, resultDescription
    the text shown to the user."""
    return json_response({"resultCode": code, "resultDescription": description, "data": data}, status)


def now_ms():
    """The server's clock in epoch milliseconds (the real clock moved by state['clockSkewMs'])."""
    return int(time.time() * 1000) + int(state.get("clockSkewMs", 0))


def next_id(counter):
    """The next number of state['counters'][counter], for new orders, sessions and such."""
    with lock:
        counters = state.setdefault("counters", {})
        counters[counter] = counters.get(counter, 0) + 1
        return counters[counter]


def session_of(req):
    """The session whose access token the Authorization header ('<prefix> <token>') carries, if
    it is known and not expired; sessions live in state['sessions'][token] =
    {"account": username, "expiresAt": ms, ...}."""
    session = state.get("sessions", {}).get(bearer_token(req))
    if session is None or session.get("expiresAt", 0) < now_ms():
        return None
    return session


def bearer_token(req):
    value = req.header("Authorization") or ""
    return value.split(" ")[-1] if value else ""


def require_session(req):
    session = session_of(req)
    if session is None:
        raise HttpError(401, "未登录或登录已过期")
    return session


def account(username):
    return next((a for a in state.get("accounts", []) if a["username"] == username), None)


def load(path=DATA_FILE):
    global DATA_FILE
    DATA_FILE = path
    reset()


def reset():
    """Back to the data file's content."""
    with open(DATA_FILE, encoding="utf-8") as f:
        data = json.load(f)
    with lock:
        state.clear()
        state.update(copy.deepcopy(data))
