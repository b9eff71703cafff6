#!/usr/bin/env python3
"""Stand-in for every backend the app calls: one HTTPS server on port 443 for all the *.example
hosts (stubs/hosts points them here; stubs/tls holds the certificate). Loads data.json, then the
route modules routes_*.py beside this file. See core.py for how to add endpoints.

Built in, on every host: POST /graphql (by operationName), and for tests
  GET  /__admin/ping                 ready check; data.root is this server's folder
  POST /__admin/reset                state back to data.json
  GET  /__admin/state/<key>          state[key] as JSON
  PUT  /__admin/state/<key>          replace state[key] with the JSON body
  GET  /__admin/echo                 the request headers and the session they carry
  GET  /__admin/whoami               the session's account, 401 without a valid session

Usage: python3 stubs/server/server.py [--port 443] [--data stubs/server/data.json]
"""
import argparse
import glob
import importlib
import json
import os
import ssl
import sys
import traceback
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import core  # noqa: E402

TLS_DIR = os.path.join(os.path.dirname(HERE), "tls")


def admin(req):
    parts = req.path.split("/")[2:]
    if parts == ["ping"]:
        return core.ok({"root": HERE})
    if parts == ["reset"] and req.method == "POST":
        core.reset()
        return core.ok(None)
    if len(parts) == 2 and parts[0] == "state":
        with core.lock:
            if req.method == "PUT":
                core.state[parts[1]] = req.json()
            return core.json_response(core.state.get(parts[1]))
    if parts == ["echo"]:
        return core.json_response({"headers": dict(req.headers.items()), "session": core.session_of(req)})
    if parts == ["whoami"]:
        return core.ok(core.require_session(req))
    raise core.HttpError(404, "unknown admin path")


def graphql_request(req):
    body = req.json() or {}
    name = body.get("operationName") or req.header("X-APOLLO-OPERATION-NAME")
    handler = core.GRAPHQL.get(name)
    if handler is None:
        sys.stderr.write("stand-in: no GraphQL operation %s on %s\n" % (name, req.host))
        return core.json_response({"data": None, "errors": [{"message": "unknown operation %s" % name}]})
    try:
        return core.json_response({"data": handler(req, body.get("variables") or {})})
    except core.GraphQLError as e:
        return core.json_response({"data": None, "errors": [{"message": e.message, "extensions": e.extensions}]})


def dispatch(req):
    if req.path.startswith("/__admin/"):
        return admin(req)
    if req.path == "/graphql" and req.method == "POST":
        return graphql_request(req)
    handler, params = core.find_route(req.method, req.host, req.path)
    if handler is None:
        sys.stderr.write("stand-in: no route %s https://%s%s\n" % (req.method, req.host, req.path))
        raise core.HttpError(404, "no route")
    req.params = params
    result = handler(req)
    return result if isinstance(result, core.Response) else core.ok(result)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    tls = None

    def setup(self):
        # The TLS handshake runs here, in the connection's own thread.
        self.request = self.tls.wrap_socket(self.request, server_side=True)
        super().setup()

    def handle_one(self):
        url = urlsplit(self.path)
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        host = (self.headers.get("Host") or "").split(":")[0].lower()
        query = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        req = core.Request(self.command, host, url.path, query, self.headers, body)
        try:
            resp = dispatch(req)
        except core.HttpError as e:
            resp = core.json_response({"status": e.status, "message": e.message}, e.status)
        except Exception:
            traceback.print_exc()
            resp = core.json_response({"status": 500, "message": "stand-in server error"}, 500)
        self.send_response(resp.status)
        self.send_header("Content-Type", resp.content_type)
        self.send_header("Content-Length", str(len(resp.body)))
        for name, value in resp.headers.items():
            self.send_header(name, value)
        self.end_headers()
        self.wfile.write(resp.body)

    do_GET = do_POST = do_PUT = do_DELETE = do_PATCH = handle_one

    def log_message(self, fmt, *args):
        pass


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def handle_error(self, request, client_address):
        # Ready checks connect and leave without TLS; only real faults are worth printing.
        if not isinstance(sys.exc_info()[1], (ssl.SSLError, ConnectionError, TimeoutError)):
            super().handle_error(request, client_address)


def main():
    parser = argparse.ArgumentParser()
    parser.add_argument("--port", type=int, default=443)
    parser.add_argument("--data", default=core.DATA_FILE)
    args = parser.parse_args()
    core.load(args.data)
    for path in sorted(glob.glob(os.path.join(HERE, "routes_*.py"))):
        importlib.import_module(os.path.splitext(os.path.basename(path))[0])
    tls = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    tls.load_cert_chain(os.path.join(TLS_DIR, "server.pem"), os.path.join(TLS_DIR, "server.key"))
    tls.set_alpn_protocols(["http/1.1"])
    Handler.tls = tls
    server = Server(("0.0.0.0", args.port), Handler)
    sys.stderr.write("stand-in server on port %d, %d routes, %d GraphQL operations\n"
                     % (args.port, len(core.ROUTES), len(core.GRAPHQL)))
    server.serve_forever()


if __name__ == "__main__":
    main()
