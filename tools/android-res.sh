#!/usr/bin/env bash
# Explode AARs copied by maven-dependency-plugin, put their classes on the class path
# (target/classes for main-scope AARs, target/test-classes for test-only AARs), and run
# Debian's aapt (v1) over app res + all AAR res to make R.java and a binary resource apk.
set -euo pipefail
BASE=${1:?basedir}; APP_PKG=${2:?app package}
T=${3:-$BASE/target}
FW=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
EX=$T/aar-exploded; rm -rf "$EX"; mkdir -p "$EX" "$T/classes" "$T/test-classes"
if command -v unzip >/dev/null; then extract() { unzip -qo "$1"; rm -f META-INF/MANIFEST.MF; }; else extract() { jar xf "$1"; rm -f META-INF/MANIFEST.MF; }; fi
explode() { # $1 aar file, $2 classes dest
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  mkdir -p "$EX/$name"; (cd "$EX/$name" && extract "$aar")
  for j in "$EX/$name/classes.jar" "$EX/$name"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && extract "$j"); fi
  done
  echo "$name" >> "$EX/.order"
}
for a in "$T"/aars/main/*.aar; do explode "$a" "$T/classes"; done
for a in "$T"/aars/all/*.aar; do [ -f "$T/aars/main/$(basename "$a")" ] || explode "$a" "$T/test-classes"; done
# aapt v1 cannot read two aapt2-isms found in AAR values: <id name=".."/> and a format on an android: attr
find "$EX" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
  s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
  s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
  s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;'
# resource dirs and packages of every AAR that has resources
RES_ARGS=(); PKGS=()
while read -r name; do
  d=$EX/$name
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
done < "$EX/.order"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
# merged assets (threetenabp's TZDB.dat etc.)
AS=$T/merged-assets; rm -rf "$AS"; mkdir -p "$AS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$AS/"
for d in "$EX"/*/assets; do [ -d "$d" ] && cp -rn "$d/." "$AS/"; done
# aapt v1 rejects forward references (@id/x before @+id/x): declare every @+id up front
IDS=$T/generated-res/values; rm -rf "$T/generated-res"; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$EX"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/all_ids.xml"
APP_GEN_RES=(-S "$T/generated-res")
GEN=$T/generated-sources/r; rm -rf "$GEN"; mkdir -p "$GEN"
APP_RES=(); [ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${APP_RES[@]}" "${APP_GEN_RES[@]}" "${RES_ARGS[@]}" \
  -A "$AS" \
  --custom-package "$APP_PKG" \
  -J "$GEN" -F "$T/resources.ap_"
set +x
# Library R classes: instead of aapt --extra-packages (a full 2 MB R.java per package, 151 MB for
# 72 packages), make each library's R$type extend the app's R$type; JVM field resolution walks
# superclasses, so the AAR bytecode's getstatic com/lib/R$attr.x finds com/talvator/R$attr.x.
APP_R=$GEN/${APP_PKG//./\/}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
TYPES=$(grep -oE 'public static class [a-z_]+' "$APP_R" | awk '{print $4}')
IFS=: read -ra EPK <<< "$EXTRA"
for pkg in "${EPK[@]}"; do
  d=$GEN/${pkg//./\/}; mkdir -p "$d"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static class $t extends $APP_PKG.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$GEN" -name R.java)
