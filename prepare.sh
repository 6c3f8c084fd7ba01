#!/bin/bash
# Run by Maven before the build: installs Capacitor from npm, puts the AARs' classes on the
# class path and compiles Capacitor's and the AARs' resources with Debian's aapt.
set -e
npm ci --no-audit --no-fund
cd target
rm -rf aar-x && mkdir -p aar-x classes generated-sources/r
S=() P=
for a in aar/*.aar; do
  d=aar-x/$(basename $a .aar)
  unzip -qo $a -d $d
  [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  # Debian's aapt (API 29) reads neither <id name=.../> nor android:lStar (API 31).
  sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' $d/res/values/values.xml 2>/dev/null || true
  S+=(-S $d/res)
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  [ $p = androidx.coordinatorlayout ] || P=$P:$p
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -S ../node_modules/@capacitor/android/capacitor/src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
  --custom-package com.getcapacitor.android --extra-packages ${P#:}
