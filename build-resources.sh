#!/usr/bin/env bash
# Compiles src/main/res with every unpacked AAR's res/ through Debian's aapt: writes R.java for the
# app and each library package, packs the resource APK and names both for Robolectric.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
target="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
args=() packages=()
# Unpack each AAR once; its classes join target/classes.
for file in "$target"/aar-files/*.aar; do
  dir="$target/aars/$(basename "$file" .aar)"
  [ -d "$dir" ] && continue
  python3 -c 'import sys, zipfile, glob
zipfile.ZipFile(sys.argv[1]).extractall(sys.argv[2])
for jar in glob.glob(sys.argv[2] + "/classes.jar") + glob.glob(sys.argv[2] + "/libs/*.jar"):
    zipfile.ZipFile(jar).extractall(sys.argv[3])' "$file" "$dir" "$target/classes"
done
for aar in "$target"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$aar/res" ] || continue
  # What API 29's aapt cannot read in newer library resources.
  find "$aar/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e '/android:lStar/d' {} +
  find "$aar/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$aar/res")
done
mkdir -p "$target/aapt" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
extra=$(IFS=:; echo "${packages[*]}")
# API 29's aapt knows no camera/microphone service types: it gets the manifest without them, Robolectric the whole.
sed 's/ android:foregroundServiceType="[^"]*"//' "$root/src/main/AndroidManifest.xml" > "$target/aapt/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$target/aapt/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I "$framework" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.lanteria.background.video.recorder.camera
PROPS
