#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes onto the class path), patches the
# copies of their res/ that aapt 1 can't read, links them with src/main/res into R and
# target/resources.ap_, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/aar"
res_args=()
packages=()
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    classes_to=$t/classes
    case "$name" in monitor-*) classes_to=$t/test-classes ;; esac
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes_to"; fi
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes_to"; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's/"@id\//"@+id\//g' \
        -e 's/<id name="([^"]*)"\s*\/>/<item type="id" name="\1"\/>/g' \
        -e '/android:lStar/d' \
        -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
        -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g'
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" --auto-add-overlay --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
# android-all holds hidden APIs that the SDK's android.jar leaves out; the app declares its own
# String getUserId() in its activities, which javac would take as an override of the hidden
# int Context.getUserId(). For javac only, copies of Context and ContextWrapper with that name
# renamed sit in target/classes; build/android-post-compile.sh removes them after compiling.
android_all=$(find ~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2 -name '*.jar' | head -1)
(cd "$t/classes" && unzip -q -o "$android_all" android/content/Context.class android/content/ContextWrapper.class)
python3 - "$t/classes/android/content" <<'PY'
import sys
for name in ("Context.class", "ContextWrapper.class"):
    path = sys.argv[1] + "/" + name
    data = open(path, "rb").read()
    open(path, "wb").write(data.replace(b"\x00\x09getUserId", b"\x00\x09hiddenUid"))
PY
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=tat.example.ildar.seer
EOF
