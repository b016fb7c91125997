#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the support library's AARs that
# maven-dependency-plugin copied to target/aar/{main,test}, puts their classes on the class paths,
# makes R and target/aapt/resources.apk with Debian's aapt, and writes Robolectric's test_config.
set -euo pipefail
T=target
rm -rf $T/aar/x
mkdir -p $T/aar/x $T/generated-sources/aapt $T/aapt $T/classes $T/test-classes/com/android/tools
RES=""
for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        [ -e "$aar" ] || continue
        d=$T/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        for jar in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d $out -x 'META-INF/*'
        done
        if [ $scope = main ] && [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout \
    -J $T/generated-sources/aapt -F $T/aapt/resources.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.brisatec.medicine\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/aapt/resources.apk" > $T/test-classes/com/android/tools/test_config.properties
