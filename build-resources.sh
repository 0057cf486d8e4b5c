#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, compiles their resources and the app's with
# aapt2, links them against Debian's framework-res.apk and generates R for the app and each library.
set -euo pipefail
cd "$(dirname "$0")"
T=$(realpath -m "${1:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar-x $T/aar-res $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
packages=()
libs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o $T/aar-res/$name.zip
    fi
  fi
  [ -f $T/aar-res/$name.zip ] && libs+=(-R $T/aar-res/$name.zip)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done
rm -f $T/app-res.zip
aapt2 compile --dir src/main/res -o $T/app-res.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $T/app-res.zip --java $T/generated-sources/r --extra-packages "$extra" \
  --output-text-symbols $T/R.txt -A src/main/assets -o $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.alsaria.livewallpaper
PROPS
