#!/bin/bash
# Run by Maven (generate-sources) after maven-dependency-plugin wrote the AAR dependencies to target/aars.txt.
# 1. each AAR's classes.jar -> target/classes (so its classes are on the compile and test class paths)
# 2. aapt: app res + all AAR res -> target/app.ap_ (resources apk) and R.java for the app and each library package
# 3. javac the R classes into target/classes
# 4. Robolectric's build-system config: target/test-classes/com/android/tools/test_config.properties
# 5. gcc: src/main/jni -> target/native/libzyon.so for this machine (surefire's java.library.path)
# Argument: the JDK home (for jni.h).
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
mkdir -p "$T/aars" "$T/classes" "$T/r" "$T/native" "$T/test-classes/com/android/tools"
res=(-S src/main/res) pkgs=()          # aapt: the leftmost -S wins, so app first, then AARs in class path order
IFS=: read -ra aars < "$T/aars.txt" || true   # the file has no trailing newline
for aar in "${aars[@]}"; do
  d=$T/aars/$(basename "$aar" .aar); rm -rf "$d"
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")                  # aapt v1 does not know the short <id name="x"/> form some AARs use
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' -e '/<attr name="android:lStar"\/>/d' {} +
  fi
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/r" -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac --release 17 -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$T/app.ap_" \
  > "$T/test-classes/com/android/tools/test_config.properties"
jdk=${1:-${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}}
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$T/native/libzyon.so" src/main/jni/*.c
