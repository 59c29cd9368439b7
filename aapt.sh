#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar-files: their classes.jar (and libs/*.jar) into
# target/classes, for the compile and test class paths (jetify.py points a jar built against the old
# support library at AndroidX). Then builds the app's resources with
# Debian's aapt: R.java for the app and for every AAR's package (target/generated-sources/r), and
# the resources file Robolectric reads (target/app.ap_).
set -euo pipefail
cd "$(dirname "$0")"
aars=target/aar
mkdir -p "$aars" target/classes
for f in target/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && python3 jetify.py "$j" && unzip -qo "$j" -d target/classes -x 'META-INF/*' 2>/dev/null || true
  done
done
gen=target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
res=() pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
  --extra-packages "$extra" -F target/app.ap_
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/app.ap_
android_custom_package=cn.galnovia.app
PROPS
