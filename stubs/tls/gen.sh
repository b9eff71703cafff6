#!/usr/bin/env bash
# Makes the stand-in certificate (server.pem, server.key) and the Java trust store holding it
# (truststore.p12, password "changeit"). Run once; the files are committed.
set -euo pipefail
cd "$(dirname "$0")"
openssl req -x509 -newkey rsa:2048 -nodes -days 7300 -config openssl.cnf -keyout server.key -out server.pem
rm -f truststore.p12
keytool -importcert -noprompt -alias stand-in -file server.pem -keystore truststore.p12 \
  -storetype PKCS12 -storepass changeit
