#!/usr/bin/env bash
# Android resource step for a plain-Maven build (run by exec-maven-plugin in
# generate-sources, after maven-dependency-plugin has copied every .aar into
# target/aar/main (compile+runtime scope) and target/aar/test (test scope)).
#   1. installs Debian's aapt + android-framework-res if missing (needs root/apt)
#   2. puts each AAR's classes.jar (+ libs/*.jar) on the class path:
#        main AARs -> target/classes, test-only AARs -> target/aar-test-classes
#   3. runs aapt v1: app res + every AAR res -> R.java (app + library packages)
#      and target/aapt/resources.ap_ (binary resources for Robolectric)
#   4. writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASEDIR=$(cd "${1:-.}" && pwd)
TARGET="$BASEDIR/target"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASEDIR/src/main/AndroidManifest.xml" | head -n1)

# 1. tools --------------------------------------------------------------------
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ] || ! command -v unzip >/dev/null; then
  echo "[android-res] installing aapt android-framework-res unzip with apt-get"
  export DEBIAN_FRONTEND=noninteractive
  SUDO=""; [ "$(id -u)" -ne 0 ] && SUDO="sudo"
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

# 2. unpack AARs, put their classes on the class path ---------------------------
extract_classes() {   # $1 = dir of .aar files (copy-dependencies), $2 = destination class dir
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="${f%.aar}"
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  done
  return 0
}
extract_classes "$TARGET/aar/main" "$TARGET/classes"
extract_classes "$TARGET/aar/test" "$TARGET/aar-test-classes"

# 3. aapt -----------------------------------------------------------------------
OUT="$TARGET/aapt"
GEN="$TARGET/generated-sources/aapt"
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/assets" "$GEN"
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"

RES_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
for aar in "$TARGET"/aar/main/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)
  has_res=false
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    RES_ARGS+=(-S "$aar/res"); has_res=true
  fi
  # an R class is needed for every library package that has resources, or whose
  # classes reference <pkg>/R$... (AAR classes.jar files ship no R classes)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
    if $has_res || { [ -f "$aar/classes.jar" ] && { unzip -p "$aar/classes.jar" || true; } | grep -aq "${pkg//.//}/R\\\$"; }; then
      PKGS+=("$pkg")
    fi
  fi
  [ -d "$aar/assets" ] && cp -r "$aar/assets/." "$OUT/assets/"
done

# AAR res is written for aapt2; rewrite the two aapt2-only forms aapt v1 rejects
# (perl, not sed: some AARs have their whole values.xml on one line):
#   <id name="x"/>                              -> <item type="id" name="x"/>
#   <attr format="dimension" name="android:x"/> -> <attr name="android:x"/>  (in declare-styleable)
[ -d "$TARGET/aar/main" ] && find "$TARGET"/aar/main -path '*/res/values*/*.xml' -type f -print0 |
  xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'

EXTRA_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi

set -x
aapt package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" \
  "${RES_ARGS[@]}" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK_RES" \
  "${EXTRA_ARGS[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

# 4. Robolectric test config ------------------------------------------------------
CFG="$TARGET/test-classes/com/android/tools"
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "[android-res] R.java for $APP_PACKAGE + ${#PKGS[@]} library packages; wrote $CFG/test_config.properties"
