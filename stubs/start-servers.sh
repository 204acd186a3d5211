#!/usr/bin/env bash
# Test stand-ins: installs if needed and starts, on fixed ports of 127.0.0.1, the servers that the backend
# tests use, and waits until each answers: PostgreSQL 15432 (Debian's postgresql, user/password/db nessie),
# MongoDB 27117 (mongo-java-server), DynamoDB 18000 (dynalite), Cassandra 19042 (cassandra-all 5.0.9, Java 17),
# Bigtable 18086 (cbtemulator). A server that already answers is left alone. State and logs: $SERVERS_DIR.
set -euo pipefail
cd "$(dirname "$0")"
S=${SERVERS_DIR:-/tmp/nessie-test-servers}
M2=${MAVEN_REPO:-$HOME/.m2/repository}
mkdir -p "$S"
up() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }
start() { # name command...: runs the command in the background, output to $S/name.log
  local name=$1; shift
  setsid nohup "$@" >"$S/$name.log" 2>&1 < /dev/null &
}
classpath() { mvn -B -q -Dstyle.color=never -f pom.xml -P "$1" dependency:build-classpath -Dmdep.outputFile="$S/$1.cp" >/dev/null; cat "$S/$1.cp"; }

if ! up 15432; then
  ls /usr/lib/postgresql/*/bin/pg_ctl >/dev/null 2>&1 ||
    { apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null; }
  PG=$(ls -d /usr/lib/postgresql/*/bin | sort -V | tail -n 1)
  as_pg() { if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi; }
  rm -rf "$S/pg" && mkdir -p "$S/pg" && { [ "$(id -u)" != 0 ] || chown postgres "$S/pg"; }
  as_pg "$PG/initdb" -D "$S/pg/data" -A trust -U postgres >"$S/postgres.log"
  as_pg "$PG/pg_ctl" -D "$S/pg/data" -l "$S/pg/server.log" -w \
    -o "-p 15432 -k $S/pg -c listen_addresses=127.0.0.1" start >>"$S/postgres.log"
  "$PG/psql" -q -h 127.0.0.1 -p 15432 -U postgres -c "CREATE USER nessie PASSWORD 'nessie'" \
    -c "CREATE DATABASE nessie OWNER nessie" >>"$S/postgres.log"
fi

up 27117 || start mongo java -cp "$(classpath mongo)" MongoServerLauncher.java 27117

if ! up 18000; then
  [ -f "$S/dynalite/node_modules/dynalite/cli.js" ] ||
    npm install -s --no-audit --no-fund --prefix "$S/dynalite" dynalite@4.0.0 >/dev/null
  start dynalite node "$S/dynalite/node_modules/dynalite/cli.js" --port 18000
fi

if ! up 19042; then
  JAVA17=/usr/lib/jvm/java-17-openjdk-$(dpkg --print-architecture 2>/dev/null)/bin/java
  [ -x "$JAVA17" ] || JAVA17=java
  rm -rf "$S/cassandra" && mkdir -p "$S/cassandra"
  cat >"$S/cassandra/cassandra.yaml" <<YAML
cluster_name: nessie-test
num_tokens: 1
partitioner: org.apache.cassandra.dht.Murmur3Partitioner
endpoint_snitch: SimpleSnitch
commitlog_sync: periodic
commitlog_sync_period: 10000ms
seed_provider:
  - class_name: org.apache.cassandra.locator.SimpleSeedProvider
    parameters:
      - seeds: "127.0.0.1:17000"
listen_address: 127.0.0.1
rpc_address: 127.0.0.1
storage_port: 17000
native_transport_port: 19042
YAML
  OPENS=()  # the --add-exports/--add-opens of Cassandra's conf/jvm17-server.options
  for p in java.base/jdk.internal.misc java.base/jdk.internal.ref java.base/sun.nio.ch java.base/java.lang.ref \
      java.management.rmi/com.sun.jmx.remote.internal.rmi java.rmi/sun.rmi.registry java.rmi/sun.rmi.server \
      java.sql/java.sql jdk.unsupported/sun.misc; do OPENS+=(--add-exports "$p=ALL-UNNAMED"); done
  for p in java.lang.module jdk.internal.loader jdk.internal.ref jdk.internal.reflect jdk.internal.math \
      jdk.internal.module jdk.internal.util.jar sun.nio.ch java.io java.nio java.util.concurrent java.util \
      java.util.concurrent.atomic java.lang java.math java.lang.reflect java.net; do
    OPENS+=(--add-opens "java.base/$p=ALL-UNNAMED"); done
  OPENS+=(--add-opens jdk.management/com.sun.management.internal=ALL-UNNAMED)
  start cassandra "$JAVA17" -Xmx512m "${OPENS[@]}" -Dcassandra-foreground=true \
    -Dcassandra.config="file://$S/cassandra/cassandra.yaml" -Dcassandra.storagedir="$S/cassandra" \
    -Dcassandra.skip_wait_for_gossip_to_settle=0 -cp "$(classpath cassandra)" org.apache.cassandra.service.CassandraDaemon
fi

if ! up 18086; then
  case "$(uname -m)" in aarch64 | arm64) ARCH=arm ;; *) ARCH=x86_64 ;; esac
  JAR="$M2/com/google/cloud/google-cloud-bigtable-emulator-core/0.175.0/google-cloud-bigtable-emulator-core-0.175.0.jar"
  [ -f "$JAR" ] || mvn -B -q dependency:get -Dartifact=com.google.cloud:google-cloud-bigtable-emulator-core:0.175.0 >/dev/null
  unzip -o -q -j "$JAR" "gcloud/bigtable-linux-$ARCH/platform/bigtable-emulator/cbtemulator" -d "$S/bigtable"
  chmod +x "$S/bigtable/cbtemulator"
  start bigtable "$S/bigtable/cbtemulator" -host 127.0.0.1 -port 18086
fi

for server in postgres:15432 mongo:27117 dynalite:18000 cassandra:19042 bigtable:18086; do
  for _ in $(seq 120); do up "${server#*:}" && break; sleep 1; done
  up "${server#*:}" || { echo "${server%:*} did not start, see $S/${server%:*}.log" >&2; exit 1; }
done
echo "test servers up (PostgreSQL 15432, MongoDB 27117, DynamoDB 18000, Cassandra 19042, Bigtable 18086)"
