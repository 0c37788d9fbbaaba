#!/usr/bin/env bash
# Unpacks the AARs, merges their resources with the app's through Debian's aapt, makes R for the app,
# for baselibrary and for every library package, and tells Robolectric where the resource package is.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
res_args=()
packages=com.renrovo.hjsh.baselibrary
for aar in $T/deps/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && { unzip -qq -o "$dir/classes.jar" -d $T/classes -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && { unzip -qq -o "$jar" -d $T/classes -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; }; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads ids declared as <item type="id">, not the newer <id> tag
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$packages" -F $T/resources.ap_
# Kotlin reads the app's own R classes only (the library R classes would shadow their packages)
rm -rf $T/generated-sources/r-app && mkdir -p $T/generated-sources/r-app
cp -r $T/generated-sources/r/com $T/generated-sources/r-app/
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.renrovo.hjsh.android
PROPS
