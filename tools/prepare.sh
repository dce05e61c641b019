#!/usr/bin/env bash
# Build step run by Maven (generate-sources), see pom.xml:
#  1. unpacks each AAR's classes.jar into target/classes and copies its res/ for aapt;
#  2. turns the data-binding layouts into plain ones and writes the missing binding classes;
#  3. runs Debian's aapt for R (app, each AAR package, com.cssq.ad, com.cssq.base) and the
#     resource table, and writes Robolectric's test_config.properties.
set -euo pipefail
T=$(realpath "$1")
ROOT=$(realpath "$(dirname "$0")/..")
GEN=$T/generated-sources/app
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

rm -rf "$GEN" "$T/res" "$T/aar-res"
mkdir -p "$GEN" "$T/res" "$T/aar-res" "$T/classes" "$T/test-classes/com/android/tools"

# 1. AARs
RES_ARGS=()
PACKAGES=com.cssq.ad:com.cssq.base:androidx.databinding.library
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar-files/$name
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && unzip -qo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' 2>/dev/null || true)
  if [ -f "$d/classes.jar" ]; then
    (cd "$T/classes" && unzip -qo "$d/classes.jar")
  fi
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$T/aar-res/$name"
    # aapt 1 reads neither <id name=".."/>, nor a format on an android: attribute of a styleable,
    # nor a layout's reference to an id that is declared further down
    find "$T/aar-res/$name" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$T/aar-res/$name" -name '*.xml' -path '*layout*' -exec sed -i -e 's|="@id/|="@+id/|g' {} +
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done

# SmartRefreshLayout's kernel still names the support library: jetify its classes
java "$ROOT/tools/Jetify.java" "$T/classes/com/scwang"

# 2. data binding
java "$ROOT/tools/DataBinding.java" "$ROOT/src/main/res" "$T/res" "$GEN" "$ROOT/src/main/java"

# 3. R and resources
STUB_RES=()
[ -d "$ROOT/stubs/res" ] && STUB_RES=(-S "$ROOT/stubs/res")
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$T/res" "${STUB_RES[@]}" "${RES_ARGS[@]}" -I "$FRAMEWORK" -J "$GEN" \
  -F "$T/resources.ap_" --extra-packages "$PACKAGES"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.hkfycallshow.personality
EOF
