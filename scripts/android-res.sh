#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) from the project dir, after
# maven-dependency-plugin has copied the AARs to target/aar/main/*.aar (compile scope) and
# target/aar/test/*.aar (test scope).
#  1. unzips each AAR to target/aar/{main,test}/NAME/ and puts its classes.jar (and libs/*.jar)
#     into target/classes (compile scope) or target/test-classes (test scope), so javac and
#     surefire see them;
#  2. links the app's res/ with every library's res/ through aapt, writing
#     target/generated-sources/aapt/**/R.java (app package + each library package)
#     and target/resources.ap_ (resources.arsc + binary XML, read by Robolectric).
# Arguments: extra local resource libraries (dirs with AndroidManifest.xml and res/).
set -euo pipefail

FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
TARGET=target
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_
MANIFEST=src/main/AndroidManifest.xml

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    bash "$(dirname "$0")/install-android-tools.sh"
  else
    echo "android-res.sh: needs aapt, unzip and $FRAMEWORK_RES; as root run:" >&2
    echo "  bash scripts/install-android-tools.sh" >&2
    exit 1
  fi
fi

manifest_package() {  # package="..." of an AndroidManifest.xml
  sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$1" | head -n 1
}

# 1. AAR classes
mkdir -p "$TARGET/classes" "$TARGET/test-classes"
shopt -s nullglob
for aar in "$TARGET"/aar/main/*.aar "$TARGET"/aar/test/*.aar; do
  rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
done
# unzip exits 1 on a warning such as an empty classes.jar (bugly keeps its classes in libs/)
for jar in "$TARGET"/aar/main/*/classes.jar "$TARGET"/aar/main/*/libs/*.jar; do
  unzip -qo "$jar" -d "$TARGET/classes" || [ $? -eq 1 ]
done
for jar in "$TARGET"/aar/test/*/classes.jar "$TARGET"/aar/test/*/libs/*.jar; do
  unzip -qo "$jar" -d "$TARGET/test-classes"
done

# 2. Resources. aapt: the first -S wins on a clash, so the app comes first, then local
#    libraries, then the AARs. --extra-packages writes the same R (same ids) again for each
#    library package whose code uses R (the AAR's R.txt is not empty).
app_pkg=$(manifest_package "$MANIFEST")
res_args=(-S src/main/res)
pkgs=()
for lib in "$@"; do
  if [ -d "$lib/res" ]; then res_args+=(-S "$lib/res"); fi
  pkgs+=("$(manifest_package "$lib/AndroidManifest.xml")")
done
for lib in "$TARGET"/aar/main/*/; do
  lib=${lib%/}
  if [ -d "$lib/res" ]; then res_args+=(-S "$lib/res"); fi
  if [ -s "$lib/R.txt" ]; then pkgs+=("$(manifest_package "$lib/AndroidManifest.xml")"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vxF "$app_pkg" | sort -u | paste -sd: -)
# aapt takes one asset dir: the app's assets and every AAR's (fonts of the date picker) merged
rm -rf "$TARGET/assets" && mkdir -p "$TARGET/assets"
for dir in "$TARGET"/aar/main/*/assets src/main/assets; do if [ -d "$dir" ]; then cp -r "$dir"/. "$TARGET/assets"/; fi; done
asset_args=(-A "$TARGET/assets")

rm -rf "$GEN" && mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK_RES" \
  -J "$GEN" -F "$APK" --extra-packages "$extra"
echo "android-res.sh: R for $app_pkg:$extra; $(find "$GEN" -name R.java | wc -l) R.java; $APK"
