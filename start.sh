#!/usr/bin/env bash
# Starts the MIDlet in MicroEmulator's phone window (a display is needed: DISPLAY, or Xvfb),
# with the activation server's stand-in from stubs/ on this machine. The MIDlet's own URL stays:
# the emulator's JVM is pointed at the stand-in by the http.proxyHost/http.proxyPort setting.
set -eu
cd "$(dirname "$0")"
port=${ACTIVATION_PORT:-8089}
mvn -q -B -DskipTests compile dependency:build-classpath \
    -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
java stubs/ActivationServer.java "$port" &
stub=$!
trap 'kill $stub' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$port" \
    -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main CydeLin.CydeLin_2
