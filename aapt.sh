#!/bin/sh
# generate-sources step, after dependency:copy-dependencies put every (transitive) AAR in target/aar/
set -e
T=target; S=; P=cn.verification.client.android
mkdir -p $T/classes $T/generated-sources/r
for f in $T/aar/*.aar; do
  d=${f%.aar}; rm -rf $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] || continue
  S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
find $T/aar -path '*/res/values*/*.xml' -exec sed -i 's|<id name=|<item type="id" name=|' {} +  # aapt2-only syntax
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P \
  -J $T/generated-sources/r -F $T/resources.ap_
