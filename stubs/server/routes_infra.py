"""Stand-in endpoints of the base libraries: the true-time server and the log server."""
from core import lock, now_ms, ok, route, state


@route("GET", "time.service.example", "/api/v1/time")
def server_time(req):
    return ok({"timestamp": now_ms()})


@route("POST", "log.service.example", "/mc/log/batch")
def log_batch(req):
    body = req.json() or {}
    entries = [dict(entry, product=body.get("product"), version=body.get("version"),
                    common=body.get("common", {})) for entry in body.get("logs", [])]
    with lock:
        state.setdefault("logs", {}).setdefault("events", []).extend(entries)
    return ok({"accepted": len(entries)})


@route("POST", "log.service.example", "/mc/log/file")
def log_file(req):
    upload = {key: req.query.get(key, "") for key in ("product", "version", "deviceId", "name")}
    upload["content"] = req.body.decode("utf-8", "replace")
    upload["receivedAt"] = now_ms()
    with lock:
        state.setdefault("logs", {}).setdefault("files", []).append(upload)
    return ok({"size": len(req.body)})
