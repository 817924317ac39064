#!/usr/bin/env bash
# The Android build steps that Maven has no working plugin for here (see README and BUILD facts):
#   clean       drop target/classes, so Hilt never sees last build's root marker
#   prepare     unpack the AARs' classes, compile the resources with Debian's aapt into the APK that
#               Robolectric reads, write and compile the library R classes, and give kapt a copy of
#               src/main/java without the checked-in Dagger/Hilt output
#   after-kapt  put the checked-in Dagger/Hilt output in place of kapt's same-named files
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
app=com.raldevex.cmfri.survey
# R classes kept in src/main/java
kept=" $app androidx.lifecycle.runtime coil.base com.google.android.play.corecommon "
generated() { find "$1" \( -name '*_*Factory.java' -o -name '*_HiltModules*.java' -o -name '*_GeneratedInjector.java' \) "${@:2}"; }

case "$1" in
clean) rm -rf $t/classes ;;
prepare)
  rm -rf $t/aar $t/rtxt $t/r-src $t/res-out "$t/kapt-src"
  mkdir -p $t/classes $t/aar $t/rtxt $t/r-src $t/res-out $t/test-classes/com/android/tools
  res=()
  for a in $t/aars/*.aar; do
    d=$t/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    # Robolectric's own AARs (androidx.test) go on the test class path only
    out=$t/classes; [[ $d == */androidx.test.* ]] && out=$t/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d $out
    done
    [ $out = $t/classes ] || continue
    if [ -d "$d/res" ]; then
      # the rewrites that AGP's resource merger used to do for aapt
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
      res+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -s "$d/R.txt" ] && [[ "$kept" != *" $p "* ]] && cat "$d/R.txt" >> "$t/rtxt/$p"
  done
  aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    -m -J $t/res-out --output-text-symbols $t/res-out -F $t/resources.ap_
  # each library's R, its names from its R.txt and its ids from the APK's
  for f in $t/rtxt/*; do
    p=$(basename "$f"); o=$t/r-src/${p//.//}; mkdir -p "$o"
    sort -u -k2,2 -k3,3 "$f" | awk -v p="$p" '
      FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); id[$2 " " $3] = v; next }
      FNR == 1 { print "package " p ";\npublic final class R {" }
      ($2 " " $3) in id {
        if ($2 != type) { if (type != "") print "}"; type = $2; print "public static final class " type " {" }
        print "public static " $1 " " $3 " = " id[$2 " " $3] ";"
      }
      END { if (type != "") print "}"; print "}" }' $t/res-out/R.txt - > "$o/R.java"
  done
  find $t/r-src -name R.java -print0 | xargs -0 javac -nowarn -d $t/classes
  cp -r src/main/java "$t/kapt-src"
  generated "$t/kapt-src" -delete
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
    "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" $app \
    > $t/test-classes/com/android/tools/test_config.properties
  ;;
after-kapt)
  (cd src/main/java && generated . -exec cp --parents {} "../../../$t/generated-sources/kapt/compile/" \;) ;;
esac
