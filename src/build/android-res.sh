#!/usr/bin/env bash
# Compiles the app's and the libraries' resources with Debian's aapt into target/resources.ap_,
# generates the libraries' R classes, and pins every app resource to the id that the checked-in
# R.java files give it (a public.xml made from them). Called by the pom: android-res.sh BASEDIR TARGET
set -euo pipefail
B=$1; T=$2
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/res-app"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

for f in "$T"/aar-main/*.aar; do                         # compile/runtime-scope AARs
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
done
for f in "$T"/aar-all/*.aar; do                          # test-scope-only AARs
  [ -f "$T/aar-main/$(basename "$f")" ] && continue
  unzip -p "$f" classes.jar > "$T/tmp-classes.jar" && unzip -qo "$T/tmp-classes.jar" -d "$T/test-classes"
done
rm -f "$T/tmp-classes.jar"

# aapt v1 cannot read some things that newer AARs contain
find "$T/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:([^"]+)"/>#<attr name="android:\1"/>#g' {} +
find "$T/aar" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

# The app's res, plus values/public.xml and values/ids.xml made from the checked-in R.java files
cp -r "$B/src/main/res" "$T/res-app"
R="$T/res-app"
{
  # resources that res/ defines, as "type name" (file resources, then values; style dots kept)
  for f in "$R"/*/*; do
    dir=$(basename "$(dirname "$f")"); type=${dir%%-*}; n=$(basename "$f"); n=${n%%.*}
    [ "$type" = values ] || echo "$type $n"
  done
  cat "$R"/values*/*.xml | grep -oE '<(string|color|dimen|style|attr) name="[^"]+"' \
    | sed -E 's#<([a-z]+) name="([^"]+)"#\1 \2#'
} | sort -u > "$T/defined.txt"
awk -v defined="$T/defined.txt" '
  BEGIN { while ((getline l < defined) > 0) { split(l, p, " "); k = p[1] " " p[2]; gsub(/\./, "_", k); real[k] = p[2] }
          print "<resources>" }
  /static final class/ { type = $5 }
  /public static int/ { name = $4; id = $6; sub(/;/, "", id)
    hex = (id ~ /^0x/) ? id : sprintf("0x%08x", id)
    if (type == "id") { print "  <item type=\"id\" name=\"" name "\"/>" > ids }
    if (type == "id" || (type " " name) in real)
      printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, (type == "id" ? name : real[type " " name]), hex }
  END {
    # every type present needs a pin, else aapt gives a library type slot 0x01 ("First type is not attr!")
    print "  <public type=\"animator\" name=\"design_appbar_state_list_animator\" id=\"0x7f020000\"/>"
    print "  <public type=\"dimen\" name=\"abc_action_bar_content_inset_material\" id=\"0x7f060000\"/>"
    print "  <public type=\"bool\" name=\"abc_action_bar_embed_tabs\" id=\"0x7f040000\"/>"
    print "  <public type=\"integer\" name=\"google_play_services_version\" id=\"0x7f090000\"/>"
    print "  <public type=\"interpolator\" name=\"btn_checkbox_checked_mtrl_animation_interpolator_0\" id=\"0x7f0a0000\"/>"
    print "  <public type=\"anim\" name=\"abc_fade_in\" id=\"0x7f0c0000\"/>"
    print "  <public type=\"plurals\" name=\"mtrl_badge_content_description\" id=\"0x7f100000\"/>"
    print "</resources>" }
' ids="$R/values/ids.body" "$B/src/main/java/com/garratec/jeebuddy/R.java" \
  "$B/src/main/java/androidx/lifecycle/runtime/R.java" > "$R/values/public.xml"
grep -v view_tree_lifecycle_owner "$R/values/ids.body" | { echo "<resources>"; cat; echo "</resources>"; } > "$R/values/ids.xml"
rm "$R/values/ids.body"

S=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    # the app's R and androidx.lifecycle.runtime.R are checked-in sources: never generate them
    case "$p" in com.garratec.jeebuddy|androidx.lifecycle.runtime) ;; *) PKGS+=("$p");; esac
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]:1}" | paste -sd:)

aapt package -f -m --auto-add-overlay --no-version-vectors --non-constant-id \
  -M "$B/src/main/AndroidManifest.xml" -S "$R" "${S[@]}" \
  -I "$FW" --custom-package "${PKGS[0]}" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.garratec.jeebuddy
PROPS
