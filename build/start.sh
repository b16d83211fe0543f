#!/usr/bin/env bash
# Starts the program: the backend stand-in as its own process on a free loopback port, then the app
# from its launcher under Robolectric (src/test/java/ua/alrarel/pm/Launch.kt), pointed at the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
gson=$(find ~/.m2/repository/com/google/code/gson/gson/2.10.1 -name 'gson-2.10.1.jar')
java -cp "build/app/target/test-classes:$gson" backendstub.BackendStub "$port" &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q surefire:test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false \
  -Dpm.api.url="http://127.0.0.1:$port/api/mobile/v4/" -DtrimStackTrace=false
