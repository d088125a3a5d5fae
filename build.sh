#!/usr/bin/env bash
# Builds the app and runs every test from a clean checkout (Debian, amd64 or arm64, JDK 17, Maven 3.8+).
# Host tools: aapt (v1), framework-res.apk and unzip, from Debian; installed when missing.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null \
   || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update
  DEBIAN_FRONTEND=noninteractive apt-get install -y aapt android-framework-res unzip
fi
exec mvn -B test "$@"
