#!/usr/bin/env bash
# Turns the AIDL interfaces under src/main/aidl into Java with Debian's aidl, into target/generated-sources/aidl.
# Run by Maven (exec-maven-plugin, generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
rm -rf $T/generated-sources/aidl
aidl --lang=java -I src/main/aidl -o $T/generated-sources/aidl $(find src/main/aidl -name '*.aidl')
