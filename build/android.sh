#!/usr/bin/env bash
# Unpacks the Android archives (AARs) onto the class paths and runs Debian's aapt over the app's
# and the archives' resources and assets (merged in target/android/assets, the app's own winning):
# it writes R for every package and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk

unpack() { # unpack <aar> <classes dir>
  local aar=$1 classes=$2 dir
  dir=$target/aar/unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  mkdir -p "$classes"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
  done
  echo "$dir"
}

res_args=() packages=()
rm -rf "$target/android/assets" && mkdir -p "$target/android/assets"
for aar in "$target"/aar/main/*.aar; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$target/android/assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$target"/aar/test/*.aar; do
  [ -f "$target/aar/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" >/dev/null
done

[ -d src/main/assets ] && cp -r src/main/assets/. "$target/android/assets/" # the app's own assets win
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A "$target/android/assets" \
  -I "$framework" -J "$target/generated-sources/app" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/android/resources.ap_" --output-text-symbols "$target/android"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$target/android/resources.ap_
android_custom_package=com.torvodor.app
PROPS
