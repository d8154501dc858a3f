#!/usr/bin/env bash
# The Android part of the Maven build (generate-sources): unpacks the AARs and the apklib that
# maven-dependency-plugin copied to target/aar, puts their classes on the class path, merges their
# assets with the app's and runs Debian's aapt over the app's and the libraries' resources to make R
# and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
shopt -s nullglob
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/apklib $T/assets
res_args=()
packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/$name
    [ -d "$dir" ] || unzip -q -o "$aar" -d "$dir"
    # androidx.test's AARs are test libraries, the rest are the app's
    case "$name" in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then
            unzip -q -o "$jar" -d "$out"
        fi
    done
    # the libraries' assets (fonts) are merged with the app's, as the Android build does
    if [ -d "$dir/assets" ]; then
        cp -r "$dir/assets/." $T/assets/
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        packages+=("$package")
        # androidx resources repeat the support library's under other formats: their R comes
        # from the support library's resources
        case "$package" in androidx.*) ;; *) res_args+=(-S "$dir/res") ;; esac
    fi
done
# the number picker is served only as an apklib, a zip of its sources and resources
for apklib in $T/aar/*.apklib; do
    [ -f "$T/apklib/AndroidManifest.xml" ] || unzip -q -o "$apklib" -d $T/apklib
    res_args+=(-S $T/apklib/res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $T/apklib/AndroidManifest.xml | head -n 1)")
done
extra=$(IFS=:; echo "pl.draletor.wiko:${packages[*]}")
mkdir -p src/main/assets
cp -r src/main/assets/. $T/assets/
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    --extra-packages "$extra" -I $FRAMEWORK -A $T/assets \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_custom_package=com.wiko.wimate
EOF
