#!/usr/bin/env bash
# Android resource + AAR step for a Maven build (aapt 1 from Debian, no Android SDK).
# Input : target/aar-files/main/*.aar  (AARs of compile+runtime scope, copied by maven-dependency-plugin)
#         target/aar-files/test/*.aar  (AARs only in test scope, e.g. androidx.test:monitor)
# Output: target/classes/...            classes.jar (+ libs/*.jar) of main AARs (kept in target/aar-classes)
#         target/test-classes/...       classes.jar of test-only AARs
#         target/generated-sources/r/   R.java for the app package and every AAR package
#         target/android/app.ap_        compiled resources for Robolectric
#         target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
T=$(cd "$1" && pwd); FW=$2; ANDROID_ALL=$3; BASE=$(cd "$(dirname "$0")/.." && pwd)
MAXV=${ANDROID_RES_MAX_API:-29}       # highest -vNN qualifier aapt 1 + framework-res can take
A=$T/android
# nothing to do when the pom, the manifest and src/main/res are as at the last run
STAMP=$(cat "$BASE/pom.xml" "$BASE/src/main/AndroidManifest.xml" "$BASE"/tools/android-res.sh "$BASE"/tools/res-prep.py <(cd "$BASE" && find src/main/res src/main/assets -type f | sort | xargs sha1sum) | sha1sum)
# target/classes always starts as the AAR classes alone, so no class of a source left out stays behind
fresh_classes() { rm -rf "$T/classes"; cp -al "$T/aar-classes" "$T/classes"; }
if [ -f "$A/stamp" ] && [ "$(cat "$A/stamp")" = "$STAMP" ] && [ -f "$A/app.ap_" ] && [ -d "$T/aar-classes" ]; then
  fresh_classes; exit 0
fi
rm -rf "$A" "$T/generated-sources/r"; rm -rf "$T/aar-classes"; mkdir -p "$A/res" "$T/generated-sources/r" "$T/aar-classes" "$T/test-classes/com/android/tools"

# 0. unpack the AARs copied by maven-dependency-plugin (it cannot unpack the .aar extension itself)
for s in main test; do
  rm -rf "$T/aar/$s"; mkdir -p "$T/aar/$s"
  for f in "$T/aar-files/$s"/*.aar; do [ -f "$f" ] && unzip -qo "$f" -d "$T/aar/$s/$(basename "$f" .aar)"; done
done
# 1. classes of AARs (unzip exits 11 for a classes.jar with nothing but META-INF, e.g. -ktx shims)
# (META-INF/*.kotlin_module is kept: without it Kotlin sees no top-level function of an AAR, e.g. viewModelScope)
uz() { unzip -qqo "$1" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; unzip -qqo "$1" 'META-INF/*.kotlin_module' -d "$2" || [ $? -eq 11 ]; }
for d in "$T"/aar/main/*/; do
  if [ -f "$d/classes.jar" ]; then uz "$d/classes.jar" "$T/aar-classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then uz "$j" "$T/aar-classes"; fi; done
done
fresh_classes
for d in "$T"/aar/test/*/; do
  [ -d "$d" ] || continue
  if [ -f "$d/classes.jar" ]; then uz "$d/classes.jar" "$T/test-classes"; fi
done

# 2. library res dirs (filtered copy) + package names
RES_ARGS=(-S "$BASE/src/main/res"); PKGS=()
for d in "$T"/aar/main/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] || continue
  out="$A/res/$n"; python3 "$(dirname "$0")/res-prep.py" "$d/res" "$out" "$MAXV"
  [ -d "$out" ] && RES_ARGS+=(-S "$out")
done
PKGS+=(cydevia.com.uvpvideowrapper)   # the video wrapper's own R
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# 2b. framework extension: framework-res is API 29, but AARs (core >= 1.7: android:lStar) use newer
#     android attrs. Declare every android.R.attr of android-all (API 35) missing from framework-res,
#     with its real id (public.xml), in a tiny package "android" (id 0x01) and give it to aapt as a 2nd -I.
X=$A/fwext; mkdir -p "$X/res/values"
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' > "$X/attrs-new.txt"
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' > "$X/attrs-fw.txt"
awk 'NR==FNR{have[$1]=1;next} !($1 in have){printf "<public type=\"attr\" name=\"%s\" id=\"0x%08x\"/><attr name=\"%s\"/>\n", $1, $2, $1}' \
  "$X/attrs-fw.txt" "$X/attrs-new.txt" | { echo '<resources>'; cat; echo '</resources>'; } > "$X/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/fwext.apk"

# 3. aapt: R.java (app + libraries) and resource package
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" -I "$X/fwext.apk" "${RES_ARGS[@]}" -A "$BASE/src/main/assets" \
  --extra-packages "$EXTRA" -J "$T/generated-sources/r" -F "$A/app.ap_"

# 4. Robolectric binary-resources config
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$A/app.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
P
echo "$STAMP" > "$A/stamp"
