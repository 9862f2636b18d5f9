#!/bin/bash
# Expands the AARs that Maven copied to target/aar/{main,test}, puts their classes on the class
# path (target/classes, target/test-classes), and runs aapt to make R.java for the app and every
# AAR package, plus the resource apk that Robolectric loads (see test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
for scope in main test; do
  classes=$T/classes
  if [ $scope = test ]; then classes=$T/test-classes; fi
  mkdir -p "$classes"
  for aar in "$T"/aar/$scope/*.aar; do
    d=$T/aar/x/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  done
done
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -A src/main/assets -J $T/generated-sources/r -F $T/app-res.apk
