#!/bin/bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR to target/aar-files/.
# Unzips each AAR and its classes.jar into target/classes, then runs aapt over the app's res and every AAR's res,
# making R for the app and for every library package that has an R.txt.
set -euo pipefail
T=$1; GEN=$T/generated-sources/r; mkdir -p "$GEN" "$T/classes"
S=(); P=()
for a in "$T"/aar-files/*.aar; do
  [ -e "$a" ] || continue
  d=$T/aar-libs/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
  [ -d "$d/res" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true; done
done
EXTRA=(); [ ${#P[@]} -gt 0 ] && EXTRA=(--extra-packages "$(IFS=:; echo "${P[*]}")")
aapt package -f -m --auto-add-overlay -J "$GEN" -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${EXTRA[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_"
