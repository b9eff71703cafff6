"""Stand-in for the IoT backend: device init (V1), the undelivered-message queue the polling
platform reads, and the backend side of the MQTT broker (stubs/mosquitto): it pushes each new
message on the device's topic and takes the device's acknowledgements from its ack topic.

State: state["devices"] holds the registered devices, each with its "messages" queue:
  {"uuid", "type", "code", "name", "romVersion", "oldSN", "playID", "builtInDevices",
   "messages": [{"messageID", "taskID", "action", "topic", "createTime", "payload",
                 "acked", "ack"}]}

For tests: POST /iot/test/devices/{uuid}/messages {"action", "payload", "createTime"?} queues a
message for the device (and pushes it); GET /__admin/state/devices shows queues and acks.
"""
import functools
import json
import os
import socket
import struct
import sys
import threading
import time
import uuid as uuidlib

from core import HttpError, error, lock, next_id, now_ms, ok, route, state

HOST = "svc-one.example"
MOSQUITTO_DIR = os.path.join(os.path.dirname(os.path.dirname(os.path.abspath(__file__))), "mosquitto")
BROKER = ("127.0.0.1", 18830)


@functools.lru_cache(maxsize=None)
def _read(name):
    with open(os.path.join(MOSQUITTO_DIR, name), encoding="utf-8") as f:
        return f.read()


def _push_topic(device_uuid):
    return "devices/%s/messages" % device_uuid


def _ack_topic(device_uuid):
    return "devices/%s/ack" % device_uuid


def _device_json(device):
    """The init answer: the device, where its messages come and its acks go, its certificate."""
    return {
        "uuid": device["uuid"],
        "type": device["type"],
        "code": device["code"],
        "push": {"mqtt": {"topics": [_push_topic(device["uuid"])], "ackTopic": _ack_topic(device["uuid"])}},
        "cert": {
            "certificatePem": _read("device.pem"),
            "privateKey": _read("device.key"),
            "caCertificatePem": _read("ca.pem"),
        },
    }


def _find_device(device_uuid):
    return next((d for d in state.setdefault("devices", []) if d.get("uuid") == device_uuid), None)


@route("POST", HOST, "/iot/v1/devices/init")
def init_device(req):
    """A known uuid, or a known old serial number, gets its device back; else a new one."""
    body = req.json() or {}
    if not body.get("deviceType"):
        return error("INVALID_PARAM", "设备类型不能为空")
    with lock:
        devices = state.setdefault("devices", [])
        device = None
        if body.get("uuid"):
            device = _find_device(body["uuid"])
        if device is None and body.get("oldSN"):
            device = next((d for d in devices if d.get("oldSN") == body["oldSN"]), None)
        if device is None:
            number = next_id("iotDevice")
            device = {
                "uuid": body.get("uuid") or str(uuidlib.uuid4()),
                "type": body["deviceType"],
                "code": "D%04d" % number,
                "oldSN": body.get("oldSN"),
                "playID": body.get("playID"),
                "messages": [],
            }
            devices.append(device)
        device.update(name=body.get("deviceName"), romVersion=body.get("romVersion"),
                      attributes=body.get("attributes") or {}, builtInDevices=body.get("builtInDevices") or [])
        return ok(_device_json(device))


@route("GET", HOST, "/iot/v1/messages/undelivered")
def undelivered_messages(req):
    """The calling device's unacknowledged messages created at or after beginTime, newest first."""
    try:
        begin_time = int(req.query.get("beginTime", "0"))
    except ValueError:
        return error("INVALID_PARAM", "beginTime 无效")
    with lock:
        device = _find_device(req.header("X-Device-Id") or "")
        if device is None:
            return error("DEVICE_NOT_FOUND", "设备未注册")
        messages = [m for m in device["messages"] if not m["acked"] and m["createTime"] >= begin_time]
        messages.sort(key=lambda m: m["createTime"], reverse=True)
        return ok({"messages": [_message_json(m) for m in messages]})


@route("POST", HOST, "/iot/test/devices/{uuid}/messages")
def queue_message(req):
    """Test-only: queues a message for the device and pushes it over MQTT."""
    body = req.json() or {}
    with lock:
        device = _find_device(req.params["uuid"])
        if device is None:
            raise HttpError(404, "unknown device")
        message_id = next_id("iotMessage")
        message = {
            "messageID": message_id,
            "taskID": 1000 + message_id,
            "action": body.get("action", ""),
            "topic": _push_topic(device["uuid"]),
            "createTime": int(body.get("createTime") or now_ms()),
            "payload": body.get("payload"),
            "acked": False,
            "ack": None,
        }
        device["messages"].append(message)
    answer = _message_json(message)
    BACKEND.publish(message["topic"], json.dumps(answer, ensure_ascii=False).encode("utf-8"))
    return ok(answer)


def _message_json(message):
    return {k: message[k] for k in ("messageID", "taskID", "action", "topic", "createTime", "payload")}


def _on_ack(topic, payload):
    """An ack {"deviceID", "messageID", "taskID", "payload"} takes the message off the queue."""
    try:
        ack = json.loads(payload.decode("utf-8"))
    except ValueError:
        sys.stderr.write("stand-in iot: bad ack on %s: %r\n" % (topic, payload))
        return
    with lock:
        device = _find_device(ack.get("deviceID"))
        if device is None or _ack_topic(device["uuid"]) != topic:
            return
        for message in device["messages"]:
            if message["messageID"] == ack.get("messageID") and message["taskID"] == ack.get("taskID"):
                message["acked"], message["ack"] = True, ack.get("payload")


class _Backend:
    """The backend's own MQTT 3.1.1 client (QoS 0, plain, loopback): subscribes the ack topics,
    publishes pushes. Reconnects in the background while the broker is away."""

    def __init__(self, on_message):
        self.on_message = on_message
        self.sock = None
        self.send_lock = threading.Lock()
        threading.Thread(target=self._run, name="iot-mqtt", daemon=True).start()

    @staticmethod
    def _string(value):
        data = value.encode("utf-8")
        return struct.pack(">H", len(data)) + data

    @staticmethod
    def _packet(header, body):
        length, encoded = len(body), b""
        while True:
            byte, length = length % 128, length // 128
            encoded += bytes([byte | (0x80 if length else 0)])
            if not length:
                return bytes([header]) + encoded + body

    def _recv(self, sock, n):
        data = b""
        while len(data) < n:
            chunk = sock.recv(n - len(data))
            if not chunk:
                raise ConnectionError("broker closed the connection")
            data += chunk
        return data

    def _read_packet(self, sock):
        header = self._recv(sock, 1)[0]
        length, shift = 0, 0
        while True:
            byte = self._recv(sock, 1)[0]
            length += (byte & 0x7F) << shift
            shift += 7
            if not byte & 0x80:
                break
        return header, self._recv(sock, length)

    def _send(self, data):
        with self.send_lock:
            if self.sock is None:
                raise ConnectionError("not connected to the broker")
            self.sock.sendall(data)

    def publish(self, topic, payload):
        try:
            self._send(self._packet(0x30, self._string(topic) + payload))
        except OSError as e:
            sys.stderr.write("stand-in iot: push on %s not sent: %s\n" % (topic, e))

    def _run(self):
        while True:
            try:
                sock = socket.create_connection(BROKER, timeout=5)
                client_id = "stand-in-backend-%d" % os.getpid()
                sock.sendall(self._packet(0x10, self._string("MQTT") + bytes([4, 0x02]) + struct.pack(">H", 60)
                                          + self._string(client_id)))
                header, body = self._read_packet(sock)
                if header >> 4 != 2 or body[1] != 0:
                    raise ConnectionError("broker refused the connection")
                sock.sendall(self._packet(0x82, struct.pack(">H", 1) + self._string(_ack_topic("+")) + b"\x00"))
                sock.settimeout(30)
                with self.send_lock:
                    self.sock = sock
                while True:
                    try:
                        header, body = self._read_packet(sock)
                    except socket.timeout:
                        self._send(b"\xc0\x00")  # PINGREQ keeps the 60 s keep-alive
                        continue
                    if header >> 4 == 3:  # PUBLISH, QoS 0 as subscribed
                        topic_length = struct.unpack(">H", body[:2])[0]
                        self.on_message(body[2:2 + topic_length].decode("utf-8"), body[2 + topic_length:])
            except OSError:
                with self.send_lock:
                    self.sock = None
                time.sleep(1)


BACKEND = _Backend(_on_ack)
