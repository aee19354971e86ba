#!/usr/bin/env bash
# Stand-in servers (REST backend + login page, realtime channel, XMPP chat server) in one command:
# compiles stubs/server against the project's class path and starts ch.beekeeper.stubs.server.StandInServers
# on free loopback ports (or --http/--pubnub/--xmpp PORT), printing the ports.
set -euo pipefail
root="$(cd "$(dirname "$0")/../.." && pwd)"
out="${STANDIN_OUT:-${TMPDIR:-/tmp}/beekeeper-stand-in}"
mkdir -p "$out"
cd "$root"
[ -s "$out/cp.txt" ] || mvn -B -o -q -Dstyle.color=never dependency:build-classpath -Dmdep.outputFile="$out/cp.txt"
javac -nowarn -d "$out/classes" -cp "$(cat "$out/cp.txt")" $(find stubs/server -name '*.java')
cp stubs/server/ch/beekeeper/stubs/server/seed.json "$out/classes/ch/beekeeper/stubs/server/"
exec java -cp "$out/classes:$(cat "$out/cp.txt")" ch.beekeeper.stubs.server.StandInServers "$@"
