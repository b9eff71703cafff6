#!/usr/bin/env bash
# Starts the stand-ins in the background (the backend on port 443; needs root) unless already up,
# and waits until they answer. Output goes to target/stand-in-server.log.
set -euo pipefail
cd "$(dirname "$0")/.."
up() { python3 -c "import socket; socket.create_connection(('127.0.0.1', $1), 1).close()" 2>/dev/null; }
wait_up() { for _ in $(seq 1 50); do up "$1" && return; sleep 0.2; done; up "$1"; }
if ! up 443; then
  mkdir -p target
  nohup python3 stubs/server/server.py > target/stand-in-server.log 2>&1 &
  wait_up 443 || { cat target/stand-in-server.log; exit 1; }
fi
# The MQTT broker of the AWS IoT platform (stubs/mosquitto), unless already up.
if ! up 8883; then
  (cd stubs/mosquitto && "$(command -v mosquitto || echo /usr/sbin/mosquitto)" -c mosquitto.conf -d)
  wait_up 8883 || { echo "mosquitto did not start" >&2; exit 1; }
fi
