#!/bin/bash
# Unpacks the AARs (their classes into target/classes), links src/main/res and every AAR's res with
# Debian's aapt into R classes and target/resources.ap_, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar && mkdir -p $T/aar $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
for f in $T/aars/*.aar; do n=$(basename $f .aar); mkdir -p $T/aar/$n; (cd $T/aar/$n && unzip -q -o ../../aars/$n.aar); [ -f $T/aar/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../aar/$n/classes.jar -x 'META-INF/*' 2>/dev/null && { unzip -q -o ../aar/$n/classes.jar 'META-INF/*.kotlin_module' 2>/dev/null || true; }); done
rm -rf $T/aar/*/res/*-v3[0-9]*
python3 norm.py
RES=""; PKGS=""; for d in $T/aar/*; do if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then RES="$RES -S $d/res"; PKGS="$PKGS:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi; done
aapt package -f -m --auto-add-overlay --non-constant-id -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $RES -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${PKGS#:} -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.velnetia.talbevan
P
sed -i 's#^\(\s*\)public static int ColorStateListItem_lStar\s*=\s*\([0-9]*\);#&\n\1public static int ColorStateListItem_android_lStar=\2;#' $(find $T/generated-sources/r -name R.java)
