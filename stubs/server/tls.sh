#!/usr/bin/env bash
# TLS parts for the stand-in server (java/stub/StubServer.java), made fresh into the folder given
# as $1 (the pom runs this in generate-test-resources with target/stub):
#   server.p12  the server's key and self-signed cert for apps.example (PKCS12, password changeit)
#   apps.crt    that cert (PEM, e.g. for curl --cacert)
#   trust.p12   a PKCS12 trust store holding only that cert (password changeit)
#   hosts       "127.0.0.1 apps.example"
# Why: the code's URLs (https://apps.example/android/...) stay as written. A setting points the
# host at this machine instead: surefire's argLine passes -Djdk.net.hosts.file=<dir>/hosts (the
# name resolves to 127.0.0.1, where StubServer listens on 443) and
# -Djavax.net.ssl.trustStore=<dir>/trust.p12 (so the stub's certificate is trusted; no other is).
set -euo pipefail
d=${1:?usage: tls.sh <output dir>}
kt=keytool; command -v keytool >/dev/null || kt="$JAVA_HOME/bin/keytool"
mkdir -p "$d"
rm -f "$d/server.p12" "$d/apps.crt" "$d/trust.p12" "$d/hosts"
p=(-storetype PKCS12 -storepass changeit)
"$kt" -genkeypair -alias apps -keyalg RSA -keysize 2048 -validity 3650 -dname CN=apps.example \
  -ext SAN=dns:apps.example -keystore "$d/server.p12" "${p[@]}" -keypass changeit
"$kt" -exportcert -rfc -alias apps -keystore "$d/server.p12" "${p[@]}" -file "$d/apps.crt"
"$kt" -importcert -noprompt -alias apps -file "$d/apps.crt" -keystore "$d/trust.p12" "${p[@]}"
echo '127.0.0.1 apps.example' > "$d/hosts"
