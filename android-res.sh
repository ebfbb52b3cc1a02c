#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs that maven-dependency-plugin copied to target/aar-*,
# puts their classes on the class path (target/classes, target/test-classes), links all resources with
# aapt v1 into R.java + a binary resource APK, and tells Robolectric where those are.
# Needs: apt-get install -y aapt android-framework-res   (unzip is used when present, else jar)
set -euo pipefail
B=$(cd "$(dirname "$0")" && pwd); T=$B/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}   # API 29
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }

x() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

fixres() { # make AAR resources built for aapt2 / API 30+ acceptable to aapt v1 with an API 29 framework
  local r=$1 m; m=$(mktemp)
  # <macro name="n">v</macro> (material >= 1.7): inline each @macro/n as v
  { grep -ho '<macro name="[^"]*">[^<]*</macro>' "$r"/values*/*.xml 2>/dev/null || true; } \
    | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([^a-z0-9_])|\2\\1|g#' > "$m"
  find "$r" -name '*.xml' -print0 | xargs -0r sed -i -E -f "$m" \
    -e '/<macro name=/d' \
    -e '/<attr name="android:lStar" *\/>/d' \
    -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  rm -f "$m"
  # "@id/x" used above the "@+id/x" that declares it
  find "$r" -path '*/layout*' -name '*.xml' -print0 | xargs -0r sed -i 's#"@id/#"@+id/#g'
  # -v30+ variants need attributes/colors that API 29's framework-res lacks (android:lStar, system_neutral1_*)
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
}

RES=(); PKGS=()
for kind in main test; do
  [ $kind = main ] && out=$T/classes || out=$T/test-classes
  for f in "$T"/aar-$kind/*.aar; do
    d=$T/aar-x/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
      x "$f" "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then x "$j" "$out"; fi; done
      if [ -d "$d/res" ]; then fixres "$d/res"; fi
    fi
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ $kind = main ] && [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  done
done

ASSETS=(); if [ -d "$B/src/main/assets" ]; then ASSETS=(-A "$B/src/main/assets"); fi
G=$T/generated-sources/r
rm -rf "$G"; mkdir -p "$G"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" "${ASSETS[@]}" -I "$FW" \
  -J "$G" -F "$T/resources.ap_" --min-sdk-version 23 --target-sdk-version 34

# One real R (com.galtavia). Each library gets an R whose nested classes extend it: getstatic resolves inherited
# static fields, and AAR classes were compiled against non-final R fields (no inlined ids). aapt's
# --extra-packages would instead write the full R once per package (150 MB of Java for this set).
# android:lStar was dropped from styleable ColorStateListItem; androidx.core still reads
# R.styleable.ColorStateListItem_android_lStar, so alias it to the app-namespace lStar.
APP_R=$G/com/galtavia/R.java
sed -i -E -e 's/^    public static final class /    public static class /' \
  -e 's#^( *)public static final int ColorStateListItem_lStar *= *([0-9]+);#&\n\1public static final int ColorStateListItem_android_lStar=\2;#' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([a-z]+) \{.*/\1/p' "$APP_R")
for p in $(printf '%s\n' "${PKGS[@]}" | grep -vx 'com.galtavia' | sort -u); do
  mkdir -p "$G/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends com.galtavia.R.$t {}"; done
    echo "}"; } > "$G/${p//.//}/R.java"
done

mkdir -p "$T/test-classes/com/android/tools"
printf '%s\n' "android_resource_apk=$T/resources.ap_" "android_merged_manifest=$B/src/main/AndroidManifest.xml" \
  "android_custom_package=com.galtavia" > "$T/test-classes/com/android/tools/test_config.properties"
