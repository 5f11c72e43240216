#!/bin/bash
# Unpacks the AAR dependencies into target/classes and runs aapt over the project's and their resources.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
RES="-S src/main/res"; PKGS=":io.rong.callkit:io.rong.imkit"
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $aar .aar); rm -rf $d; mkdir -p $d; unzip -qo $aar -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*' >/dev/null 2>&1 || true
  if [ -d $d/res ]; then
    # aapt predates some of what newer AARs write: API 31 attributes, <id/> tags, formats on android: attributes
    find $d/res -name '*.xml' -exec sed -i -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' -e 's|<attr name="android:lStar"/>||g' -e 's|android:lStar="[^"]*"||g' {} +
    RES="$RES -S $d/res"
  fi
  PKGS="$PKGS:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $RES --extra-packages ${PKGS#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dranenix.ll\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
