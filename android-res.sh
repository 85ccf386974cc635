#!/bin/bash
# Run by maven-antrun-plugin (generate-sources) in the project dir.
# AARS / TEST_AARS: space-separated .aar paths that Maven resolved (compile+runtime / test scope).
set -euo pipefail
T=target
rm -rf $T/aar $T/r && mkdir -p $T/aar $T/r $T/classes $T/test-classes/com/android/tools
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1"; }
S=() P=()
for f in $AARS; do                      # unpack each AAR; its classes.jar goes into target/classes
  d=$T/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S+=(-S "$d/res"); P+=("$(pkg "$d/AndroidManifest.xml")"); fi
done
for f in $TEST_AARS; do                 # test-only AARs (androidx.test:monitor...) -> target/test-classes
  unzip -p "$f" classes.jar > $T/aar/test.jar && unzip -qo $T/aar/test.jar -d $T/test-classes
done
# aapt2-only syntax in AAR resources -> aapt 1 syntax
find $T/aar -path '*/res/*.xml' -exec sed -i -E 's#<id (name="[^"]*") ?/>#<item type="id" \1/>#g;
  s#<attr format="[^"]*" name="android:#<attr name="android:#g; s#"@id/#"@+id/#g' {} +
# one resource table: app res first (wins), then every library; R.java for every library package
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${S[@]}" \
  -F $T/resources.ap_ -J $T/r --extra-packages "$(IFS=:; echo "${P[*]}")"
APP=$(pkg src/main/AndroidManifest.xml); APP_R=${APP//.//}/R.java
ids() { sed -nE 's/.*class ([a-z_]+) .*/\1/p; s/.*int ([A-Za-z0-9_]+) *= *((0x)?[0-9a-fA-F]+);.*/\1 \2/p' "$1" |
  while read -r a b; do if [ -z "$b" ]; then c=$a; else echo "$c.$a $((b))"; fi; done | sort; }
# the committed R.java must hold aapt's id for every resource that both name
BAD=$(join <(ids src/main/java/$APP_R) <(ids $T/r/$APP_R) | awk '$2 != $3')
[ -z "$BAD" ] || { echo "R.java ids differ from aapt's (fix res/values/public.xml):"; echo "$BAD"; exit 1; } >&2
rm $T/r/$APP_R                          # the app's own R.java is committed in src/main/java
javac -nowarn -encoding UTF-8 -d $T/classes $(find $T/r -name R.java)
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$T/resources.ap_
EOP
