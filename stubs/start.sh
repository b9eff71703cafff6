#!/usr/bin/env bash
# Starts the stand-ins in the background (the backend on port 443; needs root) unless already up,
# and waits until they answer. Output goes to target/stand-in-server.log.
set -euo pipefail
cd "$(dirname "$0")/.."
ready() { python3 -c "import socket; socket.create_connection(('127.0.0.1', 443), 1).close()" 2>/dev/null; }
if ! ready; then
  mkdir -p target
  nohup python3 stubs/server/server.py > target/stand-in-server.log 2>&1 &
  for _ in $(seq 1 50); do ready && break; sleep 0.2; done
  ready || { cat target/stand-in-server.log; exit 1; }
fi
# The MQTT broker of the AWS IoT platform (stubs/mosquitto), unless already up.
mqtt_ready() { python3 -c "import socket; socket.create_connection(('127.0.0.1', 8883), 1).close()" 2>/dev/null; }
if ! mqtt_ready; then
  (cd stubs/mosquitto && "$(command -v mosquitto || echo /usr/sbin/mosquitto)" -c mosquitto.conf -d)
  for _ in $(seq 1 50); do mqtt_ready && break; sleep 0.2; done
  mqtt_ready || { echo "mosquitto did not start" >&2; exit 1; }
fi
