#!/usr/bin/env bash
# Makes R.java for the app and every library package, and packages the resources for Robolectric.
# Run by Maven (exec-maven-plugin, generate-sources) after the AARs are copied into target/aars. It unpacks
# them and puts each AAR's classes into target/classes, since Maven puts no AAR on a class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# Resources of these AARs are not linked: their classes are on the class path only (ARouter 1.5.2 was
# built against the old support library and names its classes).
SKIP_RES="support-compat support-fragment monitor"
rm -rf $T/aar-res $T/generated-sources/r
mkdir -p $T/aar-res $T/generated-sources/r $T/classes
packages="com.brisario.uiframework:com.brisario.uikit:com.hjq.shape"
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aars/$name
  rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # The classes join the project's own in target/classes, which every compiler and the tests see.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # 1 and 11 are unzip's warnings (an empty jar, no META-INF to leave out).
    unzip -qqo "$jar" -x 'META-INF/*' -d $T/classes 2>/dev/null || { rc=$?; [ $rc -eq 1 ] || [ $rc -eq 11 ]; }
  done
  case " $SKIP_RES " in *" $name "*) continue ;; esac
  packages="$packages:$pkg"
  [ -d "$dir/res" ] || continue
  cp -r "$dir/res" $T/aar-res/$name
  # This aapt (Android 10) reads neither the newer tools' <id name=.../> nor format= on an android: attr
  # inside declare-styleable, and needs @+id where a layout names an id first.
  find $T/aar-res/$name -name '*.xml' -path '*values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
  find $T/aar-res/$name -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S $T/aar-res/$name)
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S src/main/res "${res_args[@]}" \
  -J $T/generated-sources/r --extra-packages "$packages" \
  -F $T/resources.ap_
