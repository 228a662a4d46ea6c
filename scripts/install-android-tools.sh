#!/usr/bin/env bash
# Debian packages the Maven build needs: aapt (resource compiler), framework-res.apk
# (the android: resources aapt links against; aapt cannot read the android-all jar), unzip.
# Idempotent: installs only what is missing. Needs root (apt-get).
set -euo pipefail
if command -v aapt >/dev/null && command -v unzip >/dev/null \
   && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res unzip
