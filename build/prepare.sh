#!/usr/bin/env bash
# Android part of the build, run by Maven in the initialize phase (pom.xml):
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aar and puts its classes on the
#    class path (target/classes; the test-only androidx.test AARs go to target/test-libs, which surefire adds);
# 2. runs Debian's aapt over src/main/res and every AAR's res/, writing R for the app's three
#    packages and each library package (target/generated-sources/r) and the resource apk;
# 3. writes the test_config.properties through which Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
t=target
mkdir -p $t/classes $t/test-libs $t/test-classes/com/android/tools $t/generated-sources/r $t/aar-x
pkgs=(com.rd.factory com.rd.views)
res=()
for aar in $t/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  case $name in androidx.test.*) out=$t/test-libs ;; *) out=$t/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*' 2>/dev/null
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/szzc.ap_ \
  --extra-packages "$extra"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/szzc.ap_
android_custom_package=com.rd.szzc
PROPS
