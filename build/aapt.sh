#!/bin/sh
# Makes R.java for free.tube.premium.dzapk, for every library package (from each AAR's manifest) and
# for every other R package that the compiled sources import, and packages the resources (with the
# AppCompat/Material ones) into target/resources.ap_ for Robolectric.
# Usage: aapt.sh <project root> <app module target dir> <android-all jar>
set -e
root=$1; out=$2; androidall=$3
fw=/usr/share/android-framework-res/framework-res.apk
gen=$out/generated-sources/r
rm -rf "$gen" "$out/aar-res"; mkdir -p "$gen" "$out/aar-res"
libs=$root/build/libs/target/aar
set -- -S "$root/src/main/res"
pkgs=""
for d in "$libs"/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
    python3 "$root/build/resprep.py" "$d/res" "$out/aar-res/$n"
    set -- "$@" -S "$out/aar-res/$n"
  fi
done
# R packages the selected sources import, besides the app's own.
for p in $(grep -rhoE '(^import +|[^A-Za-z0-9_.])([a-z][a-z0-9_]*\.)+R(\.|;|$)' "$out/selected-src" "$root/stubs" 2>/dev/null \
    | sed -E 's/^import +//; s/^[^a-z]//; s/\.R[.;]?$//' | sort -u); do
  [ "$p" = android ] && continue  # the framework R comes from framework-res
  case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs:$p";; esac
done
assets=""
[ -d "$root/src/main/assets" ] && assets="-A $root/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" "$@" $assets \
  -I "$fw" -J "$gen" -F "$out/resources.ap_" --extra-packages "${pkgs#:}"
# Platform attrs newer than API 29 go back into the styleables, with android-all's ids.
python3 "$root/build/rfix.py" "$gen" "$androidall" $(ls "$out"/aar-res/*.newattrs 2>/dev/null)
