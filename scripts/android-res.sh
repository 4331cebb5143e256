#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs' classes onto the class path and
# links src/main/res with the libraries' resources through Debian's aapt, which writes R.java for
# the app and each library package, and a resource table that Robolectric loads.
set -euo pipefail
out=$1
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
rm -rf "$out/x" "$out/gen" && mkdir -p "$out/x" "$out/gen" "$target/classes" "$target/test-classes"
res_dirs=() pkgs=()
unpack() { # $1 folder of AARs, $2 class output
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d=$out/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      # Not every jar holds the excluded names: keep unzip's cautions about those off the output.
      [ -f "$jar" ] && unzip -qo "$jar" -x 'module-info.class' 'META-INF/versions/*' -d "$2" \
        2> >(grep -v 'excluded filename not matched' >&2)
    done
    if [ "$2" = "$target/classes" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_dirs+=("$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
}
unpack "$out/aar" "$target/classes"
unpack "$out/test-aar" "$target/test-classes"
# aapt v1 cannot read a few newer forms in the libraries' resources: rewrite the unpacked copies.
for r in "${res_dirs[@]}"; do
  find "$r" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    {} +
  find "$r" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
# The framework's table (API 31, which androidx.core's android:lStar needs) for aapt's -I.
(cd "$out/fw" && rm -f ../fw.apk && jar cfM0 ../fw.apk AndroidManifest.xml resources.arsc)
# Material's resources first, so that they win over the older support libraries.
ordered=()
for r in "${res_dirs[@]}"; do case $r in *material*) ordered=("$r" "${ordered[@]}");; *) ordered+=("$r");; esac; done
args=()
for r in "${ordered[@]}"; do args+=(-S "$r"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.calretor.radiocapital | paste -sd:)
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$base/src/main/assets" -I "$out/fw.apk" \
  -J "$out/gen" -F "$out/resources.ap_" --extra-packages "$extra"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<CFG
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.calretor.radiocapital
CFG
