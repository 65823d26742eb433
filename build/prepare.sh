#!/usr/bin/env bash
# Runs in Maven's generate-sources phase and does what Maven can't:
# 1. copies src/main/java to target/src-main, less the files README.md lists under "Left out of the build";
# 2. unpacks each AAR (target/aars, copied by maven-dependency-plugin): classes.jar into the class output,
#    res into a copy that Debian's aapt 1 reads;
# 3. runs aapt: R.java for the app and each library package, and the resource package Robolectric loads;
# 4. writes com/android/tools/test_config.properties, where Robolectric finds the manifest and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=$top/target
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$t/src-main" && mkdir -p "$t/src-main"
sed -n '/^## Left out of the build/,$ s/^- `\([^`]*\.\(kt\|java\)\)`.*/\1/p' README.md | sort -u > "$t/left-out.txt"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | comm -23 - "$t/left-out.txt" | tar -cf - -T - ) | tar -C "$t/src-main" -xf -

packages=()
res_dirs=()
for kind in main test; do
  out=$t/classes; [ "$kind" = test ] && out=$t/test-classes
  mkdir -p "$out"
  for aar in "$t/aars/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir" 'classes.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
    fi
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
    # Kotlin finds a library's top-level functions (dp, fillMaxWidth...) only through its module file
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    if [ -s "$dir/R.txt" ]; then
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    if [ -d "$dir/res" ] && [ ! -d "$dir/res-aapt" ]; then
      # aapt 1 reads <id name=".."/> only as an item, knows no attribute newer than its framework (API 29),
      # takes no format on a framework attribute a styleable names nor a fraction as a plain <dimen>, and knows
      # no <macro> (aapt 2's, which Material's res uses for ?attr references): each @macro/x becomes its value
      cp -r "$dir/res" "$dir/res-aapt"
      find "$dir/res-aapt" -name '*.xml' -path '*/values*' -exec sed -i \
        -e 's|<id name="\([^"]*\)"[^/]*/>|<item name="\1" type="id"/>|g' \
        -e '/<attr name="android:lStar"[^>]*\/>/d' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
        -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
      # resources for API 31 and up name framework attributes and colours that API 29 lacks: the base ones stand
      find "$dir/res-aapt" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[1-9]' -exec rm -rf {} +
      # aapt 1 resolves @id/x only after x's @+id/x: a layout that names a view before declaring it declares it there
      find "$dir/res-aapt" -name '*.xml' -path '*/layout*' -exec sed -i -e 's|"@id/|"@+id/|g' {} +
      macros=$dir/macros.sed
      find "$dir/res-aapt" -name '*.xml' -path '*/values*' -exec cat {} + | sed -n \
        's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\([<"]\\)#\2\\1#g|p' > "$macros"
      if [ -s "$macros" ]; then
        find "$dir/res-aapt" -name '*.xml' -exec sed -i -f "$macros" -e '/<macro name=/d' {} +
      fi
    fi
    [ -d "$dir/res-aapt" ] && res_dirs+=(-S "$dir/res-aapt")
  done
done

# the app carries its own WorkDatabase_Impl (src/main/java/androidx/work/impl), which opens through its schema delegate
rm -f "$t/classes/androidx/work/impl/WorkDatabase_Impl.class" "$t/classes/androidx/work/impl/WorkDatabase_Impl\$1.class"

gen=$t/generated-sources/aapt
rm -rf "$gen" && mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$t/app.ap_"

# ColorStateListItem's android:lStar (API 31), which aapt 1 can't name, goes back into each R class's styleable with
# its framework id: AndroidX core's colour-state-list inflater reads its index (AppCompat and Material views use it)
grep -rl 'int\[\] ColorStateListItem = {' "$gen" | xargs -r perl -0pi -e '
  if (s/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f, )/${1}0x01010647, /) {
    s/(int ColorStateListItem_(?!android_)\w+ = )(\d+);/$1.($2+1).";"/ge;
    s/(\n(\s*)public static final int ColorStateListItem_android_alpha = 1;)/$1\n$2public static final int ColorStateListItem_android_lStar = 2;/;
  }'

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=oh.mypackage.hasnoname
PROPS
