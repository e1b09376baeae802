#!/usr/bin/env bash
# Unpacks the AARs Maven resolved, puts their classes on the class path (target/classes, test-only
# ones in target/test-classes), and runs Debian's aapt over the app's res and every AAR's res:
# target/resources.ap_ for Robolectric, R.java for the app and an R for each library package.
set -euo pipefail
cd "$(dirname "$0")/../.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "missing $tool: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f $FW ] || { echo "missing $FW: apt-get install android-framework-res" >&2; exit 1; }

main_aars=$(tr ':' '\n' < $T/aars-main.txt | grep -v '^$' || true)
test_aars=$(tr ':' '\n' < $T/aars-test.txt | grep -v '^$' || true)
stamp=$( { echo "$main_aars $test_aars"; { find src/main/AndroidManifest.xml src/main/res stubs/res src/main/assets -type f 2>/dev/null || true; } | sort | xargs -r md5sum; } | md5sum)
if [ -f $T/.prep-stamp ] && [ "$(cat $T/.prep-stamp)" = "$stamp" ] && [ -f $T/resources.ap_ ] && [ -d $T/generated-sources/aapt ]; then
  echo "resources up to date"; exit 0
fi
old="$(cat $T/.prep-aars 2>/dev/null || true)"
if [ "$old" != "$main_aars $test_aars" ]; then rm -rf $T/classes $T/test-classes $T/aar; fi
mkdir -p $T/aar $T/classes $T/test-classes

unpack() { # aar, classes dir; echoes the unpacked dir
  local aar=$1 out=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$out" ]; then
    mkdir -p "$out"; unzip -qo "$aar" -d "$out"
    [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -d "$2"
    for j in "$out"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
    if [ -d "$out/res" ]; then # aapt v1 can't read three things these AARs write
      find "$out/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr [^>]*name="android:[^"]*")\s*format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$out/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  echo "$out"
}
resdirs=(); pkgs=()
for aar in $main_aars; do
  d=$(unpack "$aar" $T/classes)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && resdirs+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for aar in $test_aars; do unpack "$aar" $T/test-classes >/dev/null; done
echo "$main_aars $test_aars" > $T/.prep-aars

appres=(-S src/main/res); [ -d stubs/res ] && appres+=(-S stubs/res); [ -d src/main/assets ] && appres+=(-A src/main/assets)
rm -rf $T/generated-sources/aapt; mkdir -p $T/generated-sources/aapt
aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
  -M src/main/AndroidManifest.xml "${appres[@]}" "${resdirs[@]}" \
  -I $FW -J $T/generated-sources/aapt -F $T/resources.ap_

app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
R=$T/generated-sources/aapt/${app//.//}/R.java
sed -i -E 's/public static final class ([a-z_]+)/public static class \1/' "$R"
classes=$(sed -n -E 's/^ *public static class ([a-z_]+) \{/\1/p' "$R")
# library packages that read their own R: the AARs' and the ones the code names
for p in $(printf '%s\n' "${pkgs[@]}" com.kongzue.dialog | sort -u); do
  [ "$p" = "$app" ] && continue
  f=$T/generated-sources/aapt/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends $app.R.$c {}"; done
    echo "}"; } > "$f"
done
echo "$stamp" > $T/.prep-stamp
echo "aapt: $(( ${#resdirs[@]} / 2 )) library res dirs, R for $app and ${#pkgs[@]} packages"
