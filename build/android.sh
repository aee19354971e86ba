#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, makes the R classes
# and resources.ap_ with Debian's aapt (v1) from src/main/res and every AAR's res/, and copies the sources
# that are in the build (all of src/main/java and stubs/java but those named in build-excludes.txt).
set -euo pipefail
B=$1; FRAMEWORK=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
cd "$ROOT"
mkdir -p "$B/classes" "$B/aar-res" "$B/generated-sources/r"

# AAR classes (with their META-INF/*.kotlin_module) into the class path, once per unpacked AAR
pkgs=(ch.beekeeper.features.chat); resdirs=()
for aar in "$B"/aars/*.aar; do
  name=$(basename "$aar" .aar); d="$B/aars/$name"
  if [ ! -e "$d/.unpacked" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$B/classes"
    done
    touch "$d/.unpacked"
  fi
  # support-compat's res/ is the older copy of androidx core's, which aapt refuses beside it; on API 27+ its
  # NotificationCompat (all that uploadservice uses) reads none of it.
  case "$name" in support-compat-*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    resdirs+=("$B/aar-res/$name")
    [ -d "$B/aar-res/$name" ] || python3 build/aar-res.py "$d/res" "$B/aar-res/$name"
  fi
done

# R for the app, the chat feature and every AAR package, and the binary resources for Robolectric
args=(-S src/main/res)
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
rm -rf "$B/r-new"; mkdir -p "$B/r-new"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${args[@]}" -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$B/r-new" -F "$B/resources.ap_"
python3 build/sources.py "$B/generated-sources/r" /dev/null "$B/r-new"

# the sources in the build
python3 build/sources.py "$B/src" build-excludes.txt src/main/java stubs/java
