#!/usr/bin/env bash
# prepare.sh BUILD_DIR: unpacks the AARs (classes into target/classes, resources for aapt), rewrites vlayout for AndroidX,
# links src/main/res with the AARs' resources into R and target/resources.ap_, and tells Robolectric
# where they are. Run by Maven in generate-sources, from the project root.
set -euo pipefail
T="${1:-target}"
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar); d="$T/aar-x/$n"
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  if [[ $n == vlayout-* ]]; then
    java -cp "$T/jetifier/*" build/Jetify.java "$d/classes.jar" "$d/classes-x.jar" >/dev/null
    mv "$d/classes-x.jar" "$d/classes.jar"
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(grep -oP 'package="\K[^"]+' "$d/AndroidManifest.xml")")
  fi
done
rm -f "$T"/classes/META-INF/{MANIFEST.MF,*.SF,*.RSA,*.DSA}
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.g7233.android.box
PROPS
