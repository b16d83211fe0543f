#!/usr/bin/env bash
# Starts the program: the backend stand-in as its own process on a free loopback port, then the app
# from its launcher under Robolectric (src/test/java/ua/alrarel/pm/Launch.kt), pointed at the stand-in.
# One build through the reactor's lifecycle, so that build/app gets build/aars' classes on any machine.
set -euo pipefail
cd "$(dirname "$0")/.."
stub=build/app/target/backendstub
mvn -B -q -N org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy \
  -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory="$stub"
javac -nowarn -d "$stub" -cp "$stub/gson-2.10.1.jar" stubs/server/backendstub/*.java
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
java -cp "$stub:$stub/gson-2.10.1.jar" backendstub.BackendStub "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false \
  -Dpm.api.url="http://127.0.0.1:$port/api/mobile/v4/" -DtrimStackTrace=false
